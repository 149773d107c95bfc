/*
 * Exposes the fourteen views of the alarm form as final fields, each set once at construction:
 * text inputs, the time picker, eight day check boxes, the SnoozePicker and the add button. The
 * layout declares no variables, so invalidateAll and executeBindings do nothing, setVariable
 * rejects every id and hasPendingBindings stays false. All reading and writing of these views is
 * left to whoever holds the binding.
 */
package com.zallenix.dailyroutine.dailyroutineapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.ui.views.SnoozePicker;

public class FragmentAddAlarmBinding extends ViewDataBinding {
    /**
     * A view found with one of these ids lands at that index, so R.id.cbDaily ends up in
     * bindings[5] and is cast to CheckBox below. With slot 0 taken by the root, the highest slot
     * 14 gives the array size 15 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.tpTime, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.tvMyThought, 4);
        sViewsWithIds.put(R.id.cbDaily, 5);
        sViewsWithIds.put(R.id.cbSun, 6);
        sViewsWithIds.put(R.id.cbMon, 7);
        sViewsWithIds.put(R.id.cbTus, 8);
        sViewsWithIds.put(R.id.cbWed, 9);
        sViewsWithIds.put(R.id.cbThurs, 10);
        sViewsWithIds.put(R.id.cbFri, 11);
        sViewsWithIds.put(R.id.cbSat, 12);
        sViewsWithIds.put(R.id.snoozePicker, 13);
        sViewsWithIds.put(R.id.addAlarm, 14);
    }

    public final TextView tvTime;
    public final TimePicker tpTime;
    public final EditText tvDesc;
    public final EditText tvMyThought;
    public final CheckBox cbDaily;
    public final CheckBox cbSun;
    public final CheckBox cbMon;
    public final CheckBox cbTus;
    public final CheckBox cbWed;
    public final CheckBox cbThurs;
    public final CheckBox cbFri;
    public final CheckBox cbSat;
    public final SnoozePicker snoozePicker;
    public final Button addAlarm;

    public FragmentAddAlarmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    /**
     * Each cast must match the slot table above; if the layout's view with that id has another
     * type, construction fails with a ClassCastException.
     */
    private FragmentAddAlarmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTime = (TextView) bindings[1];
        this.tpTime = (TimePicker) bindings[2];
        this.tvDesc = (EditText) bindings[3];
        this.tvMyThought = (EditText) bindings[4];
        this.cbDaily = (CheckBox) bindings[5];
        this.cbSun = (CheckBox) bindings[6];
        this.cbMon = (CheckBox) bindings[7];
        this.cbTus = (CheckBox) bindings[8];
        this.cbWed = (CheckBox) bindings[9];
        this.cbThurs = (CheckBox) bindings[10];
        this.cbFri = (CheckBox) bindings[11];
        this.cbSat = (CheckBox) bindings[12];
        this.snoozePicker = (SnoozePicker) bindings[13];
        this.addAlarm = (Button) bindings[14];
        // Clears the root's tag, then setRootTag records this binding on the root view so it can
        // be found from the view later.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no variables to reset, so the constructor's call here does no work.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
