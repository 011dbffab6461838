/*
 * Base class for the Robolectric tests of the app. Before each test it starts a ClubServer and
 * points ApiClient at that server through the club.server property. After each test it drains the
 * main looper and stops the server. Retrofit callbacks are posted to the main looper, so tests
 * call waitFor, which idles that looper and sleeps in turns until a condition holds or ten seconds
 * pass. The helpers seed the preferences of a signed-in member, start screens, follow started
 * intents, reach list rows, drive date and time pickers, and find dialog buttons by their text.
 */
package com.daldevel.sargodhagymkhanaclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import clubserver.ClubServer;

/**
 * Runs the app under Robolectric against a fresh club server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public abstract class ClubAppTest {

    /**
     * A new server instance is started for each test.
     */
    protected ClubServer server;
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        server = ClubServer.start(0);
        // Must be set before any screen builds its Retrofit client, since ApiClient reads the
        // property when the client is built.
        System.setProperty("club.server", server.root());
    }

    @After
    public void stopServer() throws InterruptedException {
        // answers still on their way reach this test's screens, not the next test's
        Thread.sleep(200);
        // Runs the callbacks posted during the pause before the server is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Lets server answers reach the main thread until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        // Ten-second limit. Each round advances the main looper by 20 ms, then sleeps 20 ms of
        // real time so network threads can deliver their answers.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked after idling, so a callback posted just before this round has already run.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // fail throws, which ends the test when the condition never held within the limit.
        fail("timed out");
    }

    /** Keeps what sign-in and code verification keep for a member. */
    protected void signedIn(String memberId, String phone, String limit) {
        SharedHelper.putKey(context, Constants.MEMBER_ID, memberId);
        SharedHelper.putKey(context, Constants.PHONE, phone);
        SharedHelper.putKey(context, Constants.USER_NAME, "Member " + memberId);
        SharedHelper.putKey(context, Constants.STATUS, "true");
        // MATCH_OTP "true" makes LoginActivity skip straight to HomeActivity. AVL_LIMIT seeds the
        // value HomeActivity would store from a dashboard answer.
        SharedHelper.putKey(context, Constants.MATCH_OTP, "true");
        SharedHelper.putKey(context, Constants.AVL_LIMIT, limit);
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup drives the activity through create, start, resume and visible, so the requests
        // made in onCreate are already sent when this returns.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Follows the intent the activity started last, which must open the given screen. */
    protected <T extends Activity> T next(Activity from, Class<T> activityClass) {
        // peek does not consume the intent while waiting; getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the screen started anything other than the expected activity class.
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return start(activityClass, intent);
    }

    /** The row at the position of a list, laid out as on a screen. */
    protected View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A row's view holder exists only after the adapter is set and the list laid out, which
        // often follows a server answer.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a date (month counted from 1) in the picker that the field opens. */
    protected void pickDate(Activity activity, int fieldId, int year, int month, int day) {
        click(activity, fieldId);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so a month of 3 passed here becomes 2.
        picker.updateDate(year, month - 1, day);
        // Clicking the positive button fires the screen's date listener, which writes the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the listener posted before the caller reads the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same flow as pickDate; hour is on the 24-hour scale that updateTime takes.
     */
    protected void pickTime(Activity activity, int fieldId, int hour, int minute) {
        click(activity, fieldId);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a shown dialog holding a button with the text, and clicks it. */
    protected void clickDialogButton(String buttonText) {
        // Waits until the latest dialog is showing and holds the button, because such dialogs
        // often appear only after a server answer.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttonText) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), buttonText);
        assertNotNull(button);
        button.performClick();
    }

    protected static View find(View view, String text) {
        // contentEquals compares against the CharSequence directly, so styled text with the same
        // characters also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first search in child order; the first match found is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
