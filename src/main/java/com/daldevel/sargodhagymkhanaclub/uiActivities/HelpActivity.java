/*
 * Lets a member file a help-desk complaint of one of four types and shows the outcome. On create,
 * the screen fills the header row from values saved through SharedHelper and loads the profile
 * photo. The send button builds a HelpDeskModel from the text field, the stored member id and the
 * checked radio button, shows a blocking progress dialog and hands the model to the view model.
 * The observer on the returned LiveData closes the dialog, then shows either a success dialog or a
 * failure toast. The success dialog differs by Android version, and only the newer branch closes
 * the activity.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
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
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.HelpDeskModel;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.HelpDeskResponse;
import com.daldevel.sargodhagymkhanaclub.viewModels.HelpDeskActivityViewModel;

public class HelpActivity extends AppCompatActivity {

    /**
     * As the click handler shows, btnLogIn is this screen's send button and et_Phone holds the
     * complaint text.
     */
    private Button btnLogIn;
    private EditText et_Phone;
    /**
     * The four complaint-type options; the click handler reads them in declaration order guest,
     * food, game, others.
     */
    RadioButton guest, game, food, others;
    HelpDeskActivityViewModel helpDeskActivityViewModel;
    ProgressDialog progressDialog;
    private ImageView img_status_color, img_user_image;
    private TextView tv_username_header, tv_phone_header, tv_member_id_header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Help Desk");
        btnLogIn = findViewById(R.id.btnLogIn);
        et_Phone = findViewById(R.id.et_Phone);
        guest = findViewById(R.id.guest);
        food = findViewById(R.id.food);
        game = findViewById(R.id.game);
        others = findViewById(R.id.others);
        helpDeskActivityViewModel = new ViewModelProvider(this).get(HelpDeskActivityViewModel.class);
        tv_username_header = findViewById(R.id.tv_username_header);
        tv_phone_header = findViewById(R.id.tv_phone_header);
        tv_member_id_header = findViewById(R.id.tv_member_id_header);
        img_status_color = findViewById(R.id.img_status_color);
        img_user_image = findViewById(R.id.user_image);
        tv_username_header.setText(SharedHelper.getKey(HelpActivity.this, "user_name"));
        tv_phone_header.setText(SharedHelper.getKey(HelpActivity.this, "phone"));
        tv_member_id_header.setText(SharedHelper.getKey(HelpActivity.this, "member_id"));
        String img_url = SharedHelper.getKey(HelpActivity.this, "image");
        String status_color = SharedHelper.getKey(HelpActivity.this, "profile_status");
        String img_url_def = ApiClient.serverRoot() + "/" + img_url;
        // Only a stored status of "false" (any case) selects the stop-circle icon; any other value
        // shows green.
        if (status_color.equalsIgnoreCase("false")) {
            img_status_color.setBackgroundResource(0);
            img_status_color.setBackgroundResource(R.drawable.ic_baseline_stop_circle);
        } else {
            img_status_color.setBackgroundResource(0);
            img_status_color.setBackgroundResource(R.drawable.green_round_button);
        }

        // If the photo cannot be loaded, Glide shows the person icon instead.
        Glide.with(HelpActivity.this).load(img_url_def)
                .error(R.drawable.ic_person_icon)
                .into(img_user_image);
        btnLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is created per tap and can't be cancelled, so the user waits until
                // the observer receives a response.
                progressDialog = new ProgressDialog(HelpActivity.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("sending...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                // Whatever the field holds, including empty text, is sent as the remarks.
                String complaint = et_Phone.getText().toString();
                HelpDeskModel sendHelp_model = new HelpDeskModel();
                sendHelp_model.setRemarks(complaint);
                // The id is fixed at 0 for every submission, and the member id comes from the
                // stored session values.
                sendHelp_model.setId(0);
                sendHelp_model.setMemberid(SharedHelper.getKey(HelpActivity.this, "member_id"));
                // The guest option maps to the "Room" type. The checks run in order, so the first
                // checked option wins; if none is checked, no complaint type is set on the model.
                if (guest.isChecked()) {
                    sendHelp_model.setComplaintType("Room");
                } else if (food.isChecked()) {
                    sendHelp_model.setComplaintType("Food");
                } else if (game.isChecked()) {
                    sendHelp_model.setComplaintType("Game");
                } else if (others.isChecked()) {
                    sendHelp_model.setComplaintType("Others");
                }
                // Each tap sends a new request and adds a new observer, bound to this activity's
                // lifecycle.
                helpDeskActivityViewModel.help_Desk(sendHelp_model).observe(HelpActivity.this, new Observer<HelpDeskResponse>() {
                    @Override
                    public void onChanged(HelpDeskResponse helpDeskResponse) {
                        // The success flag alone chooses the branch, and the progress dialog is
                        // closed in both.
                        if (helpDeskResponse.isIsSuccess()) {
                            progressDialog.dismiss();
                            showResponseDialog("Help Desk", "Request is Submitted");
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(HelpActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like back and returns true; other items are left to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    /**
     * On Android 7.0 (API 24) and later, a Lottie success dialog is shown; its OK button dismisses
     * it and finishes this activity, closing the help screen. Older versions get a plain
     * AlertDialog whose neutral "Succeed" button only dismisses it, so the help screen stays open.
     */
    private void showResponseDialog(String title, String description) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            new LottieAlertDialog.Builder(this, DialogTypes.TYPE_SUCCESS)
                    .setTitle(title)
                    .setDescription(description)
                    .setPositiveText("OK")
                    .setPositiveButtonColor(ContextCompat.getColor(this, R.color.md_green_400))
                    .setPositiveTextColor(ContextCompat.getColor(this, R.color.md_white_1000))
                    .setPositiveListener(new ClickListener() {
                        @Override
                        public void onClick(LottieAlertDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .build()
                    .show();
        } else {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(title);
            alertDialog.setMessage(description);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Succeed",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
    }
}
