/*
 * Groups app-wide constants in nested interfaces, so every field is implicitly public, static and
 * final and is reached as, for example, IAppConstants.IDb.USER_DB.
 */
package com.zallalia.dhakkan.dev.intermediatelibrary.interfaces;

public interface IAppConstants {

    interface IApp {
        /**
         * Written with underscores; INetwork.APP_VERSION_CHAT repeats the same digits after an
         * Android_ prefix.
         */
        String APP_VERSION = "3_4_8";
    }

    interface IAdds {
        String TEST_APP_ID = "ca-app-pub-3940256099942544~3347511713";
        String LIVE_APP_ID = "YOUR_ADMOB_APP_ID";
        String LIVE_BANNER = "YOUR_ADMOB_BANNER_ID";
        String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
        String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
        String TEST_REWARD = "ca-app-pub-3940256099942544/5224354917";
        String LIVE_REWARD = "YOUR_ADMOB_REWARD_ID";
        String ADMOB_REWARD_VIDEO = "YOUR_ADMOB_REWARD_ID";
    }


    interface IDialogs {
        int DIALOG_PROGRESS = 1;
    }

    interface IFrag {
        int FRAG_HOME = 1;
        int FRAG_ALARM = 2;
        int FRAG_ADD_ALARM = 3;
        int FRAG_ROUTINE = 4;
        int FRAG_ADD_ROUTINE = 5;
    }

    interface IIntents { //Broadcast with Intent Actions (ACTIONS)
        String NETWORK_INTENT = "android.net.conn.CONNECTIVITY_CHANGE";
    }

    interface ILinks {
        String BASE_URL = "https://www.app.example/";
        String STATE = "https://www";
        String LIVE = "https://www";
        String WD3 = "http://wd3";
        String PAYU = "https://payu";
    }


    interface INetwork {
        String APP_VERSION_CHAT = "Android_3_4_8";
        String LIVE_DOMAIN = "http://apis.app.example";
        String NETWORK_ERROR = "Network not available.";
        /**
         * These follow HTTP status meanings: 200 success, 400 client error, 500 server error.
         */
        int STATUS_SUCCESS = 200;
        int STATUS_DEV_ERROR = 400;
        int STATUS_FAIL = 500;
    }

    /**
     * USER_DB_VERSION is also the 3 that AppDatabase_Impl passes to its open-helper delegate, so a
     * schema change means updating both.
     */
    interface IDb {
        String USER_DB = "user_db";
        /**
         * The version declared on AppDatabase.
         */
        int USER_DB_VERSION = 3;
    }

    interface IPref {
        String PREF_DATA = "pref_data";
        String PREF_USER_DATA = "pref_user_data";
        String AUTO_START = "auto_start";
        String UPDATE_DATE = "update_date";
        String WORKER_KEY = "worker_key";
    }

    interface IDays {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000; the trailing L makes the last multiplication a long,
         * though the result also fits an int.
         */
        long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L ;
    }

}
