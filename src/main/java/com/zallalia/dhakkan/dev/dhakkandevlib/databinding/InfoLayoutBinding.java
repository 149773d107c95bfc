/*
 * Binds two strings, a heading and a value, to two text views. A setter stores its value, marks a
 * dirty bit and asks for a rebind; executeBindings later copies only the marked values into the
 * views. The flags are read and written under the binding's lock, so a setter on one thread and a
 * rebind on another do not lose a mark.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.zallalia.dhakkan.dev.intermediatelibrary.BR;

public class InfoLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeading, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
    }

    public final TextView tvHeading;
    public final TextView tvValue;
    protected String mHeading;
    protected String mValue;
    /**
     * Bit 0x1 is the heading and 0x2 is the value. The constructor's invalidateAll replaces this
     * start value with 0x3, so the first pass sets both views.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InfoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvHeading = (TextView) bindings[1];
        this.tvValue = (TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
        // A non-String passed for either variable throws ClassCastException from the cast. Ids the
        // layout does not declare give false.
        if (BR.heading == variableId) {
            setHeading((String) variable);
            return true;
        }
        if (BR.value == variableId) {
            setValue((String) variable);
            return true;
        }
        return false;
    }

    public void setHeading(String heading) {
        this.mHeading = heading;
        synchronized (this) {
            // OR keeps any earlier mark: setValue then setHeading before a rebind leaves 0x3, so
            // both views update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.heading);
        super.requestRebind();
    }

    public void setValue(String value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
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
            // Takes a copy and clears the flags in one locked step, so a setter that runs while
            // the views update sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            tvHeading.setText(mHeading);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            tvValue.setText(mValue);
        }
    }
}
