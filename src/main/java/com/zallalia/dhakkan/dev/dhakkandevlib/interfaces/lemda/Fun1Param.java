/*
 * Callback that takes one value of type T through done and returns nothing.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda;

@FunctionalInterface
@SuppressWarnings("unused")
public interface Fun1Param<T> extends Fun {
    void done(T t);
}
