package com.zallalia.dhakkan.dev.intermediatelibrary.utils;

import com.google.gson.GsonBuilder;

public class DeserializeUtils {

    /**
     * A new builder on every call, so callers can add their own settings to it.
     */
    public static GsonBuilder getDeserializer() {
        return new GsonBuilder();
    }
}
