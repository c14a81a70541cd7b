/*
 * Binds PrefsActivity's back field to the view with id back, searching the window's decor view
 * unless a root is given. unbind nulls that field once and throws if it is called again.
 */
package com.sydatro.backup.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydatro.backup.R;

public class PrefsActivity_ViewBinding implements Unbinder {
    private PrefsActivity target;

    public PrefsActivity_ViewBinding(PrefsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrefsActivity_ViewBinding(PrefsActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException, citing the field description, when the id is missing or
        // the view is not an AppCompatImageView.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PrefsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
    }
}
