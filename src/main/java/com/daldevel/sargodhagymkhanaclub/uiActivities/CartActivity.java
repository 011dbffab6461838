/*
 * Shows the signed-in member's cart for the current table or takeaway order, lets them change or
 * remove lines, and places the order. Member, table and restaurant values are read from
 * SharedHelper in onCreate. Each onResume refetches the cart, which fills the shared
 * Constants.cartViewOrderApi and Constants.CART_ITEMS, redraws the list and recomputes the total
 * and balance. Row taps from the adapter send an update or delete request, and a successful reply
 * triggers another refetch. Checkout builds an AddOrderApi from the shared state, checks the
 * balance and sends the order. On success it clears the server cart and the stored session keys,
 * then returns to HomeActivity.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.labters.lottiealertdialoglibrary.ClickListener;
import com.labters.lottiealertdialoglibrary.DialogTypes;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.adapters.CartAdapter;
import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.interfaces.OnCartProductChangeListener;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiInterface;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.AddOrderApi;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.AddToCartResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartItemRemoveResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartItemsResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartListItem;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartViewOrderApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as the adapter's OnCartProductChangeListener, so plus, minus and remove taps on rows arrive
 * here and become server requests.
 */
public class CartActivity extends AppCompatActivity implements OnCartProductChangeListener {

    /**
     * Retrofit service created once in onCreate; every request below is made through it.
     */
    ApiInterface apiInterface;
    /**
     * Each Call field holds the latest request of its kind, and the matching method replaces it
     * before enqueueing.
     */
    Call<CartItemRemoveResponse> clearCartCall;
    Call<CartItemRemoveResponse> addOrderCall;
    Call<CartItemsResponse> cartItemsResponseCall;
    Call<CartItemRemoveResponse> cartItemRemoveResponseCall;
    Call<AddToCartResponse> updateCartCall;
    private TextView tv_order_type, tv_table_name, tv_username_header, tv_phone_header, tv_member_id_header,
            tv_customer_id, tv_customer_name, tv_foodBill;
    private TextView tv_grand_total;
    private TextView tv_current_balance;
    /**
     * Session values read once in onCreate. id, table_name and resID are reused for every cart
     * refresh, and id is also used when the cart is cleared.
     */
    private String id, name, order_type, balance, food_limit, table_name, resID;
    private ImageView img_status_color, img_user_image;
    RecyclerView recyclerview;
    CartAdapter cartAdapter;
    Button btnCheckout;
    /**
     * Limit minus grand total from the last successful cart refresh. Checkout waits for that
     * refresh, so it never checks a balance that no refresh computed.
     */
    int currentBalance;
    int itemAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        initViews();
        // The service must exist before the first refresh in onResume, which the activity
        // lifecycle runs after onCreate.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        name = SharedHelper.getKey(this, "user_name");
        // Kept as text and parsed on each refresh, where the balance is this limit minus the cart
        // total.
        food_limit = SharedHelper.getKey(this, "limit");
        id = SharedHelper.getKey(this, "member_id");
        // Uses the stored takeaway value when it is non-null and non-empty, otherwise "Running". A
        // stored "true" is shown as "true", while a blank value, as left after an order, shows
        // "Running".
        order_type = SharedHelper.getKey(this, Constants.TAKEAWAY) != null
                && !SharedHelper.getKey(this, Constants.TAKEAWAY).isEmpty() ? SharedHelper.getKey(this, Constants.TAKEAWAY) : "Running";
        table_name = SharedHelper.getKey(this, "table_name");
        resID = SharedHelper.getKey(this, "res_id");

        tv_customer_id.setText(id);
        tv_foodBill.setText("Food Limit " + food_limit);
        tv_customer_name.setText(name);
        tv_order_type.setText(order_type);
        tv_table_name.setText(table_name);

        // The header fields read the stored name, phone and member id again rather than reusing
        // the fields above.
        tv_username_header.setText(SharedHelper.getKey(this, "user_name"));
        tv_phone_header.setText(SharedHelper.getKey(this, "phone"));
        tv_member_id_header.setText(SharedHelper.getKey(this, "member_id"));

