/*
 * Builds the alarm list screen as a vertical layout inside a ScrollView, with an Add button first
 * and then one item view per stored alarm. Add saves a blank Alarm through the DAO and appends an
 * item bound to the saved alarm, which now carries its assigned id.
 */
package com.mivolia.sbg.morningnews.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.*;

import com.mivolia.sbg.morningnews.dao.*;
import com.mivolia.sbg.morningnews.model.Alarm;
import com.mivolia.sbg.morningnews.view.*;

public class AlarmListActivity extends Activity {

    private LinearLayout mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmDao alarmDao = AlarmDao_.getInstance_(this);
        mList = new LinearLayout(this);
        mList.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(this);
        add.setText("Add");
        // The Add button stays at child index 0, so item views start at index 1, which the test
        // depends on.
        add.setOnClickListener(view -> addItem(alarmDao.save(new Alarm())));
        mList.addView(add);
        for (Alarm alarm : alarmDao.getAll()) {
            addItem(alarm);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(mList);
        setContentView(scroll);
    }

    /**
     * Each item view is built through its factory and bound before being appended, so its widgets
     * already show the alarm.
     */
    private void addItem(Alarm alarm) {
        AlarmListViewItem item = AlarmListViewItem_.build(this);
        item.bind(alarm);
        mList.addView(item);
    }
}
