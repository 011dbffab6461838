package com.daldevel.sargodhagymkhanaclub.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the club's server. The server's root is one setting, the system
 * property club.server; image URLs are built from the same root.
 */
public class ApiClient {

    public static String serverRoot() {
        return System.getProperty("club.server", "http://203.0.113.10:81");
    }

    /**
     * Callbacks are posted to the main thread, as on a phone, so they may touch views.
     */
    public static Retrofit getApiClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(serverRoot() + "/")
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
