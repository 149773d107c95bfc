/*
 * Backs a RecyclerView with one data-binding layout per row and hands each bound row to the
 * subclass's customFun, adding click, multi-selection, filtering and paging support.
 * onBindViewHolder wires the row's click handlers, calls customFun, then checks whether the row is
 * near the end so it can ask for the next page. getItemCount also reports emptiness and resets the
 * page counter whenever the list has shrunk. filter and disableFilter rewrite the caller's list
 * against a snapshot, and the multi-selection state lives in the adapter across binds.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun1Param;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun1ParamRet;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings( "all" )
public abstract class GeneralAdapter<T extends ViewDataBinding, L> extends RecyclerView.Adapter<GeneralAdapter.MyHolder> {

    private Context mContext;
    /**
     * mList and mFullList both point to the caller's list, so filter() and disableFilter() change
     * that list in place. mFilterList is a separate snapshot copied at construction and renewed by filter().
     */
    private List<L> mList, mFilterList = new ArrayList<>(), mFullList;
    private int mLayout;
    private boolean isMultiSelAllowed = false, isMultiSelEnable = false;
    private List<L> multiSelList = new ArrayList<>();

    public GeneralAdapter(Context mContext, List<L> mList, @LayoutRes int mLayout) {
        this.mContext = mContext;
        this.mList = mList;
        this.mFilterList.addAll(mList);
        this.mFullList = mList;
        this.mLayout = mLayout;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself;
        // the binding is cast to T, so mLayout must produce that binding class.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, mLayout, parent, false);
        return new MyHolder(binding.getRoot(), (T) binding);

    }

    @Override
    public void onBindViewHolder(@NonNull GeneralAdapter.MyHolder holder, int position) {
        // Listeners are replaced on every bind, so the position they capture is the row's position
        // at its latest bind.
        setUpMultiSelection((T) holder.binding, position, mList);
        customFun((T) holder.binding, position, mList);
        paging(position);
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            // RecyclerView asks for the count often, so isListEmpty and calculatePage run on every
            // query, not only when the data changes.
            isListEmpty(mList.size() > 0 ? false : true);
            calculatePage();
            return mList.size();
        } else {
            isListEmpty(true);
            return 0;
        }
    }

    public void filter(Fun1ParamRet<L, Boolean> fun1ParamRet) {
        // Takes a fresh snapshot while no filter narrows the list, so rows added since (paging)
        // are kept.
        if (mList.size() >= mFilterList.size()) { // init
            mFilterList.clear();
            mFilterList.addAll(mList);
        }
        // The predicate always runs over the snapshot, not over the rows now shown: with 5
        // snapshot rows filtered down to 2, a second filter still tests all 5.
        mList.clear();
        for (L listVarible : mFilterList) {
            if (fun1ParamRet.done(listVarible)) {
                mList.add(listVarible);
            }
        }
        notifyDataSetChanged();
    }

    public void disableFilter() {
        // A list at least as long as the snapshot is taken as unfiltered, so there is nothing to
        // restore.
        if (mList.size() >= mFilterList.size()) {
            return;
        }
        mList.clear();
        mList.addAll(mFilterList);
        notifyDataSetChanged();
    }

    private void setUpMultiSelection(T binding, int position, List<L> list) {
        binding.getRoot().setOnClickListener(v -> {
            if (isMultiSelEnable) {
                // The root view's tag is read as a Boolean to choose between add and remove, so
                // customFun or onMultiSelection must keep a Boolean tag on the root.
                if ((boolean) binding.getRoot().getTag()) {
                    multiSelList.add(list.get(position));
                } else {
                    multiSelList.remove(list.get(position));
                }
                onMultiSelection(binding, position, list.get(position), multiSelList);
                // Once the last item is deselected, selection mode ends and the next click goes to
                // rootClick.
                if (multiSelList.size() == 0) {
                    isMultiSelEnable = false;
                }
            } else {
                rootClick(binding,position, list);
            }
        });
        binding.getRoot().setOnLongClickListener(v -> {
            if (isMultiSelAllowed) {
                // The first long press starts a new selection and drops any earlier one.
                if (!isMultiSelEnable) {
                    multiSelList.clear();
                    isMultiSelEnable = true;
                }
                if ((boolean) binding.getRoot().getTag()) {
                    multiSelList.add(list.get(position));
                } else {
                    multiSelList.remove(list.get(position));
                }
                onMultiSelection(binding, position, list.get(position), multiSelList);
                if (multiSelList.size() == 0) {
                    isMultiSelEnable = false;
                }
            }
            // A long press that selects is consumed, so no click follows it.
            return isMultiSelAllowed;
        });
    }

    public void enableMultiSel(boolean isYes) {
        isMultiSelAllowed = isYes;
        if (!isMultiSelAllowed) {
            isMultiSelEnable = false;
            multiSelList.clear();
            // Notifies the subclass with a null binding and model and the now empty list.
            onMultiSelection(null, 0, null, multiSelList);
        }
    }

    /**
     * pagingCount counts the pages requested so far, pageLimit is the number of rows per page, and
     * maxSize is the row count seen at the last getItemCount.
     */
    private int pagingCount = 1, pageLimit = 10,maxSize = 0;
    private Fun1Param<Integer> pageListener;

    private void calculatePage(){
        if(pageListener !=null) {
            // When the list has shrunk, for example when a filter takes 30 rows down to 7 with
            // pageLimit 10, pagingCount drops to 7 / 10 = 0 by integer division.
            if (maxSize > mList.size()) {
                pagingCount = mList.size() / pageLimit;
            }
            maxSize = mList.size();
        }
    }

    private void paging(int pos){
        if(pageListener !=null){
            // Stops asking once the requested row count exceeds the rows held; mFullList is the
            // same list as mList.
            if(pagingCount*pageLimit> mFullList.size()){
                return;
            }
            // Binding the third row from the end asks for more: with pageLimit 10 and 20 rows,
            // binding position 17 raises pagingCount from 1 to 2 and passes 20 to the listener.
            if ( pos == mList.size()-3) {
                pagingCount++;
                pageListener.done(pagingCount*pageLimit);
            }
        }
    }

    /**
     * Paging stays off until this sets a listener; pageLimit defaults to 10.
     */
    public void setPagingCount(int pageLimit,Fun1Param<Integer> pageListener){
        this.pageLimit = pageLimit;
        this.pageListener = pageListener;
    }

    public abstract void customFun(T binding, int position, List<L> list);

    /**
     * Called with true when the list is null or has no rows; does nothing by default.
     */
    public void isListEmpty(boolean b) {

    }

    public void onMultiSelection(T binding, int position, L model, List<L> list) {

    }

    /**
     * Receives plain clicks whenever selection mode is not active.
     */
    public void rootClick(T binding, int position, List<L> list) {

    }


    /**
     * Keeps the typed binding so onBindViewHolder can pass it to customFun without looking it up
     * again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public T binding;

        public MyHolder(@NonNull View itemView, T binding) {
            super(itemView);
            this.binding = binding;
        }
    }

}
