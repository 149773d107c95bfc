/*
 * Base for the app's data-binding activities. It reads the auto_start preference before the parent
 * onCreate runs, so the flag is already set during the parent's setup. It calls setObserver only
 * after the parent has finished. Fragment and dialog lookups by id are delegated to FragMapper.
 */
package com.zallenix.dailyroutine.dailyroutineapp.superWrapper;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity.SuperBindingActivity;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.PrefUtil;
import com.zallenix.dailyroutine.dailyroutineapp.utils.FragMapper;

public abstract class SuperActivityWrapper<T extends ViewDataBinding> extends SuperBindingActivity<T> {

    protected boolean isAutoStartEnable = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isAutoStartEnable = PrefUtil.readBoolFromPref(mContext, "auto_start");
        super.onCreate(savedInstanceState);
        setObserver();
    }


    @Override
    public Fragment getFragment(int frag_id) {
        return FragMapper.getFragObj(frag_id);
    }

    @Override
    public DialogFragment getDialog(int frag_id) {
        return FragMapper.getDialog(frag_id);
    }
}