        String imgPath = SharedHelper.getKey(this, "image");
        String imgLive = SharedHelper.getKey(this, "profile_status");
        // The image URL is the server root, a slash and the stored path; a path "uploads/a.jpg"
        // gives root + "/uploads/a.jpg".
        String path = ApiClient.serverRoot() + "/";
        String imgUrl = path + imgPath;
        // Only "false", in any letter case, shows the stop icon; any other value shows the green
        // one. Clearing the background first leaves just the chosen image visible.
        if (imgLive.equalsIgnoreCase("false")) {
            img_status_color.setBackgroundResource(0);
            img_status_color.setImageResource(R.drawable.ic_baseline_stop_circle);
        } else {
            img_status_color.setBackgroundResource(0);
            img_status_color.setImageResource(R.drawable.green_round_button);
        }
        // If the URL fails to load, Glide puts the default person icon in its place.
        Glide.with(this)
                .load(imgUrl)
                .error(R.drawable.ic_person_icon)
                .into(img_user_image);

        // The order header comes from Constants.cartViewOrderApi and the lines from
        // Constants.CART_ITEMS. Both are filled only by a successful cart refresh; the header is
        // null while a refresh runs or after it failed, and checkout then sends nothing.
        btnCheckout.setOnClickListener(view -> {
            if (Constants.cartViewOrderApi == null) {
                Toast.makeText(CartActivity.this, "Try Again", Toast.LENGTH_LONG).show();
                return;
            }
            // The order copies date, phone, table, restaurant and customer from the header of the
            // last refresh. It takes the name from this activity's field and the lines from
            // CART_ITEMS, the list the same refresh filled.
            AddOrderApi addOrderApi = new AddOrderApi();
            addOrderApi.setCdate(Constants.cartViewOrderApi.getCdate());
            addOrderApi.setPhone(Constants.cartViewOrderApi.getPhone());
            addOrderApi.setIsTakeAway(Constants.cartViewOrderApi.isIsTakeAway());
            addOrderApi.setTableNo(Constants.cartViewOrderApi.getTableNo());
            addOrderApi.setResId(Constants.cartViewOrderApi.getResId());
            addOrderApi.setCustomerId(Constants.cartViewOrderApi.getCustomerId());
            addOrderApi.setName(name);
            addOrderApi.setDetailInput(Constants.CART_ITEMS);

            // With a limit of 5000 and a total of 5500 the balance is -500, so the limit notice is
            // shown. A total of exactly 5000 gives 0 and goes on to the order path.
            if (currentBalance < 0) {
                // Both dialogs are built only on API level N and above. Below that, a toast
                // tells of the limit, and the order is placed without a confirmation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // This dialog has only an OK button that dismisses it, so the order is not
                    // sent from this branch.
                    new LottieAlertDialog.Builder(CartActivity.this, DialogTypes.TYPE_ERROR)
                            .setTitle("Alert")
                            .setDescription("Your limit exceed")
                            .setNegativeText("OK")
                            .setNegativeButtonColor(ContextCompat.getColor(this, R.color.md_green_400))
                            .setNegativeTextColor(ContextCompat.getColor(this, R.color.md_white_1000))
                            .setPositiveListener(new ClickListener() {
                                @Override
                                public void onClick(LottieAlertDialog lottieAlertDialog) {

                                }
                            })
                            .setNegativeListener(new ClickListener() {
                                @Override
                                public void onClick(LottieAlertDialog lottieAlertDialog) {
                                    lottieAlertDialog.dismiss();
                                }
                            })

                            .build()
                            .show();
                } else {
                    Toast.makeText(CartActivity.this, "Your limit exceed", Toast.LENGTH_LONG).show();
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The order is sent only from the Yes button; Cancel just closes the dialog
                    // and leaves the cart untouched.
                    new LottieAlertDialog.Builder(CartActivity.this, DialogTypes.TYPE_QUESTION)
                            .setTitle("Order Confirmation")
                            .setDescription("Are you sure you want to Order?")
                            .setPositiveText("Yes")
                            .setPositiveButtonColor(ContextCompat.getColor(this, R.color.md_red_600))
                            .setPositiveTextColor(ContextCompat.getColor(this, R.color.md_white_1000))
                            .setNegativeText("Cancel")
                            .setNegativeButtonColor(ContextCompat.getColor(this, R.color.md_green_400))
                            .setNegativeTextColor(ContextCompat.getColor(this, R.color.md_white_1000))
                            .setPositiveListener(new ClickListener() {
                                @Override
                                public void onClick(LottieAlertDialog lottieAlertDialog) {
                                    // Closing the question first leaves only the progress dialog
                                    // that callAddOrder opens on screen.
                                    lottieAlertDialog.dismiss();
                                    callAddOrder(addOrderApi);
                                }
                            })
                            .setNegativeListener(new ClickListener() {
                                @Override
                                public void onClick(LottieAlertDialog lottieAlertDialog) {
                                    lottieAlertDialog.dismiss();
                                }
                            })

                            .build()
                            .show();
                } else {
                    callAddOrder(addOrderApi);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume loads the cart the first time, since onResume follows
        // onCreate. It also brings the list and balance up to date whenever the screen returns to
        // the foreground.
        callGetCartList(id, table_name, resID);
    }

    /**
     * Must run after setContentView, because findViewById searches that layout, and before
     * onCreate writes any text into these views.
     */
    private void initViews() {
        tv_current_balance = findViewById(R.id.tv_current_balance);
        tv_foodBill = findViewById(R.id.tv_foodBill);
        tv_customer_id = findViewById(R.id.tv_customer_id);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_order_type = findViewById(R.id.tv_order_type);
        tv_table_name = findViewById(R.id.tv_table_name);
        tv_username_header = findViewById(R.id.tv_username_header);
        tv_phone_header = findViewById(R.id.tv_phone_header);
        tv_member_id_header = findViewById(R.id.tv_member_id_header);
        img_status_color = findViewById(R.id.img_status_color);
        img_user_image = findViewById(R.id.user_image);
        recyclerview = findViewById(R.id.recyclerview);
        tv_grand_total = findViewById(R.id.tv_grand_total);
        btnCheckout = findViewById(R.id.btnCheckout);
    }

    @Override
    public void onPlusClick(View v, List<CartListItem> cartListItems, int position, int type) {
        // Sends the tapped row's item to the update endpoint exactly as the adapter passes it.
        // Nothing on screen changes locally; the new state appears only after the refetch that
        // follows success.
        CartListItem cartListItem = cartListItems.get(position);
        callUpdateCart(cartListItem, position);
    }

    @Override
    public void onMinusClick(View v, List<CartListItem> cartListItems, int position, int type) {
        // Takes the same path as a plus tap, so the request body alone tells the server the new
        // state of the line.
        CartListItem cartListItem = cartListItems.get(position);
        callUpdateCart(cartListItem, position);
    }

    @Override
    public void onItemRemoveClick(View v, List<CartListItem> cartListItems, int pos) {
        // Removes the line by its server-side item id, not by its position in the list.
        CartListItem cartListItem = cartListItems.get(pos);
        callDeleteCartItem(cartListItem.getId(), pos);

    }

    /**
     * Fetches the cart for the member, table, restaurant and takeaway value. It rebuilds the
     * shared header and line list, redraws the list, and sets the grand total and balance.
     */
    private void callGetCartList(String id, String tableName, String resId) {
        ProgressDialog progressDialog = new ProgressDialog(CartActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("refreshing cart Items ");
        // The dialog cannot be cancelled, which blocks taps until a reply or failure; each of the
        // three outcomes dismisses it.
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        Constants.cartViewOrderApi = null;
        // The fourth argument is the takeaway value exactly as stored, without the "Running"
        // fallback used for display.
        cartItemsResponseCall = apiInterface.getCartList(id, tableName, resId, SharedHelper.getKey(this, Constants.TAKEAWAY));
        cartItemsResponseCall.enqueue(new Callback<CartItemsResponse>() {
            @Override
            public void onResponse(Call<CartItemsResponse> call, retrofit2.Response<CartItemsResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    CartItemsResponse cartItemsResponse = response.body();
                    // A header object is created on any successful HTTP reply, even one with an
                    // empty body, but its fields are copied only when a body is present.
                    Constants.cartViewOrderApi = new CartViewOrderApi();
                    if (cartItemsResponse != null) {
                        Constants.cartViewOrderApi.setCustomerId(cartItemsResponse.getCartViewOrderApi().getCustomerId());
                        Constants.cartViewOrderApi.setResId(cartItemsResponse.getCartViewOrderApi().getResId());
                        Constants.cartViewOrderApi.setCdate(cartItemsResponse.getCartViewOrderApi().getCdate());
                        Constants.cartViewOrderApi.setTableNo(cartItemsResponse.getCartViewOrderApi().getTableNo());
                        // The takeaway flag comes from storage rather than from the server reply.
                        // Boolean.parseBoolean yields true only for "true" ignoring case, so a
                        // blank or missing value becomes false. Phone and name also come from
                        // storage.
                        Constants.cartViewOrderApi.setIsTakeAway(Boolean.parseBoolean(SharedHelper.getKey(CartActivity.this, Constants.TAKEAWAY)));
                        Constants.cartViewOrderApi.setPhone(SharedHelper.getKey(CartActivity.this, "phone"));
                        Constants.cartViewOrderApi.setName(SharedHelper.getKey(CartActivity.this, "user_name"));
                        // A new list replaces CART_ITEMS on each refresh instead of refilling the
                        // old one, so any earlier reference keeps the previous lines.
                        Constants.CART_ITEMS = new ArrayList<>();
                        Constants.CART_ITEMS.addAll(cartItemsResponse.getCartList());

                        prepareListTableData(cartItemsResponse.getCartList());
                    }
                    // The grand total is the sum of the line amounts. Lines of 1200 and 800 give
                    // 2000, and with a limit of 5000 the balance shown is 3000. With no body the
                    // total stays 0.
                    ArrayList<Integer> amounts = new ArrayList<>();

                    if (cartItemsResponse != null) {
                        for (int i = 0; i < cartItemsResponse.getCartList().size(); i++) {
                            amounts.add(cartItemsResponse.getCartList().get(i).getAmount());
                        }
                    }
                    int grandTotal = 0;
                    for (int i = 0; i < amounts.size(); i++) {
                        grandTotal += amounts.get(i);

                    }

                    tv_grand_total.setText("" + grandTotal);
                    int limit = Integer.parseInt(food_limit);
                    currentBalance = limit - grandTotal;
                    tv_current_balance.setText("Current Balance " + currentBalance);

                } else {
                    // On an HTTP error the header stays null, so checkout answers "Try Again"
                    // until a later refresh succeeds.
                    Toast.makeText(CartActivity.this, "cart list api not working", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CartItemsResponse> call, Throwable t) {
                // A network failure leaves the header null as well, with the same effect on
                // checkout.
                Toast.makeText(CartActivity.this, R.string.server_error, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }

    private void prepareListTableData(List<CartListItem> cartItems) {

        // A fresh adapter is built and attached on every refresh and then handed the new lines, so
        // the list always mirrors the latest server reply.
        cartAdapter = new CartAdapter(this, CartActivity.this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(cartAdapter);
        cartAdapter.LoadNewData(cartItems);
        cartAdapter.notifyDataSetChanged();
    }


    /**
     * Sends the changed line to the server behind a blocking progress dialog. On a reported
     * success it reloads the whole cart rather than patching one row.
     */
    private void callUpdateCart(CartListItem cartItem, int pos) {
        ProgressDialog progressDialog = new ProgressDialog(CartActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("fetching cart Items ");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        updateCartCall = apiInterface.upDateCart(cartItem);
        updateCartCall.enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, retrofit2.Response<AddToCartResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();

                    AddToCartResponse updateResponse = response.body();
                    // The refetch runs only when the body says the update succeeded. Otherwise the
                    // dialog just closes and the list, total and balance keep their last values.
                    if (updateResponse != null && updateResponse.isIsSuccess()) {
                        callGetCartList(id, table_name, resID);
                    }

                } else {
                    Toast.makeText(CartActivity.this, "update api is not working", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                Toast.makeText(CartActivity.this, "Network Problem", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Deletes one cart line by its item id. The parameter named id shadows the member id field for
     * the whole method body.
     */
    private void callDeleteCartItem(int id, int pos) {
        ProgressDialog progressDialog = new ProgressDialog(CartActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Deleting item");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        cartItemRemoveResponseCall = apiInterface.deleteCartItem(id);
        cartItemRemoveResponseCall.enqueue(new Callback<CartItemRemoveResponse>() {
            @Override
            public void onResponse(Call<CartItemRemoveResponse> call, retrofit2.Response<CartItemRemoveResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();

                    CartItemRemoveResponse removeResponse = response.body();
                    if (removeResponse != null && removeResponse.isIsSuccess()) {
                        // The qualified field is needed here because the bare name would pass the
                        // item id from the parameter instead of the member id.
                        callGetCartList(CartActivity.this.id, table_name, resID);
                    }

                } else {
                    Toast.makeText(CartActivity.this, "delete api is not working", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CartItemRemoveResponse> call, Throwable t) {
                Toast.makeText(CartActivity.this, R.string.server_error, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the built order behind a blocking progress dialog. The server cart is cleared only
     * after the order reply reports success, so a rejected or failed order leaves the cart as it
     * was for another try.
     */
    private void callAddOrder(AddOrderApi addOrderApi) {
        ProgressDialog progressDialog = new ProgressDialog(CartActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Placing order please wait");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        addOrderCall = apiInterface.addOrder(addOrderApi);
        addOrderCall.enqueue(new Callback<CartItemRemoveResponse>() {
            @Override
            public void onResponse(Call<CartItemRemoveResponse> call, retrofit2.Response<CartItemRemoveResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();

                    CartItemRemoveResponse orderResponse = response.body();
                    if (orderResponse != null && orderResponse.isIsSuccess()) {
                        // Clearing follows the order rather than running alongside it, so cart
                        // lines are removed only once the order exists on the server.
                        callClearCart(id, table_name, resID);
                    }

                } else {
                    Toast.makeText(CartActivity.this, "No Content Available", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CartItemRemoveResponse> call, Throwable t) {
                Toast.makeText(CartActivity.this, "Network Problem", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Empties the member's cart on the server by member id. On success it resets the local session
     * and sends the user back to HomeActivity.
     */
    private void callClearCart(String id, String tableName, String resId) {
        ProgressDialog progressDialog = new ProgressDialog(CartActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("please wait");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        clearCartCall = apiInterface.clearCart(id);
        clearCartCall.enqueue(new Callback<CartItemRemoveResponse>() {
            @Override
            public void onResponse(Call<CartItemRemoveResponse> call, retrofit2.Response<CartItemRemoveResponse> response) {
                // Success is judged by the HTTP status alone; the body of this reply is not read.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        new LottieAlertDialog.Builder(CartActivity.this, DialogTypes.TYPE_SUCCESS)
                                .setTitle("Order Placed")
                                .setDescription("Thank you !")
                                .setPositiveText("OK")
                                .setPositiveButtonColor(ContextCompat.getColor(CartActivity.this, R.color.md_green_400))
                                .setPositiveTextColor(ContextCompat.getColor(CartActivity.this, R.color.md_white_1000))
                                .setPositiveListener(new ClickListener() {
                                    @Override
                                    public void onClick(LottieAlertDialog lottieAlertDialog) {
                                        // Blanking these keys ends the table session, so the next
                                        // cart screen starts without a table or restaurant and
                                        // shows "Running" as its order type.
                                        SharedHelper.putKey(CartActivity.this, "table_name", "");
                                        SharedHelper.putKey(CartActivity.this, "res_id", "");
                                        SharedHelper.putKey(CartActivity.this, Constants.TAKEAWAY, "");
                                        // Emptying the shared line list in place clears it for
                                        // every holder of this list.
                                        if (Constants.CART_ITEMS != null && Constants.CART_ITEMS.size() > 0) {
                                            Constants.CART_ITEMS.clear();
                                        }
                                        // NEW_TASK with CLEAR_TASK starts Home as the only
                                        // activity in a new task, so Back cannot return to the
                                        // finished cart.
                                        Intent intent = new Intent(CartActivity.this, HomeActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                })

                                .build()
                                .show();
                    } else {
                        // Same reset and navigation as the dialog's OK button, run straight away
                        // after a short toast.
                        Toast.makeText(CartActivity.this, "Order Placed", Toast.LENGTH_SHORT).show();
                        SharedHelper.putKey(CartActivity.this, "table_name", "");
                        SharedHelper.putKey(CartActivity.this, "res_id", "");
                        SharedHelper.putKey(CartActivity.this, Constants.TAKEAWAY, "");
                        if (Constants.CART_ITEMS != null && Constants.CART_ITEMS.size() > 0) {
                            Constants.CART_ITEMS.clear();
                        }
                        Intent intent = new Intent(CartActivity.this, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // By this point the order has already been accepted; only the clearing step
                    // got an error reply, and the activity stays open with the cart as last
                    // loaded.
                    Toast.makeText(CartActivity.this, "No Content Available", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CartItemRemoveResponse> call, Throwable t) {
                // As with the error reply, the placed order stands and the user stays on this
                // screen.
                Toast.makeText(CartActivity.this, "Network Problem", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }
}
