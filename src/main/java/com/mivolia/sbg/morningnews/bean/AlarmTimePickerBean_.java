package com.mivolia.sbg.morningnews.bean;

import android.content.Context;

public final class AlarmTimePickerBean_ extends AlarmTimePickerBean {

    public static AlarmTimePickerBean_ getInstance_(Context context) {
        return new AlarmTimePickerBean_();
    }
}
