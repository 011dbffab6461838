/*
 * Serves the table reservation screen through one GymKhanaRepository built from the Application,
 * with two jobs: loading the restaurant list and submitting a table reservation. Both calls go
 * through the same repository instance, so one ViewModel covers picking a restaurant and booking a
 * table.
 */
package com.daldevel.sargodhagymkhanaclub.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daldevel.sargodhagymkhanaclub.repository.GymKhanaRepository;
import com.daldevel.sargodhagymkhanaclub.retrofit.RestaurantReservationModel;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RestaurantResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.TableReservationResponse;

public class TableReservationActivityViewModel extends AndroidViewModel {

    GymKhanaRepository gymKhanaRepository;

    public TableReservationActivityViewModel(@NonNull Application application) {
        super(application);
        gymKhanaRepository = new GymKhanaRepository(application);
    }

    /**
     * Sends the reservation model straight to the repository and returns the repository's LiveData
     * unchanged, so the screen observes the response directly.
     */
    public LiveData<TableReservationResponse> tableReservation(RestaurantReservationModel tableReservationModel)
    {
        return gymKhanaRepository.tableReservation(tableReservationModel);
    }

    /**
     * Same repository call as SelfOrderActivityViewModel.getRestaurantsList, so both screens share one
     * source for restaurants.
     */
    public LiveData<RestaurantResponse> getRestaurantsList() {
        return gymKhanaRepository.getRestaurantsListApi();
    }
}
