/*
 * Connects a dialog fragment to a SuperAndroidViewModel's LiveData streams. Status changes drive a
 * progress indicator, errors and messages become snackbars, toasts and log lines, and common
 * responses go to the onCommRes hook. Nothing happens until setStatusListener is called. The
 * observers use the fragment as lifecycle owner, so they stop when it is destroyed.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog;

import android.os.Bundle;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.SuperAndroidViewModel;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.AppUtils;

import java.net.SocketTimeoutException;

public abstract class DataWrapperDialogFragment extends SuperDialogFragment {

    protected SuperAndroidViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    protected void setStatusListener(SuperAndroidViewModel viewModel){
        this.mViewModel = viewModel;
        // Only the start and complete codes act; other status values are ignored.
        mViewModel.getStatus().observe(this, status -> {
            switch (status){
                case ISNetwork.RET_START:
                    showProgress("Please wait ");
                    break;
                case ISNetwork.RET_COMPLETE:
                    dismissProgress();
                    break;

            }
        });

        mViewModel.getError().observe(this, error -> {
            // A socket timeout gets a snackbar whose action opens the network settings; other
            // errors are logged and shown with their message.
            if (error instanceof SocketTimeoutException) {
                showSnackBar("Internet connection is slow", "switch", () -> {
                    AppUtils.openNetworkSetting(mContext);
                });
            } else {
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                printLog(error.getMessage() + "");
                showSnackBar(error.getMessage() + "", true);
            }
        });

        mViewModel.getMsgSnak().observe(this,  msg -> {
            showSnackBar(msg + "", true);
            printLog(msg + "");
        } );

        mViewModel.getMsgSnakNetwork().observe(this, s -> {
            showSnackBar(s, "go online", () -> {
                AppUtils.openNetworkSetting(mContext);
            });
        });

        mViewModel.getMsgToast().observe(this, s -> {
            showToast(s + "");
            printLog(s + "");
        });

        mViewModel.getCommRes().observe(this, res -> onCommRes(res));


    }

    /**
     * Empty by default; override it to handle each CommonRes the view model posts.
     */
    protected void onCommRes(CommonRes res) {
    }


}
