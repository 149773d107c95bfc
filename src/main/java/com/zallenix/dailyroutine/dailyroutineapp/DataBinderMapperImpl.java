/*
 * Maps the app's ten layout ids to their binding classes and names the library's mapper as a
 * dependency. A lookup compares the id against each layout in turn and builds a new binding over
 * the given view; an unknown id gives null. The library's four layouts become reachable through
 * collectDependencies, because the merged mapper also adds whatever that method returns.
 */
package com.zallenix.dailyroutine.dailyroutineapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallenix.dailyroutine.dailyroutineapp.databinding.ActivityHomeBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.AlarmActivityBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.DialogFragTimePickBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.FragmentAddAlarmBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.FragmentAddPlanBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.FragmentAlarmBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.FragmentHomeBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.FragmentRoutineBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.RowAlarmBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.ShareLayoutBinding;

import java.util.Collections;
import java.util.List;

/**
 * Makes the binding of each of the app's binding layouts; the library's come from its own mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_home) return new ActivityHomeBinding(component, view);
        if (layoutId == R.layout.alarm_activity) return new AlarmActivityBinding(component, view);
        if (layoutId == R.layout.dialog_frag_time_pick) return new DialogFragTimePickBinding(component, view);
        if (layoutId == R.layout.fragment_add_alarm) return new FragmentAddAlarmBinding(component, view);
        if (layoutId == R.layout.fragment_add_plan) return new FragmentAddPlanBinding(component, view);
        if (layoutId == R.layout.fragment_alarm) return new FragmentAlarmBinding(component, view);
        if (layoutId == R.layout.fragment_home) return new FragmentHomeBinding(component, view);
        if (layoutId == R.layout.fragment_routine) return new FragmentRoutineBinding(component, view);
        if (layoutId == R.layout.row_alarm) return new RowAlarmBinding(component, view);
        if (layoutId == R.layout.share_layout) return new ShareLayoutBinding(component, view);
        // Null also comes back for library layouts such as custom_toolbar, so the merged mapper
        // goes on to the library's mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout is built from several root views, so the array form gives null for every id.
        return null;
    }

    /**
     * Bindings are made from a layout id only.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable id names are kept; every lookup gives null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list cannot be changed and holds a new library mapper. Returning it here means this
        // mapper never has to build library bindings itself.
        return Collections.singletonList(new com.zallalia.dhakkan.dev.dhakkandevlib.DataBinderMapperImpl());
    }
}
