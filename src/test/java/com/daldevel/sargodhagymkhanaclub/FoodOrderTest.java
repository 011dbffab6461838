/*
 * Drives the food-ordering screens from start to finish under Robolectric against the server data
 * in server.db(). The flow covers choosing a restaurant and table, adding menu items, editing the
 * cart, checking out and searching food bills. Each test signs a member in and then steps from
 * screen to screen with next, so every step relies on the previous screen having started the
 * following one. Results are checked both on screen and in the server's bills and cart arrays. The
 * tests also edit those arrays directly to set up a running order. Further cases cover the credit
 * limit, an older Android version, a stopped server and calls still pending when the menu closes.
 */
package com.daldevel.sargodhagymkhanaclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.uiActivities.CartActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.FoodBillActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.HomeActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.SelectMenuOrder;
import com.daldevel.sargodhagymkhanaclub.uiActivities.SelfFoodOrder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.time.LocalDate;

import retrofit2.Call;

public class FoodOrderTest extends ClubAppTest {

    /**
     * Returns the server's own bills array rather than a copy, so bills the app posts appear here
     * and entries added here are seen on the next request.
     */
    private JsonArray bills() {
        return server.db().getAsJsonArray("bills");
    }

    /**
     * Throws ClassCastException when the view with that id is not a TextView, and
     * NullPointerException when the row has no view with that id.
     */
    private String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the menu head with the name and then a size's add on the item at the position. */
    private void add(SelectMenuOrder menu, int headPosition, int itemPosition, int plusId, int addId, String badge) {
        // The head card is tapped first so that the item list holds that head's items before a row
        // is read; the waitFor whose condition is already true only gives that load a pass.
        row(menu, R.id.rec_v_restaurant, headPosition).findViewById(R.id.card_res).performClick();
        waitFor(() -> true);
        View item = row(menu, R.id.rec_v_menu_items, itemPosition);
        // A plusId of 0 skips the quantity step; otherwise plus is tapped once before add, which
        // is how the dine-in test puts Full in at 2.
        if (plusId != 0) {
            item.findViewById(plusId).performClick();
        }
        item.findViewById(addId).performClick();
        // Waiting for the badge to reach the expected count keeps the next step from running
        // before the cart has taken the item.
        waitFor(() -> text(menu, R.id.sync_badge).equals(badge));
    }

