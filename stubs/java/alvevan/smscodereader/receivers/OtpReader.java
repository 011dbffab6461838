// Stand-in for the SMS code reader library (not served by any registry).
package alvevan.smscodereader.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import alvevan.smscodereader.interfaces.OTPListener;

/**
 * Receives incoming SMS (declared in the manifest for SMS_RECEIVED) and hands the text of a message
 * from the bound sender to the bound listener.
 */
public class OtpReader extends BroadcastReceiver {

    private static OTPListener otpListener;
    private static String receiverString;

    public static void bind(OTPListener listener, String sender) {
        otpListener = listener;
        receiverString = sender;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction()) || otpListener == null) {
            return;
        }
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            if (message != null && receiverString.equalsIgnoreCase(message.getDisplayOriginatingAddress())) {
                otpListener.otpReceived(message.getDisplayMessageBody());
            }
        }
    }
}
