/*
 * Opens a time picker dialog on the stored context and reports the chosen hour and minute to the
 * given listener.
 */
package com.mivolia.sbg.morningnews.bean;

import android.app.TimePickerDialog;
import android.content.Context;

public class AlarmTimePickerBean {

    Context mContext;

    public void show(int hour, int minute, TimePickerDialog.OnTimeSetListener listener) {
        // The false argument selects the 12-hour picker.
        new TimePickerDialog(mContext, listener, hour, minute, false).show();
    }
}
