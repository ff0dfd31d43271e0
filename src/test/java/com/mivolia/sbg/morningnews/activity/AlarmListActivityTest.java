/*
 * Robolectric test that drives the list screen end to end. It adds two alarms, edits the first
 * one's time, enabled state, vibrate and repeat days, and deletes the second. It then starts a new
 * activity, which reloads from the database, and checks that only the edited alarm remains with
 * its values intact.
 */
package com.mivolia.sbg.morningnews.activity;

import static com.mivolia.sbg.morningnews.R.id.*;
import static org.junit.Assert.assertEquals;

import android.app.TimePickerDialog;
import android.view.*;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlarmListActivityTest {

    private static ViewGroup start() {
        ViewGroup content = (ViewGroup) Robolectric.setupActivity(AlarmListActivity.class).findViewById(android.R.id.content);
        // The content view's first child is the ScrollView, and that view's first child is the
        // list layout.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void addsSetsAndDeletesAlarms() {
        ViewGroup list = start();
        // Two clicks on Add create items at child indexes 1 and 2.
        list.getChildAt(0).performClick();
        list.getChildAt(0).performClick();
        View item = list.getChildAt(1);
        item.findViewById(alarm_detail_toggle).performClick();
        assertEquals(180, item.findViewById(alarm_expand_contract_button).getRotation(), 0);
        assertEquals(View.VISIBLE, item.findViewById(alarm_detail_container).getVisibility());
        item.findViewById(alarm_time_textview).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting 19:05 and pressing the positive button runs the time listener, which saves the
        // alarm.
        dialog.updateTime(19, 5);
        dialog.onClick(dialog, TimePickerDialog.BUTTON_POSITIVE);
        item.findViewById(alarm_toggle).performClick();
        item.findViewById(alarm_vibrate_checkbox).performClick();
        item.findViewById(alarm_repeat_checkbox).performClick();
        ViewGroup days = (ViewGroup) item.findViewById(alarm_repeat_container);
        // Children 1 and 3 are the Monday and Wednesday boxes, setting bits 1 and 3.
        days.getChildAt(1).performClick();
        days.getChildAt(3).performClick();
        list.getChildAt(2).findViewById(alarm_delete_button).performClick();
        list = start();
        item = list.getChildAt(1);
        // A count of 2 means the Add button plus the one surviving alarm.
        String shown = list.getChildCount() + "|";
        for (int id : new int[] {alarm_time_textview, alarm_meridian_textview, alarm_repeat_summary_textview}) {
            shown += ((TextView) item.findViewById(id)).getText() + "|";
        }
        assertEquals("2|7:05|PM|Mon, Wed|truetrue", shown + ((Checkable) item.findViewById(alarm_toggle)).isChecked() + ((Checkable) item.findViewById(alarm_vibrate_checkbox)).isChecked());
    }
}
