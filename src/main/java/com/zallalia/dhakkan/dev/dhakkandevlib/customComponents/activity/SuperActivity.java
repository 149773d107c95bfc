/*
 * Base activity that gives each screen shared helpers for snackbars, toasts, a progress dialog,
 * runtime permissions, network checks, and fragment and dialog navigation. onCreate fills the
 * context, fragment manager and TAG fields and runs injection, and every helper below depends on
 * that having happened. Each snackbar anchors to mView and is remembered in mSnackBar, so
 * dismissSnackBar can close it. Fragments and dialogs are built from integer ids through
 * SuperFragMapper and tagged with the id as a string, and popBack reads back stack names back as
 * integers. Permissions flow from checkPermission through the system callback to permissionSuccess
 * or permissionFail, which subclasses override.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.ProgressDialogFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.SuperDialogFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment.SuperFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.IFragController;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.IViewController;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.PermissionDto;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.FunNoParam;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.SuperFragMapper;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Abstract base that each screen extends; the view-controller and fragment-controller methods
 * below are this activity's implementations of those interfaces.
 */
@SuppressWarnings("ALL") public abstract class SuperActivity extends AppCompatActivity
                                                                      implements IConstants, IViewController,
        IFragController {
    /**
     * Set in onCreate to the subclass's simple name and used both as the log tag and as the
     * progress dialog's fragment tag.
     */
    protected String TAG = "";
    /**
     * mActivity and mContext both point to this activity once onCreate has run; before that they
     * are null.
     */
    protected AppCompatActivity mActivity;
    protected Context mContext;
    protected Snackbar mSnackBar;
    protected FragmentManager mFragManager;
    /**
     * Anchor for every snackbar; nothing here assigns it, so a subclass must set it before any
     * showSnackBar call, since Snackbar.make rejects a null view.
     */
    protected View mView;

    /**
     * mApi, mAppDb and mExecutor are filled by the component's inject call in onCreate and stay
     * null until then.
     */
    @Inject protected ApiInterface mApi;
    @Inject protected AppDatabase mAppDb;
    @Inject protected ExecutorService mExecutor;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Permissions a subclass registers before calling checkPermission; each entry's compulsory
     * flag decides whether its denial fails the whole request.
     */
    protected List<PermissionDto> mPermission = new ArrayList<>();
    protected ProgressDialogFragment mProgress;
    /**
     * Optional callbacks from setProgressListener; when non-null they replace the built-in
     * progress dialog completely.
     */
    FunNoParam mShowProgress;
    FunNoParam mDismissProgress;

    /**
     * A non-null bundle is nested under the single extra key param_1, so the started activity must
     * read it with getBundleExtra of that key rather than from the top-level extras.
     */
    public static void start(AppCompatActivity mActivity, Class<?> astClass, @Nullable Bundle bundle) {
        Intent intent = new Intent(mActivity, astClass);
        if (bundle != null)
            intent.putExtra("param_1", bundle);
        mActivity.startActivity(intent);
    }

    public View inflateLayout(int resource, final ViewGroup root, boolean attachToRoot) {
        // Uses mContext, so it only works after onCreate.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(resource, root, attachToRoot);
    }

    public ViewDataBinding inflateLayoutBinding(int resource, final ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Returns the generated binding for the layout; its getRoot is the inflated view.
        return DataBindingUtil.inflate(inflater, resource, root, attachToRoot);
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        // Order matters: super first, then the context and fragment fields, then injection, so
        // injected fields are usable only once the inject call has returned.
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        mFragManager = getSupportFragmentManager();
        // Runtime subclass name; a subclass called LoginActivity gets the TAG LoginActivity.
        TAG = getClass().getSimpleName();
        // Dagger injection here sets mApi, mAppDb and mExecutor through
        // SuperActivity_MembersInjector.
        MyApplication.getInstance().getAppComponent().inject(this);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * Passing null for either callback brings back the default dialog for that half.
     */
    protected void setProgressListener(FunNoParam mShowProgress, FunNoParam mDismissProgress) {
        this.mShowProgress = mShowProgress;
        this.mDismissProgress = mDismissProgress;
    }

    // ------------------ SHOW TOAST METHOD ------------------
    @Override public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showToastL(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    @Override public Snackbar showSnackBar(String msg) {
        // Converts HTML line breaks to newlines, so "a<br/>b" shows on two lines.
        if (msg.contains("<br/>"))
            msg = msg.replace("<br/>", "\n");
        // Shown for 8000 ms.
        return mSnackBar = showSnackBar(msg, 8 * 1000);
    }

    @Override public void showSnackBar(String msg, boolean b) {
        // Posts the plain showSnackBar after 100 ms; Handler() binds to the calling thread's
        // Looper, so this needs a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> mSnackBar = showSnackBar(msg), 100);
    }

    @Override public Snackbar showSnackBar(String msg, int time) {
        // The LENGTH_LONG given here is overwritten by setDuration below, so time, in
        // milliseconds, decides how long it stays.
        final Snackbar snack = Snackbar.make(mView, msg, Snackbar.LENGTH_LONG);
        snack.setAction("Close", v -> snack.dismiss());
        snack.setDuration(time);
        snack.setActionTextColor(Color.RED);

        View snackView = snack.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));

        // Finds the message view by the Material text id to make it white and allow up to five
        // lines.
        TextView textView = snackView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(5);
        snack.show();
        mSnackBar = snack;
        return snack;
    }

    @Override public Snackbar showSnackBar(String msg, String text, FunNoParam mActionDo) {
        // Indefinite: it stays until the action is tapped or dismissSnackBar runs.
        final Snackbar snack = Snackbar.make(mView, msg, Snackbar.LENGTH_INDEFINITE);
        // The snackbar is dismissed before the callback runs.
        snack.setAction(text, v -> {
            snack.dismiss();
            mActionDo.done();
        });
        snack.setActionTextColor(Color.RED);

        View snackView = snack.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
        TextView textView = snackView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snack.show();
        mSnackBar = snack;
        return snack;
    }

    @Override public void showSnackBar(String msg, String text, FunNoParam mActionDo, boolean time) {
        new Handler().postDelayed(() -> mSnackBar = showSnackBar(msg, text, mActionDo), 100);
    }

    /**
     * time false gives an indefinite snackbar and true one that lasts 8000 ms.
     */
    @Override public <V extends ViewDataBinding> Snackbar showSnackBar(V binding, boolean time) {
        final Snackbar snack;
        if (!time) {
            snack =
                    Snackbar.make(mView, "", Snackbar.LENGTH_INDEFINITE);
        } else {
            snack =
                    Snackbar.make(mView, "", Snackbar.LENGTH_LONG);
            snack.setDuration(8 * 1000);
        }

        final Snackbar.SnackbarLayout snackView = (Snackbar.SnackbarLayout) snack.getView();
        snackView.setBackgroundColor(ResourcesCompat.getColor(this.getResources(),
                R.color.colorPrimaryDark, null));

        TextView textView = snackView.findViewById(R.id.snackbar_text);
        // The default message view is hidden but keeps its place.
        textView.setVisibility(View.INVISIBLE);

        View div = binding.getRoot();
        // The layout's first child is swapped for the binding's root, so the custom view sits
        // first inside the snackbar.
        snackView.removeViewAt(0);
        snackView.addView(div, 0);

        snack.show();
        mSnackBar = snack;
        return snack;
    }

    /**
     * Only the most recently shown snackbar closes, because each show overwrites mSnackBar.
     */
    @Override public void dismissSnackBar() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
        }
    }

    @Override public void showToastTesting(String msg) {
    }

    /**
     * Logs at error level under the subclass name.
     */
    @Override public void printLog(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * When a custom show callback is set it runs alone and msg is not used.
     */
    @Override public void showProgress(String msg) {
        if (mShowProgress != null) {
            mShowProgress.done();
            return;
        }
        if (mProgress == null) {
            // A dialog already held by the fragment manager under TAG, such as one restored after
            // the activity is recreated, is reused before a new one is made from msg.
            mProgress = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG);
            if (mProgress == null) {
                mProgress = new ProgressDialogFragment();
                mProgress = ProgressDialogFragment.newInstance(msg);
            }
        }
        // Shows only when not already visible; exceptions from show, such as one thrown after
        // state is saved, are caught and printed.
        if (!mProgress.isVisible()) {
            try {
                mProgress.show(getSupportFragmentManager(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void dismissProgress() {
        // Mirrors showProgress: a custom dismiss callback wins over the built-in dialog.
        if (mDismissProgress != null) {
            mDismissProgress.done();
            return;
        }
        if (mProgress == null)
            mProgress = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (mProgress != null) {
            try {
                // Removal uses commitAllowingStateLoss so it does not throw after state is saved;
                // any other error is ignored.
                getSupportFragmentManager().beginTransaction().remove(mProgress).commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }

    }


    protected boolean isPerGiven(String permisson) {
        return ContextCompat.checkSelfPermission(mActivity, permisson) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests only the permissions not yet granted and returns true when a request was sent; the
     * outcome later reaches onRequestPermissionsResult with retcode. With CAMERA granted and a
     * location permission not granted, only the location permission is requested.
     */
    protected boolean isPermissionRequired(String[] permisson, int retcode) {
        List<String> ungivenList = new ArrayList<>();
        for (String s : permisson) {
            if (ContextCompat.checkSelfPermission(mActivity, s) != PackageManager.PERMISSION_GRANTED) {
                ungivenList.add(s);
            }
        }
        if (ungivenList.size() > 0) {
            String[] ungivenArray = new String[ungivenList.size()];
            ungivenArray = ungivenList.toArray(ungivenArray);
            ActivityCompat.requestPermissions(mActivity, ungivenArray, retcode);
            return true;
        }
        return false;
    }


    /**
     * Success is judged from mPermission, not from grantResults: one denied compulsory entry fails
     * the request, and denied optional entries are marked granted.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                     @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isAllOkThenDo = true;
        for (PermissionDto permission : mPermission) {
            if (isPerGiven(permission.getPermission())) {
                continue;
            }
            if (permission.isCompalsary()) {
                isAllOkThenDo = false;
                break;
            } else {
                permission.setGranted(true); // not compalsary so granted true
            }
        }
        // On success only the names the system reported as granted are passed on; permissions [A,
        // B] with results [granted, denied] give [A].
        if (isAllOkThenDo) {
            int i = 0;
            List<String> list = new ArrayList<>();
            String[] per = new String[0];
            while (i < permissions.length) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    list.add(permissions[i]);
                per = new String[list.size()];
                i++;
            }
            per = list.toArray(per);
            permissionSuccess(per, requestCode);
        } else {
            permissionFail(requestCode);
        }
    }


    // ------------------- PLEASE RUN THIS -----------------------
    protected void checkPermission(int reqCode) {
        // Collects the registered permissions that are still missing. With none missing, or below
        // API 23 where permissions are granted at install, permissionSuccess runs at once with
        // null; otherwise the answer comes later through onRequestPermissionsResult.
        List<String> list = new ArrayList<>();
        for (PermissionDto permission : mPermission) {
            if (isPerGiven(permission.getPermission()))
                continue;
            list.add(permission.getPermission());
        }
        if (list.size() >= 1) {
            String[] per = new String[list.size()];
            // per has exactly the list's size, so toArray fills it in place.
            list.toArray(per);
            if (Build.VERSION.SDK_INT >= 23)
                isPermissionRequired(per, reqCode);
            else
                permissionSuccess(null, reqCode);
        } else
            permissionSuccess(null, reqCode);
    }


    /**
     * per is null when no request was needed, so overrides must handle both cases.
     */
    protected void permissionSuccess(String[] per, int request) {
        // called when permission is successful // override it
    }

    /**
     * Default reaction when a compulsory permission stays denied; subclasses may override it.
     */
    protected void permissionFail(int reqCode) {
        showSnackBar("Above permissions are compulsory");
    }


    // ----------------- Network Cechking ----------------------
    protected boolean isNetworkAvailable(@NonNull Context context) {
        // Same check as isNetworkAvailableWithoutToast, plus a short toast when offline.
        if (isNetworkAvailableWithoutToast(context))
            return true;
        showToast("Network not available.");
        return false;
    }

    protected boolean isNetworkAvailableWithoutToast(@NonNull Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Needs the ACCESS_NETWORK_STATE permission; a null result, meaning no active network,
        // counts as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    protected void setObserver() {
    }


    // --------------------- FRAGMENT CONTROLLER ------------------------------------
    protected List<SuperFragment> getVisibleFragment() { // returns the visible SuperFragments
        // Keeps only visible SuperFragment instances; hidden fragments and plain Fragment types
        // are skipped.
        List<SuperFragment> visibleFrags = new ArrayList<>();
        List<Fragment> mfrags = mFragManager.getFragments();
        if (mfrags != null) {
            for (Fragment frag : mfrags) {
                if (frag != null && frag.isVisible()) {
                    if (frag instanceof SuperFragment)
                        visibleFrags.add((SuperFragment) frag);
                }
            }
        }
        return visibleFrags;
    }

    /**
     * The fragment is tagged with its id as a string, for example id 12 gets tag "12", which
     * setFrag and refreshFrag look up later.
     */
    private void replaceFrag(Fragment frag, int container, int tag, int backStackTag, Bundle bundle,
                             boolean noAnim) {
        if (bundle != null)
            frag.setArguments(bundle);

        FragmentTransaction transaction = mFragManager.beginTransaction();
        if (!noAnim) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left,
                    R.anim.slide_out_right, R.anim.slide_in_right);
        }
        transaction.replace(container, frag, tag + "");
        // The recursion marker becomes the negated id, so tag 7 gets back stack name "-7"; popBack
        // treats negative names as belonging to the entry below them.
        if (backStackTag == ISFrag.BACK_STACK_RECURSION) {
            backStackTag = tag * -1;
        }
        if (backStackTag != ISFrag.NO_BACK_STACK) { // 0 means dont add to backstack
            transaction.addToBackStack(backStackTag + "");
        }
        // Plain commit, so calling this after state is saved throws.
        transaction.commit();
    }

    private void replaceFrag(Fragment frag, int container, int tag, int backStackTag, Bundle bundle,
                             Fun fun, boolean noAnim) {
        // The listener is set after the transaction is committed, and only SuperFragment and
        // SuperDialogFragment receive it.
        replaceFrag(frag, container, tag, backStackTag, bundle, noAnim);
        if (frag instanceof SuperFragment) {
            ((SuperFragment) frag).setListener(fun);
        } else if (frag instanceof SuperDialogFragment) {
            ((SuperDialogFragment) frag).setListener(fun);
        }
    }

    /**
     * @param container is container id
     * @param tag       is fragment id // acts as backstack id
     */
    @Override public void setFrag(int container, int tag) {
        // Each shorter overload fills in defaults and chains to the six-argument setFrag: back
        // stack id equal to the tag, no bundle, no listener, animations on.
        setFrag(container, tag, null); // tag used as fragment id
    }

    /**
     * @param container is container id
     * @param tag       is fragment id // acts as backstack id
     * @param bundle    is data in Bundle
     */
    @Override public void setFrag(int container, int tag, Bundle bundle) {
        setFrag(container, tag, tag, bundle); // tag used as fragment id
    }

    /**
     * @param container   is container id
     * @param tag         is fragment id // acts as backstack id
     * @param backStackId is for backstack
     * @param bundle      is data in Bundle
     */
    @Override public void setFrag(int container, int tag, int backStackId, Bundle bundle) {
        setFrag(container, tag, backStackId, bundle, null);
    }

    @Override public void setFrag(int container, int tag, Bundle bundle, Fun fun) {
        setFrag(container, tag, tag, bundle, fun);
    }


    @Override public void setFrag(int container, int tag, int backStackId, Bundle bundle, Fun fun) {
        setFrag(container, tag, backStackId, bundle, fun, false);
    }

    /**
     * @param container   is container id
     * @param tag         is fragment id // acts as backStackId
     * @param backStackId is for backstack
     * @param bundle      is data in Bundle
     * @param fun         is Listener reference for fragment
     */

    @Override
    public void setFrag(int container, int tag, int backStackId, Bundle bundle, Fun fun,
                        boolean noAnim) {
        String fragTag = tag + "";
        // tag also acts as fragment id
        Fragment fragment = mFragManager.findFragmentByTag(fragTag);
        if (fragment == null) {
            fragment = getFragment(tag);
        } else {
            showToastTesting("Already added");
            if (fragment.isAdded() || !fragment.isDetached()) {
                fragment = getFragment(tag);
            }
        }
        // A null fragment here means the mapper returned nothing for this id, so no transaction
        // runs.
        if (fragment != null) {
            replaceFrag(fragment, container, tag, backStackId, bundle, fun, noAnim);
        } else {
            showToastTesting("frag is null");
        }
    }

    /**
     * Forwards res to the fragment currently tagged with fragId when it is a SuperFragment or
     * SuperDialogFragment; otherwise nothing happens.
     */
    @Override public void refreshFrag(int fragId, CommonRes res) {
        String fragTag = fragId + "";
        Fragment fragment = mFragManager.findFragmentByTag(fragTag);
        if (fragment != null) {
            if (fragment instanceof SuperFragment) {
                ((SuperFragment) fragment).onRefresh(res);
            } else if (fragment instanceof SuperDialogFragment) {
                ((SuperDialogFragment) fragment).onRefresh(res);
            }
        }
    }


    // ------------------- DIALOG ---------------------
    @Override public void showDialog(int fragId, Bundle bundle, Fun fun) {
        // The dialog is tagged with its id as a string, so refreshFrag can reach it the same way
        // as a fragment.
        DialogFragment baseObj = getDialog(fragId);
        if (mFragManager == null)
            return;
        SuperDialogFragment dialogFrag = null;
        if (baseObj instanceof SuperDialogFragment)
            dialogFrag = (SuperDialogFragment) baseObj;
        else
            showToastTesting("This object not supported");
        if (dialogFrag == null)
            showToastTesting("Dialog not present.");
        else {
            dialogFrag.setArguments(bundle);
            dialogFrag.show(mFragManager, fragId + "");
            dialogFrag.setListener(fun);
        }
    }

    @Override public void popBack(int backStackId) { // send fragment id
        // An empty stack returns early, so the name lookup below always has an entry.
        if (mFragManager.getBackStackEntryCount() == 0)
            return; // no need to pop anything
        if (backStackId == ISFrag.POP_SINGLE) {
            // Back stack names must be integer strings, as replaceFrag writes them; any other name
            // makes parseInt throw.
            int lastbackid = Integer.parseInt(mFragManager.getBackStackEntryAt(mFragManager.getBackStackEntryCount() - 1)
                    .getName());
            // A negative last entry means a scan downward for a non-negative name, then everything
            // above it and including it is popped. For example, ["3","4","-7"] pops "-7" and "4".
            // With no non-negative name the whole stack is popped.
            if (lastbackid < 0) {
                for (int index = mFragManager.getBackStackEntryCount() - 1; index >= 0; index--) {
                    lastbackid = Integer.parseInt(mFragManager.getBackStackEntryAt(index).getName());
                    if (lastbackid > -1)
                        break;
                }
                popBack(lastbackid < 0 ? ISFrag.POP_FULL : lastbackid);
            } else {
                // remove last fragment on basis of backstack
                mFragManager.popBackStack();
            }
        } else if (backStackId == ISFrag.POP_FULL) {
            // A null name with INCLUSIVE clears the whole back stack.
            mFragManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            // Pops down to and including the entry named with this id; if no entry has that name,
            // nothing is popped.
            mFragManager.popBackStack(backStackId + "", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Each call asks SuperFragMapper for the object mapped to this id.
     */
    public Fragment getFragment(int fragId) {
        return SuperFragMapper.getFragObj(fragId);
    }

    public DialogFragment getDialog(int fragId) {
        return SuperFragMapper.getDialog(fragId);
    }


}
