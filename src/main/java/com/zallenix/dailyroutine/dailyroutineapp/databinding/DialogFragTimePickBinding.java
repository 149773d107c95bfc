/*
 * Holds typed references to a time picker and two text views, cancel and OK, found once in an
 * inflated dialog layout. The public constructor has mapBindings walk the view tree and the
 * private one casts the filled array into the fields. The layout has no variables, so every
 * rebinding hook is empty and the binding never reports pending work.
 */
package com.zallenix.dailyroutine.dailyroutineapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallenix.dailyroutine.dailyroutineapp.R;

public class DialogFragTimePickBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root view, which
     * is why size 4 holds three named views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tpTime, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
    }

    public final TimePicker tpTime;
    public final TextView tvCancel;
    public final TextView tvOk;

    public DialogFragTimePickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogFragTimePickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tpTime = (TimePicker) bindings[1];
        this.tvCancel = (TextView) bindings[2];
        this.tvOk = (TextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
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
