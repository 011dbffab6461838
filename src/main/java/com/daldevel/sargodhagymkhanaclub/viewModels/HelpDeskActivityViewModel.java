/*
 * Forwards a filled-in help desk form to a GymKhanaRepository created from the Application, and
 * hands the repository's LiveData back to the screen that submitted the form.
 */
package com.daldevel.sargodhagymkhanaclub.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daldevel.sargodhagymkhanaclub.repository.GymKhanaRepository;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.HelpDeskModel;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.HelpDeskResponse;

public class HelpDeskActivityViewModel extends AndroidViewModel {

    GymKhanaRepository gymKhanaRepository;

    public HelpDeskActivityViewModel(@NonNull Application application) {
        super(application);
        gymKhanaRepository = new GymKhanaRepository(application);
    }

    /**
     * The form object goes to the repository exactly as received; nothing here checks it for null
     * or alters its fields before forwarding.
     */
    public LiveData<HelpDeskResponse> help_Desk(HelpDeskModel helpForm)
    {
        return gymKhanaRepository.help_Desk(helpForm);
    }
}
