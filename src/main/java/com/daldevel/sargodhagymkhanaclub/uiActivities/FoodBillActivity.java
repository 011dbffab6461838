/*
 * Shows a member's food bills for a date range the user picks. Two date pickers fill the from and
 * to fields as month/day/year text. The search button checks that both fields are filled and
 * passes them to the view model, whose LiveData result drives the total label and the expandable
 * bill list. When the views are set up, the header row (name, phone, member id, status icon and
 * photo) is filled from values saved through SharedHelper. A blocking progress dialog is shown for
 * each fetch and is dismissed in every branch of the response observer.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient;
import com.daldevel.sargodhagymkhanaclub.adapters.ExpandableScoreCardAdapter;
import com.daldevel.sargodhagymkhanaclub.adapters.OrderItemsAdap;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.BillDetailItem;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.FoodBillResult;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.FoodBillUpdatedResponse;
import com.daldevel.sargodhagymkhanaclub.viewModels.FoodBillActivityViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The expandable list fields, its adapter and the progress dialog are replaced on each search
 * rather than reused, so they hold only the latest fetch.
 */
public class FoodBillActivity extends AppCompatActivity {

    private TextView tv_from_date, tv_to_date;
    private RecyclerView recy_all_order_list;
    private OrderItemsAdap orderItemsAdap;
    /**
     * Header rows for the expandable list, one per bill detail item, kept in response order.
     */
    List<BillDetailItem> listDataHeaderBills;
    /**
     * Maps each bill item to itself, so the adapter finds a header's child by using the header as
     * the key; items that compare equal would share one map entry.
     */
    HashMap<BillDetailItem, BillDetailItem> listDataChildBills;
    ExpandableListView expListView;
    private RecyclerView.LayoutManager layoutManager;
    private FoodBillActivityViewModel foodBillActivityViewModel;
    private Button btn_search;
    private ImageView img_status_color, img_user_image;
    private TextView tv_username_header, tv_phone_header, tv_member_id_header;
    private TextView tv_total_bill;
    ExpandableScoreCardAdapter listAdapter;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Food Bills");
        initViews();
        final DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker months are zero-based, hence the +1: month index 2 on day 5 gives
                // "3/5/" followed by the year. Neither month nor day is zero-padded.
                String date = (i1 + 1) + "/" + i2 + "/" + i;

