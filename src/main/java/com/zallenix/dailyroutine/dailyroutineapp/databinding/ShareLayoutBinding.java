/*
 * Binds a layout whose root is itself the share view, with no ids table and no variables, so every
 * rebinding hook is empty.
 */
package com.zallenix.dailyroutine.dailyroutineapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareLayoutBinding extends ViewDataBinding {
    public final TextView ivShare;

    public ShareLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // With no ids table, mapBindings fills only slot 0 with the root view, so an array size of
        // 1 is enough.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ShareLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root element to be a TextView.
        this.ivShare = (TextView) bindings[0];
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
