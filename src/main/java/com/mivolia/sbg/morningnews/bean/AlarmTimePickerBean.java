package com.mivolia.sbg.morningnews.bean;

public class AlarmTimePickerBean {
}
