/*
 * Static helpers keep the sort and filter choices as ints in the default shared preferences, and
 * show builds a dialog of two radio groups over them. Each group is wired by bind, which maps a
 * button id to its position in an id array and stores that position, so the stored number is the
 * index and must equal the matching SORT_ or FILTER_ constant. sort and filter read the values
 * back with label sorting and all apps as defaults.
 */
package com.sydatro.backup.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sydatro.backup.R;

/**
 * The sort/filter dialog of the main and batch screens: sort by label or package name, show all,
 * user or system apps. A choice is stored at once and onChange runs, so the list follows.
 */
public final class SortFilterDialog {
    public static final String PREF_SORT = "sort_by";
    public static final String PREF_FILTER = "app_filter";
    public static final int SORT_LABEL = 0;
    public static final int SORT_PACKAGE_NAME = 1;
    public static final int FILTER_ALL = 0;
    public static final int FILTER_USER = 1;
    public static final int FILTER_SYSTEM = 2;

    /**
     * Array order is the stored value: position i is the button for the constant equal to i, so
     * reordering would change what stored settings mean.
     */
    private static final int[] SORT_IDS = {R.id.sort_label, R.id.sort_package_name};
    private static final int[] FILTER_IDS = {R.id.filter_all, R.id.filter_user, R.id.filter_system};

    private SortFilterDialog() {
    }

    @SuppressWarnings("deprecation")
    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int sort(Context context) {
        return prefs(context).getInt(PREF_SORT, SORT_LABEL);
    }

    public static int filter(Context context) {
        return prefs(context).getInt(PREF_FILTER, FILTER_ALL);
    }

    public static void show(Context context, Runnable onChange) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sort_filter, null);
        bind(view.findViewById(R.id.sort_group), SORT_IDS, PREF_SORT, sort(context), onChange);
        bind(view.findViewById(R.id.filter_group), FILTER_IDS, PREF_FILTER, filter(context), onChange);
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.sort_filter)
                .setView(view)
                .setPositiveButton(R.string.close, null)
                .show();
    }

    private static void bind(RadioGroup group, int[] ids, String key, int value, Runnable onChange) {
        // value indexes ids directly, so a stored number outside the array, such as 3 for the
        // filter, throws here.
        group.check(ids[value]);
        // The listener is attached after check, so preselecting the stored value neither rewrites
        // the preference nor runs onChange.
        group.setOnCheckedChangeListener((g, checkedId) -> {
            for (int i = 0; i < ids.length; i++) {
                // The checked id is turned back into its position: picking filter_system finds i =
                // 2 and stores 2, which is FILTER_SYSTEM. apply updates the in-memory value at
                // once, so onChange already reads the new choice.
                if (ids[i] == checkedId) prefs(g.getContext()).edit().putInt(key, i).apply();
            }
            onChange.run();
        });
    }
}
