/*
 * An empty class whose only trait is being Serializable.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import java.io.Serializable;

public class SerializedObj implements Serializable {
}
