/*
 * Exposes the package-private constructor through a factory, which opens a new DAO and database
 * handle on every call.
 */
package com.mivolia.sbg.morningnews.dao;

import android.content.Context;

public final class AlarmDao_ extends AlarmDao {

    private AlarmDao_(Context context) {
        super(context);
    }

    public static AlarmDao_ getInstance_(Context context) {
        return new AlarmDao_(context);
    }
}
