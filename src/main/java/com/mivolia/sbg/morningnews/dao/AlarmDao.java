package com.mivolia.sbg.morningnews.dao;

import android.content.Context;
import android.database.*;
import android.database.sqlite.*;

import com.mivolia.sbg.morningnews.model.Alarm;

import java.util.*;

public class AlarmDao extends SQLiteOpenHelper {

    AlarmDao(Context context) {
        super(context, "alarms.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE alarm (_id INTEGER PRIMARY KEY, hour INT, minute INT, label TEXT, enabled INT, vibrate INT, days INT, ringtone TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Alarm> getAll() {
        List<Alarm> alarms = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM alarm", null);
        while (cursor.moveToNext()) {
            Alarm alarm = new Alarm();
            alarm.mId = cursor.getLong(0);
            alarm.mHour = cursor.getInt(1);
            alarm.mMinute = cursor.getInt(2);
            alarm.mLabel = cursor.getString(3);
            alarm.mEnabled = cursor.getInt(4) != 0;
            alarm.mVibrate = cursor.getInt(5) != 0;
            alarm.mDays = cursor.getInt(6);
            alarm.mRingtone = cursor.getString(7);
            alarms.add(alarm);
        }
        cursor.close();
        return alarms;
    }

    public Alarm save(Alarm alarm) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("REPLACE INTO alarm VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {alarm.mId == 0 ? null : alarm.mId,
                alarm.mHour, alarm.mMinute, alarm.mLabel, alarm.mEnabled, alarm.mVibrate, alarm.mDays, alarm.mRingtone});
        alarm.mId = DatabaseUtils.longForQuery(db, "SELECT last_insert_rowid()", null);
        return alarm;
    }
}
