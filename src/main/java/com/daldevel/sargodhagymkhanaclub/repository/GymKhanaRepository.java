/*
 * Each ApiInterface call goes through load(), which enqueues it and returns a new MutableLiveData.
 * That LiveData receives the response body, or null when the request fails on the network.
 * Retrofit also gives a null body for an HTTP error status, so observers cannot tell the two cases
 * apart. Calls scoped to a member read the id from SharedHelper each time, so a sign-in after
 * construction reaches the next request. Each public method starts a new request per call.
 * Callbacks run on the main thread because ApiClient posts them there, which is what lets setValue
 * be used.
 */
package com.daldevel.sargodhagymkhanaclub.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldevel.sargodhagymkhanaclub.helper.SharedHelper;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiClient;
import com.daldevel.sargodhagymkhanaclub.retrofit.ApiInterface;
import com.daldevel.sargodhagymkhanaclub.retrofit.RestaurantReservationModel;
import com.daldevel.sargodhagymkhanaclub.retrofit.RoomReservationModel;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.DashboardResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.FoodBillUpdatedResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.HelpDeskModel;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.HelpDeskResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.LedgerResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.ProfileResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RestaurantResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RoomReservationResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.SliderImagesResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.TableReservationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each server call into LiveData that receives the response body, or null when the call
 * fails. Calls that take no member id use the signed-in member's.
 */
public class GymKhanaRepository {

    private final Application application;
    private final ApiInterface apiInterface;

    public GymKhanaRepository(Application application) {
        this.application = application;
        // The server root is read from the club.server property once, here, so later changes to
        // the property do not reach this repository.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
    }

    /**
     * Looked up on every request rather than cached, so the id always follows what is stored at
     * that moment.
     */
    private String memberId() {
        return SharedHelper.getKey(application, "member_id");
    }

    private <T> LiveData<T> load(Call<T> call) {
        final MutableLiveData<T> data = new MutableLiveData<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // body() is null for a non-2xx answer, so an error status reaches observers the
                // same way as a failure.
                data.setValue(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Observers must handle null, since it is the only signal of a network failure.
                data.setValue(null);
            }
        });
        return data;
    }

    public LiveData<DashboardResponse> getDAshBoardResponse() {
        return load(apiInterface.getDashBoard(memberId()));
    }

    public LiveData<SliderImagesResponse> getSliderImages() {
        return load(apiInterface.getSliderImages());
    }

    public LiveData<ProfileResponse> profile() {
        return load(apiInterface.profile(memberId()));
    }

    /**
     * Screens pass the to-date first; the server takes the from-date first.
     */
    public LiveData<FoodBillUpdatedResponse> getFoodBillInfo(String to, String from) {
        return load(apiInterface.getFoodBillInfo(memberId(), from, to));
    }

    /**
     * Same swap as getFoodBillInfo: the screen's to-date becomes the last server argument.
     */
    public LiveData<LedgerResponse> getMemberLedger(String to, String from) {
        return load(apiInterface.getMemberLedger(memberId(), from, to));
    }

    public LiveData<RestaurantResponse> getRestaurantsListApi() {
        return load(apiInterface.getRestaurantsList());
    }

    public LiveData<TableReservationResponse> tableReservation(RestaurantReservationModel model) {
        return load(apiInterface.tableReservation(model));
    }

    public LiveData<RoomReservationResponse> roomReservation(RoomReservationModel model) {
        return load(apiInterface.roomReservation(model));
    }

    public LiveData<HelpDeskResponse> help_Desk(HelpDeskModel model) {
        return load(apiInterface.help_Desk(model));
    }
}
