/*
 * The member fills a from-date and a to-date through a date picker. The search button, when both
 * fields are non-empty, asks the view model for the ledger of that range. Each search shows a
 * non-cancelable progress dialog and observes a new LiveData. Its observer dismisses the dialog
 * and then either sets a new LedgertemsAdap on the list or shows an error toast. The toolbar's up
 * arrow acts as back.
 */
package com.daldevel.sargodhagymkhanaclub.uiActivities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.sargodhagymkhanaclub.R;
import com.daldevel.sargodhagymkhanaclub.adapters.LedgertemsAdap;
import com.daldevel.sargodhagymkhanaclub.viewModels.MemberLedgerActivityViewModel;

import java.util.Calendar;

/**
 * The member's ledger for a date range: date, remarks, debit and credit of each entry, in the
 * form of FoodBillActivity.
 */
public class MemberLedgerActivity extends AppCompatActivity {

    private TextView tv_from_date, tv_to_date;
    private RecyclerView recy_ledger;
    private MemberLedgerActivityViewModel memberLedgerActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_ledger);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Member Ledger");
        // Called after setContentView so the header views already exist.
        HomeActivity.showMemberHeader(this);
        memberLedgerActivityViewModel = new ViewModelProvider(this).get(MemberLedgerActivityViewModel.class);
        tv_from_date = findViewById(R.id.tv_from_date);
        tv_to_date = findViewById(R.id.tv_to_date);
        recy_ledger = findViewById(R.id.recy_ledger);
        // The list needs a layout manager before any adapter can place rows.
        recy_ledger.setLayoutManager(new LinearLayoutManager(this));
        tv_from_date.setOnClickListener(view -> pickDate(tv_from_date));
        tv_to_date.setOnClickListener(view -> pickDate(tv_to_date));
        findViewById(R.id.btn_search).setOnClickListener(view -> {
            String to = tv_to_date.getText().toString();
            String from = tv_from_date.getText().toString();
            // Only emptiness is checked; the order of the two dates is sent as entered.
            if (!from.isEmpty() && !to.isEmpty()) {
                // Passes the to-date first, matching the repository's parameter order, which then
                // swaps them for the server.
                fetchLedger(to, from);
            } else {
                Toast.makeText(this, "Enter To And From Date", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes the picked date as month/day/year, as FoodBillActivity does.
     */
    private void pickDate(TextView field) {
        // The picker opens on today's date each time, not on the date already in the field.
        Calendar calendar = Calendar.getInstance();
        // DatePickerDialog counts months from 0, hence the +1: day 5 of the third month in year Y
        // arrives as month 2 and is written 3/5/Y.
        new DatePickerDialog(this, (datePicker, year, month, day) -> field.setText((month + 1) + "/" + day + "/" + year),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void fetchLedger(String to, String from) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Fetching...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Each search observes its own new LiveData, so the dialog created here is dismissed by
        // this search's answer.
        memberLedgerActivityViewModel.getMemberLedger(to, from).observe(this, ledgerResponse -> {
            progressDialog.dismiss();
            if (ledgerResponse != null && ledgerResponse.isIsSuccess()) {
                // A new adapter per answer replaces the earlier rows. The list passed in is null
                // if the server left out the entries key.
                recy_ledger.setAdapter(new LedgertemsAdap(this, ledgerResponse.getLadgerMemberBills()));
            } else {
                Toast.makeText(this, "Ledger error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; every other item falls through to
        // the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
