/*
 * Renders the launcher screen once against a freshly started ClubServer so that its look and texts
 * can be checked by eye. The server runs first and its address goes into club.server. The screen
 * is then built, drawn to a PNG and its texts are listed.
 */
package com.daldevel.sargodhagymkhanaclub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldevel.sargodhagymkhanaclub.uiActivities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import clubserver.ClubServer;

/**
 * The README's start command: runs the club server stand-in on 127.0.0.1, starts the launcher
 * screen under Robolectric, saves what it shows to target/launcher.png and prints its texts. Not
 * one of the tests (surefire's name patterns leave it out); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ClubServer server = ClubServer.start(0);
        // The property is set before the activity is built so that the screen's calls go to this
        // server.
        System.setProperty("club.server", server.root());
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        // Idling the main looper runs the work the screen posted during setup before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, 360 × 640 dp at xhdpi (2 px per dp),
        // which gives 720 × 1280 px; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist or the stream fails to open; PNG is lossless, so
        // the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Club server stand-in at " + server.root() + "; screen saved to target/launcher.png");
        printTexts(screen);
        server.stop();
    }

    /**
     * Walks the view tree depth first and prints each TextView, buttons and edit fields included
     * as subclasses, with its text and hint; a missing hint prints as null, and containers print
     * nothing themselves.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            System.out.println("  " + textView.getClass().getSimpleName() + ": " + textView.getText() + " (" + textView.getHint() + ")");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
