/*
 * Shows a list through a GeneralAdapter created on the fly and swaps to an inflated info layout
 * when the list is empty. setAdapter hands the adapter the view's own mList, and setList clears
 * and refills that same object rather than replacing it. After each setList the adapter is
 * notified and told whether the list is empty, which hides this view and shows the info layout, or
 * the reverse. The info layout exists only if setAdapter was given a ViewGroup, and setList shows
 * nothing new until setAdapter has run.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.adapter.GeneralAdapter;
import com.zallalia.dhakkan.dev.dhakkandevlib.databinding.InfoLayoutBinding;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun3Param;

import java.util.ArrayList;
import java.util.List;

public class CommonRecyclerView extends RecyclerView {
    private InfoLayoutBinding binding;
    private GeneralAdapter adapter;
    /**
     * Never reassigned; setList clears and refills this same object.
     */
    private List mList = new ArrayList();
    /**
     * Defaults for the empty-list heading and text; the setters change them, but the layout picks
     * them up only the next time setMsg(false) runs.
     */
    private String emptyTitle = "No data available.", emptyMsg = "Pull down to refresh";
    private View emptyView;

    public CommonRecyclerView(Context context) {
        super(context);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public <T extends ViewDataBinding, L> void setAdapter(int layoutId, Class<T> tClass, Class<L> lClass, Fun3Param<T, Integer, List<L>> callBack) {
        setAdapter(layoutId, null, tClass, lClass, callBack);
    }

    /**
     * The callback receives each row's binding, its position and the list, and does the row's
     * binding work. With a non-null viewGroup the info layout is inflated as the empty view; with
     * null, isListEmpty finds binding null and never toggles visibility.
     */
    public <T extends ViewDataBinding, L> void setAdapter(int layoutId, ViewGroup viewGroup, Class<T> tClass, Class<L> lClass, Fun3Param<T, Integer, List<L>> callBack) {
        adapter = new GeneralAdapter<T, L>(getContext(), mList, layoutId) {
            @Override
            public void customFun(T t, int i, List<L> mList) {
                callBack.done(t, i, mList);
            }

            @Override
            public void isListEmpty(boolean b) {
                if (binding != null) {
                    if (b) {
                        emptyView.setVisibility(VISIBLE);
                        setVisibility(GONE);
                        setMsg(false);
                    } else {
                        emptyView.setVisibility(GONE);
                        setVisibility(VISIBLE);
                    }
                }
            }
        };
        setAdapter(adapter);
        // attachToParent is true, so the info layout becomes a child of viewGroup here, and its
        // root is kept for toggling.
        if (viewGroup != null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = DataBindingUtil.inflate(inflater, R.layout.info_layout, viewGroup, true);
            emptyView = binding.getRoot();

        }
    }

    /**
     * Null counts as an empty list. Example: setList(null) after three items clears mList,
     * notifies the adapter and reports empty, so the info layout replaces the list.
     */
    public void setList(List list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
        } else mList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.isListEmpty(mList.isEmpty());
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public void setEmptyMsg(String emptyMsg) {
        this.emptyMsg = emptyMsg;
    }

    /**
     * Data binding calls this only when all three attributes are set on the view, since requireAll
     * defaults to true.
     */
    @BindingAdapter(value = {"app:list", "app:emptyTitle", "app:emptyMsg"})
    public static void setLayout(CommonRecyclerView view, List list, String emptyTitle, String emptyMsg) {
        view.setList(list);
        view.setEmptyTitle(emptyTitle);
        view.setEmptyMsg(emptyMsg);
    }

    private void setMsg(boolean isNetworkError) {
        if (isNetworkError) {
            binding.setHeading("Network not available.");
            binding.setValue("Enable internet connection. And swipe down to refresh.");
        } else {
            binding.setHeading(emptyTitle);
            binding.setValue(emptyMsg);
        }
    }

    /**
     * Only a GridLayoutManager has columns; with any other layout manager, or none, the call has
     * no effect.
     */
    public void setColumnCount(int columnCount) {
        if (getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) getLayoutManager()).setSpanCount(columnCount);
        }
    }
}
