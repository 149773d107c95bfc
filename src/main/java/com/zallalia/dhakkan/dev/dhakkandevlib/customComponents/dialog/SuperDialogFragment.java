/*
 * Base dialog fragment that, on attach, adopts the host activity as its context and controller,
 * and has MyApplication's component fill mAppDb. Snackbar calls are forwarded to the host cast to
 * IViewController. Toasts and a child ProgressDialogFragment are handled locally, and TAG serves
 * as both the log tag and the fragment tag. checkPermission requests whatever in mPermission is
 * still missing. onRequestPermissionsResult then screens compulsory entries and passes the granted
 * names to the userResponse hook.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog;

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
import androidx.fragment.app.DialogFragment;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.IFragController;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.IViewController;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.PermissionDto;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.FunNoParam;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class SuperDialogFragment extends DialogFragment implements IConstants, IViewController {

    protected Context mContext;
    /**
     * Empty until onAttach sets the concrete class's simple name. It doubles as the child-fragment
     * tag of the progress dialog, so progress calls need attach to have run first.
     */
    protected String TAG = "";
    protected Snackbar mSnackBar;
    protected ProgressDialogFragment mProgress;
    protected View mView;
    protected Fun mListener;
    protected IFragController mFraController;
    protected AppCompatActivity mActivity;

    /**
     * Null until onAttach runs the application component's inject(this).
     */
    @Inject
    protected AppDatabase mAppDb;

    /**
     * Subclasses fill this before calling checkPermission. onRequestPermissionsResult rechecks
     * every entry, not only the ones named in the callback.
     */
    protected List<PermissionDto> mPermission = new ArrayList<>();

    public SuperDialogFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setObserver runs here once per instance, after onAttach has already set mContext.
        setObserver();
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
        // Each cast throws ClassCastException unless the host is an AppCompatActivity implementing
        // IFragController. The snackbar methods also cast the host to IViewController on every
        // call.
        mActivity = (AppCompatActivity) getActivity();
        TAG = this.getClass().getSimpleName();
        mFraController = (IFragController) getActivity();
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    protected void setObserver() {

    }

    public void showToast(String smg) {
        Toast.makeText(mContext,
                smg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showToastTesting(String smg) {
        Toast.makeText(mContext,
                smg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Snackbar showSnackBar(String smg) {
        mSnackBar = ((IViewController) mActivity).showSnackBar(smg);
        return mSnackBar;
    }

    @Override
    public void showSnackBar(String msg, boolean isTesting) {
        // Handler() uses the calling thread's Looper. The snackbar appears 100 ms later, and
        // mSnackBar changes only then, so this method returns before the snackbar exists.
        new Handler().postDelayed(
                () -> mSnackBar = SuperDialogFragment.this.showSnackBar(msg), 100);
    }

    @Override
    public Snackbar showSnackBar(String smg, int length) {
        mSnackBar = ((IViewController) mActivity).showSnackBar(smg, length);
        return mSnackBar;
    }

    @Override
    public Snackbar showSnackBar(String snackMessage, String action, FunNoParam listner) {
        mSnackBar = ((IViewController) mActivity).showSnackBar(snackMessage, action, listner);
        return mSnackBar;
    }

    @Override
    public void showSnackBar(String snackMessage, String action, FunNoParam listner, boolean isTesting) {
        new Handler().postDelayed(
                () -> mSnackBar = SuperDialogFragment.this.showSnackBar(snackMessage, action, listner), 100);
    }

    @Override
    public <V extends ViewDataBinding> Snackbar showSnackBar(V viewDataBinding, boolean isIndefinite) {
        mSnackBar = ((IViewController) mActivity).showSnackBar(viewDataBinding, isIndefinite);
        return mSnackBar;
    }

    @Override
    public <C extends ViewDataBinding> C setCollapseLay(int lay, C binding, boolean isAdd) {
        // Dialogs take no part in the host's collapse layout: this yields null and the collapse
        // methods below do nothing.
        return null;
    }

    @Override
    public void setCollapseLay(View view, boolean isAdd) {

    }

    @Override
    public void removeCollapseLay() {

    }

    @Override
    public void onCollapseHide() {

    }

    @Override
    public void onCollapseVisible() {

    }

    @Override
    public void dismissSnackBar() {
        ((IViewController) mActivity).dismissSnackBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the host to dismiss its snackbar on every pause of this dialog.
        dismissSnackBar();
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
        // Lookup order is the cached field, then a fragment already in the child manager under TAG
        // (e.g. one restored after recreation), then a new instance built with msg. A reused
        // dialog keeps the message it was created with.
        if (mProgress == null) {
            mProgress = (ProgressDialogFragment) getChildFragmentManager().findFragmentByTag(TAG);
            if (mProgress == null) {
                mProgress = new ProgressDialogFragment();
                mProgress = ProgressDialogFragment.newInstance(msg);
            }
        }
        // Showing is skipped while the dialog is visible. If show throws, for example after state
        // was saved, the exception is only printed and no progress appears.
        if (!mProgress.isVisible())
            try {
                mProgress.show(getChildFragmentManager(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void dismissProgress() {
        // Falls back to the TAG lookup so a dialog restored by the system can still be removed.
        if (mProgress == null)
            mProgress = (ProgressDialogFragment) getChildFragmentManager().findFragmentByTag(TAG);
        if (mProgress != null)
            try {
                // commitAllowingStateLoss permits removal after onSaveInstanceState, where a plain
                // commit would throw. Failures are ignored, and mProgress stays cached for the
                // next showProgress.
                getChildFragmentManager().beginTransaction().remove(mProgress).commitAllowingStateLoss();
            } catch (Exception e) {

            }
    }

    protected boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network. A network that is still
        // connecting counts as available here.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isAvailable = true;
        } else
            showToast("Network not available.");

        return isAvailable;
    }

    protected boolean isPerGiven(String per) {
        return ContextCompat.checkSelfPermission(mActivity, per) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when a system request went out for the permissions still missing. False
     * means all were granted and no result callback will follow.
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

        // Example: a denied compulsory CAMERA entry ends the loop at that entry, canProceed
        // becomes false, and the snackbar replaces userResponse.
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
            // e.g. 3 requested and 2 granted gives 2 names, and it stays empty when nothing was
            // requested.
            for (int j = 0; j < permissions.length; j++) {
                if (grantResults[j] == PackageManager.PERMISSION_GRANTED)
                    lisAloowed.add(permissions[j]);
                result = new String[lisAloowed.size()];
            }

            userResponse(lisAloowed.toArray(result), requestCode);

        } else
            showSnackBar("Above permissions are compulsory");
    }

    /**
     * Example: granted INTERNET and denied CAMERA give temp = [CAMERA], and on API 23+ the answer
     * to the request arrives through onRequestPermissionsResult. With nothing missing, or below
     * API 23 where grants come at install, userResponse runs at once with null, so overrides must
     * accept a null array.
     */
    protected void checkPermission(int requestCode) {
        List<String> temp = new ArrayList<>();
        for (PermissionDto permissionDto : mPermission)
            if (!isPerGiven(permissionDto.getPermission())) temp.add(permissionDto.getPermission());

        if (temp.size() >= 1) {
            String[] str = new String[temp.size()];
            temp.toArray(str);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                isPermissionRequired(str, requestCode);
            else
                userResponse(null, requestCode);
        } else {
            userResponse(null, requestCode);
        }
    }

    /**
     * Receives null when no request was needed, otherwise the names granted in the last request,
     * together with checkPermission's request code.
     */
    protected void userResponse(String[] permissions, int requestCode) {

    }

    public void setListener(Fun listener) {
        this.mListener = listener;
    }

    public void onRefresh(CommonRes commonRes) {

    }
}
