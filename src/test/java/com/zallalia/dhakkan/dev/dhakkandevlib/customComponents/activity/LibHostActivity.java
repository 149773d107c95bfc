/*
 * A host screen for the library's base activity and fragment types, used by the tests in this
 * package. It inflates the home layout, returns a Page for fragment id 7 and a
 * ProgressDialogFragment for dialog id 1, and keeps the last permission result in plain fields
 * that a test can read after it triggers a request. WithDrawer switches the drawer on with the
 * share layout. Page and Sheet each expose setStatusListener through watch, so a test can attach a
 * view model.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.ProgressDialogFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.SuperBindingDialogFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment.SuperBindingFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.SuperAndroidViewModel;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.ActivityHomeBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.ShareLayoutBinding;

/**
 * A screen of another app built on the library: its own ids for fragments (7) and dialogs (1).
 */
public class LibHostActivity extends SuperBindingActivity<ActivityHomeBinding> {
    /**
     * Both stay -1 until a permission callback reports a request code, so a test can tell whether
     * success or failure fired.
     */
    int grantedRequest = -1, failedRequest = -1;
    String[] granted;

    @Override
    public int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
    }

    @Override
    public Fragment getFragment(int fragId) {
        // Only id 7 maps to a page; any other id yields null.
        return fragId == 7 ? new Page() : null;
    }

    @Override
    public DialogFragment getDialog(int fragId) {
        return fragId == 1 ? new ProgressDialogFragment() : null;
    }

    @Override
    protected void permissionSuccess(String[] per, int request) {
        grantedRequest = request;
        granted = per;
    }

    @Override
    protected void permissionFail(int reqCode) {
        // The base failure handling runs before the code is recorded.
        super.permissionFail(reqCode);
        failedRequest = reqCode;
    }

    /** The same screen with a navigation drawer. */
    public static class WithDrawer extends LibHostActivity {
        @Override
        protected boolean isDrawerEnable() {
            return true;
        }

        @Override
        protected int getDrawerLayout() {
            return R.layout.share_layout;
        }
    }

    public static class Page extends SuperBindingFragment<ShareLayoutBinding> {
        /**
         * Null until onRefresh delivers a result; after that it holds the latest one.
         */
        CommonRes refreshed;

        @Override
        public int getLayout() {
            return R.layout.share_layout;
        }

        @Override
        public void init() {
        }

        @Override
        public void onRefresh(CommonRes commonRes) {
            refreshed = commonRes;
        }

        /**
         * Package-level entry, so tests here can tie a view model's status to this fragment.
         */
        void watch(SuperAndroidViewModel model) {
            setStatusListener(model);
        }
    }

    public static class Sheet extends SuperBindingDialogFragment<ShareLayoutBinding> {
        @Override
        public int getLayout() {
            return R.layout.share_layout;
        }

        @Override
        public void init() {
        }

        void watch(SuperAndroidViewModel model) {
            setStatusListener(model);
        }
    }
}
