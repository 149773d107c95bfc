package com.zallalia.dhakkan.dev.intermediatelibrary;

import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.IAppConstants;

public class Enums {

    /**
     * Each setting carries the preference key it is stored under.
     */
    public enum Setting {
        AUTO_START(IAppConstants.IPref.AUTO_START);

        private final String value;

        Setting(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
