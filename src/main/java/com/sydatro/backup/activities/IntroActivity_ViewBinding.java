/*
 * Binds IntroActivity's btn field to the view with id action, searching the window's decor view
 * unless a root is passed. unbind nulls that field and throws if it is called a second time.
 */
package com.sydatro.backup.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.sydatro.backup.R;

public class IntroActivity_ViewBinding implements Unbinder {
    private IntroActivity target;

    public IntroActivity_ViewBinding(IntroActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntroActivity_ViewBinding(IntroActivity target, View source) {
        this.target = target;

        // If the view is missing or is not a MaterialButton, this throws IllegalStateException
        // with the quoted description.
        target.btn = Utils.findRequiredViewAsType(source, R.id.action, "field 'btn'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        IntroActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn = null;
    }
}
