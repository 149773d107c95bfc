/*
 * Saves an entry with no repeat days, built from an inline time picker, a snooze spinner and two
 * text fields. With arguments, init loads the row for the given uid and fills the texts and the
 * picker, and addAlarm keeps that uid on the new row. The row is inserted on the executor, then
 * the alarm is scheduled on the UI thread under the returned id, while the screen leaves at once.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui.fragments;

import android.os.Build;
import android.widget.TimePicker;

import androidx.lifecycle.Observer;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.FragmentAddPlanBinding;
import com.zallenix.dailyroutine.dailyroutineapp.superWrapper.SuperFragmentWrapper;
import com.zallenix.dailyroutine.dailyroutineapp.utils.AlarmUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddRoutineFragment extends SuperFragmentWrapper<FragmentAddPlanBinding> {


    private AlarmTable alarm = new AlarmTable();
    /**
     * Stays -1 unless arguments are given; a bundle without the key gives 0.
     */
    private int uid = -1;

    @Override
    public void init() {
        mBinding.addAlarm.setOnClickListener(view -> addAlarm());

        if (getArguments()!=null){
            uid = getArguments().getInt("param_1",0);
            mAppDb.alarmDao().getById(uid).observe(this, new Observer<List<AlarmTable>>() {
                @Override
                public void onChanged(List<AlarmTable> alarmTables) {
                    // An empty result leaves the form as it is.
                    if (alarmTables.size()>0){
                        alarm = alarmTables.get(0);
                        mBinding.tvDesc.setText(alarm.getAlarmDetail());
                        mBinding.tvMyThought.setText(alarm.getMyThought());
                        setTimePickerTime(mBinding.tpTime,alarm.getAlarmTime());
                    }
                }
            });
        }

    }

    private void addAlarm() {
        // Today's date with the picked hour and minute, seconds zeroed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,getTimePickerHour(mBinding.tpTime));
        calendar.set(Calendar.MINUTE,getTimePickerMinute(mBinding.tpTime));
        calendar.set(Calendar.SECOND,0);

        long time = calendar.getTimeInMillis();
        long currentTime = System.currentTimeMillis();
        // 1 only when now is strictly after the picked time: at 14:30 a pick of 09:00 gives 1, and
        // a pick of 18:00 gives -1.
        int compare = Long.compare(currentTime, time);

        // The spinner position indexes R.array.snooze, whose entries must parse as integers or
        // parseInt throws.
        alarm = new AlarmTable(calendar.getTimeInMillis(), Integer.parseInt(getResources().getStringArray(R.array.snooze)[mBinding.spSnooze.getSelectedItemPosition()]+"") ,
                mBinding.tvDesc.getText().toString()+"","",mBinding.tvMyThought.getText().toString()+"",new ArrayList<>());

        // Only the id survives from a loaded row; every other field comes from the form.
        if (uid!=-1)
            alarm.setUid(uid);

        mExecutor.execute(()->{
            uid = (int) mAppDb.alarmDao().insert(alarm);
            // A time already passed today is scheduled for tomorrow; the stored row keeps the picked time.
            mActivity.runOnUiThread(()-> AlarmUtils.setAlarmWithAddLoad(mContext, compare == 1 ? time + IDays.ONE_DAY_MILLIS : time, uid));
        });

        // Leaves without waiting for the insert or the scheduling.
        mFraController.popBack(ISFrag.POP_SINGLE);
    }

    /**
     * API 23 and later use getMinute and getHour; older versions use the deprecated getCurrent
     * calls.
     */
    public static int getTimePickerMinute(TimePicker timePicker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getMinute();
        } else {
            return timePicker.getCurrentMinute();
        }
    }

    public static int getTimePickerHour(TimePicker timePicker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getHour();
        } else {
            return timePicker.getCurrentHour();
        }
    }

    /**
     * The date in the millis is ignored; only hour and minute reach the picker.
     */
    public static void setTimePickerTime(TimePicker timePicker,long time) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);
        int min = date.get(Calendar.MINUTE);
        int hr = date.get(Calendar.HOUR_OF_DAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setMinute(min);
            timePicker.setHour(hr);
        } else {
            timePicker.setCurrentMinute(min);
            timePicker.setCurrentHour(hr);

        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_add_plan;
    }
}
