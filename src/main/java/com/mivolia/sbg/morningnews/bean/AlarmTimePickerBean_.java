/*
 * The factory creates a new instance on each call and sets the context that show uses for its
 * dialog.
 */
package com.mivolia.sbg.morningnews.bean;

import android.content.Context;

public final class AlarmTimePickerBean_ extends AlarmTimePickerBean {

    private AlarmTimePickerBean_(Context context) {
        mContext = context;
    }

    public static AlarmTimePickerBean_ getInstance_(Context context) {
        return new AlarmTimePickerBean_(context);
    }
}
