/*
 * Wraps a TabLayout and a ViewPager from the home layout, found once through mapBindings and kept
 * as final fields. There are no layout variables, so invalidateAll and executeBindings do nothing
 * and hasPendingBindings is always false. Pairing the tabs with the pager is up to the code that
 * holds this binding.
 */
package com.zallenix.dailyroutine.dailyroutineapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zallenix.dailyroutine.dailyroutineapp.R;

public class FragmentHomeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public final TabLayout tabs;
    public final ViewPager viewpager;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 3: slot 0 for the root, then tabs at 1 and viewpager at 2, as listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabs = (TabLayout) bindings[1];
        this.viewpager = (ViewPager) bindings[2];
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
