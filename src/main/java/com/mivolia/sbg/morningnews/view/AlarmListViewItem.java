/*
 * One alarm row in the list. bind copies an alarm into the widgets, and every change handler edits
 * mAlarm, then calls save, which writes it through the DAO and binds it again so the display
 * matches what was stored. onFinishInflate adds the seven day checkboxes that bind expects as the
 * repeat container's first seven children. bind must run before any handler, because every handler
 * uses mAlarm.
 */
package com.mivolia.sbg.morningnews.view;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.mivolia.sbg.morningnews.bean.AlarmTimePickerBean;
import com.mivolia.sbg.morningnews.dao.AlarmDao;
import com.mivolia.sbg.morningnews.model.Alarm;

import java.text.DateFormatSymbols;

public class AlarmListViewItem extends LinearLayout {

    AlarmDao mAlarmDao;
    AlarmTimePickerBean mAlarmTimePickerBean;
    TextView mLabelTextView, mMeridianTextView, mRepeatSummaryTextView, mTimeTextView;
    Button mRingtoneButton;
    CheckBox mVibrateCheckbox, mRepeatCheckBox;
    CompoundButton mAlarmToggle;
    ImageView mExpandContractView;
    View mDetailContainer, mDetailToggle;
    ViewGroup mRepeatContainer;
    private Alarm mAlarm;

    public AlarmListViewItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mDetailToggle.setOnClickListener(view -> {
            // The details open when they are currently hidden, and the 180 degree rotation flips
            // the expand arrow.
            boolean open = mDetailContainer.getVisibility() != VISIBLE;
            mDetailContainer.setVisibility(open ? VISIBLE : GONE);
            mExpandContractView.setRotation(open ? 180 : 0);
        });
        // getShortWeekdays is indexed from 1 with Sunday first, hence i + 1. Bit 0 is Sunday, bit
        // 1 Monday and so on, so Monday and Wednesday give bits 1 and 3, which is 10.
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            int bit = 1 << i;
            CheckBox day = new CheckBox(getContext());
            day.setText(weekdays[i + 1]);
            // This listener also fires when bind changes a box's checked state. The bit it writes
            // then already matches mDays.
            day.setOnCheckedChangeListener((button, checked) -> {
                mAlarm.mDays = checked ? mAlarm.mDays | bit : mAlarm.mDays & ~bit;
                save();
            });
            mRepeatContainer.addView(day);
        }
    }

    public void bind(Alarm alarm) {
        mAlarm = alarm;
        mAlarmToggle.setChecked(alarm.mEnabled);
        mVibrateCheckbox.setChecked(alarm.mVibrate);
        // Repeat shows as checked whenever any day bit is set.
        mRepeatCheckBox.setChecked(alarm.mDays != 0);
        String days = "";
        for (int i = 0; i < 7; i++) {
            CompoundButton day = (CompoundButton) mRepeatContainer.getChildAt(i);
            day.setChecked((alarm.mDays >> i & 1) != 0);
            // Builds a summary such as ", Mon, Wed", and the next line strips the leading
            // separator.
            days += day.isChecked() ? ", " + day.getText() : "";
        }
        mRepeatSummaryTextView.setText(days.replaceFirst(", ", ""));
        // Converts to a 12-hour clock: hour 0 becomes 12, 12 stays 12, and 19 becomes 7.
        mTimeTextView.setText(String.format("%d:%02d", (alarm.mHour + 11) % 12 + 1, alarm.mMinute));
        // hour / 12 selects index 0 (AM) for hours 0 to 11 and index 1 (PM) for hours 12 to 23.
        mMeridianTextView.setText(new DateFormatSymbols().getAmPmStrings()[alarm.mHour / 12]);
    }

    private void save() {
        bind(mAlarmDao.save(mAlarm));
    }

    void onTimeClicked() {
        mAlarmTimePickerBean.show(mAlarm.mHour, mAlarm.mMinute, (picker, hour, minute) -> {
            mAlarm.mHour = hour;
            mAlarm.mMinute = minute;
            save();
        });
    }

    void onLabelClicked() {
    }

    void onEnabledChanged(CompoundButton button, boolean enabled) {
        mAlarm.mEnabled = enabled;
        save();
    }

    void onVibrateChanged(CompoundButton button, boolean enabled) {
        mAlarm.mVibrate = enabled;
        save();
    }

    /**
     * Checking only reveals the day boxes. Unchecking clears every day bit and saves.
     */
    void onRepeatChanged(CompoundButton button, boolean checked) {
        mRepeatContainer.setVisibility(checked ? VISIBLE : GONE);
        if (!checked) {
            mAlarm.mDays = 0;
            save();
        }
    }

    void onRingtoneClicked() {
    }

    /**
     * Removes the row from the database and this view from its parent list.
     */
    void onDeleteClicked() {
        mAlarmDao.delete(mAlarm);
        ((ViewGroup) getParent()).removeView(this);
    }
}
