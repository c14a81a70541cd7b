/*
 * Fills an AppSheet's fields from a root view that the caller passes in; there is no
 * single-argument form that finds one. Text views and their enclosing line layouts fill the detail
 * fields. Nine clickable views get debounced handlers: seven are also fields, named for their
 * handler methods (backup, restore, delete, enable, disable, uninstall, share), and the report and
 * app-info views are kept only for their listeners. unbind may run only once: it nulls the
 * eighteen sheet fields, then removes all nine listeners through handles kept here.
 */
package com.sydatro.backup.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.sydatro.backup.R;

public class AppSheet_ViewBinding implements Unbinder {
    private AppSheet target;

    /**
     * One handle per clickable view. unbind needs them because the sheet's own fields are nulled
     * first, and exodusReportView and appInfoView have no sheet field.
     */
    private View backupView;
    private View restoreView;
    private View deleteView;
    private View enableView;
    private View disableView;
    private View uninstallView;
    private View shareView;
    private View exodusReportView;
    private View appInfoView;

    public AppSheet_ViewBinding(final AppSheet target, View source) {
        // Every lookup below is required. A missing id, or a view of another type, throws
        // IllegalStateException with the quoted description, and the fields already set on the
        // sheet remain set.
        this.target = target;

        View view;
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", AppCompatTextView.class);
        target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", AppCompatTextView.class);
        target.appType = Utils.findRequiredViewAsType(source, R.id.appType, "field 'appType'", AppCompatTextView.class);
        // The versionCode field is filled from the view whose id is versionName; the field name
        // and the id differ.
        target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionCode'", AppCompatTextView.class);
        target.lastBackup = Utils.findRequiredViewAsType(source, R.id.lastBackup, "field 'lastBackup'", AppCompatTextView.class);
        // Each detail text view (lastBackup, backupMode, encrypted) has its enclosing
        // LinearLayoutCompat bound separately, so the sheet can act on the whole line as well as
        // on its text.
        target.lastBackupLine = Utils.findRequiredViewAsType(source, R.id.lastBackup_line, "field 'lastBackupLine'", LinearLayoutCompat.class);
        target.backupMode = Utils.findRequiredViewAsType(source, R.id.backupMode, "field 'backupMode'", AppCompatTextView.class);
        target.backupModeLine = Utils.findRequiredViewAsType(source, R.id.backupMode_line, "field 'backupModeLine'", LinearLayoutCompat.class);
        target.encrypted = Utils.findRequiredViewAsType(source, R.id.encrypted, "field 'encrypted'", AppCompatTextView.class);
        target.encryptedLine = Utils.findRequiredViewAsType(source, R.id.encrypted_line, "field 'encryptedLine'", LinearLayoutCompat.class);
        // In each of the seven paired lookups that follow, the same view is cast into the sheet
        // field and given the click handler. The field and the listener therefore always refer to
        // one object.
        view = Utils.findRequiredView(source, R.id.backup, "field 'backup' and method 'backup'");
        target.backup = Utils.castView(view, R.id.backup, "field 'backup'", Chip.class);
        backupView = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself, so
        // a quick double tap on a chip calls the sheet method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backup();
            }
        });
        view = Utils.findRequiredView(source, R.id.restore, "field 'restore' and method 'restore'");
        target.restore = Utils.castView(view, R.id.restore, "field 'restore'", Chip.class);
        restoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.restore();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'delete'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", Chip.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.enablePackage, "field 'enable' and method 'enable'");
        target.enable = Utils.castView(view, R.id.enablePackage, "field 'enable'", Chip.class);
        enableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enable();
            }
        });
        view = Utils.findRequiredView(source, R.id.disablePackage, "field 'disable' and method 'disable'");
        target.disable = Utils.castView(view, R.id.disablePackage, "field 'disable'", Chip.class);
        disableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disable();
            }
        });
        view = Utils.findRequiredView(source, R.id.uninstall, "field 'uninstall' and method 'uninstall'");
        target.uninstall = Utils.castView(view, R.id.uninstall, "field 'uninstall'", Chip.class);
        uninstallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uninstall();
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", Chip.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        // The report and app-info views are looked up only to route clicks, to viewReport() and
        // callAppInfo(); neither is stored on the sheet.
        view = Utils.findRequiredView(source, R.id.exodusReport, "method 'viewReport'");
        exodusReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewReport();
            }
        });
        view = Utils.findRequiredView(source, R.id.appInfo, "method 'callAppInfo'");
        appInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callAppInfo();
            }
        });
    }

    @Override
    public void unbind() {
        AppSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a second unbind into an IllegalStateException at the check
        // above, instead of a repeated pass over the sheet.
        this.target = null;

        target.icon = null;
        target.label = null;
        target.packageName = null;
        target.appType = null;
        target.versionCode = null;
        target.lastBackup = null;
        target.lastBackupLine = null;
        target.backupMode = null;
        target.backupModeLine = null;
        target.encrypted = null;
        target.encryptedLine = null;
        target.backup = null;
        target.restore = null;
        target.delete = null;
        target.enable = null;
        target.disable = null;
        target.uninstall = null;
        target.share = null;

        // Listeners are detached through the stored handles, since the matching sheet fields were
        // nulled above. Each handle is dropped only after its listener is removed.
        backupView.setOnClickListener(null);
        backupView = null;
        restoreView.setOnClickListener(null);
        restoreView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        enableView.setOnClickListener(null);
        enableView = null;
        disableView.setOnClickListener(null);
        disableView = null;
        uninstallView.setOnClickListener(null);
        uninstallView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        exodusReportView.setOnClickListener(null);
        exodusReportView = null;
        appInfoView.setOnClickListener(null);
        appInfoView = null;
    }
}
