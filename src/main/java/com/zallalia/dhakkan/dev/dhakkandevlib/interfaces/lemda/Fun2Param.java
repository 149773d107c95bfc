/*
 * Callback that takes two values, a T then an R, and returns nothing.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda;

@FunctionalInterface
@SuppressWarnings("unused")
public interface Fun2Param<T,R> extends Fun{
    void done(T t,R r);
}
