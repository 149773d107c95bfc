/*
 * Base fragment that, on attach, adopts the host activity as its context, controller, view
 * controller and toolbar controller. MyApplication's component fills mApi, mAppDb and mExecutor.
 * Snackbars and collapse layouts are forwarded to the host, while toasts and logging stay local.
 * Progress goes either to callbacks set by setProgressListener or to a child
 * ProgressDialogFragment found by TAG. checkPermission requests the missing entries of
 * mPermission, and onRequestPermissionsResult resolves them into permissionSuccess or
 * permissionFail.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.ProgressDialogFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.IFragController;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.IViewController;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.ToolBarSetting;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.PermissionDto;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.XmlClicListner;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.FunNoParam;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.SerializedObj;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class SuperFragment extends Fragment implements IConstants, IViewController, XmlClicListner {

    protected Context mContext;
    /**
     * Empty until onAttach sets the class's simple name. It is also the child-fragment tag of the
     * progress dialog.
     */
    protected String TAG = "";
    protected Snackbar mSnackBar;
    protected ProgressDialogFragment mProgress;
    protected View mView;
    protected Fun mListener;

    /**
     * Package-private. Once setProgressListener sets these, showProgress and dismissProgress call
     * them and skip the dialog entirely.
     */
    FunNoParam mShowProgress, mDismissProgress;

    protected IFragController mFraController;
    protected IViewController mViewController;
    protected ToolBarSetting mToolController;
    protected AppCompatActivity mActivity;



    /**
     * These three fields stay null until onAttach runs inject(this).
     */
    @Inject
    protected ApiInterface mApi;
    @Inject
    protected AppDatabase mAppDb;
    @Inject
    protected ExecutorService mExecutor;

    /**
     * Subclasses fill this before calling checkPermission. onRequestPermissionsResult rechecks
     * every entry, not only the ones in the callback.
     */
    protected List<PermissionDto> mPermission = new ArrayList<>();

    public SuperFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View inflateLayout(int layoutId, ViewGroup viewGroup, boolean attachToRoot) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return mInflater.inflate(layoutId, viewGroup, attachToRoot);
    }

    public ViewDataBinding inflateLayoutBinging(int layoutId, ViewGroup viewGroup, boolean attachToRoot) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return DataBindingUtil.inflate(mInflater,
                layoutId, viewGroup, attachToRoot);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        mActivity = (AppCompatActivity) getActivity();
        mFraController = (IFragController) getActivity();
        // Each cast throws ClassCastException unless the host is an AppCompatActivity implementing
        // IFragController, IViewController and ToolBarSetting.
        mViewController = (IViewController) getActivity();
        mToolController = (ToolBarSetting) getActivity();
        TAG = this.getClass().getSimpleName();
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public <T extends ViewDataBinding> T setCollapseLay(int lay, T binding, boolean isAdd) {
        // The host owns the collapse layout. This and the next two methods need mViewController
        // from onAttach.
        return mViewController.setCollapseLay(lay, binding, isAdd);
    }

    @Override
    public void setCollapseLay(View view, boolean isAdd) {
        mViewController.setCollapseLay(view, isAdd);
    }

    @Override
    public void removeCollapseLay() {
        mViewController.removeCollapseLay();
    }

    protected void setObserver() {
    }

    protected void setProgressListener(FunNoParam show, FunNoParam dismiss) {
        this.mShowProgress = show;
        this.mDismissProgress = dismiss;
    }

    public void showToast(String smg) {
        Toast.makeText(mContext,
                smg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Unlike the dialog base, this version shows nothing.
     */
    @Override
    public void showToastTesting(String smg) {
    }

    @Override
    public Snackbar showSnackBar(String smg) {
        mSnackBar = mViewController.showSnackBar(smg);
        return mSnackBar;
    }

    @Override
    public void showSnackBar(String msg, boolean isTesting) {
        // Handler() uses the calling thread's Looper. The snackbar shows 100 ms later, and
        // mSnackBar changes only then.
        new Handler().postDelayed(
                () -> mSnackBar = SuperFragment.this.showSnackBar(msg), 100);
    }

    @Override
    public Snackbar showSnackBar(String smg, int length) {
        mSnackBar = mViewController.showSnackBar(smg, length);
        return mSnackBar;
    }

    @Override
    public Snackbar showSnackBar(String snackMessage, String action, FunNoParam listner) {
        mSnackBar = mViewController.showSnackBar(snackMessage, action, listner);
        return mSnackBar;
    }

    @Override
    public void showSnackBar(String snackMessage, String action, FunNoParam listner, boolean isTesting) {
        new Handler().postDelayed(
                () -> mSnackBar = SuperFragment.this.showSnackBar(snackMessage, action, listner), 100);
    }

    @Override
    public <V extends ViewDataBinding> Snackbar showSnackBar(V viewDataBinding, boolean isIndefinite) {
        mSnackBar = mViewController.showSnackBar(viewDataBinding, isIndefinite);
        return mSnackBar;
    }

    @Override
    public void dismissSnackBar() {
        mViewController.dismissSnackBar();
    }

    @Override
    public void onPause() {
        // Closes the host's search view before pausing. A null search view here would throw
        // NullPointerException.
        mToolController.getSearchView().closeSearch();
        super.onPause();
    }

    protected void showToastL(String smg) {
        Toast.makeText(mContext,
                smg, Toast.LENGTH_LONG).show();
    }

    public void printLog(String smg) {
        Log.e(TAG, smg);
    }

    @Override
    public void showProgress(String msg) {
        // With a show callback registered, msg is ignored and no dialog is created.
        if (mShowProgress != null) {
            mShowProgress.done();
            return;
        }
        // Lookup order is the cached field, then a fragment under TAG in the child manager (e.g.
        // one restored after recreation), then a new instance built with msg. A reused dialog
        // keeps its first message.
        if (mProgress == null) {
            mProgress = (ProgressDialogFragment) getChildFragmentManager().findFragmentByTag(TAG);
            if (mProgress == null) {
                mProgress = new ProgressDialogFragment();
                mProgress = ProgressDialogFragment.newInstance(msg);
            }
        }
        if (!mProgress.isVisible())
            try {
                // A dialog that is added but not visible is removed first, so show does not add it
                // twice. Exceptions, such as those after state is saved, are only printed.
                if (mProgress.isAdded())
                    getChildFragmentManager().beginTransaction().remove(mProgress).commitAllowingStateLoss();

                mProgress.show(getChildFragmentManager(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void dismissProgress() {
        if (mDismissProgress != null) {
            mDismissProgress.done();
            return;
        }

        if (mProgress == null)
            mProgress = (ProgressDialogFragment) getChildFragmentManager().findFragmentByTag(TAG);
        if (mProgress != null)
            try {
                // commitAllowingStateLoss permits removal after onSaveInstanceState, where commit
                // would throw. Failures are ignored, and mProgress stays cached for reuse.
                getChildFragmentManager().beginTransaction().remove(mProgress).commitAllowingStateLoss();
            } catch (Exception e) {

            }

    }

    protected boolean isPerGiven(String per) {
        return ContextCompat.checkSelfPermission(mActivity, per) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when a system request went out for the still-missing permissions. False
     * means all were granted and no callback will follow.
     */
    protected boolean isPermissionRequired(String[] permissions, int requestCode) {
        List<String> perNeeded = new ArrayList<>();

        for (String per : permissions)
            if (ContextCompat.checkSelfPermission(mActivity, per) != PackageManager.PERMISSION_GRANTED)
                perNeeded.add(per);

        if (perNeeded.size() > 0) {
            requestPermissions(perNeeded.toArray(new String[perNeeded.size()]), requestCode);
            return true;
        } else
            return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Example: a denied compulsory CAMERA entry ends the loop there, canProceed becomes false,
        // and permissionFail runs instead of permissionSuccess.
        boolean canProceed = true;

        // A missing compulsory permission stops the flow
        for (PermissionDto permissionDto : mPermission)
            if (isPerGiven(permissionDto.getPermission()))
                continue;
            else if (permissionDto.isCompalsary()) {
                canProceed = false;
                break;
            } else
                permissionDto.setGranted(true);

        if (canProceed) {
            List<String> lisAloowed = new ArrayList<>();
            String[] result = new String[0];

            // Pairs permissions[j] with grantResults[j]. result ends sized to the granted list,
            // e.g. 3 requested and 2 granted yields 2 names, and it stays empty when nothing was
            // requested.
            for (int j = 0; j < permissions.length; j++) {
                if (grantResults[j] == PackageManager.PERMISSION_GRANTED)
                    lisAloowed.add(permissions[j]);
                result = new String[lisAloowed.size()];
            }

            permissionSuccess(lisAloowed.toArray(result), requestCode);
        } else
            permissionFail(requestCode);
    }

    /**
     * Example: granted INTERNET and denied CAMERA give temp = [CAMERA], and on API 23+ the answer
     * comes through onRequestPermissionsResult. With nothing missing, or below API 23 where grants
     * come at install, permissionSuccess runs at once with null, so overrides must accept a null
     * array.
     */
    protected void checkPermission(int requestCode) {
        List<String> temp = new ArrayList<>();

        for (PermissionDto permissionDto : mPermission)
            if (!isPerGiven(permissionDto.getPermission()))
                temp.add(permissionDto.getPermission());

        if (temp.size() >= 1) {
            String[] str = new String[temp.size()];
            temp.toArray(str);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                isPermissionRequired(str, requestCode);
            else
                permissionSuccess(null, requestCode);
        } else {
            permissionSuccess(null, requestCode);
        }
    }

    protected void permissionSuccess(String[] permissions, int requestCode) {
    }

    /**
     * Default reaction when a compulsory permission is still denied; override it to replace the
     * snackbar.
     */
    protected void permissionFail(int requestCode) {
        showSnackBar("Above permissions are compulsory");
    }

    protected boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        boolean isAvailable = false;
        // Only a connected network counts here, so a connecting one is reported unavailable and
        // triggers the toast. getActiveNetworkInfo is null when there is no default network.
        if (networkInfo != null && networkInfo.isConnected()) {
            isAvailable = true;
        } else
            showToast("Network not available.");

        return isAvailable;
    }

    /**
     * Makes this fragment the target of fragment with request code num. It replaces fragment's
     * arguments with a bundle holding serializedObj under param_1. Call it before fragment is
     * added, since setArguments throws once that fragment's state is saved.
     */
    protected void setUpFrag(Fragment fragment, int num, SerializedObj serializedObj) {
        fragment.setTargetFragment(SuperFragment.this, num);
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_1", serializedObj);
        fragment.setArguments(bundle);
    }

    public void setListener(Fun listener) {
        this.mListener = listener;
    }

    public void onRefresh(CommonRes commonRes) {
    }

    /**
     * Empty by default; subclasses override it to handle back presses routed to them.
     */
    public void onBackPressed() {
    }

    @Override
    public void onXmlClick(View view) {
    }

    /**
     * Called by the host activity when its collapse layout shows or hides; does nothing by default.
     */
    @Override
    public void onCollapseVisible() {
    }

    @Override
    public void onCollapseHide() {
    }
}
