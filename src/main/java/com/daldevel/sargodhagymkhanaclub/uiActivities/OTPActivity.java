/*
 * Verifies a four-digit one-time code and then registers this device for the stored member before
 * opening the home screen. The code arrives either typed into four single-character fields or read
 * from an incoming SMS through OtpReader, which calls back into otpReceived. Either path checks
 * the code against the "otp" value held in SharedHelper and, on a match, calls funUpdateDevice
 * with the member id and the Firebase instance ID token gathered in onCreate. The server reply
 * decides whether the MATCH_OTP flag is set to "true" and HomeActivity replaces this screen.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.helper.Constants;
import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiInterface;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import alvevan.smscodereader.interfaces.OTPListener;
import alvevan.smscodereader.receivers.OtpReader;

public class OTPActivity extends AppCompatActivity implements OTPListener {

    private Context mContext;
    private EditText mEt1, mEt2, mEt3, mEt4;
    /**
     * member_id is read once in onCreate; deviceID is filled later by the Firebase callback, so
     * both are read at verification time rather than at start-up.
     */
    String member_id,token,deviceType,deviceID;
    ApiInterface apiInterface;
    /**
     * Reassigned on every funUpdateDevice call, so it always refers to the most recent update
     * request.
     */
    Call<LoginResponse> updateDeviceCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_o_t_p);
        initialize();
        addTextWatcher1(mEt1);
        addTextWatcher2(mEt2);
        addTextWatcher3(mEt3);
        addTextWatcher4(mEt4);
        // Registers this activity as the OTPListener so codes read from SMS arrive in otpReceived
        // without the user typing them.
        OtpReader.bind(OTPActivity.this,"GymKhanaSGD");
        // The token request runs asynchronously; deviceID keeps its previous value (null on first
        // launch) until the task succeeds, and a failed task leaves it unchanged.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                // Get new Instance ID token
                 deviceID = task.getResult().getToken();
            }
        });
        member_id=SharedHelper.getKey(OTPActivity.this,"member_id");

    }

    private void initialize() {
        mEt1 = findViewById(R.id.otp_edit_text1);
        mEt2 = findViewById(R.id.otp_edit_text2);
        mEt3 = findViewById(R.id.otp_edit_text3);
        mEt4 = findViewById(R.id.otp_edit_text4);
        mContext = OTPActivity.this;
    }

    /**
     * Wires one field into the focus chain: typing a character moves focus forward and clearing it
     * moves focus back, so the four boxes act like one input.
     */
    private void addTextWatcher1(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dispatches on the id of the field this watcher was attached to, so only the
                // branch for that field does anything.
                switch (editText.getId()) {
                    case R.id.otp_edit_text1:
                        // One character in the first box means that digit is complete, so the
                        // cursor jumps to the second box.
                        if (editText.length() == 1) {
                            mEt2.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text2:
                        if (editText.length() == 1) {
                            mEt3.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt1.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text3:
                        if (editText.length() == 1) {
                            mEt4.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt2.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text4:
                        if (editText.length() == 1) {

                        } else if (editText.length() == 0) {
                            mEt3.requestFocus();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Same focus table as addTextWatcher1; attached to the second field, so only the
     * otp_edit_text2 branch applies.
     */
    private void addTextWatcher2(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                switch (editText.getId()) {
                    case R.id.otp_edit_text1:
                        if (editText.length() == 1) {
                            mEt2.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text2:
                        if (editText.length() == 1) {
                            mEt3.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt1.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text3:
                        if (editText.length() == 1) {
                            mEt4.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt2.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text4:
                        if (editText.length() == 1) {

                        } else if (editText.length() == 0) {
                            mEt3.requestFocus();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Same focus table again; attached to the third field, so it moves focus to the fourth box on
     * input or back to the second on deletion.
     */
    private void addTextWatcher3(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                switch (editText.getId()) {
                    case R.id.otp_edit_text1:
                        if (editText.length() == 1) {
                            mEt2.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text2:
                        if (editText.length() == 1) {
                            mEt3.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt1.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text3:
                        if (editText.length() == 1) {
                            mEt4.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt2.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text4:
                        if (editText.length() == 1) {

                        } else if (editText.length() == 0) {
                            mEt3.requestFocus();
                        }
                        break;
                }
            }
        });

    }

    /**
     * Attached to the last field, where completing the fourth digit also triggers verification
     * instead of moving focus.
     */
    private void addTextWatcher4(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                switch (editText.getId()) {
                    case R.id.otp_edit_text1:
                        if (editText.length() == 1) {
                            mEt2.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text2:
                        if (editText.length() == 1) {
                            mEt3.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt1.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text3:
                        if (editText.length() == 1) {
                            mEt4.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt2.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text4:
                        // The fourth digit is the last one, so the code is assembled here; typing
                        // 1, 2, 3, 4 gives "1234", compared without regard to case with the stored
                        // "otp" value.
                        if (editText.length() == 1) {
                            String Otp1 = mEt1.getText().toString();
                            String Otp2 = mEt2.getText().toString();
                            String Otp3 = mEt3.getText().toString();
                            String Otp4 = mEt4.getText().toString();
                            String otp = Otp1 + Otp2 + Otp3 + Otp4;
                            String originalOtp=SharedHelper.getKey(OTPActivity.this,"otp");
                            Log.d("otp", "afterTextChanged");
                            if(otp.equalsIgnoreCase(originalOtp)) {
                                // On a match the device update is sent with whatever deviceID the
                                // Firebase callback has stored so far.
                                funUpdateDevice(member_id,deviceID,"android");
                            }else{
                                // A mismatch records MATCH_OTP as "false" so other screens can see
                                // verification has not succeeded.
                                SharedHelper.putKey(OTPActivity.this,Constants.MATCH_OTP,"false");
                                Toast.makeText(mContext, "Code is not verified", Toast.LENGTH_SHORT).show();
                            }

                        } else if (editText.length() == 0) {
                            mEt3.requestFocus();
                        }
                        break;
                }
            }
        });

    }

    /**
     * Called with the SMS text; the stored code only has to appear somewhere inside it, so a
     * stored "4821" matches a message reading "Your code is 4821".
     */
    @Override
    public void otpReceived(String messageText) {
        Toast.makeText(mContext, messageText, Toast.LENGTH_SHORT).show();
        String originalOtp=SharedHelper.getKey(OTPActivity.this,"otp");
        // Requiring a non-empty stored code means a match needs a real code to be present in the
        // message.
        if(!originalOtp.isEmpty() && messageText.contains(originalOtp)) {
            funUpdateDevice(member_id,deviceID,"android");
        }else{
            Toast.makeText(mContext, "Code is not verified", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends the member id, device token and device type to the server and moves to the home screen
     * only if the reply has a body.
     */
    private void funUpdateDevice(String member_id, String device_id, String device_Type) {

        // A new ApiInterface is built from the shared client on every call.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        updateDeviceCall = apiInterface.updateDevice(member_id, device_id, device_Type);
        // The dialog cannot be cancelled by back press or outside touch, so the user waits until
        // one of the two callbacks dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("fetching device id...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        updateDeviceCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // Dismissed before any branch so each outcome of the response clears the dialog.
                progressDialog.dismiss();

                LoginResponse loginResponse = response.body();

                // The status code is tested before the body, so a 404 shows its own message even
                // if a body was parsed.
                if (response.code() == 404) {
                    Toast.makeText(OTPActivity.this, "Invalid email or password", Toast.LENGTH_SHORT).show();

                } else if (loginResponse != null) {

                    // The flag is stored before navigating so HomeActivity and later launches can
                    // rely on it.
                    SharedHelper.putKey(OTPActivity.this, Constants.MATCH_OTP, "true");

                    Intent i = new Intent(OTPActivity.this, HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back from home
                    // cannot return to this screen.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();

                } else {
                    // Reached for a non-404 response with no parsed body, which Retrofit gives for
                    // unsuccessful status codes.
                    Toast.makeText(OTPActivity.this, R.string.went_wrong, Toast.LENGTH_LONG).show();
                }
            }

            // Runs on network errors or when the response cannot be converted to LoginResponse.
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("bitwa", "onFailure: "+t.getMessage());
                Toast.makeText(OTPActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
