/*
 * Shows the signed-in member's profile: name, phone, member id, photo and status come straight
 * from SharedHelper, while the full details and billing figures come from
 * ProfileActivityViewModel. onCreate sets up the toolbar, then initView binds views and fills the
 * header, and getUserProfile shows a blocking dialog while it observes the view model's LiveData.
 * Each emitted ProfileResponse closes the dialog and is either rendered by updateProfileUI or
 * reported as a server error. Rendering is wrapped so that any missing field shows an "incomplete
 * profile" message instead of ending the screen.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.ProfileResponse;
import com.daldevel.sargodhagymkhanaclub.viewModels.ProfileActivityViewModel;

public class ProfileActivity extends AppCompatActivity {
    /**
     * Detail fields filled only from the server response in updateProfileUI.
     */
    private EditText et_Name,et_fName,et_CNIC,et_Address,et_Phone,et_sName,rel_status;
    private TextView date;
    private ProgressDialog progressDialog;
    private ImageView img_last_bill_paid,img_user_image,img_status_color,img_food_paid;
    private TextView tv_username;
    private TextView tv_phone;
    private TextView tv_member_id;
    /**
     * Obtained through ViewModelProvider, so the same instance survives configuration changes
     * along with its loaded profile.
     */
    ProfileActivityViewModel profileActivityViewModel;
    ProgressBar simpleProgressBar;
    private TextView tv_limit;
    private TextView tv_balance_last_bill;
    private TextView tv_available_balance;
    private TextView tv_last_bill_amount;
    private TextView tv_foodBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Profile Detail");
        initView();
        getUserProfile();
    }
    private void initView(){
        // Must run before getUserProfile, which uses this view model.
        profileActivityViewModel= new ViewModelProvider(this).get(ProfileActivityViewModel.class);

        // Created here but shown only in getUserProfile and dismissed by the observer.
        progressDialog = new ProgressDialog(ProfileActivity.this, R.style.exitDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // initialize view
        et_Name=findViewById(R.id.et_Name);
        et_fName=findViewById(R.id.et_fName);
        et_CNIC=findViewById(R.id.et_CNIC);
        et_Address=findViewById(R.id.et_Address);
        et_Phone=findViewById(R.id.et_Phone);
        et_sName=findViewById(R.id.et_sName);
        rel_status=findViewById(R.id.rel_status);
        date=findViewById(R.id.date);
        img_last_bill_paid=findViewById(R.id.img_last_bill_paid);
        img_user_image=findViewById(R.id.user_image);
        img_food_paid=findViewById(R.id.img_food_paid);
        tv_last_bill_amount=findViewById(R.id.tv_last_bill_amount);
        simpleProgressBar=findViewById(R.id.simpleProgressBar);
        tv_limit=findViewById(R.id.tv_limit);
        tv_balance_last_bill=findViewById(R.id.tv_balance_last_bill);
        tv_available_balance=findViewById(R.id.tv_available_balance);
        tv_last_bill_amount=findViewById(R.id.tv_last_bill_amount);
        tv_foodBill=findViewById(R.id.tv_foodBill);
        tv_username=findViewById(R.id.tv_username);
        tv_phone=findViewById(R.id.tv_phone);
        tv_member_id=findViewById(R.id.tv_member_id);
        img_status_color=findViewById(R.id.img_status_color);

        // These header values are cached locally, so they appear at once, before the network
        // profile arrives.
        tv_username.setText(SharedHelper.getKey(ProfileActivity.this,"user_name"));
        tv_phone.setText(SharedHelper.getKey(ProfileActivity.this,"phone"));
        tv_member_id.setText(SharedHelper.getKey(ProfileActivity.this,"member_id"));

        String image_url=SharedHelper.getKey(ProfileActivity.this,"image");
        String profile_status=SharedHelper.getKey(ProfileActivity.this,"profile_status");

        // The stored image value is treated as a path under the server root, so "uploads/a.jpg"
        // becomes serverRoot() + "/uploads/a.jpg".
        String imageURL=ApiClient.serverRoot() + "/"+image_url;

        // Only the exact text "false", ignoring case, shows the stop icon; any other stored value
        // shows the green marker.
        if(profile_status.equalsIgnoreCase("false")){
            img_status_color.setBackgroundResource(0);
            img_status_color.setBackgroundResource(R.drawable.ic_baseline_stop_circle);
        }
        else{
            img_status_color.setBackgroundResource(0);
            img_status_color.setBackgroundResource(R.drawable.green_round_button);
        }
        // If the image cannot be loaded, Glide shows the generic person icon instead.
        Glide.with(this)
                .load(imageURL)
                .error(R.drawable.ic_person_icon)
                .into(img_user_image);


    }
    private void getUserProfile(){
        progressDialog.show();
        // The observer is tied to this activity's lifecycle, and each emission dismisses the
        // dialog and re-renders the profile.
        profileActivityViewModel.profile().observe(this, new Observer<ProfileResponse>() {
            @Override
            public void onChanged(ProfileResponse profileResponse) {
                progressDialog.dismiss();
                // A null value is treated as a failed fetch.
                if(profileResponse!=null){
                    updateProfileUI(profileResponse);
                }else {
                    Toast.makeText(ProfileActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Copies every profile field into the views; an exception from a missing field stops the fill
     * part-way, leaving earlier fields set.
     */
    private void updateProfileUI(ProfileResponse profileResponse){
       try {
           et_Name.setText(profileResponse.getProfileResult().getName());
           et_fName.setText(profileResponse.getProfileResult().getFatherName());
           et_CNIC.setText(profileResponse.getProfileResult().getCnic());
           et_Address.setText(profileResponse.getProfileResult().getAddress());
           et_Phone.setText(profileResponse.getProfileResult().getPhoneNumber());
           et_sName.setText(profileResponse.getProfileResult().getsName());
           rel_status.setText(profileResponse.getProfileResult().getSRelation());
           date.setText(profileResponse.getProfileResult().getSdob());
           // The limit figures are isolated so a failure here only resets the progress bar and the
           // rest of the profile still renders.
           try {
               tv_last_bill_amount.setText("Rs: "+profileResponse.getProfileResult().getBill()+" ");
               tv_balance_last_bill.setText("Rs: "+profileResponse.getProfileResult().getBalance()+" ");
               tv_limit.setText("Rs: "+profileResponse.getProfileResult().getLimit()+" ");
               simpleProgressBar.setVisibility(View.VISIBLE);
               // The bar shows available credit against the limit: limit 50000 with 20000
               // available fills it to 40 percent.
               int limit=profileResponse.getProfileResult().getLimit();
               simpleProgressBar.setMax(limit);
               int availableLimit=profileResponse.getProfileResult().getAvailableLimit();
               simpleProgressBar.setProgress(availableLimit);
           }catch (Exception e){
               simpleProgressBar.setProgress(0);
           }
           tv_available_balance.setText("Rs: "+profileResponse.getProfileResult().getAvailableLimit()+" ");
           tv_foodBill.setText("Rs: "+profileResponse.getProfileResult().getFoodBill()+" ");

           // An unpaid last bill shows the stop icon and a paid one shows the paid icon; clearing
           // to 0 first removes the previous background.
           if(!profileResponse.getProfileResult().isIsPaidBill()){
               img_last_bill_paid.setBackgroundResource(0);
               img_last_bill_paid.setBackgroundResource(R.drawable.ic_baseline_stop_circle);
           }
           else {
               img_last_bill_paid.setBackgroundResource(0);
               img_last_bill_paid.setBackgroundResource(R.drawable.ic_paid);
           }
           // The food bill uses the same paid and unpaid icons as the last bill, chosen in one
           // step.
           img_food_paid.setBackgroundResource(profileResponse.getProfileResult().isIsPaidFood() ? R.drawable.ic_paid : R.drawable.ic_baseline_stop_circle);
       }catch (Exception e){
           Toast.makeText(this, "Your profile is incomplete", Toast.LENGTH_SHORT).show();
       }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow reports android.R.id.home, and it is handled like the system back
        // button.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
