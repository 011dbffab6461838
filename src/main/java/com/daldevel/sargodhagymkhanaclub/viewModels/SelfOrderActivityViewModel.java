/*
 * Provides the self order screen with the list of restaurants, fetched through a
 * GymKhanaRepository that the constructor creates from the Application.
 */
package com.daldevel.sargodhagymkhanaclub.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daldevel.sargodhagymkhanaclub.repository.GymKhanaRepository;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RestaurantResponse;

public class SelfOrderActivityViewModel extends AndroidViewModel {

    GymKhanaRepository gymKhanaRepository;

    public SelfOrderActivityViewModel(@NonNull Application application) {
        super(application);
        gymKhanaRepository = new GymKhanaRepository(application);
    }

    /**
     * Calls the same repository method as TableReservationActivityViewModel, so the two screens
     * receive the same kind of restaurant data.
     */
    public LiveData<RestaurantResponse> getRestaurantsList() {
        return gymKhanaRepository.getRestaurantsListApi();
    }
}
