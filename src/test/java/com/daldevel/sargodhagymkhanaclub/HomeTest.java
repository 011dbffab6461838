/*
 * Checks the home dashboard against the server's member record, then that the ledger and takeaway
 * buttons start their screens and that logout returns to sign-in with the member id cleared.
 */
package com.daldevel.sargodhagymkhanaclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.uiActivities.HomeActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.LoginActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.MemberLedgerActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.SelfFoodOrder;

import org.junit.Test;

public class HomeTest extends ClubAppTest {

    @Test
    public void dashboardIsShownAndKeptButtonsOpenScreensLogoutSignsOut() {
        // The limit passed here is empty, so the 15750 stored below can only come from the home
        // screen's own load.
        signedIn("1001", "03001234567", "");
        server.db().getAsJsonArray("members").get(0).getAsJsonObject().addProperty("foodBill", 4250);
        HomeActivity home = start(HomeActivity.class, new Intent(context, HomeActivity.class));
        // 15750 = limit 20000 − food bill 4250; home shows this value and saves it as AVL_LIMIT
        // for the ordering screens.
        waitFor(() -> text(home, R.id.tv_available_limit).contains("15750"));
        assertEquals("Limit Rs: 20000", text(home, R.id.tv_limit));
        assertEquals("Food Bill Rs: 4250", text(home, R.id.tv_food_bill));
        assertEquals("15750", SharedHelper.getKey(context, Constants.AVL_LIMIT));

        click(home, R.id.btn_ledger);
        // getNextStartedActivity removes the intent it returns, so each button's check sees only
        // its own launch.
        assertEquals(MemberLedgerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.btn_takeaway);
        Intent takeaway = shadowOf(home).getNextStartedActivity();
        assertEquals(SelfFoodOrder.class.getName(), takeaway.getComponent().getClassName());
        // The takeaway button opens SelfFoodOrder, marked by the TAKEAWAY extra set to true.
        assertEquals(true, takeaway.getBooleanExtra(Constants.TAKEAWAY, false));

        click(home, R.id.btn_logout);
        next(home, LoginActivity.class);
        assertEquals("", SharedHelper.getKey(context, Constants.MEMBER_ID));
    }
}
