/*
 * Plain alarm record. An id of 0 means it is not yet saved, and mDays holds one bit per weekday.
 */
package com.mivolia.sbg.morningnews.model;

public class Alarm {

    public long mId;
    public int mHour, mMinute, mDays;
    public boolean mEnabled, mVibrate;
}
