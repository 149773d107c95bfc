/*
 * Empty marker interface that the callback interfaces here extend.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda;

@SuppressWarnings("unused")
public interface Fun {
}
