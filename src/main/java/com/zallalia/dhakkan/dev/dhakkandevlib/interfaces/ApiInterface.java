/*
 * Declares an empty interface in this package, with no methods.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces;

public interface ApiInterface
{
}
