/*
 * Exercises the member's own screens against the server data: profile, food bills, ledger, table
 * and room reservations, and the help desk. Member 1001 is signed in before every test. Reads are
 * checked in each screen's views. Writes are checked in the server's arrays through recorded and
 * last, which count an array's entries and fetch its final one. Several tests first trigger a
 * refusal toast to show that a missing field stops the request before anything is recorded.
 */
package com.daldevel.sargodhagymkhanaclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.uiActivities.FoodBillActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.HelpActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.MemberLedgerActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.ProfileActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.RoomReservationActivity;
import com.daldevel.sargodhagymkhanaclub.uiActivities.TableReservationActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MemberScreensTest extends ClubAppTest {

    @Before
    public void member() {
        signedIn("1001", "03001234567", "16500");
    }

    /**
     * Counts the entries in the named server array; used to show that a refused request adds
     * nothing.
     */
    private int recorded(String kind) {
        return server.db().getAsJsonArray(kind).size();
    }

    /**
     * On an empty array the index is −1 and Gson's get throws, so this is called only once a
     * record is expected.
     */
    private JsonObject last(String kind) {
        return server.db().getAsJsonArray(kind).get(recorded(kind) - 1).getAsJsonObject();
    }

    @Test
    public void profileShowsTheServersRecord() {
        server.db().getAsJsonArray("members").get(0).getAsJsonObject().addProperty("address", "House 7, Civil Lines");
        ProfileActivity profile = start(ProfileActivity.class, new Intent(context, ProfileActivity.class));
        // Waits for the name to load before reading the other fields, which come from the same
        // record.
        waitFor(() -> text(profile, R.id.et_Name).equals("Ahmed Raza"));
        assertEquals("House 7, Civil Lines", text(profile, R.id.et_Address));
        // The text keeps a trailing space after the amount.
        assertEquals("Rs: 16500 ", text(profile, R.id.tv_available_balance));
        ProgressBar bar = profile.findViewById(R.id.simpleProgressBar);
        // The bar runs up to the limit of 20000 and fills to the available 16500.
        assertEquals(20000, bar.getMax());
        assertEquals(16500, bar.getProgress());
    }

    @Test
    public void foodBillsOfTheDateRangeNeedBothDates() {
        FoodBillActivity bills = start(FoodBillActivity.class, new Intent(context, FoodBillActivity.class));
        pickDate(bills, R.id.tv_from_date, 2026, 1, 1);
        // With only the from date picked, search is refused with a toast and no request.
        click(bills, R.id.btn_search);
        assertEquals("Enter To And From Date", ShadowToast.getTextOfLatestToast());
        pickDate(bills, R.id.tv_to_date, 2026, 2, 28);
        // Dates show as month/day/year with no zero padding.
        assertEquals("2/28/2026", text(bills, R.id.tv_to_date));
        click(bills, R.id.btn_search);
        // 3974 is the total of the bills in the picked range, which the list shows in two
        // expandable groups.
        waitFor(() -> text(bills, R.id.tv_total_bill).equals("Total Bill: 3974"));
        ExpandableListView list = bills.findViewById(R.id.expndLv_scoreCard);
        waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void ledgerOfTheDateRange() {
        MemberLedgerActivity ledger = start(MemberLedgerActivity.class, new Intent(context, MemberLedgerActivity.class));
        click(ledger, R.id.btn_search);
        assertEquals("Enter To And From Date", ShadowToast.getTextOfLatestToast());
        pickDate(ledger, R.id.tv_from_date, 2026, 2, 1);
        pickDate(ledger, R.id.tv_to_date, 2026, 3, 31);
        click(ledger, R.id.btn_search);
        RecyclerView list = ledger.findViewById(R.id.recy_ledger);
        waitFor(() -> list.getAdapter() != null);
        // Four ledger entries fall in the range; the first row's date is shown as zero-padded
        // day-month-year and its credit is 7500.
        assertEquals(4, list.getAdapter().getItemCount());
        android.view.View first = row(ledger, R.id.recy_ledger, 0);
        assertEquals("10-02-2026", ((android.widget.TextView) first.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("7500", ((android.widget.TextView) first.findViewById(R.id.tv_cr)).getText().toString());
    }

    @Test
    public void tableReservationIsRecordedAndNeedsPersons() {
        TableReservationActivity table = start(TableReservationActivity.class, new Intent(context, TableReservationActivity.class));
        Spinner restaurants = table.findViewById(R.id.spinner_restaurent);
        // The spinner fills from the server; waiting for both entries keeps setSelection(1) from
        // choosing a row that is not there yet.
        waitFor(() -> restaurants.getAdapter() != null && restaurants.getAdapter().getCount() == 2);
        restaurants.setSelection(1);
        pickDate(table, R.id.tv_to_date, 2027, 1, 9);
        pickTime(table, R.id.eReminderTime, 20, 5);
        // On this screen et_Phone holds the reservation remarks.
        type(table, R.id.et_Phone, "Window side");
        click(table, R.id.btnLogIn);
        // Without the number of persons the request is refused before anything reaches the server.
        assertEquals("Enter number of persons", ShadowToast.getTextOfLatestToast());
        assertEquals(0, recorded("tableReservations"));

        type(table, R.id.et_no_of_persons, "6");
        click(table, R.id.btnLogIn);
        clickDialogButton("OK");
        JsonObject booking = last("tableReservations");
        assertEquals("Poolside Cafe", booking.get("resturant").getAsString());
        // Date and time reach the server unpadded: month 1, day 9 becomes 2027-1-9, and 20 hours 5
        // minutes becomes 20:5.
        assertEquals("2027-1-9", booking.get("cdate").getAsString());
        assertEquals("20:5", booking.get("ctime").getAsString());
        assertEquals(6, booking.get("noPerson").getAsInt());
        // After OK the screen reports success and finishes.
        assertTrue(ShadowToast.showedToast("Reservation is done !"));
        assertTrue(table.isFinishing());
    }

    @Test
    public void roomReservationIsRecordedAndRefusedWithoutCountsOrDate() {
        RoomReservationActivity room = start(RoomReservationActivity.class, new Intent(context, RoomReservationActivity.class));
        // A picked time alone is not enough; days and rooms are checked first and have their own
        // toast.
        pickTime(room, R.id.eReminderTime, 14, 30);
        click(room, R.id.btnLogIn);
        assertEquals("Enter number of days and rooms", ShadowToast.getTextOfLatestToast());
        type(room, R.id.et_no_of_days, "3");
        type(room, R.id.eNumber_of_rooms, "2");
        click(room, R.id.btnLogIn);
        // With counts but no date the request ends in a Failed toast, which appears only after a
        // wait, and nothing is recorded.
        waitFor(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, recorded("roomReservations"));

        pickDate(room, R.id.tv_to_date, 2027, 2, 14);
        click(room, R.id.btnLogIn);
        clickDialogButton("OK");
        JsonObject booking = last("roomReservations");
        // The picked date is sent unpadded, as in the table reservation.
        assertEquals("2027-2-14", booking.get("bdate").getAsString());
        assertEquals(3, booking.get("noofDays").getAsInt());
        assertEquals(2, booking.get("noofRooms").getAsInt());
        assertTrue(room.isFinishing());
    }

    @Test
    public void helpDeskRequestIsRecorded() {
        HelpActivity help = start(HelpActivity.class, new Intent(context, HelpActivity.class));
        // The food choice sets the complaint type to Food; the remarks go in et_Phone, and the
        // member id comes from the signed-in member.
        click(help, R.id.food);
        type(help, R.id.et_Phone, "Tea was cold");
        click(help, R.id.btnLogIn);
        clickDialogButton("OK");
        JsonObject request = last("complaints");
        assertEquals("Food", request.get("complaintType").getAsString());
        assertEquals("Tea was cold", request.get("remarks").getAsString());
        assertEquals("1001", request.get("memberid").getAsString());
    }
}
