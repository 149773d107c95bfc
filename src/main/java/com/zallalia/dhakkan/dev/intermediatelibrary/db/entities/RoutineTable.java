/*
 * Declares a routine record with a generated id, type, interval, text fields and a list of alarm
 * ids, but no constructors or accessors.
 */
package com.zallalia.dhakkan.dev.intermediatelibrary.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "alarm_table")
public class RoutineTable {
    @PrimaryKey(autoGenerate = true)
    private int uid;
    private int routineType;
    private int timeInterval;
    private String motivationalImage;
    private String myThought;
    private String routineDetail;
    private List<Integer> alarmId;
}
