/*
 * Argumentless callback run through done; it takes nothing and returns nothing.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda;

@FunctionalInterface
@SuppressWarnings("unused")
public interface FunNoParam extends Fun {
    void done();
}
