/*
 * Binds the alarm list screen, a RecyclerView and a floating action button, plus one layout
 * variable, a HomeViewModel. Setting the model through setVariable or setHomeVM raises bit 0x1 in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears the flags under the
 * same lock, and hasPendingBindings reports whether any bit is still set. No view is written from
 * the model here.
 */
package com.zallenix.dailyroutine.dailyroutineapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallalia.dhakkan.dev.intermediatelibrary.BR;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.viewModel.HomeViewModel;

public class FragmentAlarmBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvAlarm, 1);
        sViewsWithIds.put(R.id.fab, 2);
    }

    public final RecyclerView rvAlarm;
    public final FloatingActionButton fab;
    protected HomeViewModel mHomeVM;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * the model uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAlarmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentAlarmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvAlarm = (RecyclerView) bindings[1];
        this.fab = (FloatingActionButton) bindings[2];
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
        // Only BR.homeVM is accepted. Any other id returns false, so the caller knows the variable
        // does not belong to this layout; a value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.homeVM == variableId) {
            setHomeVM((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setHomeVM(HomeViewModel homeVM) {
        // A null model is stored as given. The dirty bit is set before requestRebind, so the
        // scheduled executeBindings sees the change.
        this.mHomeVM = homeVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeVM);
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
            // Reading and zeroing the flags together under the lock means a concurrent setHomeVM
            // either lands before and is consumed here, or lands after and leaves a fresh bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
