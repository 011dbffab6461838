/*
 * Declares the club app's HTTP endpoints for Retrofit, which builds the implementation at runtime.
 * Each method only creates a Call, and nothing is sent until the caller executes or enqueues it.
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this interface. @Query arguments become URL query parameters. @Body objects, such as the
 * reservation and cart models, are serialized to JSON by the converter, and those models carry
 * Gson annotations. The cart endpoints share one line type, CartListItem: it comes back inside
 * CartItemsResponse, upDateCart sends it back, and AddOrderApi carries a list of it as the lines
 * of an order.
 */
package com.daldevel.sargodhagymkhanaclub.retrofit;

import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.AddOrderApi;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.AddToCartApi;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.AddToCartResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartItemRemoveResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartItemsResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartListItem;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.DashboardResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.FoodBillUpdatedResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.HelpDeskModel;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.HelpDeskResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.LedgerResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.LoginResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.MenuHeadApi;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.MenuHeadListDm;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.ProfileResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RestaurantResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RestaurentListDm;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RoomReservationResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RunningResposne;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.SliderImagesResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.SubMenuApi;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.SubMenuListDm;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.TableApiDm;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.TableListDm;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.TableReservationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * A GET that sends the membership id and phone number as query parameters and parses the reply
     * as LoginResponse. updateDevice and logOut reuse the same response type.
     */
    @GET("Account/GetVerficationCode")
    Call<LoginResponse> login(@Query("memberId") String membershipId, @Query("phoneNumber") String phoneNumber);

    /**
     * Sends the device token and device type with the member id as query parameters and no body,
     * even though the method is POST. Query keys go out with the exact spelling and case written
     * here, and that case differs between endpoints (DeviceId here, MemberId in the running-order
     * check). Copy the keys as they stand.
     */
    @POST("Account/UpdateDevice")
    Call<LoginResponse> updateDevice(@Query("memberId") String membershipId, @Query("DeviceId") String deviceToken, @Query("DeviceType") String DeviceType);

    /**
     * This DELETE carries only the member id, as a query parameter.
     */
    @DELETE("Account/logOut")
    Call<LoginResponse> logOut(@Query("memberId") String membershipId);

    /**
     * Takes no parameters, so the request is identical for every member.
     */
    @GET("Account/GetPremonitions")
    Call<SliderImagesResponse> getSliderImages();

    /**
     * Keyed by member id; the reply wraps a DashboardResult together with an isSuccess flag and a
     * message.
     */
    @GET("Account/GetDashboard")
    Call<DashboardResponse> getDashBoard(@Query("memberId") String membershipId);


    @GET("Account/GetMemberProfile")
    Call<ProfileResponse> profile(@Query("memberId") String membershipId);

    /**
     * The date range goes out as plain strings under the keys frm and to. Retrofit does no
     * formatting, so callers must pass the text in the form the server reads. A null argument
     * makes Retrofit leave that parameter out of the URL.
     */
    @GET("MemberLedger/GetMemberLedger")
    Call<LedgerResponse> getMemberLedger(@Query("memberId") String membershipId,
                                         @Query("frm") String From,
                                         @Query("to") String To);

    /**
     * Takes the same memberId, frm and to parameters as getMemberLedger, but the reply is parsed
     * into FoodBillUpdatedResponse.
     */
    @GET("FoodBills/GetFoodBill")
    Call<FoodBillUpdatedResponse> getFoodBillInfo(@Query("memberId") String membershipId,
                                                           @Query("frm") String From,
                                                           @Query("to") String To);



    /**
     * Restaurant list for reservations, which is a separate endpoint from getFoodRestaurantList
     * under FoodOrdering.
     */
    @GET("Reservations/GetResturent")
    Call<RestaurantResponse> getRestaurantsList();

    /**
     * The whole RestaurantReservationModel becomes the JSON body, including its int fields, which
     * go out as 0 when they were never set.
     */
    @POST("Reservations/TableReservation")
    Call<TableReservationResponse> tableReservation(@Body RestaurantReservationModel dm);

    /**
     * Works the same way as tableReservation, with RoomReservationModel as the JSON body.
     */
    @POST("Reservations/RoomReservation")
    Call<RoomReservationResponse> roomReservation(@Body RoomReservationModel dm);


    //cart apis
    @GET("FoodOrdering/CheckRunning")
    Call<RunningResposne> getRunning(@Query("MemberId") String memberId);

    /**
     * The primitive boolean becomes the text true or false in the query string.
     */
    @GET("FoodOrdering/GetRestaurantList")
    Call<RestaurentListDm> getFoodRestaurantList(@Query("Takeaway") boolean takeaway);

    /**
     * Menu heads, menu items and tables are fetched with POST and a JSON body instead of query
     * parameters.
     */
    @POST("FoodOrdering/GetMainHeadList")
    Call<MenuHeadListDm> getMainMenu(@Body MenuHeadApi dm);

    @POST("FoodOrdering/GetMenuItemsList")
    Call<SubMenuListDm> getSubMenu(@Body SubMenuApi dm);

    @POST("FoodOrdering/GetTableList")
    Call<TableListDm> getTableList(@Body TableApiDm dm);

    /**
     * Adds a single item, described by AddToCartApi.
     */
    @POST("Cart/AddToCart")
    Call<AddToCartResponse> addToCart(@Body AddToCartApi dm);

    /**
     * Every argument is a String, including takeaway, unlike the boolean that
     * getFoodRestaurantList takes. The caller therefore chooses the exact text sent for the flag.
     */
    @GET("Cart/GetCart")
    Call<CartItemsResponse> getCartList(@Query("memberId") String membershipId,
                                        @Query("tableNo") String tableNumber,
                                        @Query("resId") String resId,
                                        @Query("takeaway") String takeaway);


    /**
     * Sends a CartListItem as the body, so a line read from getCartList can be edited and
     * returned. Under Gson's default settings, its null fields are left out of the JSON.
     */
    @PUT("Cart/UpdateCart")
    Call<AddToCartResponse> upDateCart(@Body CartListItem dm);

    /**
     * Takes a primitive int, so passing an Integer such as CartListItem.getId() unboxes it on the
     * call and throws if it is null.
     */
    @DELETE("Cart/RemoveCartItem")
    Call<CartItemRemoveResponse> deleteCartItem(@Query("id") int id);

    /**
     * Clears by member id alone, with no table or restaurant argument.
     */
    @DELETE("Cart/ClearCart")
    Call<CartItemRemoveResponse> clearCart(@Query("memberId")String memberId);

    /**
     * Placing an order reuses CartItemRemoveResponse as its reply type.
     */
    @POST("FoodOrdering/AddOrder")
    Call<CartItemRemoveResponse> addOrder(@Body AddOrderApi dm);

    /**
     * The help-desk request goes out as a HelpDeskModel JSON body under the Reservations path.
     */
    @POST("Reservations/HelpDesk")
    Call<HelpDeskResponse> help_Desk(@Body HelpDeskModel dm);


}
