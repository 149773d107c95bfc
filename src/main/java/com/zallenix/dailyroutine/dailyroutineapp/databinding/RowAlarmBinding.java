/*
 * Binds one alarm row: four text views and an AlarmTable variable. setAlarm stores the row, marks
 * bit 0x1 and requests a rebind. executeBindings then takes the flags under the lock and copies
 * the alarm's detail and thought into their text views. The time label and the delete view are
 * only exposed and never written here.
 */
package com.zallenix.dailyroutine.dailyroutineapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallalia.dhakkan.dev.intermediatelibrary.BR;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.R;

public class RowAlarmBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.tvDetail, 2);
        sViewsWithIds.put(R.id.tvThought, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
    }

    public final TextView tvTime;
    public final TextView tvDetail;
    public final TextView tvThought;
    /**
     * Declared as a TextView, so the layout's delete element must be a TextView for the cast in
     * the constructor to succeed.
     */
    public final TextView ivDelete;
    protected AlarmTable mAlarm;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RowAlarmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RowAlarmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTime = (TextView) bindings[1];
        this.tvDetail = (TextView) bindings[2];
        this.tvThought = (TextView) bindings[3];
        this.ivDelete = (TextView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type for BR.alarm fails at the cast.
        if (BR.alarm == variableId) {
            setAlarm((AlarmTable) variable);
            return true;
        }
        return false;
    }

    public void setAlarm(AlarmTable alarm) {
        // The dirty bit is set under the lock before the rebind request, so a pending
        // executeBindings either consumes it or leaves it for the next pass.
        this.mAlarm = alarm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alarm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both tests are needed: with the bit clear nothing changed, and with a null alarm the row
        // keeps whatever text it showed before instead of being blanked. For example,
        // setAlarm(null) after a real alarm leaves that alarm's detail and thought on screen.
        if ((dirtyFlags & 0x1L) != 0 && mAlarm != null) {
            tvDetail.setText(mAlarm.getAlarmDetail());
            tvThought.setText(mAlarm.getMyThought());
        }
    }
}
