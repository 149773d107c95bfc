/*
 * Base dialog fragment that inflates its layout through data binding and then runs the subclass's
 * setup. onCreateView stores the binding and root and reads the "auto_start" preference, and only
 * then calls init and setObserver, so both can use mBinding.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity.SuperBindingActivity;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.IBasicView;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.PrefUtil;

public abstract class SuperBindingDialogFragment<T extends ViewDataBinding> extends DataWrapperDialogFragment implements IBasicView {

    protected boolean isAutoStartEnable = false;
    protected T mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        mView = mBinding.getRoot();
        isAutoStartEnable = PrefUtil.readBoolFromPref(mContext, "auto_start");
        init();
        setObserver();
        return mView;
    }

    public void setToolbarTitle(String title) {
        // Sets the title only when the host is a SuperBindingActivity; any exception, such as a
        // failed cast, is swallowed and the title stays unchanged.
        try {
            ((SuperBindingActivity) getActivity()).setTitle(title);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null until onCreateView has run.
     */
    @Override
    public ViewDataBinding getBinding() {
        return mBinding;
    }

}
