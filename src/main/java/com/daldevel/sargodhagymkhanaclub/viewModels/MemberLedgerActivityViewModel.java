/*
 * Lets the member ledger screen ask for ledger entries over a date range. The ViewModel owns a
 * GymKhanaRepository made from the Application and only forwards the range to it.
 */
package com.daldevel.sargodhagymkhanaclub.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.daldevel.sargodhagymkhanaclub.repository.GymKhanaRepository;
import com.daldevel.sargodhagymkhanaclub.retrofit.datamodels.LedgerResponse;

public class MemberLedgerActivityViewModel extends AndroidViewModel {

    GymKhanaRepository gymKhanaRepository;

    public MemberLedgerActivityViewModel(@NonNull Application application) {
        super(application);
        gymKhanaRepository = new GymKhanaRepository(application);
    }

    /**
     * Passes to first and from second, in the order received. A caller that swaps them still
     * compiles, because both are Strings.
     */
    public LiveData<LedgerResponse> getMemberLedger(String to,String from) {
        return gymKhanaRepository.getMemberLedger(to,from);
    }
}
