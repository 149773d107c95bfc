/*
 * Declares the Room database with one entity, AlarmTable, at the schema version taken from
 * IAppConstants.IDb, and ListConverters for list-typed fields. It also declares an abstract
 * AlarmDao accessor that a concrete subclass must supply.
 */
package com.zallalia.dhakkan.dev.intermediatelibrary.db.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.dao.AlarmDao;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.IAppConstants;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.ListConverters;

@Database(entities = {AlarmTable.class} ,exportSchema = false, version = IAppConstants.IDb.USER_DB_VERSION)
@TypeConverters(ListConverters.class)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AlarmDao alarmDao();

}
