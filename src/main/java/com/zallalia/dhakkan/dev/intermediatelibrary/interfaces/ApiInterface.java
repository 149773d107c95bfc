/*
 * Declares an empty interface with no methods or constants.
 */
package com.zallalia.dhakkan.dev.intermediatelibrary.interfaces;

public interface ApiInterface {
}
