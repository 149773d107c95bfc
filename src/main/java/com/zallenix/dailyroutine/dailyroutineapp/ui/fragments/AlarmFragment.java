/*
 * Lists saved alarms and leads to the add/edit screen. setObserver builds the view model once and
 * refills the shared list each time its alarm data emits, and the adapter draws each row with the
 * alarm time and a delete button. Tapping a row opens the edit screen with that alarm's uid in a
 * bundle, while the floating button opens it with no arguments for a new alarm.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui.fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.adapter.GeneralAdapter;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.DateUtils;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.FragmentAlarmBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.RowAlarmBinding;
import com.zallenix.dailyroutine.dailyroutineapp.superWrapper.SuperFragmentWrapper;
import com.zallenix.dailyroutine.dailyroutineapp.utils.AlarmUtils;
import com.zallenix.dailyroutine.dailyroutineapp.viewModel.HomeViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmFragment extends SuperFragmentWrapper<FragmentAlarmBinding> {


    private HomeViewModel homeVM;
    private GeneralAdapter<RowAlarmBinding, AlarmTable> adapter;
    /**
     * The same object is handed to the adapter and refilled in place by the observer.
     */
    private List<AlarmTable> alarmList = new ArrayList<>();

    @Override
    public void init() {

        setAdapter();
        // 3 = add/edit alarm screen
        mBinding.fab.setOnClickListener(view -> mFraController.setFrag(R.id.fragContainer,IFrag.FRAG_ADD_ALARM));
    }

    private void setAdapter() {
        adapter = new GeneralAdapter<RowAlarmBinding, AlarmTable>(mContext,alarmList,R.layout.row_alarm){
            @Override
            public void customFun(RowAlarmBinding b, int pos, List<AlarmTable> tables) {
                AlarmTable table = tables.get(pos);
                b.setAlarm(table);

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(table.getAlarmTime());
                b.tvTime.setText(DateUtils.convertCalToString(calendar,"hh:mm a"));

                b.ivDelete.setOnClickListener(view -> {
                    // Both steps run off the main thread: the scheduled alarm is cancelled first,
                    // then the row is deleted.
                    mExecutor.execute(()->{
                        AlarmUtils.cancleAlarm(AlarmFragment.this.mContext,table.getUid());
                        mAppDb.alarmDao().delete(table);
                    });
                });
            }

            @Override
            public void rootClick(RowAlarmBinding b, int pos, List<AlarmTable> tables) {
                super.rootClick(b, pos, tables);
                Bundle bundle = new Bundle();
                // The add screen reads this key as the uid of the alarm to load.
                bundle.putInt("param_1",tables.get(pos).getUid());

                mFraController.setFrag(R.id.fragContainer,IFrag.FRAG_ADD_ALARM,bundle);
            }
        };
        mBinding.rvAlarm.setAdapter(adapter);
    }

    @Override
    protected void setObserver() {
        // This guard means the view model and its observer are set up only once, even if
        // setObserver runs again.
        if (homeVM ==null){
            homeVM = ViewModelProviders.of(this).get(HomeViewModel.class);
            setStatusListener(homeVM);
            mBinding.setHomeVM(homeVM);
            homeVM.getAlarmOb().observe(this, allAlarms -> {
                // The list is cleared and refilled rather than replaced, since this object was the
                // one given to the adapter.
                alarmList.clear();
                alarmList.addAll(allAlarms);
                adapter.notifyDataSetChanged();
            });
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_alarm;
    }
}
