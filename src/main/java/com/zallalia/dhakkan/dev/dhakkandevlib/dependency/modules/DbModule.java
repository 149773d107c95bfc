/*
 * Dagger module that builds the Room AppDatabase under the file name given to the constructor and
 * registers one schema migration. That migration moves a version-2 database to version 3 by adding
 * four columns to alarm_table.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import android.app.Application;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class DbModule {
    String dbName;

    public DbModule(String dbName) {
        this.dbName=dbName;
    }
    @Singleton
    @Provides
    AppDatabase getRoomDb(Application application) {
        // Room uses the Application as its Context and dbName as the database file name.
        return Room.databaseBuilder(application,
                AppDatabase.class, dbName).
                addMigrations(MIGRATION_2_3).
                build();
    }

    /**
     * The three integer columns default to 0 so existing rows meet NOT NULL; alarmRingTone is
     * nullable TEXT, so existing rows get null.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'alarm_table' ADD COLUMN 'isRoutineAlarm' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'alarm_table' ADD COLUMN 'canVibrate' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'alarm_table'  ADD COLUMN 'alarmDisplayType' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'alarm_table' ADD COLUMN 'alarmRingTone' TEXT");
        }
    };
}
