/*
 * Android screen where a member browses a restaurant's menu and adds items to a cart held on the
 * server, talking to it through Retrofit calls on ApiInterface. onCreate fills the header from
 * values saved in SharedHelper. Each onResume reloads the cart into the shared static
 * Constants.CART_ITEMS and fetches the menu heads for the stored menu and restaurant ids. Tapping
 * a head loads its items, marks those already in CART_ITEMS with their per-size quantities, and
 * hands them to SubMenuListAdapter, whose add callback posts one cart entry and updates the badge
 * count. Pending calls are kept in fields so onDestroy can cancel them.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.adapters.MainHeadListAdapter;
import com.daldevel.sargodhagymkhanaclub.adapters.SubMenuListAdapter;
import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.interfaces.OnAddedToCartListener;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiInterface;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.AddToCartApi;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.AddToCartResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.CartItemsResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.MainHeadListItem;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.MenuHeadApi;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.MenuHeadListDm;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.MenuItemListItem;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.SubMenuApi;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.SubMenuListDm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that receives head taps from MainHeadListAdapter through onMenuClick and item actions
 * from SubMenuListAdapter through the OnAddedToCartListener methods.
 */
public class SelectMenuOrder extends AppCompatActivity implements MainHeadListAdapter.ResSelectionResponse, OnAddedToCartListener {
    RecyclerView rec_v_menu_heads, rec_v_menu_items;
    MainHeadListAdapter mainHeadListAdapter;
    SubMenuListAdapter subMenuListAdapter;
    /**
     * Each call field holds the most recent request of its kind so onDestroy can cancel it.
     */
    Call<MenuHeadListDm> mainMenuCall;
    Call<SubMenuListDm> subMenuCall;
    Call<AddToCartResponse> addToCartResponseCall;
    Call<CartItemsResponse> cartItemsResponseCall;
    TextView textCartItemsCount;
    ApiInterface apiInterface;
    /**
     * Member id read in initViews and read again before every add-to-cart request.
     */
    String id;
    /**
     * Menu and restaurant ids are read as strings on each resume and parsed to int for every
     * request body.
     */
    String menuID;
    String resID;
    String table_name;
    String table_no;
    FrameLayout frame_badge;
    /**
     * Items shown in the lower list after being merged with the cart state, rebuilt on each
     * sub-menu response.
     */
    ArrayList<MenuItemListItem> productList = new ArrayList<MenuItemListItem>();

    private List<MainHeadListItem> mainHeadListItems;
    private List<MenuItemListItem> menuItemListItems;

