/*
 * The main screen. On create it stores itself in a static field, reads the signed-in Firebase user
 * and listens to the settings node. Each settings snapshot replaces the container with a new Home
 * fragment, which gets the settings as a JSON argument. The options menu opens either a history
 * dialog, fed by a live listener on the user's transaction node, or the Privacy fragment with the
 * same settings argument. recharg hands an amount to PaymentGateway and lets the callback's paid
 * flag decide whether the wallet is written.
 */
package com.brararex.earn.Activity;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.brararex.earn.Adpater.History_adpater;
import com.brararex.earn.Firebasedb.DBRefrences;
import com.brararex.earn.Fragment.Home;
import com.brararex.earn.Fragment.Privacy;
import com.brararex.earn.Model.History;
import com.brararex.earn.Model.Setting;
import com.brararex.earn.R;
import com.brararex.earn.helper.Utlity;

import java.util.ArrayList;

import payment.PaymentGateway;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the most recently created instance; it is set in onCreate and never cleared in this
     * class.
     */
    public static MainActivity activity;
    /**
     * Nothing in this class assigns it; recharg writes whatever value it holds when the payment
     * callback runs, not when recharg was called.
     */
    public static double final_blace;
    /**
     * Read once in onCreate; history and recharg call getUid on it directly, so both need a
     * signed-in user.
     */
    FirebaseUser user;
    private FirebaseDatabase database;
    /**
     * Null until the first settings snapshot arrives; with_setting serialises whatever it holds at
     * that moment.
     */
    private Setting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        user = FirebaseAuth.getInstance().getCurrentUser();
        database = FirebaseDatabase.getInstance();
        // addValueEventListener fires once with the current data and again on every change. So
        // each settings edit rebuilds Home from scratch, and that replace adds no back stack
        // entry.
        database.getReference(DBRefrences.Settings).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                setting = snapshot.getValue(Setting.class);
                getFragmentManager().beginTransaction().replace(R.id.container, with_setting(new Home())).commit();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * A Bundle cannot carry this plain Setting object, so it travels as a JSON string under the
     * key "setting". setArguments overwrites any arguments the fragment had.
     */
    private Fragment with_setting(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("setting", Utlity.gson.toJson(setting));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 1 and 2 are the ids onOptionsItemSelected dispatches on.
        menu.add(0, 1, 0, "History");
        menu.add(0, 2, 0, "Privacy policy");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            history();
            return true;
        }
        if (item.getItemId() == 2) {
            // Unlike Home, this replace goes on the back stack, so back returns to a newly made
            // Home rather than leaving the activity.
            getFragmentManager().beginTransaction().replace(R.id.container, with_setting(new Privacy()))
                    .addToBackStack(null).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // the user's wins and withdrawals
    public void history() {
        // The adapter and the listener share this list: the listener refills it in place, then
        // notifies the adapter.
        ArrayList<History> rows = new ArrayList<>();
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new History_adpater(this, rows));
        // Fires with the current rows and again on each change while attached. Rows arrive in
        // Firebase's default child order, which is by key.
        database.getReference(DBRefrences.traction).child(user.getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Cleared first so that a later change replaces the rows shown instead of
                // appending to them.
                rows.clear();
                for (DataSnapshot row : snapshot.getChildren()) {
                    rows.add(row.getValue(History.class));
                }
                list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // The dialog's whole content is the bare RecyclerView, with no title or buttons.
        Dialog d = new Dialog(this, R.style.CustomDialog);
        d.setContentView(list);
        d.show();
    }

    // the wallet becomes final_blace only once the payment is paid
    public void recharg(String amount) {
        // Only the callback's flag matters here; amount appears in the failure message but is
        // never added to the wallet.
        PaymentGateway.pay(amount, new PaymentGateway.Callback() {
            @Override
            public void onResult(boolean paid) {
                if (paid) {
                    // setValue replaces the wallet with final_blace instead of adding amount, so
                    // final_blace must already hold the new total.
                    database.getReference(DBRefrences.wallet).child(user.getUid()).setValue(final_blace);
                } else {
                    // For amount "50" this shows "Payment of ₹50 was not made", given that
                    // R.string.Rs is ₹ as the tests expect.
                    Utlity.show_toast(MainActivity.this, "Payment of " + getString(R.string.Rs) + amount + " was not made");
                }
            }
        });
    }
}
