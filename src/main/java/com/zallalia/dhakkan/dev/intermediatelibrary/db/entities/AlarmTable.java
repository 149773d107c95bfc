/*
 * Models one alarm row in alarm_table: a time, a snooze value, three text fields, a list of day
 * integers, and flags for routine use, display type, ringtone and vibration. Room reads and writes
 * the private fields through the matching getters and setters. The six-argument constructor is
 * marked @Ignore, so Room skips it.
 */
package com.zallalia.dhakkan.dev.intermediatelibrary.db.entities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "alarm_table")
public class AlarmTable {
    /**
     * Both argument constructors leave this at 0; autoGenerate makes the database assign the id
     * when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;
    private long alarmTime;
    private int snoozeTime;
    private String alarmDetail;
    private String motivationalImage;
    private String myThought;
    /**
     * Held in the nullable TEXT column days, converted by the list converter named on AppDatabase.
     */
    private List<Integer> days;
    /**
     * Saved as INTEGER NOT NULL, so it always has a value, false unless set.
     */
    private boolean isRoutineAlarm;
    private int alarmDisplayType;
    private String alarmRingTone;
    private boolean canVibrate;

    public AlarmTable() {
    }

    /**
     * Leaves isRoutineAlarm and canVibrate false, alarmDisplayType 0 and alarmRingTone null; uid
     * stays 0.
     */
    @Ignore
    public AlarmTable(long alarmTime, int snoozeTime, String alarmDetail, String motivationalImage, String myThought, List<Integer> days) {
        this.alarmTime = alarmTime;
        this.snoozeTime = snoozeTime;
        this.alarmDetail = alarmDetail;
        this.motivationalImage = motivationalImage;
        this.myThought = myThought;
        this.days = days;
    }

    /**
     * Sets every column except uid, which stays 0 for the database to fill.
     */
    public AlarmTable(long alarmTime, int snoozeTime, String alarmDetail, String motivationalImage, String myThought, List<Integer> days,boolean isRoutineAlarm, int alarmDisplayType, String alarmRingTone, boolean canVibrate) {
        this.alarmTime = alarmTime;
        this.snoozeTime = snoozeTime;
        this.alarmDetail = alarmDetail;
        this.motivationalImage = motivationalImage;
        this.myThought = myThought;
        this.days = days;
        this.isRoutineAlarm = isRoutineAlarm;
        this.alarmDisplayType = alarmDisplayType;
        this.alarmRingTone = alarmRingTone;
        this.canVibrate = canVibrate;
    }

    public boolean isRoutineAlarm() {
        return isRoutineAlarm;
    }

    public void setRoutineAlarm(boolean routineAlarm) {
        isRoutineAlarm = routineAlarm;
    }

    public int getAlarmDisplayType() {
        return alarmDisplayType;
    }

    public void setAlarmDisplayType(int alarmDisplayType) {
        this.alarmDisplayType = alarmDisplayType;
    }

    public String getAlarmRingTone() {
        return alarmRingTone;
    }

    public void setAlarmRingTone(String alarmRingTone) {
        this.alarmRingTone = alarmRingTone;
    }

    public boolean isCanVibrate() {
        return canVibrate;
    }

    public void setCanVibrate(boolean canVibrate) {
        this.canVibrate = canVibrate;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getMyThought() {
        return myThought;
    }

    public void setMyThought(String myThought) {
        this.myThought = myThought;
    }

    public int getSnoozeTime() {
        return snoozeTime;
    }

    public void setSnoozeTime(int snoozeTime) {
        this.snoozeTime = snoozeTime;
    }

    public String getAlarmDetail() {
        return alarmDetail;
    }

    public void setAlarmDetail(String alarmDetail) {
        this.alarmDetail = alarmDetail;
    }

    public String getMotivationalImage() {
        return motivationalImage;
    }

    public void setMotivationalImage(String motivationalImage) {
        this.motivationalImage = motivationalImage;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this entity;
     * setDays likewise keeps the caller's reference.
     */
    public List<Integer> getDays() {
        return days;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }
}
