/*
 * Hosts two tabbed pages, Alarm then Routine, in a view pager. init sets the host activity's
 * toolbar title and then builds the pager, and the pager's pages live in this fragment's child
 * fragment manager.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui.fragments;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.adapter.ViewPagerAdapter;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.ToolBarSetting;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.FragmentHomeBinding;
import com.zallenix.dailyroutine.dailyroutineapp.superWrapper.SuperFragmentWrapper;

public class HomeFragment extends SuperFragmentWrapper<FragmentHomeBinding> {

    private ViewPagerAdapter adapter;

    @Override
    public void init() {
        ((ToolBarSetting) getActivity()).setTitle("    Routine");
        setupViewPager();


    }

    /**
     * Page order follows the addFragment calls: index 0 is AlarmFragment and index 1 is
     * RoutineFragment. The tabs are linked only after the adapter is set, so the tab strip is
     * built from the adapter's pages.
     */
    private void setupViewPager() {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new AlarmFragment(), "Alarm");
        adapter.addFragment(new RoutineFragment(), "Routine");
        mBinding.viewpager.setAdapter(adapter);
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }
}
