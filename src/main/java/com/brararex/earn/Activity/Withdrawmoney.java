/*
 * Lets the signed-in user request a withdrawal from their win wallet, which is stored in Firebase
 * Realtime Database. A listener on the user's Winwallet node keeps winamount current and fills the
 * amount field with it. On submit, the screen checks the visible fields, then checks the amount
 * against the balance and against the minimum limit from the Setting passed in the intent. If both
 * checks pass, it writes the reduced balance, a pending History entry under traction/uid and a
 * pending Payment under requestmoney, then shows a confirmation dialog. The Paytm and bank buttons
 * choose which fields are visible and so which ones are checked.
 */
package com.brararex.earn.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.brararex.earn.Firebasedb.DBRefrences;
import com.brararex.earn.Model.History;
import com.brararex.earn.Model.Payment;
import com.brararex.earn.Model.Setting;
import com.brararex.earn.R;
import com.brararex.earn.databinding.ActivityWithdrawmoneyBinding;
import com.brararex.earn.helper.Utlity;

import java.util.ArrayList;

public class Withdrawmoney extends AppCompatActivity {
    ActivityWithdrawmoneyBinding binding;
    FirebaseAuth mAuth;
    FirebaseUser user;
    private FirebaseDatabase database;
    private DatabaseReference winwallet,requestmoney,tractions;
    private Setting setting;
    /**
     * Last balance read from the Winwallet node. It is 0 until the first read arrives and is the
     * upper bound a request may take.
     */
    private int winamount = 0;
    /**
     * Kept so onDestroy can detach this same listener.
     */
    private ValueEventListener winlistener;
    /**
     * Rebuilt on each submit so it holds only the fields the current payout type needs; hidden
     * fields are not checked.
     */
    ArrayList<EditText> filteredts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_withdrawmoney);
        getSupportActionBar().setTitle("Amount Withdraw Request ");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAuth=FirebaseAuth.getInstance();
        user=mAuth.getCurrentUser();
        database=FirebaseDatabase.getInstance();
        // getUid is called directly, so this screen needs a signed-in user. The winwallet and
        // traction paths are scoped to that uid, while requestmoney is shared by all users.
        winwallet=database.getReference(DBRefrences.winwallet).child(user.getUid());
        requestmoney=database.getReference(DBRefrences.requestmoney);
        tractions=database.getReference(DBRefrences.traction).child(user.getUid());

        if(getIntent()!=null)
        {
            // Setting arrives as a JSON string extra and is parsed with the shared Gson; only its
            // withdraw limit is used, on submit.
            setting=Utlity.gson.fromJson(getIntent().getStringExtra("setting"),Setting.class);
            binding.edtname.setText(user.getDisplayName());
            binding.edtmobile.setText(user.getPhoneNumber());
        }



        // Fires once with the current value and again on every change, so the amount field is
        // reset to the full balance whenever the wallet changes.
        winlistener = winwallet.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    try {
                        // If the node is absent, getValue returns null and unboxing throws
                        // NullPointerException, which is caught and leaves winamount unchanged. A
                        // non-integer value throws DatabaseException, which the outer try catches.
                        winamount = snapshot.getValue(Integer.class);
                        binding.edtamount.setText("" + winamount);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }catch (DatabaseException e){e.printStackTrace();}

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        binding.btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                filteredts = new ArrayList<>();
                filteredts.add(binding.edtname);
                // A visible bank layout means a bank payout, which needs the account number and
                // ifc fields; otherwise the mobile number is required.
                if(binding.llbank.getVisibility() == View.VISIBLE) {
                    filteredts.add(binding.accountno);
                    filteredts.add(binding.ifc);
                } else {

                    filteredts.add(binding.edtmobile);
                }
                    // Empty or non-numeric input becomes 0, so it falls into the rejected range
                    // below.
                    int request_amount;
                    try {
                        request_amount = Integer.parseInt(binding.edtamount.getText().toString());
                    } catch (NumberFormatException e) {
                        request_amount = 0;
                    }

                    if (Utlity.empty_validation(Withdrawmoney.this, filteredts)) {

                        // Example: with a balance of 250, a request of 0 or 300 gets this toast.
                        if (request_amount <= 0 || request_amount > winamount) {
                            Utlity.show_toast(Withdrawmoney.this,"Your Request amount is higher then your wallet balance "+getString(R.string.Rs)+winamount);
                        }
                        else if (setting.getWithdrawlimit() <= request_amount) {

                            // Example: 250 - 150 = 100 is written back as the new balance; the
                            // listener then fires and resets the amount field to 100.
                            int newamount = winamount - request_amount;

                            winwallet.setValue(newamount);
                            History history = new History();
                            history.setTitle("Withdraw amount");
                            history.setDesc("Amount withdraw date " + Utlity.get_current_date());
                            history.setAmount(request_amount);
                            history.setStatus("Pending");
                            // Keyed by the current millis so the entries sort by time under the
                            // user's node; the amount is stored as an int.
                            tractions.child(String.valueOf(System.currentTimeMillis())).setValue(history);
                            Payment payment = new Payment();
                            // The amount is stored as the typed text, and every field is copied
                            // whether it is visible or not.
                            payment.setAmount(binding.edtamount.getText().toString());
                            payment.setMobile(binding.edtmobile.getText().toString());
                            payment.setName(binding.edtname.getText().toString());
                            payment.setAccount(binding.accountno.getText().toString());
                            payment.setIfc(binding.ifc.getText().toString());
                            payment.setUid(user.getUid());
                            // The type follows the Paytm control; anything else counts as Bank.
                            if(binding.Paytm.isChecked()){
                                payment.setType("Paytm");
                            }
                            else{
                                payment.setType("Bank");
                            }
                            payment.setStatus("Pending");
                            // The key comes from a second currentTimeMillis call, so it may differ
                            // from the history entry's key.
                            requestmoney.child(String.valueOf(System.currentTimeMillis())).setValue(payment);

                            successpop();
                        }
                        else
                        {
                            Utlity.show_toast(Withdrawmoney.this,"Your Request amount is lower  then limit minimum allow amount is "+getString(R.string.Rs)+setting.getWithdrawlimit());
                        }

                    }



            }
        });

        binding.Paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llbank.setVisibility(View.GONE);
                binding.edtmobile.setVisibility(View.VISIBLE);
            }
        });
        binding.bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.llbank.setVisibility(View.VISIBLE);
                binding.edtmobile.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops wallet updates once the screen is gone, so the callback no longer writes to the
        // binding.
        winwallet.removeEventListener(winlistener);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        if( item.getItemId () == android.R.id.home )
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected( item );
    }
    /**
     * Shows the confirmation dialog. Its back view closes both the dialog and this activity,
     * returning to the previous screen.
     */
    public void successpop(){

        View inflate = getLayoutInflater().inflate(R.layout.layout_request, null);
        final Dialog d = new Dialog(this,R.style.CustomDialog);
        d.setContentView(inflate);
        TextView back;
        back=d.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                finish();
            }

        });
        d.show();
    }
}
