/*
 * Submits a room reservation for its screen by handing the filled-in reservation model to a
 * GymKhanaRepository built from the Application, and returns the LiveData through which the screen
 * sees the response.
 */
package com.daldevel.sargodhagymkhanaclub.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daldevel.sargodhagymkhanaclub.repository.GymKhanaRepository;
import com.daldevel.sargodhagymkhanaclub.retrofit.RoomReservationModel;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.RoomReservationResponse;

public class RoomReservationActivityViewModel extends AndroidViewModel {
    GymKhanaRepository gymKhanaRepository;

    public RoomReservationActivityViewModel(@NonNull Application application) {
        super(application);
        gymKhanaRepository = new GymKhanaRepository(application);
    }
    /**
     * The reservation model is passed on untouched; any validation of its fields must happen
     * before this call.
     */
    public LiveData<RoomReservationResponse> roomReservation(RoomReservationModel roomReservationModel)
    {
        return gymKhanaRepository.roomReservation(roomReservationModel);
    }
}
