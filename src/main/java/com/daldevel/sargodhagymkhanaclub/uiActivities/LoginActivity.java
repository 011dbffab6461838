/*
 * On launch, a stored MATCH_OTP of "true" sends the member straight to HomeActivity, finishing
 * before any layout is set. Otherwise the button sends the trimmed member id and phone to the
 * server while a blocking progress dialog is shown. A successful answer stores the id, phone,
 * returned code, name, image path and status in SharedHelper, then opens OTPActivity, where the
 * stored code is checked. An unsuccessful answer shows the server's message, a missing body shows
 * a generic error, and a network failure shows a server error.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiInterface;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.LoginResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.ProfileResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher screen. A member signs in with membership id and phone; the server sends a code that
 * OTPActivity checks. A member already verified starts on the home screen.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText et_member_id, et_phone;
    private Button btnLogIn;
    ApiInterface apiInterface;
    Call<LoginResponse> loginCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OTPActivity writes "true" under this key once the code is verified.
        if (SharedHelper.getKey(this, Constants.MATCH_OTP).equals("true")) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            // The return skips setContentView and the view lookups, which would otherwise run on
            // an activity that is finishing.
            return;
        }
        setContentView(R.layout.activity_login);
        et_member_id = findViewById(R.id.et_member_id);
        et_phone = findViewById(R.id.et_phone);
        btnLogIn = findViewById(R.id.btnLogIn);
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // Both values are trimmed, so spaces typed around the id or phone are not sent or stored.
        btnLogIn.setOnClickListener(view -> login(et_member_id.getText().toString().trim(), et_phone.getText().toString().trim()));
    }

    private void login(String memberId, String phone) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Signing in...");
        // Not cancelable, so a second login cannot start while one is in flight; both callbacks
        // dismiss the dialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
        loginCall = apiInterface.login(memberId, phone);
        loginCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressDialog.dismiss();
                LoginResponse loginResponse = response.body();
                if (loginResponse != null && loginResponse.isIsSuccess()) {
                    ProfileResult member = loginResponse.getResult();
                    SharedHelper.putKey(LoginActivity.this, Constants.MEMBER_ID, memberId);
                    SharedHelper.putKey(LoginActivity.this, Constants.PHONE, phone);
                    // OTPActivity checks against this stored code, so it has to be saved before
                    // that screen opens.
                    SharedHelper.putKey(LoginActivity.this, Constants.OTP, loginResponse.getOtp());
                    SharedHelper.putKey(LoginActivity.this, Constants.USER_NAME, member.getName());
                    SharedHelper.putKey(LoginActivity.this, Constants.IMAGE, member.getImagePath());
                    // Stored as the text "true" or "false"; showMemberHeader treats "false" as
                    // stopped.
                    SharedHelper.putKey(LoginActivity.this, Constants.STATUS, String.valueOf(member.isStatus()));
                    // This screen is not finished here, so going back from OTPActivity returns to
                    // the filled form.
                    startActivity(new Intent(LoginActivity.this, OTPActivity.class));
                } else if (loginResponse != null) {
                    // Reached when a body arrived but isSuccess is false; the server's own message
                    // is shown to the member.
                    Toast.makeText(LoginActivity.this, loginResponse.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LoginActivity.this, R.string.went_wrong, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