                tv_to_date.setText(date);
            }
        };
        // The dialog opens on today's date every time, not on a previously chosen date.
        tv_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(FoodBillActivity.this,
                        onDateSetListener, year, month, day);
                datePickerDialog.show();
            }
        });

        final DatePickerDialog.OnDateSetListener onDateSetListenerFrom = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                String date = (i1 + 1) + "/" + i2 + "/" + i;

                tv_from_date.setText(date);
            }
        };
        tv_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(FoodBillActivity.this,
                        onDateSetListenerFrom, year, month, day);
                datePickerDialog.show();
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is made only when both fields hold text; otherwise just a toast is
                // shown. The text is sent exactly as displayed.
                if (!tv_from_date.getText().toString().isEmpty()
                        && !tv_to_date.getText().toString().isEmpty()) {
                    String et_to_date = tv_to_date.getText().toString();
                    String et_from_date = tv_from_date.getText().toString();
                    // The to-date is passed first and the from-date second, matching
                    // fetchOrderInfo's parameter order.
                    fetchOrderInfo(et_to_date, et_from_date);

                } else {
                    Toast.makeText(FoodBillActivity.this, "Enter To And From Date", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Must run before onCreate attaches its listeners, because it assigns the view fields those
     * listeners use.
     */
    private void initViews() {
        foodBillActivityViewModel = new ViewModelProvider(this).get(FoodBillActivityViewModel.class);
        tv_to_date = findViewById(R.id.tv_to_date);
        tv_from_date = findViewById(R.id.tv_from_date);
        tv_total_bill = findViewById(R.id.tv_total_bill);
        recy_all_order_list = findViewById(R.id.recy_all_order_list);
        btn_search = findViewById(R.id.btn_search);
        expListView = findViewById(R.id.expndLv_scoreCard);
        tv_username_header = findViewById(R.id.tv_username_header);
        tv_phone_header = findViewById(R.id.tv_phone_header);
        tv_member_id_header = findViewById(R.id.tv_member_id_header);
        img_status_color = findViewById(R.id.img_status_color);
        img_user_image = findViewById(R.id.user_image);
        tv_username_header.setText(SharedHelper.getKey(FoodBillActivity.this, "user_name"));
        tv_phone_header.setText(SharedHelper.getKey(FoodBillActivity.this, "phone"));
        tv_member_id_header.setText(SharedHelper.getKey(FoodBillActivity.this, "member_id"));
        String img_url = SharedHelper.getKey(FoodBillActivity.this, "image");
        String status_color = SharedHelper.getKey(FoodBillActivity.this, "profile_status");
        // The stored image path is appended to the server root setting to form the full URL.
        String img_url_def = ApiClient.serverRoot() + "/" + img_url;
        // Only a stored status of "false" (any case) selects the stop-circle icon; any other value
        // shows the green icon. The background is cleared before the new one is set.
        if (status_color.equalsIgnoreCase("false")) {
            img_status_color.setBackgroundResource(0);
            img_status_color.setBackgroundResource(R.drawable.ic_baseline_stop_circle);
        } else {
            img_status_color.setBackgroundResource(0);
            img_status_color.setBackgroundResource(R.drawable.green_round_button);
        }

        // If the photo cannot be loaded, Glide shows the person icon instead.
        Glide.with(FoodBillActivity.this).load(img_url_def)
                .error(R.drawable.ic_person_icon)
                .into(img_user_image);
    }

    private void fetchOrderInfo(String et_to_date, String et_from_date) {
        // Each search creates a new dialog that can't be closed by back or an outside tap, so it
        // stays up until the observer below receives a value.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Fetching...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The view model returns LiveData for this date range; the observer is bound to this
        // activity's lifecycle and runs on the main thread.
        foodBillActivityViewModel.getFoodBillInfo(et_to_date, et_from_date).observe(this, new Observer<FoodBillUpdatedResponse>() {
            @Override
            public void onChanged(FoodBillUpdatedResponse orderResponse) {
                if (orderResponse != null) {
                    if (orderResponse.getFoodBillResult() != null) {
                        tv_total_bill.setText("Total Bill: " + orderResponse.getFoodBillResult().getGTotalBill());
                        prepareExpandListData(orderResponse.getFoodBillResult());
                        progressDialog.dismiss();

                    } else {
                        // When the response carries no result, the RecyclerView is hidden and the
                        // expandable list keeps whatever it showed before.
                        progressDialog.dismiss();
                        recy_all_order_list.setVisibility(View.GONE);
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(FoodBillActivity.this, "Order error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void prepareExpandListData(FoodBillResult foodBillResult) {

        // Copying the bill items into the header list and map runs off the main thread. The
        // adapter is built in onPostExecute, which runs on the main thread after doInBackground
        // finishes, because views may only be touched there. The progress dialog may already be
        // gone before the list appears.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                listDataHeaderBills = new ArrayList<>();
                listDataChildBills = new HashMap<>();
                listDataHeaderBills.addAll(foodBillResult.getBillDetail());
                for (int i = 0; i < foodBillResult.getBillDetail().size(); i++) {
                    listDataChildBills.put(foodBillResult.getBillDetail().get(i), foodBillResult.getBillDetail().get(i));
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // A fresh adapter replaces the previous one, so rows from an earlier search
                // disappear.
                listAdapter = new ExpandableScoreCardAdapter(FoodBillActivity.this,
                        listDataHeaderBills, listDataChildBills);

                // setting list adapter
                expListView.setAdapter(listAdapter);
            }
        }.execute();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like back and returns true to mark it handled; any other
        // item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
