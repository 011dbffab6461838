/*
 * Supplies the home screen with two LiveData sources, dashboard data and slider images, through
 * one GymKhanaRepository that the constructor builds from the Application. Each getter calls its
 * own repository method, and nothing in this class ties one getter to the other.
 */
package com.daldevel.sargodhagymkhanaclub.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daldevel.sargodhagymkhanaclub.repository.GymKhanaRepository;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.DashboardResponse;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.SliderImagesResponse;

public class HomeActivityViewModel extends AndroidViewModel {


    GymKhanaRepository gymKhanaRepository;

    public HomeActivityViewModel(@NonNull Application application) {
        super(application);
        gymKhanaRepository = new GymKhanaRepository(application);
    }

    /**
     * Takes no arguments, unlike the ledger and bill calls, which need a date range.
     */
    public LiveData<DashboardResponse> getDAshBoardResponse() {
        return gymKhanaRepository.getDAshBoardResponse();
    }
    /**
     * Like the dashboard getter, it takes no arguments and returns the repository's LiveData
     * unchanged.
     */
    public LiveData<SliderImagesResponse> getSliderImages() {
        return gymKhanaRepository.getSliderImages();
    }



}
