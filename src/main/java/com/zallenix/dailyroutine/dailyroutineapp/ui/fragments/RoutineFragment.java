/*
 * Lists stored alarms and lets the user delete one, open one for editing, or open the add-routine
 * screen. setAdapter binds each AlarmTable row. setObserver subscribes once to HomeViewModel's
 * alarm LiveData and refills the shared alarmList in place before notifying the adapter. A delete
 * runs on mExecutor: it cancels the scheduled alarm by uid and then removes the row through the
 * DAO, so the list changes only when the observed data changes. Row clicks and the fab both
 * navigate through mFraController into fragContainer.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui.fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.adapter.GeneralAdapter;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.DateUtils;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.FragmentRoutineBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.RowAlarmBinding;
import com.zallenix.dailyroutine.dailyroutineapp.superWrapper.SuperFragmentWrapper;
import com.zallenix.dailyroutine.dailyroutineapp.utils.AlarmUtils;
import com.zallenix.dailyroutine.dailyroutineapp.viewModel.HomeViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RoutineFragment extends SuperFragmentWrapper<FragmentRoutineBinding> {

    /**
     * The adapter receives this instance, and the observer refills it with clear/addAll rather
     * than replacing it, so the adapter and the observer always work on the same list.
     */
    private List<AlarmTable> alarmList = new ArrayList<>();
    private GeneralAdapter<RowAlarmBinding, AlarmTable> adapter;
    private HomeViewModel homeVM;

    @Override
    public void init() {
        setAdapter();
        // The fab swaps fragContainer to the IFrag.FRAG_ADD_ROUTINE screen, which carries no
        // arguments.
        mBinding.fab.setOnClickListener(view -> mFraController.setFrag(R.id.fragContainer, IFrag.FRAG_ADD_ROUTINE));
    }

    private void setAdapter() {
        adapter = new GeneralAdapter<RowAlarmBinding, AlarmTable>(mContext, alarmList, R.layout.row_alarm) {
            @Override
            public void customFun(RowAlarmBinding binding, int index, List<AlarmTable> list) {
                AlarmTable current = list.get(index);
                binding.setAlarm(current);
                // getAlarmTime is epoch milliseconds; it is loaded into a Calendar in the default
                // time zone and formatted with the "hh:mm a" pattern for the row's time text.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(current.getAlarmTime());
                binding.tvTime.setText(DateUtils.convertCalToString(cal, "hh:mm a"));
                // The cancel and the delete run off the main thread on mExecutor; the alarm is
                // cancelled by uid before its row is deleted, and the row is not removed from
                // alarmList here.
                binding.ivDelete.setOnClickListener(view -> RoutineFragment.this.mExecutor.execute(() -> {
                    AlarmUtils.cancleAlarm(RoutineFragment.this.mContext, current.getUid());
                    RoutineFragment.this.mAppDb.alarmDao().delete(current);
                }));
            }

            @Override
            public void rootClick(RowAlarmBinding binding, int position, List<AlarmTable> list) {
                // The clicked alarm's uid is passed under "param_1", the same key AlarmUtils uses
                // for alarm ids, so the add-alarm screen can open that alarm.
                super.rootClick(binding, position, list);
                Bundle bundle = new Bundle();
                bundle.putInt("param_1", list.get(position).getUid());
                RoutineFragment.this.mFraController.setFrag(R.id.fragContainer, IFrag.FRAG_ADD_ALARM, bundle);
            }
        };
        mBinding.rvAlarm.setAdapter(adapter);
    }


    @Override
    protected void setObserver() {
        // The null check makes repeat calls skip creating the ViewModel and adding a second
        // observer. ViewModelProviders.of(this) scopes the ViewModel to this fragment, and
        // observe(this, ...) ties delivery to the fragment's lifecycle.
        if (homeVM == null) {
            homeVM = ViewModelProviders.of(this).get(HomeViewModel.class);
            setStatusListener(homeVM);
            mBinding.setHomeVM(homeVM);
            homeVM.getAlarmOb().observe(this, alarmTables -> {
                alarmList.clear();
                alarmList.addAll(alarmTables);
                adapter.notifyDataSetChanged();
            });
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_routine;
    }


}
