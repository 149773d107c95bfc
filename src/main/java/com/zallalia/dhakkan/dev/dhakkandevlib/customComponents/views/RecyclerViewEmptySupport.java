/*
 * Shows a separate empty view in place of this list whenever the adapter has no items, once
 * toggling is switched on. An observer registered on each adapter passed to setAdapter calls
 * checkChange, which swaps the visibility of the list and the empty view. The empty view is either
 * supplied through setEmptyView or inflated from the info layout by setDefaultMessage, which keeps
 * its binding for changing the heading and text. Toggling happens only while isInstant is true,
 * set by those methods' flag or by enableMsg, setMsg and onNetworkError.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.zallalia.dhakkan.dev.dhakkandevlib.databinding.InfoLayoutBinding;

public class RecyclerViewEmptySupport extends RecyclerView {
    private View emptyView;
    /**
     * Gate for checkChange; while false, the empty view keeps whatever visibility it has, which
     * after setDefaultMessage is GONE.
     */
    private boolean isInstant;
    /**
     * Only onChanged is overridden, so notifyDataSetChanged triggers a check but item range
     * notifications do not, since the other AdapterDataObserver methods do nothing by default.
     */
    private AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkChange();
        }
    };
    InfoLayoutBinding binding;
    private String emptyTitle = "No data available.", emptyMsg = "Pull down to refresh";

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void checkChange() {
        Adapter adapter = getAdapter();
        // All three conditions must hold; if any one is missing, both views keep their current
        // visibility.
        if (adapter != null && emptyView != null && isInstant) {
            if (adapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                RecyclerViewEmptySupport.this.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                RecyclerViewEmptySupport.this.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter being replaced stops reporting to this view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Checks the new adapter straight away so the views match its item count without waiting
        // for a data change; a null adapter makes checkChange skip.
        emptyObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        setEmptyView(emptyView, false);
    }

    /**
     * Only stores the view; the caller owns it and must already have placed it in the layout.
     */
    public void setEmptyView(View emptyView, boolean isInstant) {
        this.emptyView = emptyView;
        this.isInstant = isInstant;
    }

    public void setDefaultMessage(ViewGroup viewGroup, String heading, String value) {
        setDefaultMessage(viewGroup, heading, value, false);
    }

    public void setDefaultMessage(ViewGroup viewGroup) {
        setDefaultMessage(viewGroup, false);
    }

    /**
     * The info layout is inflated without a parent, then added to viewGroup and hidden until
     * checkChange finds no items. Each call inflates and adds another view and replaces binding
     * and emptyView.
     */
    public void setDefaultMessage(ViewGroup viewGroup, String heading, String value, boolean isInstant) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.info_layout, null, false);
        binding.setHeading(heading);
        binding.setValue(value);
        emptyView = binding.getRoot();
        viewGroup.addView(emptyView);
        emptyView.setVisibility(View.GONE);
        this.isInstant = isInstant;
    }

    /**
     * Same as the other overload but uses the stored emptyTitle and emptyMsg, so setEmptyTitle and
     * setEmptyMsg must be called first to take effect here.
     */
    public void setDefaultMessage(ViewGroup viewGroup, boolean isInstant) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.info_layout, null, false);
        binding.setHeading(emptyTitle);
        binding.setValue(emptyMsg);
        emptyView = binding.getRoot();
        viewGroup.addView(emptyView);
        emptyView.setVisibility(View.GONE);
        this.isInstant = isInstant;
    }

    public InfoLayoutBinding getBinding() {
        return binding;
    }

    /**
     * Also works without a binding: the text change is skipped, but the empty view is still shown
     * if the adapter is empty.
     */
    public void onNetworkError() {
        if (binding != null) {
            binding.setHeading("Network not available.");
            binding.setValue("Enable internet connection. And swipe down to refresh.");
        }

        enableMsg();
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public void setEmptyMsg(String emptyMsg) {
        this.emptyMsg = emptyMsg;
    }
    @BindingAdapter(value = {"app:emptyTitle", "app:emptyMsg"})
    public static void setLayout(RecyclerViewEmptySupport view, String emptyTitle, String emptyMsg){
        view.setEmptyTitle(emptyTitle);
        view.setEmptyMsg(emptyMsg);
    }
    /**
     * Needs binding, so one of the setDefaultMessage overloads must have run before this.
     */
    public void setMsg(boolean isNetworkError) {
        if (isNetworkError) {
            binding.setHeading("Network not available.");
            binding.setValue("Enable internet connection. And swipe down to refresh.");
        } else {
            binding.setHeading(emptyTitle);
            binding.setValue(emptyMsg);
        }
        enableMsg();
    }

    /**
     * Switches toggling on for good and checks at once, so an empty adapter shows the empty view
     * now.
     */
    public void enableMsg() {
        isInstant = true;
        checkChange();
    }
}
