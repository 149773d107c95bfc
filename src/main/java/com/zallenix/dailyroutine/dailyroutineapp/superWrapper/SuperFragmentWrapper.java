/*
 * App-level base for data-binding fragments, inheriting all behavior from SuperBindingFragment
 * unchanged.
 */
package com.zallenix.dailyroutine.dailyroutineapp.superWrapper;

import androidx.databinding.ViewDataBinding;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment.SuperBindingFragment;

public abstract class SuperFragmentWrapper<T extends ViewDataBinding> extends SuperBindingFragment<T> {

}
