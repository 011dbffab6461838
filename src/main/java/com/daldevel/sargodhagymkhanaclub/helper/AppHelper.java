package com.daldevel.sargodhagymkhanaclub.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppHelper {

    /**
     * Turns the server's date, such as "2026-03-05T00:00:00", into the shown "05-03-2026". A date
     * in another form is shown as it came.
     */
    public static String ConvertApiIntoDateTimeFormat(String apiDate) {
        SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat shownFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        try {
            return shownFormat.format(apiFormat.parse(apiDate));
        } catch (ParseException e) {
            return apiDate;
        }
    }
}
