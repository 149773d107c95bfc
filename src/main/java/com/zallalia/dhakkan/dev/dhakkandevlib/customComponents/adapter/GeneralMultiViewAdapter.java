/*
 * Shows rows from two lists in one RecyclerView, each list with its own data-binding layout and
 * holder type. The caller's function maps each adapter position to TYPE_VIEW_1 or TYPE_VIEW_2.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sends the binding to
 * customFun1 or customFun2 depending on the holder's class. The row count is the sum of both list
 * sizes, so the function must place every position in one of the two types.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun1ParamRet;

import java.util.List;

public abstract class GeneralMultiViewAdapter<T1 extends ViewDataBinding, T2 extends ViewDataBinding, L1, L2> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_VIEW_1 = 0;
    public static final int TYPE_VIEW_2 = 1;


    private Context mContext;
    private List<L1> mList1;
    private List<L2> mList2;
    private int mLayout1, mLayout2;
    /**
     * Maps an adapter position to a view type; any value other than the two constants makes
     * onCreateViewHolder throw.
     */
    private Fun1ParamRet<Integer, Integer> mFun;

    public GeneralMultiViewAdapter(Context mContext, List<L1> mList1, List<L2> mList2,
                                   int mLayout1, int mLayout2, Fun1ParamRet<Integer, Integer> fun1ParamRet) {
        this.mContext = mContext;
        this.mList1 = mList1;
        this.mLayout1 = mLayout1;
        this.mList2 = mList2;
        this.mLayout2 = mLayout2;
        this.mFun = fun1ParamRet;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIEW_1) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, mLayout1, parent, false);
            // Tags the root with its view type.
            binding.getRoot().setTag(TYPE_VIEW_1);
            return new MyHolder1<T1>(binding.getRoot(), (T1) binding);
        } else if (viewType == TYPE_VIEW_2) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, mLayout2, parent, false);
            binding.getRoot().setTag(TYPE_VIEW_2);
            return new MyHolder2<T2>(binding.getRoot(), (T2) binding);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder1) {
            // The position passed on is the adapter position, not an index into mList1 or mList2:
            // with three L1 rows first, position 3 is index 0 of mList2, and the subclass must
            // subtract that offset itself.
            customFun1((T1) ((MyHolder1) holder).binding, position, mList1);
        } else if (holder instanceof MyHolder2) {
            customFun2((T2) ((MyHolder2) holder).binding, position, mList2);
        }
    }

    @Override
    public int getItemCount() {
        // Neither list may be null here.
        return mList1.size() + mList2.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mFun.done(position);

    }

    public abstract void customFun1(T1 binding, int position, List<L1> list);

    public abstract void customFun2(T2 binding, int position, List<L2> list);


    /**
     * Declares its own type parameter T1, which shadows the adapter's T1; the cast in
     * onCreateViewHolder supplies the binding type.
     */
    public class MyHolder1<T1> extends RecyclerView.ViewHolder {
        public T1 binding;

        public MyHolder1(@NonNull View itemView, T1 binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    public class MyHolder2<T2> extends RecyclerView.ViewHolder {
        public T2 binding;

        public MyHolder2(@NonNull View itemView, T2 binding) {
            super(itemView);
            this.binding = binding;
        }
    }


}
