/*
 * Stores string values in a private preferences file named Cache and boolean values in the default
 * shared preferences, so the two kinds live in separate stores. String writes and clears commit
 * synchronously, and getKey returns an empty string for a missing key.
 */
package com.daldevel.sargodhagymkhanaclub.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedHelper {

    /**
     * These static fields are reassigned by each string method, so they hold the Cache store and
     * editor from the most recent call.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    public static final String PREF_KEY_APP_AUTO_START = "auto_start";
    public static void putKey(Context context, String key, String value) {
        sharedPreferences = context
                .getSharedPreferences("Cache", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();

    }

    public static String getKey(Context context, String key) {
        sharedPreferences = context
                .getSharedPreferences("Cache", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");

    }
    public static void clearSharedPreferences(Context applicationContext) {
        sharedPreferences = applicationContext
                .getSharedPreferences("Cache", Context.MODE_PRIVATE);
        // Clears only the Cache store; booleans kept in the default preferences are left in place.
        sharedPreferences.edit().clear().commit();

    }
    public static boolean getBooleanPreference(Context context, String preferenceName, boolean defaultValue){
        boolean default_val = defaultValue;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs!=null){
            // Returns defaultValue when prefs is null and also when the key is absent.
            default_val = prefs.getBoolean(preferenceName,defaultValue);
        }
        return default_val;
    }

    public static boolean setBooleanPreference(Context context, String preferenceName, boolean value){
        boolean success = false;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs!=null){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(preferenceName,value);
            // commit writes synchronously and returns whether the write reached storage; success
            // stays false if prefs was null.
            success = editor.commit();
        }
        return success;
    }
}
