/*
 * Three-value callback with no result, nesting a two-value callback that takes T and M.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda;

@FunctionalInterface
@SuppressWarnings("unused")
public interface Fun3Param<T,E,R> extends Fun{
    void done(T t,E e,R r);

    @SuppressWarnings("unused")
    interface Fun4TimeParam<T,M> extends Fun{
        void done(T t,M m);
    }
}
