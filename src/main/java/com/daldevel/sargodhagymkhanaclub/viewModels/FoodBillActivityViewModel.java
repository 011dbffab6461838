/*
 * Gives the food bill screen its bill data for a date range by passing both date strings straight
 * to a GymKhanaRepository built from the Application. The ViewModel keeps no other state.
 */
package com.daldevel.sargodhagymkhanaclub.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daldevel.sargodhagymkhanaclub.repository.GymKhanaRepository;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.FoodBillUpdatedResponse;

public class FoodBillActivityViewModel extends AndroidViewModel {


    GymKhanaRepository gymKhanaRepository;

    public FoodBillActivityViewModel(@NonNull Application application) {
        super(application);
        gymKhanaRepository = new GymKhanaRepository(application);
    }

    /**
     * Forwards the arguments in the same to, from order. Both are plain Strings, so swapped
     * arguments would still compile and go through unnoticed.
     */
    public LiveData<FoodBillUpdatedResponse> getFoodBillInfo(String to, String from) {
        return gymKhanaRepository.getFoodBillInfo(to,from);
    }

}
