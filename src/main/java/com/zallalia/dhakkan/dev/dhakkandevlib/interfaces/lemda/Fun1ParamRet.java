/*
 * Single-argument function whose done maps a T to an R.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda;

@FunctionalInterface
@SuppressWarnings("unused")
public interface Fun1ParamRet<T,R> extends Fun {
    R done(T t);
}
