/*
 * Groups shared constants into nested interfaces by area: dialogs, fragment back stack, app-wide
 * values, preference keys, network result codes, database name and version, validation kinds, and
 * date patterns. It extends IAppConstants, so code that implements IConstants also sees those
 * constants. Interface fields are implicitly public static final.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces;

import android.graphics.Bitmap;
import android.os.Environment;

import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.IAppConstants;

import java.io.File;

public interface IConstants extends IAppConstants {

    interface ISDialog {
        int DEFAULT_DIALOG = 0;
    }

    interface ISFrag {
        /**
         * BACK_STACK_RECURSION and POP_SINGLE are both -1, and NO_BACK_STACK, DEFAULT_FRAG and
         * POP_FULL are all 0, so a single int cannot tell these apart.
         */
        int BACK_STACK_RECURSION = -1, NO_BACK_STACK = 0;
        int DEFAULT_FRAG = 0;
        int POP_SINGLE = -1, POP_FULL = 0;
    }

    interface ISApp {
        /**
         * Not a compile-time constant: Environment is queried when ISApp is first initialized,
         * which reading this field or COMPRESS_TYPE triggers, while reading the String or int
         * constants does not.
         */
        File DIRECTORY_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Bitmap.CompressFormat COMPRESS_TYPE = Bitmap.CompressFormat.PNG;

        String FIREBASE_KEY = "firebase_key";
        String PARAM_1 = "param_1";
        String PARAM_2 = "param_2";
        String PARAM_3="param_3";
        String PARAM_4="param_4";
        String STR_INTENT_VALUE = "str_intent_value";

        String APP_NAME = "SC";
        String STR_EXIT_MSG = "Double click to exit";

        int COMPRESS = 80;
        int ID_0 = 0, ID_1 = 1, ID_2 = 2, ID_3 = 3, ID_4 = 4,ID_5=5;

        String NOT_AVAIL = "Not Available";
        String PROGRESS_MSG = "Please wait ";
        int ALL_PERMISSION = 100;
        String NETWORK_ERROR = "Network not available";
        String PROG_WAIT = "Please wait ...";

    }

    interface ISPref {
        String AUTO_START_WORKER = "auto_start_worker";
    }

    interface ISNetwork {
        /**
         * RET_ERROR is the only negative code; the others run from 0 to 3.
         */
        int RET_START = 0, RET_COMPLETE = 1, RET_NEXT = 2, RET_ERROR = -1, RET_NETWORK = 3;
    }

    interface ISDb {
        String USER_DB = "user_db";
        int USER_DB_VERSION=1;
    }

    interface IValidation {
        int VAL_TEXT = 0, VAL_MAIL = 1, VAL_MOB = 2;
    }

    interface ICalender {
        String DATE_FORMAT_D_M_Y = "dd-MM-yyyy";
        String DATE_FORMAT_D_M_Y_DIS = "dd-MMM-yyyy";
        String DATE_FORMAT_M_D_Y = "MM-dd-yyyy";
        String DATE_FORMAT_M_D_Y_DIS = "MMM-dd-yyyy";
        String DATE_FORMAT_Y_D_M = "yyyy-dd-MM";
        String DATE_FORMAT_Y_D_M_DIS = "yyyy-dd-MMM";
        String DATE_FORMAT_Y_M_D = "yyyy-MM-dd";
        String DATE_FORMAT_Y_M_D_DIS = "yyyy-MMM-dd";
        /**
         * Lowercase hh is a 12-hour clock paired with the a am/pm marker; these patterns give
         * hours and minutes, not seconds.
         */
        String DATE_FORMAT_D_M_Y_H_M_S = "dd-MM-yyyy hh:mm a";
        String DATE_FORMAT_M_D_Y_H_M_S = "MM-dd-yyyy hh:mm a";
        String DATE_FORMAT_Y_D_M_H_M_S = "yyyy-dd-MM hh:mm a";
        String DATE_FORMAT_Y_M_D_H_M_S = "yyyy-MM-dd hh:mm a";
        /**
         * The quotes make 'at' literal text, and MMM prints the abbreviated month name.
         */
        String DATE_FORMAT_D_M_Y_H_M_S_DIS = "dd-MMM-yyyy 'at' hh:mm a";
        String DATE_FORMAT_M_D_Y_H_M_S_DIS = "MMM-dd-yyyy 'at' hh:mm a";
        String DATE_FORMAT_Y_D_M_H_M_S_DIS = "yyyy-dd-MMM 'at' hh:mm a";
        String DATE_FORMAT_Y_M_D_H_M_S_DIS = "yyyy-MMM-dd 'at' hh:mm a";
        String DATE_FORMAT_H_M_DIS = "hh:mm a";
        /**
         * HH is a 24-hour clock, so this pattern has no am/pm marker.
         */
        String DATE_FORMAT_Y_M_D_H_M_S_S = "yyyy-MM-dd HH:mm:ss";
        String DATE_FORMAT_D_M_Y_H_M_S_S = "dd-MMM-yyyy hh:mm:ss aa";

    }
}
