/*
 * Fills a ScheduleSheet's eleven fields from the root view passed in. These cover two text inputs,
 * two chip groups, two checkboxes, a time-left text view and four buttons. No click listeners are
 * set here, so unbind only nulls those fields. It throws IllegalStateException if called after the
 * bindings are already cleared.
 */
package com.sydatro.backup.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.sydatro.backup.R;

public class ScheduleSheet_ViewBinding implements Unbinder {
    private ScheduleSheet target;

    public ScheduleSheet_ViewBinding(ScheduleSheet target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view whose class differs from the one
        // given, throws IllegalStateException quoting the field description. Fields assigned
        // earlier in this constructor stay set on the sheet.
        target.intervalDays = Utils.findRequiredViewAsType(source, R.id.intervalDays, "field 'intervalDays'", AppCompatEditText.class);
        target.timeOfDay = Utils.findRequiredViewAsType(source, R.id.timeOfDay, "field 'timeOfDay'", AppCompatEditText.class);
        target.schedMode = Utils.findRequiredViewAsType(source, R.id.schedMode, "field 'schedMode'", ChipGroup.class);
        target.schedSubMode = Utils.findRequiredViewAsType(source, R.id.schedSubMode, "field 'schedSubMode'", ChipGroup.class);
        target.excludeSystem = Utils.findRequiredViewAsType(source, R.id.excludeSystem, "field 'excludeSystem'", AppCompatCheckBox.class);
        // The customList field is filled from the view whose id is customListUpdate. Likewise
        // timeLeft comes from schedTimeLeft; the field names and the ids differ.
        target.customList = Utils.findRequiredViewAsType(source, R.id.customListUpdate, "field 'customList'", MaterialButton.class);
        target.timeLeft = Utils.findRequiredViewAsType(source, R.id.schedTimeLeft, "field 'timeLeft'", AppCompatTextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        // The three buttons are bound only as fields. Any click behaviour for updateButton,
        // removeButton and activateButton is not attached in this class.
        target.updateButton = Utils.findRequiredViewAsType(source, R.id.updateButton, "field 'updateButton'", MaterialButton.class);
        target.removeButton = Utils.findRequiredViewAsType(source, R.id.removeButton, "field 'removeButton'", MaterialButton.class);
        target.activateButton = Utils.findRequiredViewAsType(source, R.id.activateButton, "field 'activateButton'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        ScheduleSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so calling unbind again fails at the check instead
        // of clearing the sheet's fields a second time.
        this.target = null;

        target.intervalDays = null;
        target.timeOfDay = null;
        target.schedMode = null;
        target.schedSubMode = null;
        target.excludeSystem = null;
        target.customList = null;
        target.timeLeft = null;
        target.checkbox = null;
        target.updateButton = null;
        target.removeButton = null;
        target.activateButton = null;
    }
}
