/*
 * Two-argument function whose done takes a T and an E and returns an R.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda;

@FunctionalInterface
@SuppressWarnings("unused")
public interface Fun2ParamRet<T,E,R> extends Fun{
    R done(T t, E e);
}
