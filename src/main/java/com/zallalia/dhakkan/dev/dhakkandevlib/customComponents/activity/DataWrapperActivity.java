/*
 * Base activity that wires a SuperAndroidViewModel's LiveData streams to UI feedback:
 * setStatusListener subscribes to the status, error, message and common-response streams and maps
 * them to progress dialogs, snack bars, toasts and logs. Subclasses pass their view model to
 * setStatusListener and override onCommRes and the two onStatusChange hooks to react further; each
 * hook runs before the built-in handling for its event.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.SuperAndroidViewModel;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.AppUtils;

import java.net.SocketTimeoutException;

public abstract class DataWrapperActivity extends SuperActivity {
    protected SuperAndroidViewModel mViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Observers are tied to this activity's lifecycle, so they stop when it is destroyed; calling
     * this twice adds a second set of observers, and each event is then handled twice.
     */
    protected void setStatusListener(SuperAndroidViewModel mViewModel){
        this.mViewModel = mViewModel;
        DataWrapperActivity activity = this;
        this.mViewModel.getStatus().observe(this, new Observer<Integer>()
        {
            @Override
            public void onChanged(Integer s) {
                // The hook sees every status, including values that the switch below ignores.
                activity.onStatusChange(s);
                // 0: loading, 1: loaded
                switch (s){
                    // RET_START shows the progress dialog and RET_COMPLETE dismisses it; any other
                    // value only reaches the hook.
                    case ISNetwork.RET_START:
                        activity.showProgress("Please wait ");
                        break;
                    case ISNetwork.RET_COMPLETE:
                        activity.dismissProgress();
                        break;
                    default:
                        break;
                }
            }
        });
        this.mViewModel.getError().observe(this, new Observer<Throwable>()
        {
            @Override
            public void onChanged(Throwable e) {
                activity.onStatusChange(e);
                // Timeouts get a snack bar whose action opens network settings; every other error
                // shows its message, with "" + turning a null message into "null" instead of
                // failing.
                if(e instanceof SocketTimeoutException){
                    activity.showSnackBar("Internet connection is slow","switch", ()->{
                        AppUtils.openNetworkSetting(activity.mContext);
                    });
                }else {
                    activity.printLog("" + e.getMessage());
                    activity.showSnackBar("" + e.getMessage(), true);
                }

            }
        });
        this.mViewModel.getMsgSnak().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                activity.showSnackBar(""+s, true);
                activity.printLog(""+s);
            }
        });
        this.mViewModel.getMsgSnakNetwork().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Unlike the other message streams, s is passed on without the "" + prefix.
                activity.showSnackBar(s,"go online", ()-> AppUtils.openNetworkSetting(activity.mContext));
            }
        });
        this.mViewModel.getMsgToast().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                activity.showToast(""+s);
                activity.printLog(""+s);
            }
        });
        this.mViewModel.getCommRes().observe(this, new Observer<CommonRes>() {
            @Override
            public void onChanged(CommonRes res) {
                activity.onCommRes(res);
            }
        });
    }
    /**
     * Both hooks do nothing by default, so a subclass that skips overriding them gets only the
     * built-in feedback.
     */
    protected void onCommRes(CommonRes res){

    }
    protected void onStatusChange(Integer status){

    }
    protected void onStatusChange(Throwable status){

    }
}
