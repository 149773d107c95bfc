/*
 * Exposes every stored AlarmTable as LiveData from the app database's alarm DAO, for screens such
 * as RoutineFragment to observe.
 */
package com.zallenix.dailyroutine.dailyroutineapp.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.SuperAndroidViewModel;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;

import java.util.List;

public class HomeViewModel extends SuperAndroidViewModel {
    private LiveData<List<AlarmTable>> alarmOb;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        // The query is obtained once, in the constructor, so every observer of this ViewModel
        // shares this one LiveData for the ViewModel's lifetime.
        alarmOb = mAppDb.alarmDao().getAll();
    }


    public LiveData<List<AlarmTable>> getAlarmOb() {
        return alarmOb;
    }
}
