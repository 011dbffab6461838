/*
 * Holds string key names plus a few mutable static cart fields that any class can read and
 * replace. The key names are fixed values. The lists and cartViewOrderApi are shared, process-wide
 * state: each starts as it is initialised here when the class loads, and keeps whatever callers
 * put in it until the process ends.
 */
package com.daldevel.sargodhagymkhanaclub.helper;

import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartListItem;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartViewOrderApi;

import java.util.ArrayList;

public class Constants {


    /**
     * Not final, so any code can reassign this key.
     */
    public static String key = "key";

    public static final String STATUS = "profile_status";
    /**
     * AVL_LIMIT and LIMIT both hold "limit", so they name the same key.
     */
    public static final String AVL_LIMIT = "limit";
    public static final String CURRENT_BALANCE = "current_balance";
    public static final String USER_NAME = "user_name";
    public static final String TABLE_NAME = "table_name";
    public static final String USER_MOBILE = "user_mobile";
    public static final String PHONE = "phone";
    public static final String LIMIT = "limit";
    public static final String ADDRESS = "address";
    public static final String PRODUCTS_LIST = "products_list";
    public static final String TOKEN = "token";
    public static final String MEMBER_ID = "member_id";
    public static final String RES_ID = "res_id";
    public static final String USER_ID = "userID";
    public static final String PRODUCT_ID = "productID";
    public static final String USER_EMAIL = "userEmail";
    public static final String IMAGE = "image";
    public static final String LAT = "lat";
    public static final String LNG = "lng";

    public static final String SUB_TOTAL = "sub_total";
    public static final String TOTAL = "total";
    public static final String BUSINESS_LOC_LAT = "business_location_latitude";
    public static final String BUSINESS_LOC_LNG = "business_location_longitude";
    public static final String BUSINESS_LOC_RADIUS = "business_location_radius";
    public static final String USER_LATITUDE = "user_latitude";
    public static final String USER_LONGITUTE = "user_longitude";
    public static final String USER_MAP_ADDRESS = "useer_map_address";
    public static final String USER_ADDRESS = "user_address";
    public static final String USER_PROFILE_PICTURE = "profile_picture";
    public static final String TAKEAWAY = null;
    public static final String OTP = "otp";
    public static final String MATCH_OTP = "false";
    public static final String CALLED = "called";
    public static final String ORDER_TYPE = "order_type";


    public static final String PRODUCT_OBJECT = "product_object";
    /**
     * These lists start empty and are shared by every caller. ArrayList is not synchronized, so
     * concurrent changes from several threads are not coordinated.
     */
    public static ArrayList<Integer> REPEATED_CART_PRODUCTS = new ArrayList<Integer>();
    public static ArrayList<Integer> CART_PRODUCTS = new ArrayList<Integer>();
    public static ArrayList<CartListItem> CART_ITEMS = new ArrayList<CartListItem>();
    /**
     * Stays null until some code assigns it.
     */
    public static CartViewOrderApi cartViewOrderApi;
    public static final String CATEGORY_OBJECT = "category_object";
    public static final String STR_CART_PRODUCTS = "str_cart";
    public static final String STR_REPEATED_CART_PRODUCTS = "str_repeated";
    public static final String PRODUCT_LISTING_TYPE = "product_listing_type";
    public static final String MENU_ID = "menu_id";
    public static final String CHECKOUT_DATA = "checkout_data";

}