    private TextView tv_username_header, tv_phone_header, tv_member_id_header, tv_menu_heading;
    private ImageView img_status_color, img_restaurant, img_table_slection;
    private ImageView img_user_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_menu_order);

        initViews();

        // Header text comes from values saved in SharedHelper by other screens, read once at
        // creation.
        tv_username_header.setText(SharedHelper.getKey(SelectMenuOrder.this, "user_name"));
        tv_phone_header.setText(SharedHelper.getKey(SelectMenuOrder.this, "phone"));
        tv_member_id_header.setText(SharedHelper.getKey(SelectMenuOrder.this, "member_id"));

        String image = SharedHelper.getKey(SelectMenuOrder.this, "image");
        String profileStatus = SharedHelper.getKey(SelectMenuOrder.this, "profile_status");

        // The profile image URL is the server root joined to the stored relative path; Glide falls
        // back to the person icon if the load fails.
        String base = ApiClient.serverRoot() + "/";
        String url = base + image;

        // Any status other than "false" (ignoring case) shows the green marker; the background is
        // cleared first so only the chosen image shows.
        if (profileStatus.equalsIgnoreCase("false")) {
            img_status_color.setBackgroundResource(0);
            img_status_color.setImageResource(R.drawable.ic_baseline_stop_circle);
        } else {
            img_status_color.setBackgroundResource(0);
            img_status_color.setImageResource(R.drawable.green_round_button);
        }
        Glide.with(SelectMenuOrder.this)
                .load(url)
                .error(R.drawable.ic_person_icon)
                .into(img_user_image);

        // The cart badge opens CartActivity; on return onResume refreshes the cart count.
        frame_badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectMenuOrder.this, CartActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Binds views and reads the member id and table name once; must run before any method that
     * uses apiInterface or these fields.
     */
    private void initViews() {
        tv_username_header = findViewById(R.id.tv_username_header);
        tv_phone_header = findViewById(R.id.tv_phone_header);
        tv_member_id_header = findViewById(R.id.tv_member_id_header);
        tv_menu_heading = findViewById(R.id.tv_menu_heading);
        img_status_color = findViewById(R.id.img_status_color);
        img_user_image = findViewById(R.id.user_image);
        rec_v_menu_heads = findViewById(R.id.rec_v_restaurant);
        rec_v_menu_items = findViewById(R.id.rec_v_menu_items);
        img_restaurant = findViewById(R.id.img_restaurant);
        img_table_slection = findViewById(R.id.img_table_slection);
        textCartItemsCount = findViewById(R.id.sync_badge);
        frame_badge = findViewById(R.id.frame_badge);

        // One Retrofit service instance is created here and reused by all four requests.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);

        id = SharedHelper.getKey(SelectMenuOrder.this, "member_id");
        table_name = SharedHelper.getKey(SelectMenuOrder.this, "table_name");
    }

    @Override
    protected void onResume() {
        super.onResume();
        menuID = SharedHelper.getKey(SelectMenuOrder.this, "menu_id");
        resID = SharedHelper.getKey(SelectMenuOrder.this, "res_id");

        // The cart is requested first so CART_ITEMS can be current before the user opens a head;
        // both requests still complete asynchronously and in either order.
        callGetCartList(id, table_name, resID);

        MenuHeadApi menuHeadApi = new MenuHeadApi();
        // The heads request is sent only when both ids are stored; Integer.parseInt throws
        // NumberFormatException if either is not numeric.
        if (menuID != null && resID != null) {
            menuHeadApi.setMenuid(Integer.parseInt(menuID));
            menuHeadApi.setResId(Integer.parseInt(resID));
            callGetMainMenu(menuHeadApi);
        }
    }


    /**
     * Shows a blocking progress dialog, fetches the menu heads and passes them to prepareListData;
     * the dialog is dismissed on success, on an unsuccessful response and on a network failure.
     */
    private void callGetMainMenu(MenuHeadApi menuHeadApi) {
        final ProgressDialog dialog = new ProgressDialog(SelectMenuOrder.this);
        dialog.setIndeterminate(true);
        dialog.setMessage("Fetching ");
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        mainMenuCall = apiInterface.getMainMenu(menuHeadApi);
        mainMenuCall.enqueue(new Callback<MenuHeadListDm>() {
            @Override
            public void onResponse(Call<MenuHeadListDm> call, Response<MenuHeadListDm> response) {
                if (response.isSuccessful()) {
                    MenuHeadListDm res = response.body();
                    if (res != null) {
                        // A null body leaves mainHeadListItems at its earlier value, which is null
                        // before the first load, and that value is still passed on.
                        mainHeadListItems = res.getMainHeadList();
                    }
                    prepareListData(mainHeadListItems);
                    dialog.dismiss();
                } else {
                    Toast.makeText(SelectMenuOrder.this, "No Content Available", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<MenuHeadListDm> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(SelectMenuOrder.this, "Network Problem", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * A new horizontal adapter is created on each load and replaces the previous one; it calls
     * back onMenuClick when a head is tapped.
     */
    private void prepareListData(List<MainHeadListItem> mainHeadListItems) {
        mainHeadListAdapter = new MainHeadListAdapter(SelectMenuOrder.this, this::onMenuClick);
        rec_v_menu_heads.setLayoutManager(new LinearLayoutManager(SelectMenuOrder.this, RecyclerView.HORIZONTAL, false));
        rec_v_menu_heads.setAdapter(mainHeadListAdapter);
        mainHeadListAdapter.LoadNewData(mainHeadListItems);
        mainHeadListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMenuClick(String menuheadID, int resId) {
        img_restaurant.setImageResource(R.drawable.ic_paid);
        tv_menu_heading.setText(menuheadID);

        SubMenuApi subMenuApi = new SubMenuApi();
        subMenuApi.setResId(Integer.parseInt(resID));
        subMenuApi.setMenuId(Integer.parseInt(menuID));
        subMenuApi.setMenuHeadId(menuheadID);

        callGetSubMenu(subMenuApi);
    }

    /**
     * Fetches the items under one head, merges in cart quantities from CART_ITEMS and shows them
     * through prepareListTableData.
     */
    private void callGetSubMenu(SubMenuApi subMenuApi) {
        final ProgressDialog dialog = new ProgressDialog(SelectMenuOrder.this);
        dialog.setIndeterminate(true);
        dialog.setMessage("Fetching Menu Items ");
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        subMenuCall = apiInterface.getSubMenu(subMenuApi);
        subMenuCall.enqueue(new Callback<SubMenuListDm>() {
            @Override
            public void onResponse(Call<SubMenuListDm> call, Response<SubMenuListDm> response) {
                if (response.isSuccessful()) {
                    dialog.dismiss();

                    SubMenuListDm res = response.body();

                    // The list starts empty so a null body still produces an empty product list
                    // rather than reusing the previous head's items.
                    menuItemListItems = new ArrayList<>();
                    if (res != null) {
                        menuItemListItems = res.getMenuItemList();
                    }

                    productList = new ArrayList<>();
                    productList.addAll(menuItemListItems);

                    // Mark items already in the cart with their quantity per size
                    for (int i = 0; i < productList.size(); i++) {
                        for (int j = 0; j < Constants.CART_ITEMS.size(); j++) {
                            // Every cart row with a matching item id sets the flag and quantity
                            // for its size; for example, for item code 12 with cart rows (12,
                            // Full, 2) and (12, Half, 1), the item gets f_qty 2 and h_qty 1 and
                            // its Small fields stay unset. If two rows share an item and size, the
                            // later row's quantity wins.
                            if (productList.get(i).getCode() == Constants.CART_ITEMS.get(j).getItemId()) {
                                if (Constants.CART_ITEMS.get(j).getIsize().equalsIgnoreCase("Full")) {
                                    productList.get(i).setAddedToCartFull(true);
                                    productList.get(i).setF_qty(Constants.CART_ITEMS.get(j).getQty());
                                }
                                if (Constants.CART_ITEMS.get(j).getIsize().equalsIgnoreCase("Half")) {
                                    productList.get(i).setAddedToCartHalf(true);
                                    productList.get(i).setH_qty(Constants.CART_ITEMS.get(j).getQty());
                                }
                                if (Constants.CART_ITEMS.get(j).getIsize().equalsIgnoreCase("Small")) {
                                    productList.get(i).setAddedToCartSmall(true);
                                    productList.get(i).setS_qty(Constants.CART_ITEMS.get(j).getQty());
                                }
                            }
                        }
                    }

                    // The merge uses CART_ITEMS as it stands when this response arrives, so it
                    // reflects only the most recently completed cart fetch.
                    prepareListTableData(productList);
                } else {
                    Toast.makeText(SelectMenuOrder.this, "No Content Available", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SubMenuListDm> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(SelectMenuOrder.this, "Network Problem", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * A new vertical adapter is built per head, with this activity passed as both context and
     * add/remove listener.
     */
    private void prepareListTableData(List<MenuItemListItem> menuItemListItem) {
        subMenuListAdapter = new SubMenuListAdapter(SelectMenuOrder.this, SelectMenuOrder.this);
        rec_v_menu_items.setLayoutManager(new LinearLayoutManager(SelectMenuOrder.this, RecyclerView.VERTICAL, false));
        rec_v_menu_items.setAdapter(subMenuListAdapter);
        subMenuListAdapter.LoadNewData(menuItemListItem);
        subMenuListAdapter.notifyDataSetChanged();
    }

    /**
     * Item taps produce no action on this screen.
     */
    @Override
    public void onItemClick(View v, List<MenuItemListItem> menuItemListItems, int position) {

    }

    @Override
    public void onAddClick(View v, List<MenuItemListItem> menuItemListItems, int position, int qty, String remaks, String size) {
        id = SharedHelper.getKey(SelectMenuOrder.this, "member_id");
        table_no = SharedHelper.getKey(SelectMenuOrder.this, "table_name");

        // Full uses getPriceF; Half and Small below repeat the same fields with getPriceH and
        // getPriceS.
        if (size.equalsIgnoreCase("Full")) {
            AddToCartApi addToCartApi = new AddToCartApi();
            addToCartApi.setAmount(menuItemListItems.get(position).getPriceF() * qty);
            addToCartApi.setQty(qty);
            addToCartApi.setIsize("Full");
            addToCartApi.setItemId(menuItemListItems.get(position).getCode());
            addToCartApi.setMemberId(id);
            Log.d("takeaway", remaks);
            addToCartApi.setRemarks(remaks);
            addToCartApi.setUnitPrice(menuItemListItems.get(position).getPriceF());
            addToCartApi.setResId(Integer.parseInt(resID));
            addToCartApi.setTableNo(table_name);
            // Boolean.parseBoolean yields true only for "true" in any case, so a missing or other
            // stored takeaway value sends false.
            addToCartApi.setTakeAway(Boolean.parseBoolean(SharedHelper.getKey(SelectMenuOrder.this, Constants.TAKEAWAY)));

            addToCart(addToCartApi);
        }

        // Half portion request, priced from getPriceH.
        if (size.equalsIgnoreCase("Half")) {
            AddToCartApi addToCartApi = new AddToCartApi();
            addToCartApi.setAmount(menuItemListItems.get(position).getPriceH() * qty);
            addToCartApi.setQty(qty);
            addToCartApi.setIsize("Half");
            addToCartApi.setUnitPrice(menuItemListItems.get(position).getPriceH());
            addToCartApi.setResId(Integer.parseInt(resID));
            addToCartApi.setTakeAway(Boolean.parseBoolean(SharedHelper.getKey(SelectMenuOrder.this, Constants.TAKEAWAY)));
            addToCartApi.setItemId(menuItemListItems.get(position).getCode());
            addToCartApi.setMemberId(id);
            Log.d("takeaway", remaks);
            addToCartApi.setRemarks(remaks);
            addToCartApi.setTakeAway(Boolean.parseBoolean(SharedHelper.getKey(SelectMenuOrder.this, Constants.TAKEAWAY)));
            addToCartApi.setTableNo(table_name);

            addToCart(addToCartApi);
        }

        // Small portion request, priced from getPriceS.
        if (size.equalsIgnoreCase("Small")) {
            AddToCartApi addToCartApi = new AddToCartApi();
            addToCartApi.setAmount(menuItemListItems.get(position).getPriceS() * qty);
            addToCartApi.setQty(qty);
            addToCartApi.setIsize("Small");
            Log.d("takeaway", remaks);
            addToCartApi.setUnitPrice(menuItemListItems.get(position).getPriceS());
            addToCartApi.setRemarks(remaks);
            addToCartApi.setResId(Integer.parseInt(resID));
            addToCartApi.setTakeAway(Boolean.parseBoolean(SharedHelper.getKey(SelectMenuOrder.this, Constants.TAKEAWAY)));
            addToCartApi.setItemId(menuItemListItems.get(position).getCode());
            addToCartApi.setMemberId(id);
            addToCartApi.setTableNo(table_name);

            addToCart(addToCartApi);
        }
    }

    /**
     * Remove clicks produce no action on this screen.
     */
    @Override
    public void onRemoveClick(View v, List<MenuItemListItem> menuItemListItems, int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled so their callbacks do not reach a destroyed activity: a
        // cancelled call reports through onFailure, which then returns at once.
        if (mainMenuCall != null) {
            mainMenuCall.cancel();
        }
        if (subMenuCall != null) {
            subMenuCall.cancel();
        }
        if (addToCartResponseCall != null) {
            addToCartResponseCall.cancel();
        }
        if (cartItemsResponseCall != null) {
            cartItemsResponseCall.cancel();
        }
    }

    /**
     * Posts one cart entry without a progress dialog; on success the badge shows the server's item
     * count.
     */
    private void addToCart(AddToCartApi addToCartApi) {
        addToCartResponseCall = apiInterface.addToCart(addToCartApi);
        addToCartResponseCall.enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                if (response.isSuccessful()) {
                    AddToCartResponse res = response.body();
                    // A null body gives no feedback, while a body whose success flag is false asks
                    // the user to try again.
                    if (res != null) {
                        if (res.isIsSuccess()) {
                            textCartItemsCount.setText("" + res.getCount());
                        } else {
                            Toast.makeText(SelectMenuOrder.this, "Try Again", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(SelectMenuOrder.this, "Server error", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                // Cancellation here comes from onDestroy, so no toast is shown for a screen that
                // is gone.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(SelectMenuOrder.this, "Network Problem", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the member's cart for this table and restaurant, passing the stored takeaway value as
     * sent, and refreshes CART_ITEMS and the badge.
     */
    private void callGetCartList(String memberID, String table_no, String res_ID) {
        final ProgressDialog dialog = new ProgressDialog(SelectMenuOrder.this);
        dialog.setIndeterminate(true);
        dialog.setMessage("Fetching cart Items ");
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        cartItemsResponseCall = apiInterface.getCartList(memberID, table_no, res_ID, SharedHelper.getKey(SelectMenuOrder.this, Constants.TAKEAWAY));
        cartItemsResponseCall.enqueue(new Callback<CartItemsResponse>() {
            @Override
            public void onResponse(Call<CartItemsResponse> call, Response<CartItemsResponse> response) {
                if (response.isSuccessful()) {
                    dialog.dismiss();

                    CartItemsResponse res = response.body();
                    // CART_ITEMS is replaced with a fresh list on every successful response, so
                    // rows from an earlier fetch never linger, and a null body leaves it empty.
                    Constants.CART_ITEMS = new ArrayList<>();
                    if (res != null) {
                        Constants.CART_ITEMS.addAll(res.getCartList());
                    }

                    if (res != null) {
                        // A null count leaves the badge text unchanged, while a missing body
                        // resets it to 0.
                        if (res.getCount() != null) {
                            textCartItemsCount.setText("" + res.getCount());
                        }
                    } else {
                        textCartItemsCount.setText("" + 0);
                    }
                } else {
                    Toast.makeText(SelectMenuOrder.this, "No Content Available", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CartItemsResponse> call, Throwable t) {
                // A cancelled call returns without dismissing the dialog, since cancellation only
                // happens while the activity is being destroyed.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(SelectMenuOrder.this, "Network Problem", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }
}
