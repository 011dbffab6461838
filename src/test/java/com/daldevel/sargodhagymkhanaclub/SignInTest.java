/*
 * Covers sign-in from the launcher. The manifest's launch intent must open LoginActivity. Valid
 * credentials store the member's details and open the code screen. A wrong phone keeps the user on
 * sign-in with nothing stored, and an already verified member is sent on to home.
 */
package com.daldevel.sargodhagymkhanaclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.uiActivities.HomeActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.LoginActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.OTPActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends ClubAppTest {

    private LoginActivity launch() {
        // Resolving the intent through the package manager checks the manifest's launcher entry,
        // not just the class.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        return start(LoginActivity.class, launcher);
    }

    @Test
    public void signInKeepsTheMemberAndOpensCodeScreen() {
        LoginActivity login = launch();
        type(login, R.id.et_member_id, "1001");
        type(login, R.id.et_phone, "03001234567");
        click(login, R.id.btnLogIn);
        next(login, OTPActivity.class);
        // The locally stored code must equal the one on member 1001's server record.
        String otp = server.db().getAsJsonArray("members").get(0).getAsJsonObject().get("otp").getAsString();
        assertEquals(otp, SharedHelper.getKey(context, Constants.OTP));
        assertEquals("1001", SharedHelper.getKey(context, Constants.MEMBER_ID));
        assertEquals("Ahmed Raza", SharedHelper.getKey(context, Constants.USER_NAME));
        assertEquals("images/members/1001.png", SharedHelper.getKey(context, Constants.IMAGE));
        assertEquals("true", SharedHelper.getKey(context, Constants.STATUS));
    }

    @Test
    public void wrongPhoneIsRefusedAndStays() {
        LoginActivity login = launch();
        type(login, R.id.et_member_id, "1001");
        type(login, R.id.et_phone, "03009999999");
        click(login, R.id.btnLogIn);
        // Waits for whatever toast the refusal shows; its text is not checked.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        // MEMBER_ID stays empty, so nothing about the member was stored.
        assertEquals("", SharedHelper.getKey(context, Constants.MEMBER_ID));
    }

    @Test
    public void verifiedMemberStartsOnHome() {
        signedIn("1001", "03001234567", "16500");
        Activity login = launch();
        // A signed-in member who reaches sign-in is forwarded to home at once.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
