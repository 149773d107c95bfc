/*
 * Holds direct references to the views of the custom toolbar layout, found once when the binding
 * is built. The layout has no variables, so every binding method does nothing and reports nothing
 * pending.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;

public class CustomToolbarBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 has no id here and is
     * read as the root Toolbar.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relTool, 1);
        sViewsWithIds.put(R.id.ivToolbarBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    public final Toolbar toolbarMain;
    public final LinearLayout relTool;
    public final ImageView ivToolbarBack;
    public final TextView tvTitle;

    public CustomToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 4 slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CustomToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        this.toolbarMain = (Toolbar) bindings[0];
        this.relTool = (LinearLayout) bindings[1];
        this.ivToolbarBack = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        // Clears the tag used while mapping, then stores this binding on the root so it can be
        // looked up from the view later.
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
