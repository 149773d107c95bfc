/*
 * Supplier-style callback whose done takes nothing and returns a T.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda;

@FunctionalInterface
@SuppressWarnings("unused")
public interface FunRet<T> extends Fun {
    T done();
}
