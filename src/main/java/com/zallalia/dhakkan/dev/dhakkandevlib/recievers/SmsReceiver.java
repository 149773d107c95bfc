package com.zallalia.dhakkan.dev.dhakkandevlib.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Only forwards messages whose sender address contains the expected sender id.
 */
public class SmsReceiver  extends BroadcastReceiver {

    //interface
    private static SmsListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle data  = intent.getExtras();
        assert data != null;
        Object[] pdus = (Object[]) data.get("pdus");
        if(pdus == null)
            return;

        for(int i=0;i<pdus.length;i++){
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])pdus[i]);

            String sender = smsMessage.getDisplayOriginatingAddress();
            //You must check here if the sender is your provider and not another one with same text.
            if (sender.trim().contains("SOCONT")) {
                String messageBody = smsMessage.getMessageBody();
                //Pass on the text to your listener.
                if(mListener != null)
                    mListener.messageReceived(messageBody);
            }
        }
    }

        //Interface
        public interface SmsListener {
            void messageReceived(String messageText);
        }

        //Set the interface listener method to the interface listener
        public static void bindListener(SmsListener listener) {
            mListener = listener;
        }
}
