/*
 * Collects a room booking from a form, shows the logged-in member's stored profile in a header,
 * and submits the booking through a view model whose LiveData result picks the outcome shown.
 * onCreate inflates the layout and calls initViews, which binds the views and fills the header
 * from SharedHelper keys. It then wires a date picker and a time picker that write their picks as
 * text into TextViews, which the submit button later reads back as strings. The submit handler
 * shows a progress dialog, builds a RoomReservationModel, and observes the response: success opens
 * showResponseDialog, and failure shows a toast.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.daldevel.sargodhagymkhanaclub.retrofit.RoomReservationModel;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RoomReservationResponse;
import com.daldevel.sargodhagymkhanaclub.viewModels.RoomReservationActivityViewModel;

import java.util.Calendar;

public class RoomReservationActivity extends AppCompatActivity {

    private EditText et_advance;
    private EditText et_no_of_days,eNumber_of_rooms;
    private EditText et_Phone;
    private TextView tv_to_date,eReminderTime;
    private Button btnLogIn;
    RoomReservationActivityViewModel roomReservationActivityViewModel;
    private TextView tv_username_header, tv_phone_header, tv_member_id_header;
    private ImageView img_user_image;
    private ImageView img_status_color;
    /**
     * A new dialog is assigned here on every submit tap, and the observer dismisses whichever
     * instance the field holds when the response arrives.
     */
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_reservation);

        Toolbar toolbar_main = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar_main);
        // Enables the toolbar's up arrow, which onOptionsItemSelected turns into back navigation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before the listeners below are attached, because it assigns tv_to_date,
        // eReminderTime and btnLogIn; without it those fields are null and setOnClickListener
        // throws.
        initViews();
        setTitle("Room Reservation");

        final DatePickerDialog.OnDateSetListener onDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, so month index 2 becomes 3. Parts are not
                // zero-padded, so month 3 and day 5 give "year-3-5".
                String date = year + "-" + (month + 1) + "-" + day;
                tv_to_date.setText(date);
            }
        };

        tv_to_date.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens at today's date, not at a date picked earlier.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                DatePickerDialog datePickerDialog = new DatePickerDialog(RoomReservationActivity.this, onDate, year, month, day);
                datePickerDialog.show();
            }
        });

        eReminderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int min = calendar.get(Calendar.MINUTE);

                // The final true selects 24-hour mode. Minutes are not padded, so 9:05 is written
                // as "9:5".
                TimePickerDialog timePickerDialog = new TimePickerDialog(RoomReservationActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                eReminderTime.setText(hourOfDay + ":" + minute);
                            }
                        }, hour, min, true);
                timePickerDialog.setTitle("Select Time");
                //Display the time picker dialog
                timePickerDialog.show();
            }
        });

        btnLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Not cancelable by back or outside touch, so it stays up until the response
                // arrives or the number parsing below fails.
                progressDialog = new ProgressDialog(RoomReservationActivity.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("sending...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();



                // Date and time go to the server as the TextViews' current text, exactly as
                // displayed, including whatever they hold if nothing was picked.
                String date = tv_to_date.getText().toString();
                String time = eReminderTime.getText().toString();
                String advance = et_advance.getText().toString();
                // The remarks value is read from the et_Phone field.
                String remarks = et_Phone.getText().toString();
                String noOfDays = et_no_of_days.getText().toString();
                String noOfRooms = eNumber_of_rooms.getText().toString();

                RoomReservationModel reservationModel = new RoomReservationModel();
                reservationModel.setBdate(date);
                reservationModel.setBtime(time);
                reservationModel.setRemarks(remarks);
                // Blank or non-numeric counts dismiss the dialog and send nothing; a blank advance
                // is sent as 0.
                try {
                    // trim lets " 3 " parse to 3. An empty or non-numeric value such as "abc"
                    // throws NumberFormatException, which the catch handles.
                    reservationModel.setNoofDays(Integer.parseInt(noOfDays.trim()));
                    reservationModel.setNoofRooms(Integer.parseInt(noOfRooms.trim()));
                    reservationModel.setAdvance(advance.trim().isEmpty() ? 0 : Integer.parseInt(advance.trim()));
                } catch (NumberFormatException e) {
                    progressDialog.dismiss();
                    Toast.makeText(RoomReservationActivity.this, "Enter number of days and rooms", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every request is sent with id 0. The member id comes from the same "member_id"
                // key shown in the header.
                reservationModel.setId(0);
                reservationModel.setMemberid(SharedHelper.getKey(RoomReservationActivity.this,"member_id"));

                // The observer is bound to this activity's lifecycle, so callbacks stop once it is
                // destroyed. Each tap calls roomReservation again and attaches another observer.
                roomReservationActivityViewModel.roomReservation(reservationModel).observe(RoomReservationActivity.this, new Observer<RoomReservationResponse>() {
                    @Override
                    public void onChanged(RoomReservationResponse data) {
                        // Both branches dismiss the progress dialog. Only success opens the result
                        // dialog; a false flag shows a short "Failed" toast and leaves the form as
                        // it is.
                        if (data.isIsSuccess()) {


                            progressDialog.dismiss();
                            showResponseDialog("Room Reservation","Reservation is done !");


                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(RoomReservationActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private void initViews() {
        tv_to_date = findViewById(R.id.tv_to_date);
        et_Phone = findViewById(R.id.et_Phone);
        eReminderTime = findViewById(R.id.eReminderTime);
        et_advance = findViewById(R.id.et_advance);
        et_no_of_days = findViewById(R.id.et_no_of_days);
        eNumber_of_rooms = findViewById(R.id.eNumber_of_rooms);
        btnLogIn = findViewById(R.id.btnLogIn);
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        roomReservationActivityViewModel = new ViewModelProvider(this).get(RoomReservationActivityViewModel.class);

        tv_username_header = findViewById(R.id.tv_username_header);
        tv_phone_header = findViewById(R.id.tv_phone_header);
        tv_member_id_header = findViewById(R.id.tv_member_id_header);
        img_status_color = findViewById(R.id.img_status_color);
        img_user_image = findViewById(R.id.user_image);

        tv_username_header.setText(SharedHelper.getKey(RoomReservationActivity.this, "user_name"));
        tv_phone_header.setText(SharedHelper.getKey(RoomReservationActivity.this, "phone"));
        tv_member_id_header.setText(SharedHelper.getKey(RoomReservationActivity.this, "member_id"));
        String image_url = SharedHelper.getKey(RoomReservationActivity.this, "image");
        String profile_status = SharedHelper.getKey(RoomReservationActivity.this, "profile_status");
        // The photo URL is the server root, a slash, and the stored image path. If loading fails,
        // Glide shows ic_person_icon instead.
        String url_start = ApiClient.serverRoot() + "/";
        String url = url_start + image_url;


        // Only the value "false", in any letter case, shows the stop icon; every other value shows
        // the green dot.
        if(profile_status.equalsIgnoreCase("false"))
        {
            img_status_color.setBackgroundResource(0);
            img_status_color.setBackgroundResource(R.drawable.ic_baseline_stop_circle);
        }
        else
        {
            img_status_color.setBackgroundResource(0);
            img_status_color.setBackgroundResource(R.drawable.green_round_button);

        }

        Glide.with(RoomReservationActivity.this)
                .load(url)
                .error(R.drawable.ic_person_icon)
                .into(img_user_image);

    }
    private void showResponseDialog(String title, String description) {

        // On Android N and later, a Lottie success dialog is shown, and its OK button both
        // dismisses it and finishes the activity, returning to the previous screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            new LottieAlertDialog.Builder(this, DialogTypes.TYPE_SUCCESS)
                    .setTitle(title)
                    .setDescription(description)
                    .setPositiveText("OK")
                    .setPositiveButtonColor(ContextCompat.getColor(this, R.color.md_green_400))
                    .setPositiveTextColor(ContextCompat.getColor(this, R.color.md_white_1000))
                    .setPositiveListener(new ClickListener() {
                        @Override
                        public void onClick(LottieAlertDialog lottieAlertDialog) {
                            lottieAlertDialog.dismiss();
                            finish();
                        }
                    })
                    .build()
                    .show();
        }else {
            // Below N, a plain AlertDialog is shown whose "Succeed" button only dismisses it, so
            // the activity stays open with the form still filled.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(title);
            alertDialog.setMessage(description);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Succeed", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This id is the toolbar's up arrow enabled in onCreate, and it is handled like the
            // system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
