package com.sydatro.backup.fragments;

import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The sheet of one installed app: its details and what can be done with it and its backups.
 */
public class AppSheet extends BottomSheetDialogFragment {
    public static final String ARG_PACKAGE_NAME = "packageName";

    public static AppSheet newInstance(String packageName) {
        AppSheet sheet = new AppSheet();
        Bundle args = new Bundle();
        args.putString(ARG_PACKAGE_NAME, packageName);
        sheet.setArguments(args);
        return sheet;
    }
}
