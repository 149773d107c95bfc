/*
 * Holds the views of a screen frame rooted in a DrawerLayout: a coordinator layout, an app bar, an
 * included custom toolbar, a content container, a search view and a navigation frame. As in the
 * back frame, the toolbar gets its own CustomToolbarBinding over the included view. There are no
 * variables, so every binding method does nothing.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.mauker.materialsearchview.MaterialSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.zallalia.dhakkan.dev.dhakkandevlib.R;

public class SuperActivityWithDrawerBindingImpl extends ViewDataBinding {
    /**
     * Six ids fill slots 1 to 6, and slot 0 is the root DrawerLayout. Here superLayout is found by
     * id, while in the back frame the coordinator layout is the root itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.superLayout, 1);
        sViewsWithIds.put(R.id.toolbarMain, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.rlContainer, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.navigation, 6);
    }

    public final DrawerLayout drawerLayout;
    public final CoordinatorLayout superLayout;
    public final CustomToolbarBinding toolbar;
    public final AppBarLayout appBar;
    public final RelativeLayout rlContainer;
    public final MaterialSearchView searchView;
    public final FrameLayout navigation;

    public SuperActivityWithDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, the root plus six ids; adding an id to the map means raising this count to
        // match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SuperActivityWithDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.superLayout = (CoordinatorLayout) bindings[1];
        // Slot 2 is the toolbarMain view, the root of the included toolbar layout; the inner
        // binding maps that layout's title, back icon and container.
        this.toolbar = new CustomToolbarBinding(bindingComponent, (View) bindings[2]);
        this.appBar = (AppBarLayout) bindings[3];
        this.rlContainer = (RelativeLayout) bindings[4];
        this.searchView = (MaterialSearchView) bindings[5];
        this.navigation = (FrameLayout) bindings[6];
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
