/*
 * Extends AlarmListViewItem by inflating the alarm row layout into itself, supplying the alarm DAO
 * and time-picker bean, and binding child views to the parent's fields and handlers. The
 * constructor runs init_, which registers this object with its own OnViewChangedNotifier.
 * Inflation in onFinishInflate then fires that notifier, which calls onViewChanged to look up
 * views by id and attach listeners. build creates an item and inflates it at once, so callers need
 * not wait for a layout inflater to call onFinishInflate.
 */
package com.mivolia.sbg.morningnews.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.bean.AlarmTimePickerBean_;
import com.mivolia.sbg.morningnews.dao.AlarmDao_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlarmListViewItem_
    extends AlarmListViewItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes later calls to onFinishInflate skip inflation and view binding, so the layout's
     * children are not added a second time and listeners are not attached again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlarmListViewItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * The constructor alone leaves every view field null until onFinishInflate runs, so this
     * method calls it directly and returns an item that is ready to use.
     */
    public static AlarmListViewItem build(Context context) {
        AlarmListViewItem_ instance = new AlarmListViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children to this item, and they must
            // be in place before the notify call triggers onViewChanged to find them by id.
            inflate(getContext(), R.layout.view_alarm_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including calls that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so that the registration on the next line lands on it.
        // The notifier that was active before is put back at the end of the method.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both instances are fetched while this item's notifier is still active, before the
        // previous notifier is restored.
        mAlarmDao = AlarmDao_.getInstance_(getContext());
        mAlarmTimePickerBean = AlarmTimePickerBean_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is missing from the layout, and each cast assumes the
        // view in the layout has the matching type.
        mLabelTextView = ((TextView) hasViews.findViewById(R.id.alarm_label_textview));
        mVibrateCheckbox = ((CheckBox) hasViews.findViewById(R.id.alarm_vibrate_checkbox));
        mRepeatCheckBox = ((CheckBox) hasViews.findViewById(R.id.alarm_repeat_checkbox));
        mMeridianTextView = ((TextView) hasViews.findViewById(R.id.alarm_meridian_textview));
        mRingtoneButton = ((Button) hasViews.findViewById(R.id.alarm_ringtone_button));
        mRepeatSummaryTextView = ((TextView) hasViews.findViewById(R.id.alarm_repeat_summary_textview));
        mExpandContractView = ((ImageView) hasViews.findViewById(R.id.alarm_expand_contract_button));
        mDetailContainer = hasViews.findViewById(R.id.alarm_detail_container);
        mDetailToggle = hasViews.findViewById(R.id.alarm_detail_toggle);
        mTimeTextView = ((TextView) hasViews.findViewById(R.id.alarm_time_textview));
        mAlarmToggle = ((CompoundButton) hasViews.findViewById(R.id.alarm_toggle));
        mRepeatContainer = ((ViewGroup) hasViews.findViewById(R.id.alarm_repeat_container));
        // The clickable views are looked up again and null-checked, so a missing id skips
        // attaching that listener instead of throwing.
        View view_alarm_ringtone = hasViews.findViewById(R.id.alarm_ringtone_button);
        if (view_alarm_ringtone!= null) {
            view_alarm_ringtone.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    AlarmListViewItem_.this.onRingtoneClicked();
                }

            }
            );
        }
        View view_alarm_label = hasViews.findViewById(R.id.alarm_label_textview);
        if (view_alarm_label!= null) {
            view_alarm_label.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    AlarmListViewItem_.this.onLabelClicked();
                }

            }
            );
        }
        View view_alarm_time = hasViews.findViewById(R.id.alarm_time_textview);
        if (view_alarm_time!= null) {
            view_alarm_time.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    AlarmListViewItem_.this.onTimeClicked();
                }

            }
            );
        }        
        View view_alarm_delete = hasViews.findViewById(R.id.alarm_delete_button);
        if (view_alarm_delete!= null) {
            view_alarm_delete.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    AlarmListViewItem_.this.onDeleteClicked();
                }

            }
            );
        }
        // Checked-change listeners pass along the button and its new state. Any setChecked call
        // that changes the state after this point also reaches these handlers.
        CompoundButton view_alarm_vibrate = ((CompoundButton) hasViews.findViewById(R.id.alarm_vibrate_checkbox));
        if (view_alarm_vibrate!= null) {
            view_alarm_vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton buttonView, boolean enabled) {
                    AlarmListViewItem_.this.onVibrateChanged(buttonView, enabled);
                }

            }
            );
        }        
        // The main alarm toggle routes to onEnabledChanged, while the vibrate box above routes to
        // onVibrateChanged.
        CompoundButton view_alarm_toggle = ((CompoundButton) hasViews.findViewById(R.id.alarm_toggle));
        if (view_alarm_toggle!= null) {
            view_alarm_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton buttonView, boolean enabled) {
                    AlarmListViewItem_.this.onEnabledChanged(buttonView, enabled);
                }

            }
            );
        }
        CompoundButton view_alarm_repeat = ((CompoundButton) hasViews.findViewById(R.id.alarm_repeat_checkbox));
        if (view_alarm_repeat!= null) {
            view_alarm_repeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                    AlarmListViewItem_.this.onRepeatChanged(buttonView, checked);
                }

            }
            );
        }
    }

}
