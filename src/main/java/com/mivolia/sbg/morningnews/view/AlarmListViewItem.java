package com.mivolia.sbg.morningnews.view;

import android.content.Context;
import android.media.*;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.*;
import android.widget.*;

import com.mivolia.sbg.morningnews.bean.AlarmTimePickerBean;
import com.mivolia.sbg.morningnews.dao.AlarmDao;
import com.mivolia.sbg.morningnews.model.Alarm;

import java.text.DateFormatSymbols;

public class AlarmListViewItem extends LinearLayout {

    AlarmDao mAlarmDao;
    AlarmTimePickerBean mAlarmTimePickerBean;
    TextView mLabelTextView, mMeridianTextView, mRepeatSummaryTextView, mTimeTextView, mRingtoneButton;
    CompoundButton mVibrateCheckbox, mRepeatCheckBox, mAlarmToggle;
    ImageView mExpandContractView;
    View mDetailContainer, mDetailToggle;
    ViewGroup mRepeatContainer;

    public AlarmListViewItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mDetailToggle.setOnClickListener(view -> {
            boolean open = mDetailContainer.getVisibility() != VISIBLE;
            mDetailContainer.setVisibility(open ? VISIBLE : GONE);
            mExpandContractView.setImageResource(open ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        });
    }

    public void bind(Alarm alarm) {
        mAlarmToggle.setChecked(alarm.mEnabled);
        mVibrateCheckbox.setChecked(alarm.mVibrate);
        mRepeatCheckBox.setChecked(alarm.mDays != 0);
        DateFormatSymbols symbols = new DateFormatSymbols();
        String days = "";
        for (int i = 0; i < 7; i++) {
            days += (alarm.mDays >> i & 1) != 0 ? ", " + symbols.getShortWeekdays()[i + 1] : "";
        }
        mRepeatSummaryTextView.setText(days.replaceFirst(", ", ""));
        boolean hours24 = DateFormat.is24HourFormat(getContext());
        mTimeTextView.setText(String.format("%d:%02d", hours24 ? alarm.mHour : (alarm.mHour + 11) % 12 + 1, alarm.mMinute));
        mMeridianTextView.setText(hours24 ? "" : symbols.getAmPmStrings()[alarm.mHour / 12]);
        mLabelTextView.setText(alarm.mLabel);
        Ringtone ringtone = RingtoneManager.getRingtone(getContext(), alarm.mRingtone == null ? null : Uri.parse(alarm.mRingtone));
        mRingtoneButton.setText(ringtone == null ? "Silent" : ringtone.getTitle(getContext()));
    }

    void onTimeClicked() {
    }

    void onLabelClicked() {
    }

    void onEnabledChanged(CompoundButton button, boolean enabled) {
    }

    void onVibrateChanged(CompoundButton button, boolean enabled) {
    }

    void onRepeatChanged(CompoundButton button, boolean checked) {
    }

    void onRingtoneClicked() {
    }

    void onDeleteClicked() {
    }
}
