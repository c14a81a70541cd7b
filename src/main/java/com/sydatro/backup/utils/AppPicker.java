package com.sydatro.backup.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sydatro.backup.data.entity.Package;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * A dialog of the installed apps, checked where their package is in the given set; OK hands the
 * checked packages on. The global block list and a schedule's custom list are picked with it.
 */
public final class AppPicker {
    private AppPicker() {
    }

    public static AlertDialog show(Context context, int title, Set<String> checked, Consumer<Set<String>> onChosen) {
        final List<Package> packages = PackageUtils.getInstalledPackages(context);
        CharSequence[] labels = new CharSequence[packages.size()];
        final boolean[] states = new boolean[packages.size()];
        for (int i = 0; i < packages.size(); i++) {
            Package pkg = packages.get(i);
            labels[i] = pkg.packageLabel + "\n" + pkg.packageName;
            states[i] = checked.contains(pkg.packageName);
        }
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMultiChoiceItems(labels, states, (dialog, which, isChecked) -> states[which] = isChecked)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Set<String> chosen = new HashSet<>();
                    for (int i = 0; i < states.length; i++) if (states[i]) chosen.add(packages.get(i).packageName);
                    onChosen.accept(chosen);
                })
                .show();
    }
}
