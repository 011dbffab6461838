/*
 * Lets a member book a restaurant table. It shows the member header and fills a spinner with
 * restaurant names from TableReservationActivityViewModel. A date, time, number of persons and
 * remarks are collected through pickers and text fields. The submit button checks the person
 * count, builds a RestaurantReservationModel and observes the view model's reservation result to
 * show success or failure. A shared progressDialog field is opened on submit and closed by
 * whichever branch ends the attempt, and the toolbar's up arrow is routed to back navigation.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.labters.lottiealertdialoglibrary.ClickListener;
import com.labters.lottiealertdialoglibrary.DialogTypes;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.retrofit.RestaurantReservationModel;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RestaurantResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RestaurentResultItem;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.TableReservationResponse;
import com.daldevel.sargodhagymkhanaclub.viewModels.TableReservationActivityViewModel;

import java.util.ArrayList;
import java.util.Calendar;

public class TableReservationActivity extends AppCompatActivity {
    ArrayList<RestaurentResultItem> parentChildDMArrayList;
    Spinner spinner_restaurent;
    /**
     * Set by the spinner listener from the chosen item's text and sent as the restaurant; null
     * until the spinner reports a selection.
     */
    String selectedRestaurantName;
    private TextView tv_to_date;
    private EditText et_Phone;
    private TextView eReminderTime;
    private EditText et_no_of_persons;
    private Button btnLogIn;
    private TextView tv_username_header;
    private TextView tv_phone_header;
    private TextView tv_member_id_header;
    private ImageView img_status_color;
    private ImageView img_user_image;
    TableReservationActivityViewModel tableReservationActivityViewModel;
    /**
     * Created on each submit and dismissed either on a bad person count or inside the reservation
     * observer.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_reservation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow that onOptionsItemSelected maps to back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initViews must run before the observers below, because it also creates the view model
        // they use.
        initViews();
        setTitle("Table Reservation");
        spinner_restaurent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the item's toString(), which for this ArrayAdapter of names is the
                // restaurant name itself.
                selectedRestaurantName = spinner_restaurent.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. Parts are not zero-padded, so
                // month index 2 and day 7 end in -3-7.
                String myFormat = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                tv_to_date.setText(myFormat);
            }
        };
        tv_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on today's date each time, not on the date already chosen.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(TableReservationActivity.this, date,
                        year, month, day);

                dialog.show();

            }
        });
        eReminderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                // The dialog opens on the current time in 24-hour mode (last argument true).
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int min = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(TableReservationActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        // Hour and minute are joined without padding, so 9 hours and 5 minutes
                        // shows as 9:5.
                        eReminderTime.setText(i + ":" + i1);
                    }
                }, hour, min, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });
        // Only a successful response fills the spinner, with one entry per result in server order;
        // otherwise the spinner is left as it was.
        tableReservationActivityViewModel.getRestaurantsList().observe(this, new Observer<RestaurantResponse>() {
            @Override
            public void onChanged(RestaurantResponse restaurantResponse) {
                if (restaurantResponse.isIsSuccess()) {
                    ArrayList<String> restaurantNames = new ArrayList<>();
                    for (int i = 0; i < restaurantResponse.getRestaurentResult().size(); i++) {
                        restaurantNames.add(restaurantResponse.getRestaurentResult().get(i).getName());
                    }
                    setDataChildSpinner(restaurantNames);
                }
            }
        });
        btnLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog = new ProgressDialog(TableReservationActivity.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("sending...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                String cdate = tv_to_date.getText().toString();
                String ctime = eReminderTime.getText().toString();
                String noPerson = et_no_of_persons.getText().toString();
                // The et_Phone field supplies the remarks value.
                String remarks = et_Phone.getText().toString();
                // the number of persons must be a valid number before sending
                int persons;
                try {
                    // Trimming lets padded text such as " 4 " parse as 4. Empty or non-numeric
                    // text stops here, with the dialog closed and nothing sent.
                    persons = Integer.parseInt(noPerson.trim());
                } catch (NumberFormatException e) {
                    progressDialog.dismiss();
                    Toast.makeText(TableReservationActivity.this, "Enter number of persons", Toast.LENGTH_SHORT).show();
                    return;
                }
                RestaurantReservationModel reservationModel = new RestaurantReservationModel();
                reservationModel.setCdate(cdate);
                reservationModel.setCtime(ctime);
                reservationModel.setNoPerson(persons);
                reservationModel.setRemarks(remarks);
                reservationModel.setResturant(selectedRestaurantName);
                // Id 0 is sent with each new reservation, along with the member_id from
                // SharedHelper.
                reservationModel.setId(0);
                reservationModel.setMemberid(SharedHelper.getKey(TableReservationActivity.this, "member_id"));

                // Each submit observes the result returned for this model, and the dialog closes
                // on either outcome.
                tableReservationActivityViewModel.tableReservation(reservationModel).observe(TableReservationActivity.this, new Observer<TableReservationResponse>() {
                    @Override
                    public void onChanged(TableReservationResponse tableReservationResponse) {
                        if (tableReservationResponse.isIsSuccess()) {
                            progressDialog.dismiss();
                            // Success shows both the dialog and a toast with the same text.
                            showResponseDialog("Table Reservation", "Reservation is done !");
                            Toast.makeText(TableReservationActivity.this, "Reservation is done !", Toast.LENGTH_SHORT).show();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(TableReservationActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    /**
     * Each restaurant name is drawn into the R.id.spinner view of the spinner_restaurant layout.
     */
    public void setDataChildSpinner(ArrayList<String> restaurantNames) {

        // A new adapter replaces any earlier one, so a second call swaps the whole list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_restaurant, R.id.spinner, restaurantNames);
        spinner_restaurent.setAdapter(adapter);

    }

    private void initViews() {
        tv_to_date = findViewById(R.id.tv_to_date);
        spinner_restaurent = findViewById(R.id.spinner_restaurent);
        et_Phone = findViewById(R.id.et_Phone);
        eReminderTime = findViewById(R.id.eReminderTime);
        et_no_of_persons = findViewById(R.id.et_no_of_persons);
        btnLogIn = findViewById(R.id.btnLogIn);
        // The view model comes from ViewModelProvider, so it is scoped to this activity and
        // survives configuration changes.
        tableReservationActivityViewModel = new ViewModelProvider(this).get(TableReservationActivityViewModel.class);
        tv_username_header = findViewById(R.id.tv_username_header);
        tv_phone_header = findViewById(R.id.tv_phone_header);
        tv_member_id_header = findViewById(R.id.tv_member_id_header);
        img_status_color = findViewById(R.id.img_status_color);
        img_user_image = findViewById(R.id.user_image);

        tv_username_header.setText(SharedHelper.getKey(this, "user_name"));
        tv_phone_header.setText(SharedHelper.getKey(this, "phone"));
        tv_member_id_header.setText(SharedHelper.getKey(this, "member_id"));
        String url = SharedHelper.getKey(this, "image");
        String status = SharedHelper.getKey(this, "profile_status");
        String url_formatted = ApiClient.serverRoot() + "/" + url;
        // Unlike an image resource, the status drawable is set here as the background, after a
        // reset to 0. Any profile_status other than "false" shows the green dot.
        if (status.equalsIgnoreCase("false")) {
            img_status_color.setBackgroundResource(0);
            img_status_color.setBackgroundResource(R.drawable.ic_baseline_stop_circle);
        } else {
            img_status_color.setBackgroundResource(0);
            img_status_color.setBackgroundResource(R.drawable.green_round_button);
        }
        // The image path is appended to the server root, and a failed load shows the person icon.
        Glide
                .with(this)
                .load(url_formatted)
                .error(R.drawable.ic_person_icon)
                .into(img_user_image);
    }

    private void showResponseDialog(String title, String message) {
        // API 24 and above get the Lottie success dialog, whose OK button also closes this screen.
        // Older devices get a plain AlertDialog whose button only dismisses it, which leaves the
        // form open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            new LottieAlertDialog.Builder(TableReservationActivity.this, DialogTypes.TYPE_SUCCESS)
                    .setTitle(title)
                    .setDescription(message)
                    .setPositiveText("OK")
                    .setPositiveButtonColor(ContextCompat.getColor(TableReservationActivity.this, R.color.md_green_400))
                    .setPositiveTextColor(ContextCompat.getColor(TableReservationActivity.this, R.color.md_white_1000))
                    .setPositiveListener(new ClickListener() {
                        @Override
                        public void onClick(LottieAlertDialog lottieAlertDialog) {
                            lottieAlertDialog.dismiss();
                            finish();
                        }
                    })
                    .build()
                    .show();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(TableReservationActivity.this).create();
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Succeed", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
