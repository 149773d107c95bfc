/*
 * Base activity that wraps a subclass's data-binding layout inside a shared frame with a toolbar,
 * a collapsing app bar and a search view, and optionally a navigation drawer. onCreate picks the
 * frame from isDrawerEnable(), inflates getLayout() into its container, wires the toolbar, drawer,
 * search and app-bar listeners, then calls init() last, so subclasses can rely on every view field
 * being set by then. App-bar scrolling is turned into onCollapseHide/onCollapseVisible calls
 * forwarded to visible SuperFragment children. Search text changes fan out to weakly held
 * listeners registered through addSearchListener.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import br.com.mauker.materialsearchview.MaterialSearchView;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment.SuperFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.IBasicView;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.ToolBarSetting;
import com.zallalia.dhakkan.dev.dhakkandevlib.databinding.CustomToolbarBinding;
import com.zallalia.dhakkan.dev.dhakkandevlib.databinding.SuperActivityBackBindingImpl;
import com.zallalia.dhakkan.dev.dhakkandevlib.databinding.SuperActivityWithDrawerBindingImpl;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun1Param;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.KeyboardUtil;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class SuperBindingActivity<T extends ViewDataBinding> extends DataWrapperActivity implements IBasicView, IConstants, ToolBarSetting, AppBarLayout.OnOffsetChangedListener {

    protected T mBinding;
    protected Toolbar mToolBar;
    protected MaterialSearchView mSearchView;
    protected LinearLayout mCollapseLay;
    /**
     * Only set in drawer mode; null otherwise, which makes lockNavigation and unLockNavigation
     * no-ops.
     */
    private SuperActivityWithDrawerBindingImpl bindingParent;
    private RelativeLayout mContainer;
    private ActionBarDrawerToggle drawerToggle;

    ImageView ivToolbarBack;

    protected CustomToolbarBinding mToolBarBinding;
    /**
     * True while the app bar is fully collapsed; with scrollRange it makes each collapse or expand
     * fire its callback once rather than on every offset change.
     */
    boolean isShow = false;
    /**
     * -1 means the app bar's scroll range has not been measured yet; onOffsetChanged reads it
     * lazily.
     */
    int scrollRange = -1;
    private AppBarLayout appBarLayout;
    /**
     * Weak references, so a listener stays registered only while something else holds it strongly;
     * cleared entries are pruned on add and remove.
     */
    protected List<WeakReference<Fun1Param<String>>> mSearchListener = new ArrayList<>();



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeViewBinding();
    }

    private void initializeViewBinding() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        if (isDrawerEnable()) {
            // setContentView comes first because the findViewById calls in initializeOtherViews
            // and setToolbar only find views once the frame is attached.
            bindingParent = DataBindingUtil.setContentView(mActivity, R.layout.super_activity_with_drawer);
            mToolBarBinding = bindingParent.toolbar;
            initializeOtherViews();
            appBarLayout = bindingParent.appBar;
            // Attaching to rlContainer places the subclass layout under the shared toolbar and app
            // bar.
            mBinding = DataBindingUtil.inflate(layoutInflater, getLayout(), bindingParent.rlContainer, true);
            // Must run before setDrawer, which calls getSupportActionBar() and would get null
            // without setSupportActionBar.
            setToolbar();


            // 0 means the subclass supplies no drawer content, so no toggle is created and the
            // home button finishes the activity instead.
            if (getDrawerLayout() != 0){
                ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, getDrawerLayout(), bindingParent.navigation, true);
                setDrawer(bindingParent);
                setDrawerLayout(viewDataBinding);
            }

            mView = bindingParent.superLayout;
            mSearchView = bindingParent.searchView;
        } else {

            final SuperActivityBackBindingImpl actBinding = DataBindingUtil.setContentView(mActivity, R.layout.super_activity_back);
            mToolBarBinding = actBinding.toolbar;
            initializeOtherViews();
            appBarLayout = actBinding.appBar;
            mBinding = DataBindingUtil.inflate(layoutInflater, getLayout(), actBinding.rlContainer, true);
            setToolbar();
            mView = actBinding.superLayout;
            mSearchView = actBinding.searchView;
        }

        setSearchListener();
        new KeyboardUtil(this, mView);
        appBarLayout.addOnOffsetChangedListener(this);
        mContainer = mView.findViewById(R.id.rlContainer);
        // showBack calls showToolbar again; the toolbar ends up visible whichever frame was used.
        showToolbar();
        showBack();
        // Subclass hook runs last, after bindings, toolbar and listeners exist.
        init();
    }


    @Override
    public MaterialSearchView getSearchView() {
        return mSearchView;
    }

    private void setDrawer(final SuperActivityWithDrawerBindingImpl actBinding) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toggle's drawer_open and drawer_close strings serve as accessibility descriptions;
        // opening the drawer also hides any soft keyboard held by the focused view.
        drawerToggle = new ActionBarDrawerToggle(this, actBinding.drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        };

        actBinding.drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);
        // syncState matches the hamburger icon to the drawer's current open or closed state.
        drawerToggle.syncState();
        setDrawer(actBinding.drawerLayout);
    }

    @Override
    public ViewDataBinding getBinding() {
        return mBinding;
    }

    @Override
    public CustomToolbarBinding getTollBarLay() {
        return mToolBarBinding;
    }


    private void setToolbar() {
        mToolBar = findViewById(R.id.toolbarMain);
        mCollapseLay = findViewById(R.id.llCollapse);
        setSupportActionBar(mToolBar);
    }


    public void showBack() {
        showToolbar();
        if (ivToolbarBack != null)
            ivToolbarBack.setOnClickListener(new CustomOnCLickToolbar());
    }

    @Override
    public void hideBack() {
        if (ivToolbarBack != null) {
            ivToolbarBack.setOnClickListener(null);
        }
    }


    @Override
    public void showToolbar() {
        mToolBar.setVisibility(View.VISIBLE);
        getSupportActionBar().show();
    }

    @Override
    public void hideToolbar() {
        mToolBar.setVisibility(View.GONE);
        getSupportActionBar().hide();
    }

    @Override
    public void setTitle(String title) {
        try {
            // Concatenating with "" shows a null title as the text "null"; any exception while
            // setting the text is ignored.
            mToolBarBinding.tvTitle.setText("" + title);
        } catch (Exception e) {
        }
    }

    @Override
    public void lockNavigation() {
        if (bindingParent != null && bindingParent.drawerLayout != null) {
            bindingParent.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void unLockNavigation() {
        if (bindingParent != null && bindingParent.drawerLayout != null) {
            bindingParent.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With a drawer, the home icon opens and closes it.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item))
            return true;
        // Reached when there is no drawer toggle or it did not consume the item, so home closes
        // the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void initializeOtherViews() {
        ivToolbarBack = findViewById(R.id.ivToolbarBack);
        // Runs right after the frame is set, so the back icon finishes the activity in both
        // frames.
        ivToolbarBack.setOnClickListener(new CustomOnCLickToolbar());
    }

    @Override
    public <C extends ViewDataBinding> C setCollapseLay(int resource, C binding, boolean open) {
        ViewDataBinding collapseBinding;
        // Resetting the flag and range makes the next offset change re-measure the app bar with
        // the new collapse content.
        isShow = false;
        scrollRange = -1;
        // The new layout is attached to mCollapseLay, added after any views already there;
        // removeCollapseLay clears them.
        collapseBinding = inflateLayoutBinding(resource, mCollapseLay, true);
        appBarLayout.setExpanded(open, true);
        // Unchecked cast; the caller's type must match the binding class of resource.
        return (C) collapseBinding;
    }

    @Override
    public void setCollapseLay(View view, boolean open) {
        isShow = false;
        scrollRange = -1;
        mCollapseLay.addView(view);
        appBarLayout.setExpanded(open, true);
    }

    @Override
    public void removeCollapseLay() {
        mCollapseLay.removeAllViews();
    }


    @Override
    public void onCollapseVisible() {
        // Only fragments that are SuperFragment and currently visible are notified.
        List<Fragment> fragments = mFragManager.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f instanceof SuperFragment && f.isVisible())
                    ((SuperFragment) f).onCollapseVisible();
            }
        }
    }

    @Override
    public void onCollapseHide() {
        List<Fragment> fragments = mFragManager.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f instanceof SuperFragment && f.isVisible())
                    ((SuperFragment) f).onCollapseHide();
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 when fully expanded to minus the scroll range when collapsed;
        // for example with a range of 300, an offset of -300 gives 0 and counts as collapsed,
        // while -299 gives 1 and counts as expanded.
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        if (scrollRange + verticalOffset <= 0) {
            // The flag guard means onCollapseHide fires once per collapse, not on every frame of
            // the scroll.
            if (!isShow) {
                isShow = true;
                onCollapseHide();
            }
        } else {
            if (isShow) {
                isShow = false;
                onCollapseVisible();
            }
        }
    }

    @Override
    public void addSearchListener(Fun1Param<String> listener) {
        removeUnUsed();
        boolean isExist = false;
        // Duplicates are detected by identity, so adding the same listener twice keeps one entry.
        for (WeakReference<Fun1Param<String>> weakListener : mSearchListener) {
            if (weakListener.get() != null && weakListener.get() == listener) {
                isExist = true;
            }
        }

        if (!isExist) {
            mSearchListener.add(new WeakReference<>(listener));
        }
    }

    @Override
    public void removeSearchListener(Fun1Param<String> listener) {
        removeUnUsed();
        // The list holds weak references, so match on the referenced listener
        for (int i = mSearchListener.size() - 1; i >= 0; i--) {
            if (mSearchListener.get(i).get() == listener) {
                mSearchListener.remove(i);
            }
        }

    }

    private void removeUnUsed() {
        // Stale entries are collected first and removed afterwards, because removing inside the
        // for-each loop would throw ConcurrentModificationException.
        List<WeakReference<Fun1Param<String>>> remove = new ArrayList<>();
        for (WeakReference<Fun1Param<String>> weakListener : mSearchListener) {
            if (weakListener == null || weakListener.get() == null) {
                remove.add(weakListener);
            }
        }
        mSearchListener.removeAll(remove);
    }

    private void setSearchListener() {
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is consumed without notifying listeners; only text changes reach them.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every live listener receives each change of the query text.
                for (WeakReference<Fun1Param<String>> weakListener : mSearchListener) {
                    if (weakListener != null && weakListener.get() != null) {
                        weakListener.get().done(newText);
                    }
                }

                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    class CustomOnCLickToolbar implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Only the back icon finishes the activity; other views sharing this listener are
            // ignored.
            if (view.getId() == R.id.ivToolbarBack) {
                finish();
            }
        }
    }

    /**
     * Default is the frame without a drawer; subclasses return true to use the drawer frame.
     */
    protected boolean isDrawerEnable() {
        return false;
    }

    protected void setDrawer(DrawerLayout drawerLay) {
    }

    protected int getDrawerLayout() {
        return 0;
    }

    protected void setDrawerLayout(ViewDataBinding binding) {
    }
}
