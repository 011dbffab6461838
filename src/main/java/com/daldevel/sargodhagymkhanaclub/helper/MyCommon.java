/*
 * Keeps app-wide mutable flags and keys in one eagerly created instance; getInstance always
 * returns that same object, so callers share its fields.
 */
package com.daldevel.sargodhagymkhanaclub.helper;

public class MyCommon {

    private static MyCommon ourInstance = new MyCommon();

    public String gcmKey,hidePassKey;
    public int requestCancel;
    public Boolean active ,mapFrag, mainActivity;

    private MyCommon() {

        gcmKey = "";
        hidePassKey = "";
        active=false;
        mapFrag = false;
        mainActivity =false;
    }

    public static MyCommon getInstance() {
        return ourInstance;
    }
}
