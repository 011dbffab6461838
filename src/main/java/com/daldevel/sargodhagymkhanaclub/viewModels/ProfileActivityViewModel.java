package com.daldevel.sargodhagymkhanaclub.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daldevel.sargodhagymkhanaclub.repository.GymKhanaRepository;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.ProfileResponse;

/**
 * Created with the Application context, so the repository outlives a rotated profile screen.
 */
public class ProfileActivityViewModel extends AndroidViewModel {

    GymKhanaRepository cargoUserRepository;

    public ProfileActivityViewModel(@NonNull Application application) {
        super(application);
        cargoUserRepository = new GymKhanaRepository(application);
    }

    /**
     * Needs no id or base URL; the repository call takes no arguments.
     */
    public LiveData<ProfileResponse> profile()
    {
        return cargoUserRepository.profile();
    }
}
