/*
 * Binds the views in onCreateView, fills them in onViewCreated from string resources and the app's
 * own installed package info, and releases the binding in onDestroyView.
 */
package com.sydatro.backup.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydatro.backup.R;

/**
 * Shows the app's name, its installed version name and the help text.
 */
public class HelpFragment extends Fragment {
    AppCompatTextView versionName;
    AppCompatTextView appName;
    AppCompatTextView helpHTML;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // Kept so onDestroyView can release the binding; it is set on every onCreateView, so it is
        // non-null there.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        appName.setText(R.string.app_name);
        try {
            // Looks up this app's own package; if that lookup fails, the version line is hidden
            // rather than left blank.
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            versionName.setText(getString(R.string.help_version, name));
        } catch (PackageManager.NameNotFoundException e) {
            versionName.setVisibility(View.GONE);
        }
        // The help string resource is parsed as HTML in legacy mode, so its tags become styled
        // text instead of showing literally.
        helpHTML.setText(HtmlCompat.fromHtml(getString(R.string.help_html),
                HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after unbinding, so a later view starts from a fresh binding made in
        // onCreateView.
        unbinder.unbind();
        unbinder = null;
    }
}
