/*
 * Stores alarms in a private SQLite database file, one row per alarm, creating the table on
 * construction if it is missing. getAll reads columns by position, so the order in the CREATE
 * statement must match the indexes used there. save inserts or overwrites a row and writes the
 * resulting row id back into the alarm.
 */
package com.mivolia.sbg.morningnews.dao;

import android.content.Context;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;

import com.mivolia.sbg.morningnews.model.Alarm;

import java.util.*;

public class AlarmDao {

    private final SQLiteDatabase mDb;

    AlarmDao(Context context) {
        mDb = context.openOrCreateDatabase("alarms.db", Context.MODE_PRIVATE, null);
        mDb.execSQL("CREATE TABLE IF NOT EXISTS alarm (_id INTEGER PRIMARY KEY, hour INT, minute INT, enabled INT, vibrate INT, days INT)");
    }

    public List<Alarm> getAll() {
        List<Alarm> alarms = new ArrayList<>();
        // SELECT * returns columns in table order, which is _id, hour, minute, enabled, vibrate,
        // days.
        Cursor cursor = mDb.rawQuery("SELECT * FROM alarm", null);
        while (cursor.moveToNext()) {
            Alarm alarm = new Alarm();
            alarm.mId = cursor.getLong(0);
            alarm.mHour = cursor.getInt(1);
            alarm.mMinute = cursor.getInt(2);
            // The flags are stored as integers, and any nonzero value reads back as true.
            alarm.mEnabled = cursor.getInt(3) != 0;
            alarm.mVibrate = cursor.getInt(4) != 0;
            alarm.mDays = cursor.getInt(5);
            alarms.add(alarm);
        }
        cursor.close();
        return alarms;
    }

    public Alarm save(Alarm alarm) {
        // An id of 0 marks an unsaved alarm and is bound as null, so SQLite assigns a new rowid.
        // Any other id makes REPLACE overwrite that row.
        mDb.execSQL("REPLACE INTO alarm VALUES (?, ?, ?, ?, ?, ?)", new Object[] {alarm.mId == 0 ? null : alarm.mId,
                alarm.mHour, alarm.mMinute, alarm.mEnabled, alarm.mVibrate, alarm.mDays});
        // After REPLACE, last_insert_rowid is the row just written: the new id for a fresh alarm,
        // or the same id for an existing one.
        alarm.mId = DatabaseUtils.longForQuery(mDb, "SELECT last_insert_rowid()", null);
        return alarm;
    }

    public void delete(Alarm alarm) {
        mDb.execSQL("DELETE FROM alarm WHERE _id = ?", new Object[] {alarm.mId});
    }
}
