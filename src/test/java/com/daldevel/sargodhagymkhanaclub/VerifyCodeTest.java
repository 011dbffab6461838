/*
 * Checks the code screen's two ways of verifying: typing the four digits into separate boxes, and
 * an incoming SMS from the club's sender. Both start from codeScreen, which stores member 1002 and
 * the expected code 4826 before the screen opens. A match opens home and sets MATCH_OTP. A
 * mismatch leaves the screen open with a toast.
 */
package com.daldevel.sargodhagymkhanaclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Telephony;

import com.android.internal.telephony.GsmAlphabet;
import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.uiActivities.HomeActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.OTPActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

public class VerifyCodeTest extends ClubAppTest {

    private OTPActivity codeScreen() {
        SharedHelper.putKey(context, Constants.MEMBER_ID, "1002");
        SharedHelper.putKey(context, Constants.OTP, "4826");
        OTPActivity otp = start(OTPActivity.class, new Intent(context, OTPActivity.class));
        waitFor(() -> true);
        return otp;
    }

    @Test
    public void wrongCodeStaysRightCodeRegistersDeviceAndOpensHome() {
        OTPActivity otp = codeScreen();
        type(otp, R.id.otp_edit_text1, "4");
        type(otp, R.id.otp_edit_text2, "8");
        type(otp, R.id.otp_edit_text3, "2");
        type(otp, R.id.otp_edit_text4, "7");
        // Typing the fourth digit triggers the check; 4827 differs from 4826 in its last digit, so
        // it fails.
        assertEquals("Code is not verified", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(otp).getNextStartedActivity());

        // Clearing the last box first lets the next digit run the check again, this time on 4826.
        type(otp, R.id.otp_edit_text4, "");
        type(otp, R.id.otp_edit_text4, "6");
        next(otp, HomeActivity.class);
        assertEquals("true", SharedHelper.getKey(context, Constants.MATCH_OTP));
        String device = server.db().getAsJsonArray("members").get(1).getAsJsonObject().get("deviceId").getAsString();
        // The device id written to member 1002's server record is 36 characters long.
        assertEquals(36, device.length());
    }

    @Test
    public void smsFromTheClubWithTheCodeRegistersDeviceAndOpensHomeOthersDoNot() throws Exception {
        OTPActivity otp = codeScreen();
        // The right code from another sender is ignored, and no screen starts.
        context.sendBroadcast(sms("SomeoneElse", "Your code is 4826"));
        waitFor(() -> true);
        assertNull(shadowOf(otp).getNextStartedActivity());

        // The club's sender with a wrong code is checked and refused with the same toast as a
        // wrongly typed code.
        context.sendBroadcast(sms("GymKhanaSGD", "Your code is 1111"));
        waitFor(() -> true);
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertEquals("Code is not verified", ShadowToast.getTextOfLatestToast());

        context.sendBroadcast(sms("GymKhanaSGD", "Your code is 4826"));
        next(otp, HomeActivity.class);
        // The SMS body itself is shown as a toast.
        assertTrue(ShadowToast.showedToast("Your code is 4826"));
        assertEquals("true", SharedHelper.getKey(context, Constants.MATCH_OTP));
    }

    /** An incoming SMS as the phone delivers it: a 3GPP SMS-DELIVER PDU from an alphanumeric sender. */
    private static Intent sms(String sender, String body) throws Exception {
        // stringToGsm7BitPacked returns the packed septets with the septet count in byte 0.
        byte[] address = GsmAlphabet.stringToGsm7BitPacked(sender);
        byte[] text = GsmAlphabet.stringToGsm7BitPacked(body);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Header fields: an empty service-centre address, the SMS-DELIVER first octet, the sender
        // length in semi-octets and the alphanumeric address type. The length is (septets × 7 + 3)
        // / 4, bits rounded up to semi-octets; for an 11-character sender, (77 + 3) / 4 = 20.
        pdu.write(new byte[]{0x00, 0x04, (byte) ((address[0] * 7 + 3) / 4), (byte) 0xD0});
        // The count byte is skipped, so only the packed sender follows.
        pdu.write(address, 1, address.length - 1);
        // Protocol identifier and data coding scheme, both 0 for the GSM 7-bit alphabet, followed
        // by seven timestamp octets.
        pdu.write(new byte[]{0x00, 0x00, 0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00});
        // The body is written with its septet count first, and that count serves as the user-data
        // length.
        pdu.write(text);
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The pdus and format extras are the form in which the platform delivers SMS_RECEIVED.
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }
}
