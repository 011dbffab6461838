/*
 * Exposes the member profile as LiveData by forwarding to a GymKhanaRepository that the
 * constructor builds from the Application. The repository field is set only in the constructor.
 */
package com.daldevel.sargodhagymkhanaclub.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daldevel.sargodhagymkhanaclub.repository.GymKhanaRepository;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.ProfileResponse;

public class ProfileActivityViewModel extends AndroidViewModel {

    GymKhanaRepository gymKhanaRepository;

    /**
     * A ViewModelProvider with an AndroidViewModel factory supplies the Application this
     * constructor needs, and the instance then outlives configuration changes of its screen.
     */
    public ProfileActivityViewModel(@NonNull Application application) {
        super(application);
        gymKhanaRepository = new GymKhanaRepository(application);
    }

    /**
     * Needs no date range; the repository call takes no arguments.
     */
    public LiveData<ProfileResponse> profile()
    {
        return gymKhanaRepository.profile();
    }
}
