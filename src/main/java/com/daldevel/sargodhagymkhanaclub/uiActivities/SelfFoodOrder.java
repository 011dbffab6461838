/*
 * Runs the self-service food ordering screen. It shows the signed-in member's header, and on every
 * resume it clears the member's cart and asks the server whether the member already has a running
 * order. A running order sends the member straight to SelectMenuOrder with its restaurant and
 * table saved to SharedHelper, and this screen finishes. Otherwise the restaurant list is fetched
 * for the take-away or dine-in mode given by the intent. Picking a restaurant either opens the
 * menu directly for take-away or loads that restaurant's tables into a grid, and picking a table
 * opens the menu. Each Retrofit call is kept in a field so onDestroy can cancel it, and every
 * request shows its own non-cancelable progress dialog.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.adapters.RestaurantListAdapter;
import com.daldevel.sargodhagymkhanaclub.adapters.TableListAdapter;
import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiInterface;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartItemRemoveResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RestaurantListItem;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RestaurentListDm;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RunningResposne;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.TableApiDm;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.TableListDm;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.TableListItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for both restaurant and table picks; the adapters are handed lambdas
 * that forward to onResClick and onTabClick.
 */
public class SelfFoodOrder extends AppCompatActivity implements RestaurantListAdapter.ResSelectionResponse,
        TableListAdapter.TabSelectionResponse {
    private TextView tv_username_header;
    private TextView tv_phone_header;
    private TextView tv_member_id_header;
    private ImageView img_status_color;
    private ImageView img_user_image;
    private ImageView img_restaurant, img_table_slection;
    private Button btn_menu;
    RecyclerView rec_v_restaurant, rec_v_table;
    ApiInterface apiInterface;
    private List<RestaurantListItem> restaurantListItems;
    private List<TableListItem> tableListItems;
    RestaurantListAdapter restaurantListAdapter;
    TableListAdapter tableListAdapter;
    /**
     * Mode read from the TAKEAWAY intent extra in onCreate; it stays false, meaning dine-in, when
     * the extra is absent.
     */
    boolean take_away = false;
    /**
     * Latest running-order flag from the server; getRunning only overwrites it when the response
     * has a body.
     */
    boolean isrunning = false;

    // api calls
    Call<RestaurentListDm> restaurentListDmCall;
    /**
     * Each call field holds only the most recently started request of its kind, and that request
     * is the one onDestroy cancels.
     */
    Call<TableListDm> tableListCall;
    Call<RunningResposne> runningCall;
    Call<CartItemRemoveResponse> clearCartCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_food_order);
        initViews();
        tv_username_header.setText(SharedHelper.getKey(this, "user_name"));
        tv_phone_header.setText(SharedHelper.getKey(this, "phone"));
        tv_member_id_header.setText(SharedHelper.getKey(this, "member_id"));
        String url = SharedHelper.getKey(this, "image");
        String status = SharedHelper.getKey(this, "profile_status");
        String url_formatted = ApiClient.serverRoot() + "/" + url;
        // Any profile_status other than "false" (case ignored) shows the green dot; the background
        // is cleared first so only the image resource draws.
        if (status.equalsIgnoreCase("false")) {
            img_status_color.setBackgroundResource(0);
            img_status_color.setImageResource(R.drawable.ic_baseline_stop_circle);
        } else {
            img_status_color.setBackgroundResource(0);
            img_status_color.setImageResource(R.drawable.green_round_button);
        }
        // The profile path is appended to the server root setting. If that URL fails to load, Glide
        // shows the person icon instead.
        Glide
                .with(this)
                .load(url_formatted)
                .error(R.drawable.ic_person_icon)
                .into(img_user_image);

        take_away = getIntent().getBooleanExtra(Constants.TAKEAWAY, false);
        // Hidden from the start; its handler opens SelectMenuOrder without saving any restaurant
        // or table first.
        btn_menu.setVisibility(View.GONE);
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelfFoodOrder.this, SelectMenuOrder.class);
                startActivity(intent);
            }
        });
    }

    private void initViews() {
        tv_username_header = findViewById(R.id.tv_username_header);
        tv_phone_header = findViewById(R.id.tv_phone_header);
        tv_member_id_header = findViewById(R.id.tv_member_id_header);
        img_status_color = findViewById(R.id.img_status_color);
        img_user_image = findViewById(R.id.user_image);
        rec_v_restaurant = findViewById(R.id.rec_v_restaurant);
        rec_v_table = findViewById(R.id.rec_v_table);
        img_restaurant = findViewById(R.id.img_restaurant);
        img_table_slection = findViewById(R.id.img_table_slection);
        btn_menu = findViewById(R.id.btn_menu);
        // One Retrofit service instance serves every request this screen makes.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are sent at once without waiting on each other, so their responses and
        // progress dialogs can arrive in either order. Because this runs on every resume, coming
        // back to this screen clears the cart again and re-checks for a running order.
        callClearCart(SharedHelper.getKey(this, "member_id"));
        // Reads the member id back from the header text, which onCreate filled from the same
        // member_id key.
        getRunning(tv_member_id_header.getText().toString());
    }

    @Override
    public void onResClick(int resId, int position) {
        // The restaurant id is saved as a string before either branch, so it is already stored
        // when SelectMenuOrder is started, whether that happens now or after a table pick.
        SharedHelper.putKey(this, "res_id", String.valueOf(resId));
        img_restaurant.setImageResource(R.drawable.ic_paid);
        // Take-away skips table selection; dine-in asks the server for this restaurant's tables,
        // sending isTakeaway false and the member id.
        if (take_away) {
            startActivity(new Intent(this, SelectMenuOrder.class));
        } else {
            TableApiDm tableApiDm = new TableApiDm();
            tableApiDm.setIsTakeaway(false);
            tableApiDm.setResId(resId);
            tableApiDm.setMemberId(SharedHelper.getKey(this, "member_id"));
            callGetTableList(tableApiDm);
        }

    }

    /**
     * Loads restaurants for the given mode and hands them to prepareListData; a successful call
     * with no body leaves the list untouched but still closes the dialog.
     */
    private void callGetRestaurant(boolean isTakeAway) {
        ProgressDialog progressdialog = new ProgressDialog(this);
        progressdialog.setIndeterminate(true);
        progressdialog.setMessage("Fetching ");
        progressdialog.show();
        progressdialog.setCancelable(false);
        progressdialog.setCanceledOnTouchOutside(false);
        restaurentListDmCall = apiInterface.getFoodRestaurantList(isTakeAway);
        restaurentListDmCall.enqueue(new Callback<RestaurentListDm>() {
            @Override
            public void onResponse(Call<RestaurentListDm> call, Response<RestaurentListDm> response) {
                if (response.isSuccessful()) {
                    RestaurentListDm restaurentListDm = response.body();
                    if (restaurentListDm != null) {
                        // The menu id comes from the response's getDclose() object and is stored
                        // as text before the list is shown.
                        SharedHelper.putKey(SelfFoodOrder.this, "menu_id", String.valueOf(restaurentListDm.getDclose().getMenuid()));
                        restaurantListItems = restaurentListDm.getRestaurantList();
                        prepareListData(restaurantListItems);
                    }
                    progressdialog.dismiss();
                } else {
                    Toast.makeText(SelfFoodOrder.this, "Resturant api not working", Toast.LENGTH_LONG).show();
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RestaurentListDm> call, Throwable t) {
                // Only failures that were not cancelled show the toast and close the dialog.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(SelfFoodOrder.this, "Network Problem", Toast.LENGTH_LONG).show();
                progressdialog.dismiss();
            }
        });

    }

    /**
     * Builds a fresh adapter and horizontal layout on each call, so a repeated load replaces the
     * old list instead of adding to it.
     */
    private void prepareListData(List<RestaurantListItem> restaurantListItems) {
        restaurantListAdapter = new RestaurantListAdapter(SelfFoodOrder.this, (resId, position) -> onResClick(resId, position));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SelfFoodOrder.this, LinearLayoutManager.HORIZONTAL, false);
        rec_v_restaurant.setLayoutManager(mLayoutManager);
        rec_v_restaurant.setAdapter(restaurantListAdapter);
        restaurantListAdapter.LoadNewData(restaurantListItems);
        restaurantListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onTabClick(String Tab_no, int position) {
        // Marks the table step as done, saves the table number under table_name and opens the
        // menu; the restaurant was already saved in onResClick.
        img_table_slection.setImageResource(R.drawable.ic_paid);
        SharedHelper.putKey(this, "table_name", Tab_no);
        startActivity(new Intent(this, SelectMenuOrder.class));
    }

    /**
     * Requests tables for one restaurant; a null body still rebuilds the grid with an empty list,
     * which clears any tables shown for an earlier restaurant.
     */
    private void callGetTableList(TableApiDm tableApiDm) {
        ProgressDialog progressdialog = new ProgressDialog(this);
        progressdialog.setIndeterminate(true);
        progressdialog.setMessage("Fetching Tables ");
        progressdialog.show();
        progressdialog.setCancelable(false);
        progressdialog.setCanceledOnTouchOutside(false);
        tableListCall = apiInterface.getTableList(tableApiDm);
        tableListCall.enqueue(new Callback<TableListDm>() {
            @Override
            public void onResponse(Call<TableListDm> call, Response<TableListDm> response) {
                if (response.isSuccessful()) {
                    TableListDm tableListResponseDm = response.body();
                    tableListItems = new ArrayList<TableListItem>();
                    if (tableListResponseDm != null) {
                        tableListItems = tableListResponseDm.getTableList();
                    }

                    prepareListTableData(tableListItems);
                    progressdialog.dismiss();
                } else {
                    Toast.makeText(SelfFoodOrder.this, "Table api not working", Toast.LENGTH_LONG).show();
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TableListDm> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(SelfFoodOrder.this, "Network Problem", Toast.LENGTH_LONG).show();
                progressdialog.dismiss();
            }
        });
    }

    private void prepareListTableData(List<TableListItem> tableListItems) {
        tableListAdapter = new TableListAdapter(SelfFoodOrder.this, (tableNo, position) -> onTabClick(tableNo, position));
        // GridLayoutManager is a LinearLayoutManager, so it fits the declared type; with four per
        // row, ten tables fill rows of 4, 4 and 2.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rec_v_table.setLayoutManager(layoutManager);
        rec_v_table.setAdapter(tableListAdapter);
        tableListAdapter.LoadNewData(tableListItems);
    }

    /**
     * Checks whether the member already has an order in progress, then either resumes it or starts
     * the restaurant selection flow.
     */
    private void getRunning(String memberId) {
        ProgressDialog progressdialog = new ProgressDialog(this);
        progressdialog.setIndeterminate(true);
        progressdialog.setMessage("Fetching ");
        progressdialog.show();
        progressdialog.setCancelable(false);
        progressdialog.setCanceledOnTouchOutside(false);
        runningCall = apiInterface.getRunning(memberId);
        runningCall.enqueue(new Callback<RunningResposne>() {
            @Override
            public void onResponse(Call<RunningResposne> call, Response<RunningResposne> response) {
                if (response.isSuccessful()) {
                    progressdialog.dismiss();
                    RunningResposne res = response.body();
                    // Only a body updates isrunning; with no body, the value from any earlier
                    // check on this screen stands.
                    if (res != null) {
                        isrunning = res.isIsRunning();
                    }
                    if (isrunning) {
                        // Resuming saves the running order's restaurant and table, a menu id of
                        // "4" and TAKEAWAY "false". It then replaces this screen with
                        // SelectMenuOrder via finish(), so back does not return here. The res_id
                        // key is filled from getRes_name().
                        SharedHelper.putKey(SelfFoodOrder.this, "res_id", String.valueOf(res.getRes_name()));
                        SharedHelper.putKey(SelfFoodOrder.this, "table_name", res.getTableNo());
                        SharedHelper.putKey(SelfFoodOrder.this, "menu_id", "4");
                        SharedHelper.putKey(SelfFoodOrder.this, Constants.TAKEAWAY, "false");
                        Intent intent = new Intent(SelfFoodOrder.this, SelectMenuOrder.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // With no running order, the intent's mode is saved as the text "true" or
                        // "false" under TAKEAWAY, and the matching restaurant list is fetched.
                        if (take_away) {
                            SharedHelper.putKey(SelfFoodOrder.this, Constants.TAKEAWAY, "true");
                            callGetRestaurant(true);
                        } else {
                            SharedHelper.putKey(SelfFoodOrder.this, Constants.TAKEAWAY, "false");
                            callGetRestaurant(false);
                        }
                    }
                } else {
                    Toast.makeText(SelfFoodOrder.this, "Server error", Toast.LENGTH_LONG).show();
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RunningResposne> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(SelfFoodOrder.this, "Network Problem", Toast.LENGTH_LONG).show();
                progressdialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A cancelled Retrofit call still reports through onFailure, which returns at once for it,
        // so no callback touches this destroyed screen.
        if (restaurentListDmCall != null) {
            restaurentListDmCall.cancel();
        }
        if (tableListCall != null) {
            tableListCall.cancel();
        }
        if (runningCall != null) {
            runningCall.cancel();
        }
        if (clearCartCall != null) {
            clearCartCall.cancel();
        }
    }

    /**
     * Asks the server to empty the member's cart; the response body is not read, and only a failed
     * status or a network error shows a toast.
     */
    private void callClearCart(String memberId) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("please wait");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        clearCartCall = apiInterface.clearCart(memberId);
        clearCartCall.enqueue(new Callback<CartItemRemoveResponse>() {
            @Override
            public void onResponse(Call<CartItemRemoveResponse> call, Response<CartItemRemoveResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                } else {
                    Toast.makeText(SelfFoodOrder.this, "Cart api is not working", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<CartItemRemoveResponse> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(SelfFoodOrder.this, R.string.exception_message, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }
}
