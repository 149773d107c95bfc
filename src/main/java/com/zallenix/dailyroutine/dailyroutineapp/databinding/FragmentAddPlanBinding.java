/*
 * Gives the plan form's five views as typed fields, looked up once in the constructor: a time
 * picker, two text fields, a plain Spinner for snooze and the add button. With no layout
 * variables, the rebinding methods are empty and the binding never has pending work.
 */
package com.zallenix.dailyroutine.dailyroutineapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallenix.dailyroutine.dailyroutineapp.R;

public class FragmentAddPlanBinding extends ViewDataBinding {
    /**
     * The ids share names with the alarm form's, but the slot numbers differ. For example, tpTime
     * is slot 1 here and slot 2 in FragmentAddAlarmBinding, so each binding must keep its own
     * table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tpTime, 1);
        sViewsWithIds.put(R.id.tvDesc, 2);
        sViewsWithIds.put(R.id.tvMyThought, 3);
        sViewsWithIds.put(R.id.spSnooze, 4);
        sViewsWithIds.put(R.id.addAlarm, 5);
    }

    public final TimePicker tpTime;
    public final EditText tvDesc;
    public final EditText tvMyThought;
    public final Spinner spSnooze;
    public final Button addAlarm;

    public FragmentAddPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentAddPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tpTime = (TimePicker) bindings[1];
        this.tvDesc = (EditText) bindings[2];
        this.tvMyThought = (EditText) bindings[3];
        this.spSnooze = (Spinner) bindings[4];
        this.addAlarm = (Button) bindings[5];
        root.setTag(null);
        setRootTag(root);
        // invalidateAll is empty here, so this call changes no state.
        invalidateAll();
    }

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
