/*
 * App-level base for data-binding dialog fragments, inheriting all behavior from
 * SuperBindingDialogFragment unchanged.
 */
package com.zallenix.dailyroutine.dailyroutineapp.superWrapper;

import androidx.databinding.ViewDataBinding;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.SuperBindingDialogFragment;

public abstract class SuperDialogWrapper<T extends ViewDataBinding> extends SuperBindingDialogFragment<T> {

}
