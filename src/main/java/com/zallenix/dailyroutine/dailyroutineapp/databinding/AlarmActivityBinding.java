/*
 * Holds the alarm screen's detail and thought text views and its stop and snooze buttons, found by
 * id when the binding is built. There are no variables, so every binding method is empty or
 * returns false.
 */
package com.zallenix.dailyroutine.dailyroutineapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallenix.dailyroutine.dailyroutineapp.R;

public class AlarmActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 4; slot 0 is the root, which this binding does not keep.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDetail, 1);
        sViewsWithIds.put(R.id.tvThought, 2);
        sViewsWithIds.put(R.id.btnStop, 3);
        sViewsWithIds.put(R.id.btnSnooze, 4);
    }

    public final TextView tvDetail;
    public final TextView tvThought;
    public final Button btnStop;
    public final Button btnSnooze;

    public AlarmActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, the root plus four ids. Adding a view needs a new id entry, a larger count
        // and a new field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AlarmActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout; a mismatch throws ClassCastException
        // when the binding is built.
        this.tvDetail = (TextView) bindings[1];
        this.tvThought = (TextView) bindings[2];
        this.btnStop = (Button) bindings[3];
        this.btnSnooze = (Button) bindings[4];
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
