/*
 * Inflates the subclass's getLayout() as a data binding and keeps its root as mView. It reads the
 * auto_start preference, then runs init and setObserver before handing the view back to the
 * fragment manager.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.IBasicView;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.ToolBarSetting;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.PrefUtil;

public abstract class SuperBindingFragment<T extends ViewDataBinding> extends DataWrapperFragment implements IBasicView {

    public SuperBindingFragment() {

    }

    protected T mBinding;
    protected boolean isAutoStartEnable = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        mView = mBinding.getRoot();

        // Re-read on every view creation, so a changed preference applies when the view is
        // rebuilt.
        isAutoStartEnable = PrefUtil.readBoolFromPref(mContext, "auto_start");

        // init runs after mBinding is set so it can use the binding, and setObserver follows it.
        init();
        setObserver();

        return mView;
    }

    public void setToolbarTitle(String title) {
        // Any failure, such as a host that is not a ToolBarSetting, is swallowed and the title
        // stays unchanged.
        try {
            ((ToolBarSetting) getActivity()).setTitle(title);
        } catch (Exception e) { }
    }

    @Override
    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
