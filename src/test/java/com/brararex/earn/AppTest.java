/*
 * Robolectric tests drive MainActivity and Withdrawmoney through their real layouts and a Firebase
 * database. That database keeps a private static instance and a private listener list keyed by
 * path, and the tests reach both by reflection. Each test resets the instance, gives media a fixed
 * length and makes payments refuse. The helpers write or read a path and then idle the main
 * looper, so queued listener callbacks have run before any assertion. Spins start from a touch on
 * Home's static binding, and results are checked through texts, toasts, dialogs and stored values.
 */
package com.brararex.earn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.brararex.earn.Activity.MainActivity;
import com.brararex.earn.Activity.Withdrawmoney;
import com.brararex.earn.Fragment.Home;
import com.brararex.earn.Fragment.Privacy;
import com.brararex.earn.Model.History;
import com.brararex.earn.Model.Today_attemp;
import com.brararex.earn.helper.Utlity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import payment.PaymentGateway;

// Each job from MainActivity, with the data of stubs/firebase.json (user u1: Wallet 50, Winwallet 120, bid 10, withdraw limit 50).
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Set by start; the withdraw tests also use it to pick up the intent it started.
     */
    private MainActivity activity;

    @Before
    public void fresh_database() throws Exception {
        // Nulling the private static instance makes the next getInstance build a new database, so
        // no write from an earlier test carries over.
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Gives every media source a length of 500 ms and no preparation delay, so any sound the
        // app plays can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Every test starts with payments refused; a test that needs a paid recharge turns it on
        // itself.
        PaymentGateway.setPaid(false);
    }

    private void start(boolean first) {
        // Stored before the activity is built; true makes the start show the terms dialog, as the
        // terms test relies on.
        Utlity.save_first(RuntimeEnvironment.getApplication(), first);
        // setup runs create, start and resume; idling afterwards lets the settings listener
        // deliver and Home be placed.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private static void set(String path, Object value) {
        // Goes through the same instance the app uses, and the idle then delivers the change to
        // the app's listeners too.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        shadowOf(getMainLooper()).idle();
    }

    private static <T> T read(String path, Class<T> type) {
        ArrayList<T> value = new ArrayList<>();
        // The listener is never removed, so it stays registered for the rest of the test. A
        // missing path still delivers a snapshot whose value is null, as the withdraw refusal test
        // checks.
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.add(snapshot.getValue(type));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(getMainLooper()).idle();
        // Takes the latest delivery; if nothing was delivered, get(-1) would throw.
        return value.get(value.size() - 1);
    }

    private static void touch_wheel() {
        // A single ACTION_DOWN at (10, 10), with no UP, is enough to start a spin, as the spin
        // test shows.
        Home.fragmenthomeBinding.wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private static void click(Dialog dialog, int id) {
        // Idles after the click so that the database writes and toasts it causes are done before
        // the next assertion.
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void start_shows_home_filled_from_the_database() {
        // With the seed data, the balances read ₹50 and ₹120 and the slider has two pages.
        start(false);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof Home);
        assertEquals("₹50", Home.fragmenthomeBinding.blance.getText().toString());
        assertEquals("₹120", Home.fragmenthomeBinding.winblance.getText().toString());
        assertTrue(Home.fragmenthomeBinding.leaderboard.getText().toString().startsWith("Today's winners"));
        assertEquals(2, Home.fragmenthomeBinding.slider.getAdapter().getCount());
    }

    @Test
    public void terms_must_be_ticked_and_are_then_saved() {
        start(true);
        // OK without ticking agree only toasts and leaves the dialog open. After agree, OK closes
        // it and stores first as false.
        Dialog terms = ShadowDialog.getLatestDialog();
        click(terms, R.id.ok);
        assertEquals("To play game need to agree with terms & conditions", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());
        click(terms, R.id.agree);
        click(terms, R.id.ok);
        assertFalse(terms.isShowing());
        assertFalse(Utlity.get_first(activity));
    }

    @Test
    public void spin_takes_the_bid_and_pays_the_prize() {
        // The second touch lands while the first round is still running, so it only toasts and
        // takes no second bid. The wallet goes 50 − 10 = 40 and the counter is 1. The prize goes
        // to Winwallet, 120 + 25 = 145, and the row stores its amount as 25.0.
        start(true);
        touch_wheel();
        touch_wheel();
        assertEquals("Wait till on going round finish !", ShadowToast.getTextOfLatestToast());
        assertEquals(40, (int) read("Wallet/u1", Integer.class));
        assertEquals(1, read("Counter/u1", Today_attemp.class).getCount());
        // the first spin of a new user stops at slice 8, the prize 25
        assertEquals("You Won", Home.fragmenthomeBinding.alert.getText().toString());
        assertEquals(View.VISIBLE, Home.fragmenthomeBinding.llwin.getVisibility());
        Map<?, ?> row = (Map<?, ?>) read("traction/u1", Map.class).values().iterator().next();
        assertEquals(25.0, row.get("amount"));
        assertEquals(true, row.get("is_win"));
        assertEquals(145, (int) read("Winwallet/u1", Integer.class));
    }

    @Test
    public void spins_give_high_prizes_then_only_low_ones_from_the_third_today() {
        set("Pievalue", null);
        set("Wallet/u1", 100);
        // Wallet 100 covers the bids of the nine touches that follow at 10 each; the first touch,
        // with no prizes loaded, takes nothing.
        start(false);
        // no prizes loaded yet: the wheel does not turn
        touch_wheel();
        shadowOf(getMainLooper()).idle();
        assertEquals(100, (int) read("Wallet/u1", Integer.class));
        set("Pievalue/0", 0);
        set("Pievalue/1", 5);
        set("Pievalue/2", 50);
        // a single prize of 20 or more comes again; below 20 the last is chosen too, and never twice running
        for (String prize : new String[] {"50", "50", "5", "0", "5", "0", "5", "0"}) {
            // Each round is idled before amountwin is read, so the text is this spin's prize: 50
            // twice, then 5 and 0 in turn.
            touch_wheel();
            shadowOf(getMainLooper()).idle();
            assertEquals(prize, Home.fragmenthomeBinding.amountwin.getText().toString());
        }
        assertEquals("You Loss", Home.fragmenthomeBinding.alert.getText().toString());
        // 235 = 120 + 50 + 50 + 5 + 0 + 5 + 0 + 5 + 0.
        assertEquals(235, (int) read("Winwallet/u1", Integer.class));
        // The counter reads 3 although eight spins ran after the prizes were set.
        assertEquals(3, read("Counter/u1", Today_attemp.class).getCount());
    }

    @Test
    public void low_balance_offers_a_recharge() {
        set("Wallet/u1", 5);
        // Wallet 5 is below the bid of 10, so the touch brings up a recharge offer of ₹20 instead
        // of a spin. Once paid, the wallet is 5 + 20 = 25.
        start(false);
        touch_wheel();
        shadowOf(getMainLooper()).idle();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().startsWith("You have need ₹20"));
        PaymentGateway.setPaid(true);
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(25, (int) read("Wallet/u1", Integer.class));
    }

    @Test
    public void recharge_sets_the_wallet_only_when_paid() {
        start(false);
        // A recharge of 10 is below the minimum of 20 and is refused with only a toast. The
        // fivehunderd preset then gives 50, but unpaid it leaves the wallet at 50. Paid, the same
        // preset makes it 50 + 50 = 100.
        Home.fragmenthomeBinding.addmoney.performClick();
        Dialog recharge = ShadowDialog.getLatestDialog();
        ((EditText) recharge.findViewById(R.id.amount)).setText("10");
        click(recharge, R.id.tv_yes);
        assertEquals("Minimum recharge value is Rs 20 ", ShadowToast.getTextOfLatestToast());
        click(recharge, R.id.fivehunderd);
        click(recharge, R.id.tv_yes);
        assertEquals(50, (int) read("Wallet/u1", Integer.class));
        assertEquals("Payment of ₹50 was not made", ShadowToast.getTextOfLatestToast());
        PaymentGateway.setPaid(true);
        Home.fragmenthomeBinding.addmoney.performClick();
        recharge = ShadowDialog.getLatestDialog();
        click(recharge, R.id.fivehunderd);
        click(recharge, R.id.tv_yes);
        assertEquals(100, (int) read("Wallet/u1", Integer.class));
    }

    private Withdrawmoney open_withdraw() {
        // Under Robolectric the withdraw button only records the intent, so Withdrawmoney is built
        // from that intent by hand.
        start(false);
        Home.fragmenthomeBinding.withdraw.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Withdrawmoney withdraw = Robolectric.buildActivity(Withdrawmoney.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return withdraw;
    }

    private static void submit(Withdrawmoney withdraw, String amount) {
        ((EditText) withdraw.findViewById(R.id.edtamount)).setText(amount);
        withdraw.findViewById(R.id.btnsubmit).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void withdraw_writes_the_request() throws Exception {
        Withdrawmoney withdraw = open_withdraw();
        // The screen shows an up arrow and fills in the user's name and the whole winning balance
        // of 120.
        assertTrue((withdraw.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Asha Verma", ((EditText) withdraw.findViewById(R.id.edtname)).getText().toString());
        assertEquals("120", ((EditText) withdraw.findViewById(R.id.edtamount)).getText().toString());
        withdraw.findViewById(R.id.Paytm).performClick();
        // Paytm with 60 leaves Winwallet at 120 − 60 = 60 and writes one request of type Paytm
        // with amount "60". It also writes one row titled Withdraw amount with 60.0.
        submit(withdraw, "60");
        assertEquals(60, (int) read("Winwallet/u1", Integer.class));
        Map<?, ?> payment = (Map<?, ?>) read("requestmoney", Map.class).values().iterator().next();
        assertEquals("Paytm", payment.get("type"));
        assertEquals("60", payment.get("amount"));
        Map<?, ?> row = (Map<?, ?>) read("traction/u1", Map.class).values().iterator().next();
        assertEquals("Withdraw amount", row.get("title"));
        assertEquals(60.0, row.get("amount"));
        // back out of the popup and ask again: a second request and row, not the first overwritten
        ShadowDialog.getLatestDialog().onBackPressed();
        Thread.sleep(2); // requests are keyed by the millisecond
        submit(withdraw, "60");
        // The second 60 leaves 60 − 60 = 0, and there are two requests and two rows.
        assertEquals(0, (int) read("Winwallet/u1", Integer.class));
        assertEquals(2, read("requestmoney", Map.class).size());
        assertEquals(2, read("traction/u1", Map.class).size());
        Dialog success = ShadowDialog.getLatestDialog();
        // The back button on the success dialog finishes the withdraw screen.
        click(success, R.id.back);
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void withdraw_refuses_empty_fields_and_wrong_amounts() {
        Withdrawmoney withdraw = open_withdraw();
        // The bank type requires the account field as well, so the blank name and the empty
        // account are both marked Required.
        withdraw.findViewById(R.id.bank).performClick();
        ((EditText) withdraw.findViewById(R.id.edtname)).setText("");
        submit(withdraw, "60");
        assertEquals("Required", ((EditText) withdraw.findViewById(R.id.edtname)).getError().toString());
        assertEquals("Required", ((EditText) withdraw.findViewById(R.id.accountno)).getError().toString());
        ((EditText) withdraw.findViewById(R.id.edtname)).setText("Asha");
        ((EditText) withdraw.findViewById(R.id.accountno)).setText("123456");
        ((EditText) withdraw.findViewById(R.id.ifc)).setText("SBIN0001");
        // 500 exceeds the balance of 120 and 30 is below the limit of 50. An empty amount also
        // gets the balance message, and no attempt deducts or writes anything.
        submit(withdraw, "500");
        assertEquals("Your Request amount is higher then your wallet balance ₹120", ShadowToast.getTextOfLatestToast());
        submit(withdraw, "30");
        assertEquals("Your Request amount is lower  then limit minimum allow amount is ₹50", ShadowToast.getTextOfLatestToast());
        submit(withdraw, "");
        assertEquals("Your Request amount is higher then your wallet balance ₹120", ShadowToast.getTextOfLatestToast());
        assertEquals(120, (int) read("Winwallet/u1", Integer.class));
        // No request was ever written, so the node reads as null.
        assertNull(read("requestmoney", Map.class));
    }

    @Test
    public void history_lists_the_users_rows() {
        History win = new History();
        win.setTitle("Wining amount");
        win.setAmount(25);
        win.setIs_win(true);
        History withdrawal = new History();
        withdrawal.setTitle("Withdraw amount");
        withdrawal.setAmount(60);
        set("traction/u1/1", win);
        set("traction/u1/2", withdrawal);
        start(false);
        shadowOf(activity).clickMenuItem(1);
        shadowOf(getMainLooper()).idle();
        // The dialog's content view holds the RecyclerView as its only child. Measure and layout
        // are run by hand so that the list creates its row views before they are counted.
        RecyclerView list = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        TextView won = list.getChildAt(0).findViewById(R.id.amount);
        TextView withdrawn = list.getChildAt(1).findViewById(R.id.amount);
        assertEquals("₹25", won.getText().toString());
        // The win's amount is green and shown as ₹25; the row without the win flag is dark red.
        assertEquals(activity.getColor(R.color.green), won.getCurrentTextColor());
        assertEquals(activity.getColor(android.R.color.holo_red_dark), withdrawn.getCurrentTextColor());
    }

    @Test
    public void privacy_loads_the_policy_url() throws Exception {
        start(false);
        // The policy address reaches Privacy through the settings JSON that with_setting adds.
        shadowOf(activity).clickMenuItem(2);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof Privacy);
        WebView page = activity.findViewById(R.id.webview);
        assertEquals("https://example.com/privacy", shadowOf(page).getLastLoadedUrl());
        // Robolectric loads no real page, so onPageFinished is called directly to run the client
        // that hides the progress bar.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://example.com/privacy");
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // back on Home (what the back key does), whose view is made again: its database listeners are there once
        activity.getFragmentManager().popBackStackImmediate();
        shadowOf(getMainLooper()).idle();
        // Counts the entries under Wallet/u1 in the database's private listener list. One means
        // the recreated Home has its wallet listener once.
        Field listeners = FirebaseDatabase.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<Map.Entry<String, ?>>) listeners.get(FirebaseDatabase.getInstance())).stream()
                .filter(listener -> listener.getKey().equals("Wallet/u1")).count());
    }
}
