/*
 * Lets a Spinner draw each item of a list through a data-binding layout that the subclass fills in
 * customFun. Both the closed view and the dropdown rows go through getCustomView, which inflates
 * the layout, passes the binding, position and list to customFun, and returns the root.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class GeneralSpinnerAdapter<T extends ViewDataBinding, L> extends ArrayAdapter<L> {

    private Context mContext;
    private List<L> mList;
    private int mLayout;

    public GeneralSpinnerAdapter(Context mContext, List<L> mList, @LayoutRes int mLayout) {
        // ArrayAdapter takes its item count from this list.
        super(mContext,mLayout,mList);
        this.mContext = mContext;
        this.mList = mList;
        this.mLayout = mLayout;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    public View getCustomView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new binding is inflated on every call and convertView is not reused, so customFun
        // always fills a fresh layout.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, mLayout, parent, false);
        View layout = binding.getRoot();
        customFun((T) binding,position, mList);
        return layout;
    }

    public abstract void customFun(T binding, int position, List<L> list);




    /**
     * Has the same signature as customFun, so a lambda can carry the row-filling logic.
     */
    @FunctionalInterface
    public interface AdapterInterface<T extends ViewDataBinding, L> {
        void customFun(T binding, int position, List<L> list);
    }
}
