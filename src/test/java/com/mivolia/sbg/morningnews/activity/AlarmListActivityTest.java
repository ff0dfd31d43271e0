package com.mivolia.sbg.morningnews.activity;

import static android.R.drawable.*;
import static com.mivolia.sbg.morningnews.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.mivolia.sbg.morningnews.dao.AlarmDao_;
import com.mivolia.sbg.morningnews.model.Alarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmListActivityTest {

    private static ViewGroup start() {
        return (ViewGroup) Robolectric.setupActivity(AlarmListActivity.class).findViewById(alarm_toggle).getParent().getParent().getParent();
    }

    private static String shown(View item) {
        String text = "";
        for (int id : new int[] {alarm_time_textview, alarm_meridian_textview, alarm_label_textview, alarm_repeat_summary_textview, alarm_ringtone_button}) {
            text += ((TextView) item.findViewById(id)).getText() + "|";
        }
        return text + ((Checkable) item.findViewById(alarm_toggle)).isChecked() + ((Checkable) item.findViewById(alarm_vibrate_checkbox)).isChecked()
                + item.findViewById(alarm_detail_container).getVisibility() + (shadowOf(((ImageView) item.findViewById(alarm_expand_contract_button)).getDrawable()).getCreatedFromResId() == arrow_up_float);
    }

    @Test
    public void listsAlarmsAddsOneAndOpensDetails() {
        Context context = RuntimeEnvironment.getApplication();
        Alarm alarm = new Alarm();
        alarm.mHour = 12;
        alarm.mMinute = 5;
        alarm.mLabel = "Work";
        alarm.mDays = 10;
        alarm.mEnabled = true;
        alarm.mRingtone = "file:///wake.ogg";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(alarm.mRingtone)), new ShadowMediaPlayer.MediaInfo());
        AlarmDao_.getInstance_(context).save(alarm);
        alarm = new Alarm();
        alarm.mVibrate = true;
        AlarmDao_.getInstance_(context).save(alarm);
        ViewGroup list = start();
        View item = list.getChildAt(1);
        String closed = shown(item);
        assertEquals("12:05|PM|Work|Mon, Wed|wake.ogg|truefalse8false", closed);
        assertEquals("12:00|AM|||Silent|falsetrue8false", shown(list.getChildAt(2)));
        item.findViewById(alarm_detail_toggle).performClick();
        assertEquals("12:05|PM|Work|Mon, Wed|wake.ogg|truefalse0true", shown(item));
        item.findViewById(alarm_detail_toggle).performClick();
        assertEquals(closed, shown(item));
        list.getChildAt(0).performClick();
        assertEquals("12:00|AM|||Silent|falsefalse8false", shown(start().getChildAt(3)));
    }
}
