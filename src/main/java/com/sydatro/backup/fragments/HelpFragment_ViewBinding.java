/*
 * Fills a HelpFragment's three text fields from the root view passed in: version name, app name
 * and help text. unbind nulls them once and throws on any later call. No click handlers are set.
 */
package com.sydatro.backup.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydatro.backup.R;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    public HelpFragment_ViewBinding(HelpFragment target, View source) {
        this.target = target;

        // The fields take their views from ids with a help prefix (helpVersionName, helpAppName,
        // helpHtml). Each lookup throws IllegalStateException if its view is absent.
        target.versionName = Utils.findRequiredViewAsType(source, R.id.helpVersionName, "field 'versionName'", AppCompatTextView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.helpAppName, "field 'appName'", AppCompatTextView.class);
        target.helpHTML = Utils.findRequiredViewAsType(source, R.id.helpHtml, "field 'helpHTML'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a repeated unbind trips the check above.
        this.target = null;

        target.versionName = null;
        target.appName = null;
        target.helpHTML = null;
    }
}