    @Test
    public void dineInOrderFromHomeToTheFoodBills() {
        // Member 1001 with an available limit of 16500, which the cart later shows less its total.
        signedIn("1001", "03001234567", "16500");
        HomeActivity home = start(HomeActivity.class, new Intent(context, HomeActivity.class));
        click(home, R.id.btn_food_order);
        SelfFoodOrder order = next(home, SelfFoodOrder.class);
        row(order, R.id.rec_v_restaurant, 0).findViewById(R.id.card_res).performClick();
        // The third table of the first restaurant must be T3, the value the bill later records as
        // tableNo.
        assertEquals("T3", rowText(row(order, R.id.rec_v_table, 2), R.id.tv_tb_name));
        row(order, R.id.rec_v_table, 2).findViewById(R.id.card_table).performClick();
        SelectMenuOrder menu = next(order, SelectMenuOrder.class);

        // Main Course: Mutton Biryani, Full x2 with remarks, then Small x1
        row(menu, R.id.rec_v_restaurant, 1).findViewById(R.id.card_res).performClick();
        waitFor(() -> true);
        View biryani = row(menu, R.id.rec_v_menu_items, 1);
        assertEquals("Mutton Biryani", rowText(biryani, R.id.tv_name));
        ((TextView) biryani.findViewById(R.id.et_message_cart_adapter)).setText("Less spicy");
        add(menu, 1, 1, R.id.btn_full_plus, R.id.btn_full_add, "1");
        add(menu, 1, 1, 0, R.id.btn_small_add, "2");

        click(menu, R.id.frame_badge);
        CartActivity cart = next(menu, CartActivity.class);
        // Full x2 plus Small x1; with Small at 300 (checked below), Full costs 900: 2 × 900 + 300
        // = 2100.
        waitFor(() -> text(cart, R.id.tv_grand_total).equals("2100"));
        // 16500 − 2100 = 14400.
        assertEquals("Current Balance 14400", text(cart, R.id.tv_current_balance));
        View small = row(cart, R.id.recyclerview, 1);
        assertEquals("300", rowText(small, R.id.tv_full_price));
        // Small goes to 2: 1800 + 600 = 2400.
        small.findViewById(R.id.btn_plus).performClick();
        waitFor(() -> text(cart, R.id.tv_grand_total).equals("2400"));
        // Removing the Full row leaves Small alone at 2 × 300 = 600, and Small is now row 0.
        row(cart, R.id.recyclerview, 0).findViewById(R.id.img_remove_cart).performClick();
        waitFor(() -> text(cart, R.id.tv_grand_total).equals("600"));
        // The first minus takes Small from 2 to 1; the second, at 1, is refused with a toast and
        // the total stays at 300.
        row(cart, R.id.recyclerview, 0).findViewById(R.id.btn_minus).performClick();
        row(cart, R.id.recyclerview, 0).findViewById(R.id.btn_minus).performClick();
        assertEquals("Please add value", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(cart, R.id.tv_grand_total).equals("300"));

        // Checkout asks for confirmation (Yes), then shows an acknowledgement (OK), after which
        // the cart hands over to home.
        click(cart, R.id.btnCheckout);
        clickDialogButton("Yes");
        clickDialogButton("OK");
        next(cart, HomeActivity.class);

        // The new bill is the last in the array; its 330 is above the cart's 300 (300 × 1.1 =
        // 330).
        JsonObject bill = bills().get(bills().size() - 1).getAsJsonObject();
        assertEquals("T3", bill.get("tableNo").getAsString());
        assertEquals(330, bill.get("totalBill").getAsInt());
        // Using today as both from and to dates puts the new bill inside the search range, so the
        // shown total matches its 330.
        LocalDate today = LocalDate.now();
        FoodBillActivity foodBills = start(FoodBillActivity.class, new Intent(context, FoodBillActivity.class));
        pickDate(foodBills, R.id.tv_from_date, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        pickDate(foodBills, R.id.tv_to_date, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        click(foodBills, R.id.btn_search);
        waitFor(() -> text(foodBills, R.id.tv_total_bill).equals("Total Bill: 330"));
    }

    @Test
    public void takeawayGoesFromRestaurantToMenuAndOrdersAsTakeaway() {
        signedIn("1001", "03001234567", "16500");
        // With the TAKEAWAY extra the restaurant list holds only Poolside Cafe, and tapping it
        // goes straight to the menu with no table screen.
        SelfFoodOrder order = start(SelfFoodOrder.class, new Intent(context, SelfFoodOrder.class).putExtra(Constants.TAKEAWAY, true));
        View cafe = row(order, R.id.rec_v_restaurant, 0);
        assertEquals("Poolside Cafe", rowText(cafe, R.id.tv_res_name));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) order.findViewById(R.id.rec_v_restaurant)).getAdapter().getItemCount());
        cafe.findViewById(R.id.card_res).performClick();
        SelectMenuOrder menu = next(order, SelectMenuOrder.class);
        add(menu, 0, 1, 0, R.id.btn_full_add, "1");
        click(menu, R.id.frame_badge);
        CartActivity cart = next(menu, CartActivity.class);
        // The order-type field shows the TAKEAWAY flag as its raw boolean text.
        assertEquals("true", text(cart, R.id.tv_order_type));
        waitFor(() -> text(cart, R.id.tv_grand_total).equals("550"));
        click(cart, R.id.btnCheckout);
        clickDialogButton("Yes");
        clickDialogButton("OK");
        next(cart, HomeActivity.class);
        JsonObject bill = bills().get(bills().size() - 1).getAsJsonObject();
        assertEquals("Poolside Cafe", bill.get("restaurantName").getAsString());
        // 578 is above the cart's 550; 550 × 1.05 = 577.5, which rounds to 578.
        assertEquals(578, bill.get("totalBill").getAsInt());
        assertTrue(bill.get("isTakeAway").getAsBoolean());
    }

    @Test
    public void runningOrderGoesStraightToItsMenu() {
        signedIn("1001", "03001234567", "16500");
        // deepCopy leaves the seeded first bill unchanged; the copy becomes a running order for
        // today at table T4 of restaurant 1, not takeaway.
        JsonObject running = bills().get(0).getAsJsonObject().deepCopy();
        running.addProperty("cdate", LocalDate.now() + "T12:00:00");
        running.addProperty("tableNo", "T4");
        running.addProperty("resId", 1);
        running.addProperty("isTakeAway", false);
        bills().add(running);
        // Because of that running order, the order screen skips restaurant and table choice,
        // finishes itself and opens the menu with T4 stored as the table.
        SelfFoodOrder order = start(SelfFoodOrder.class, new Intent(context, SelfFoodOrder.class));
        SelectMenuOrder menu = next(order, SelectMenuOrder.class);
        assertTrue(order.isFinishing());
        assertEquals("T4", SharedHelper.getKey(context, "table_name"));
        assertEquals("Starters", rowText(row(menu, R.id.rec_v_restaurant, 0), R.id.tv_res_name));
    }

    /** A member at table T1 of restaurant 1, as the restaurant and table screens leave it. */
    private Intent menuAtTableT1(String limit) {
        signedIn("1002", "03337654321", limit);
        SharedHelper.putKey(context, "res_id", "1");
        SharedHelper.putKey(context, "table_name", "T1");
        SharedHelper.putKey(context, "menu_id", "4");
        return new Intent(context, SelectMenuOrder.class);
    }

    @Test
    public void checkoutOverTheLimitSendsNothing() {
        // A limit of 200 against an item whose Full price is 450, as the next test's grand total
        // shows.
        SelectMenuOrder menu = start(SelectMenuOrder.class, menuAtTableT1("200"));
        add(menu, 0, 0, 0, R.id.btn_full_add, "1");
        // Adding the same size a second time raises a dialog, and the server's cart still holds a
        // single entry.
        row(menu, R.id.rec_v_menu_items, 0).findViewById(R.id.btn_full_add).performClick();
        clickDialogButton("ok");
        assertEquals(1, server.db().getAsJsonArray("cart").size());
        click(menu, R.id.frame_badge);
        CartActivity cart = next(menu, CartActivity.class);
        // 200 − 450 = −250.
        waitFor(() -> text(cart, R.id.tv_current_balance).equals("Current Balance -250"));
        // Bills are counted before checkout so the final check shows that a refused checkout posts
        // nothing.
        int billsBefore = bills().size();
        click(cart, R.id.btnCheckout);
        // At the default version the refusal appears in a dialog; the next test shows the same
        // refusal as a toast.
        assertTrue(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your limit exceed") != null);
        clickDialogButton("OK");
        waitFor(() -> true);
        assertEquals(billsBefore, bills().size());
    }

    @Test
    public void checkoutBelowAndroidNWarnsOrPlacesTheOrder() {
        SelectMenuOrder menu = start(SelectMenuOrder.class, menuAtTableT1("200"));
        add(menu, 0, 0, 0, R.id.btn_full_add, "1");
        int billsBefore = bills().size();
        // SDK_INT is a static final field, so it is set by reflection; M is API 23, below N's 24,
        // which sends CartActivity down its older-version path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            // A fresh CartActivity is started for each case so it reads the changed version and
            // the stored limit at start.
            CartActivity overLimit = start(CartActivity.class, new Intent(context, CartActivity.class));
            waitFor(() -> text(overLimit, R.id.tv_current_balance).equals("Current Balance -250"));
            click(overLimit, R.id.btnCheckout);
            // Below N the refusal is a toast, not a dialog, and nothing is posted.
            assertEquals("Your limit exceed", ShadowToast.getTextOfLatestToast());
            assertEquals(billsBefore, bills().size());

            // Raising the stored available limit to 16500 lets the same 450 cart through.
            SharedHelper.putKey(context, Constants.AVL_LIMIT, "16500");
            CartActivity cart = start(CartActivity.class, new Intent(context, CartActivity.class));
            waitFor(() -> text(cart, R.id.tv_grand_total).equals("450"));
            // At this version checkout places the order with no Yes/OK dialogs: it goes home,
            // shows Order Placed and adds exactly one bill.
            click(cart, R.id.btnCheckout);
            next(cart, HomeActivity.class);
            assertTrue(ShadowToast.showedToast("Order Placed"));
            assertEquals(billsBefore + 1, bills().size());
        } finally {
            // Set back in finally so that later tests do not run at API 23 after a failure;
            // VANILLA_ICE_CREAM is API 35.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    @Test
    public void serverDownNeitherBlocksTheOrderScreenNorChecksOut() {
        signedIn("1001", "03001234567", "16500");
        // With the server stopped, every call made from here on fails to connect.
        server.stop();
        SelfFoodOrder order = start(SelfFoodOrder.class, new Intent(context, SelfFoodOrder.class));
        // After the failure the progress dialog must be dismissed, not left showing, and the error
        // must appear as a toast.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.showedToast("Network Problem"));

        CartActivity cart = start(CartActivity.class, new Intent(context, CartActivity.class));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Checkout with nothing loaded shows Try Again and leaves no dialog open.
        click(cart, R.id.btnCheckout);
        assertEquals("Try Again", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingTheMenuCancelsItsCallsQuietly() throws Exception {
        // Port 0 binds a free port; because this socket never accepts, connections sit in the OS
        // backlog unanswered and the menu's calls stay pending; try-with-resources closes it at
        // the end.
        try (ServerSocket silent = new ServerSocket(0)) {
            Intent intent = menuAtTableT1("16500");
            // The property must be set before the activity is built so that its calls go to the
            // silent port.
            System.setProperty("club.server", "http://127.0.0.1:" + silent.getLocalPort());
            ActivityController<SelectMenuOrder> menu = Robolectric.buildActivity(SelectMenuOrder.class, intent).setup();
            // Taking the activity through pause, stop and destroy must cancel the pending call
            // held in cartItemsResponseCall.
            menu.pause().stop().destroy();
            assertTrue(((Call<?>) ReflectionHelpers.getField(menu.get(), "cartItemsResponseCall")).isCanceled());
            // The sleep gives a cancelled call's failure time to reach the main thread; a Network
            // Problem toast at that point would mean cancellation was reported as an error.
            Thread.sleep(300);
            waitFor(() -> true);
            assertFalse(ShadowToast.showedToast("Network Problem"));
        }
    }
}
