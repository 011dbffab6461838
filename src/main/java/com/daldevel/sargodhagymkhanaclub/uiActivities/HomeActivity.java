/*
 * onCreate builds the home screen. It fills the shared member header from SharedHelper, wires each
 * button to a fixed Intent, and observes two LiveData from HomeActivityViewModel: the dashboard
 * and the slider images. A successful dashboard answer fills the text views and stores the
 * available limit and balance under AVL_LIMIT and CURRENT_BALANCE. A null or unsuccessful answer
 * shows a server-error toast instead. showMemberHeader is static and package-visible, so
 * MemberLedgerActivity calls it too. Logout asks the server first; on any HTTP answer it clears
 * all preferences and restarts at LoginActivity in a cleared task, while a network failure keeps
 * the member signed in.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.adapters.SliderAdapterExample;
import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiInterface;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.DashboardResult;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.LoginResponse;
import com.daldevel.sargodhagymkhanaclub.viewModels.HomeActivityViewModel;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: the member's dashboard figures, the slider, a way into every screen, and logout.
 * The available limit and balance are kept for the cart.
 */
public class HomeActivity extends AppCompatActivity {

    HomeActivityViewModel homeActivityViewModel;
    private TextView tv_limit, tv_available_limit, tv_balance, tv_last_bill, tv_food_bill;
    private ImageView img_last_bill_paid, img_food_paid;
    private SliderView imageSlider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Home");
        // Must run after setContentView, because showMemberHeader looks up the header views in the
        // inflated layout.
        showMemberHeader(this);
        homeActivityViewModel = new ViewModelProvider(this).get(HomeActivityViewModel.class);
        tv_limit = findViewById(R.id.tv_limit);
        tv_available_limit = findViewById(R.id.tv_available_limit);
        tv_balance = findViewById(R.id.tv_balance);
        tv_last_bill = findViewById(R.id.tv_last_bill);
        tv_food_bill = findViewById(R.id.tv_food_bill);
        img_last_bill_paid = findViewById(R.id.img_last_bill_paid);
        img_food_paid = findViewById(R.id.img_food_paid);
        imageSlider = findViewById(R.id.imageSlider);

        // Each Intent is built once here and reused on every click of its button.
        open(R.id.btn_profile, new Intent(this, ProfileActivity.class));
        open(R.id.btn_food_bill, new Intent(this, FoodBillActivity.class));
        open(R.id.btn_ledger, new Intent(this, MemberLedgerActivity.class));
        open(R.id.btn_table_reservation, new Intent(this, TableReservationActivity.class));
        open(R.id.btn_room_reservation, new Intent(this, RoomReservationActivity.class));
        open(R.id.btn_help, new Intent(this, HelpActivity.class));
        open(R.id.btn_food_order, new Intent(this, SelfFoodOrder.class));
        // Both this button and the food-order button open SelfFoodOrder. Only the TAKEAWAY extra
        // set to true tells the takeaway path apart.
        open(R.id.btn_takeaway, new Intent(this, SelfFoodOrder.class).putExtra(Constants.TAKEAWAY, true));
        findViewById(R.id.btn_logout).setOnClickListener(view -> logOut());

        // The observer is bound to this activity's lifecycle, so it is only called while the
        // screen is active.
        homeActivityViewModel.getDAshBoardResponse().observe(this, dashboardResponse -> {
            if (dashboardResponse != null && dashboardResponse.isIsSuccess()) {
                DashboardResult result = dashboardResponse.getDashboardResult();
                tv_limit.setText("Limit Rs: " + result.getLimit());
                tv_available_limit.setText("Available Limit Rs: " + result.getAvailableLimit());
                tv_balance.setText("Balance Rs: " + result.getBalance());
                tv_last_bill.setText("Last Bill Rs: " + result.getBill());
                tv_food_bill.setText("Food Bill Rs: " + result.getFoodBill());
                img_last_bill_paid.setImageResource(result.isIsPaidBill() ? R.drawable.ic_paid : R.drawable.ic_baseline_stop_circle);
                img_food_paid.setImageResource(result.isIsPaidFood() ? R.drawable.ic_paid : R.drawable.ic_baseline_stop_circle);
                // Saved as text through String.valueOf. Until the first successful answer, readers
                // find whatever was stored before, or nothing after a logout has cleared the
                // preferences.
                SharedHelper.putKey(this, Constants.AVL_LIMIT, String.valueOf(result.getAvailableLimit()));
                SharedHelper.putKey(this, Constants.CURRENT_BALANCE, String.valueOf(result.getBalance()));
            } else {
                Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
        homeActivityViewModel.getSliderImages().observe(this, sliderImagesResponse -> {
            if (sliderImagesResponse != null && sliderImagesResponse.isIsSuccess()) {
                // The copy gives the adapter its own ArrayList rather than the response's list.
                imageSlider.setSliderAdapter(new SliderAdapterExample(this, new ArrayList<>(sliderImagesResponse.getResult())));
            }
        });
    }

    /**
     * The lambda captures the intent, so every click starts an activity from this same Intent
     * object.
     */
    private void open(int buttonId, Intent intent) {
        findViewById(buttonId).setOnClickListener(view -> startActivity(intent));
    }

    /**
     * Fills the profile header that the screens share: name, phone, member id, status mark and
     * picture.
     */
    static void showMemberHeader(AppCompatActivity activity) {
        ((TextView) activity.findViewById(R.id.tv_username_header)).setText(SharedHelper.getKey(activity, Constants.USER_NAME));
        ((TextView) activity.findViewById(R.id.tv_phone_header)).setText(SharedHelper.getKey(activity, Constants.PHONE));
        ((TextView) activity.findViewById(R.id.tv_member_id_header)).setText(SharedHelper.getKey(activity, Constants.MEMBER_ID));
        // Only the text "false", in any letter case, marks the member as stopped. Any other stored
        // value shows the green mark. LoginActivity stores String.valueOf of the boolean status,
        // so the value is normally "true" or "false".
        boolean stopped = SharedHelper.getKey(activity, Constants.STATUS).equalsIgnoreCase("false");
        activity.findViewById(R.id.img_status_color).setBackgroundResource(stopped ? R.drawable.ic_baseline_stop_circle : R.drawable.green_round_button);
        // The image URL is the server root, then "/", then the stored image path: a path img/a.jpg
        // becomes root/img/a.jpg. If loading fails, the person icon is shown.
        Glide.with(activity)
                .load(ApiClient.serverRoot() + "/" + SharedHelper.getKey(activity, Constants.IMAGE))
                .error(R.drawable.ic_person_icon)
                .into((ImageView) activity.findViewById(R.id.user_image));
    }

    /**
     * Builds its own Retrofit client instead of going through the view model. onResponse runs for
     * every HTTP status, so even an error answer signs the member out locally.
     */
    private void logOut() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        apiInterface.logOut(SharedHelper.getKey(this, Constants.MEMBER_ID)).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Clearing all preferences also removes MATCH_OTP, so the next launch of
                // LoginActivity shows the sign-in form instead of skipping to home.
                SharedHelper.clearSharedPreferences(HomeActivity.this);
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back
                // from the login screen cannot return to a signed-in screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Nothing is cleared here; the member stays signed in and can try logging out
                // again.
                Toast.makeText(HomeActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
