/*
 * Main screen. On init it asks for auto-start when the application reports it disabled, sets the
 * title and places the home fragment in fragContainer without a back stack. Back notifies each
 * visible fragment first. Then it either closes an open search, pops one fragment and plays an ad,
 * or at the root exits only on a second press within 1.5 seconds. A share button is inflated into
 * the toolbar on each resume and removed on pause, so copies don't pile up.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui.activity;

import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment.SuperFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.AutoStartUtils;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.ActivityHomeBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.ShareLayoutBinding;
import com.zallenix.dailyroutine.dailyroutineapp.handler.AddMobHandler;
import com.zallenix.dailyroutine.dailyroutineapp.superWrapper.SuperActivityWrapper;
import com.zallenix.dailyroutine.dailyroutineapp.viewModel.HomeViewModel;

public class HomeActivity extends SuperActivityWrapper<ActivityHomeBinding> {

    private ShareLayoutBinding binding;
    private HomeViewModel homeVM;
    /**
     * 0 means no press is pending; otherwise it holds the time of the last press that showed the
     * exit hint.
     */
    private double lastTime = 0;
    private final double TIME_DIFF_TO_EXIT=1500;

    @Override
    public int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        requestAutoStart();
        setTitle("   Daily Routine Alarm");
        // Warn when the app is built with the ad test id
        if ("YOUR_ADMOB_APP_ID".equals("ADMOB_TEST_APP_ID")) {
            showSnackBar("Test app");
        }
        setFrag(R.id.fragContainer, IFrag.FRAG_HOME, ISFrag.NO_BACK_STACK, null);
    }

    @Override
    protected void setObserver() {
        // Creates the view model and registers it as status listener only once per instance.
        if (homeVM == null){
            homeVM = ViewModelProviders.of(this).get(HomeViewModel.class);
            setStatusListener(homeVM);
        }
    }

    private void requestAutoStart() {
        if (!MyApplication.getInstance().isAutoStartEnable()){
            AutoStartUtils.requestAutoStart(mActivity);
        }
    }


    @Override
    public void onBackPressed() {
        for (SuperFragment fragmentObj:getVisibleFragment()
                ) {
            fragmentObj.onBackPressed();
        }
        if (mSearchView.isOpen()) {
            mSearchView.closeSearch();

        }else if (mFragManager.getBackStackEntryCount() == 0) {
            // Example: a first press at t shows the hint; a press at t+1000 is under 1500 and
            // exits; a press at t+2000 instead restarts the window and shows the hint again.
            double currTime = System.currentTimeMillis();
            if (lastTime == 0){
                lastTime = currTime;
                showSnackBar("Double Click to exit",(int) TIME_DIFF_TO_EXIT);
            }else if ((currTime - lastTime) < TIME_DIFF_TO_EXIT){
                super.onBackPressed();
            }else {
                lastTime = currTime;
                showSnackBar("Double Click to exit",(int) TIME_DIFF_TO_EXIT);
            }
        } else {

            popBack(ISFrag.POP_SINGLE);
            AddMobHandler.getInstance().play();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setShareButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the view added in onResume, using the binding created there.
        getTollBarLay().relTool.removeView(binding.getRoot());
    }

    void setShareButton() {

        // Inflated fresh on each resume, so binding always points at the view currently in the
        // toolbar.
        binding = (ShareLayoutBinding) inflateLayoutBinding(R.layout.share_layout,null,false);
        getTollBarLay().relTool.addView(binding.getRoot());

        binding.ivShare.setOnClickListener(v -> {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Daily Routine");
                String shareMessage = "\nThis app will change your daily routine. Adopt good habits.\n\n";
                // Appends the store listing for this app's own package name.
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + " \n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // Any exception while building or launching the share intent is swallowed, so a
                // failed share does nothing.
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
            }
        });
    }
}
