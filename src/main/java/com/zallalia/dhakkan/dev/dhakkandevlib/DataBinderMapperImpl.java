/*
 * Maps a layout id to the binding class for one of the four layouts this library declares. Each
 * lookup builds a new binding over the given view. An id it does not know gives null, so a mapper
 * that combines several can move on to the next one.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallalia.dhakkan.dev.dhakkandevlib.databinding.CustomToolbarBinding;
import com.zallalia.dhakkan.dev.dhakkandevlib.databinding.InfoLayoutBinding;
import com.zallalia.dhakkan.dev.dhakkandevlib.databinding.SuperActivityBackBindingImpl;
import com.zallalia.dhakkan.dev.dhakkandevlib.databinding.SuperActivityWithDrawerBindingImpl;

/**
 * Makes the binding of each of this library's binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.custom_toolbar) return new CustomToolbarBinding(component, view);
        if (layoutId == R.layout.info_layout) return new InfoLayoutBinding(component, view);
        if (layoutId == R.layout.super_activity_back) return new SuperActivityBackBindingImpl(component, view);
        if (layoutId == R.layout.super_activity_with_drawer) return new SuperActivityWithDrawerBindingImpl(component, view);
        // Null means the layout is not one of this library's.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout is built from several root views, so every id gives null here.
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
        // No variable id names are kept, so every id maps to null.
        return null;
    }
}
