/*
 * Connects a SuperAndroidViewModel's LiveData streams to SuperFragment's UI helpers. Status codes
 * start and stop the progress dialog, errors and messages become snackbars, toasts and log lines,
 * and CommonRes values go to onCommRes. Subclasses call setStatusListener with their view model
 * and override the hooks.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment;

import android.os.Bundle;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.SuperAndroidViewModel;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.AppUtils;

import java.net.SocketTimeoutException;

public abstract class DataWrapperFragment extends SuperFragment {

    protected SuperAndroidViewModel mViewModel;

    public DataWrapperFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void setStatusListener(SuperAndroidViewModel superAndroidViewModel) {

        mViewModel = superAndroidViewModel;

        // Observers are bound to the fragment's own lifecycle, and each call adds a fresh set, so
        // calling this twice delivers every event twice. The hook sees each code before the
        // built-in handling. Codes other than RET_START and RET_COMPLETE reach only the hook.
        mViewModel.getStatus().observe(DataWrapperFragment.this, integer -> {
            onStatusChange(integer);
            switch (integer) {
                case ISNetwork.RET_START:
                    showProgress("Please wait ");
                    break;
                case ISNetwork.RET_COMPLETE:

                    dismissProgress();
                    break;

            }
        });

        mViewModel.getError().observe(DataWrapperFragment.this, throwable ->
        {
            onStatusChange(throwable);
            // A timeout gets a snackbar whose action opens the network settings. Other errors are
            // logged and shown after the 100 ms delay, and a null message prints as "null".
            if (throwable instanceof SocketTimeoutException)
                showSnackBar("Internet connection is slow", "switch", () -> AppUtils.openNetworkSetting(mContext));
            else {
                printLog("" + throwable.getMessage());
                showSnackBar("" + throwable.getMessage(), true);
            }
        });

        mViewModel.getMsgSnak().observe(DataWrapperFragment.this, string -> {
            showSnackBar("" + string, true);
            printLog("" + string);
        });

        mViewModel.getMsgSnakNetwork().observe(DataWrapperFragment.this,
                s -> showSnackBar(s, "go online", () -> AppUtils.openNetworkSetting(mContext)));

        mViewModel.getMsgToast().observe(DataWrapperFragment.this, string -> {
            showToast("" + string);
            printLog("" + string);
        });

        mViewModel.getCommRes().observe(DataWrapperFragment.this,
                DataWrapperFragment.this::onCommRes);

    }

    protected void onCommRes(CommonRes res) {
    }

    protected void onStatusChange(Integer i) {

    }

    protected void onStatusChange(Throwable t) {

    }

}
