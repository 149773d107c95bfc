/*
 * Holds the views of a screen frame with an app bar, an included custom toolbar, a content
 * container and a search view. The toolbar is its own CustomToolbarBinding built over the included
 * view, so its inner views are reached through the toolbar field. There are no variables, so the
 * binding methods do nothing.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.mauker.materialsearchview.MaterialSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.zallalia.dhakkan.dev.dhakkandevlib.R;

public class SuperActivityBackBindingImpl extends ViewDataBinding {
    /**
     * Ids fill slots 1 to 4; slot 0 is the root, read as the CoordinatorLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarMain, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.rlContainer, 3);
        sViewsWithIds.put(R.id.searchView, 4);
    }

    public final CoordinatorLayout superLayout;
    public final CustomToolbarBinding toolbar;
    public final AppBarLayout appBar;
    public final RelativeLayout rlContainer;
    public final MaterialSearchView searchView;

    public SuperActivityBackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SuperActivityBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.superLayout = (CoordinatorLayout) bindings[0];
        // The view with id toolbarMain is the root of the included layout; wrapping it maps that
        // layout's own title, back icon and container.
        this.toolbar = new CustomToolbarBinding(bindingComponent, (View) bindings[1]);
        this.appBar = (AppBarLayout) bindings[2];
        this.rlContainer = (RelativeLayout) bindings[3];
        this.searchView = (MaterialSearchView) bindings[4];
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
