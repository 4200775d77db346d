/*
 * Runs the home screen of a spin-the-wheel wallet game. onCreateView inflates the binding, starts
 * realtime listeners on the user's Wallet, Counter and Winwallet nodes and on the shared Pievalue
 * and ads nodes, and copies their values into fields such as blance, winamount, count and the
 * low/high prize lists; onDestroyView removes those same five listeners. A touch on the wheel goes
 * through onTouch to rotated_wheel, which takes the bid from the wallet, picks a target slice and
 * starts the animation. The wheel library then calls LuckyRoundItemSelected, which records the
 * prize and credits the win wallet. Recharge and withdraw go through MainActivity's static
 * activity reference.
 */
package com.brararex.earn.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.brararex.earn.Activity.MainActivity;
import com.brararex.earn.Activity.Withdrawmoney;
import com.brararex.earn.Adpater.Winderadpater;
import com.brararex.earn.Model.Ads;
import com.brararex.earn.Model.History;
import com.brararex.earn.Model.Setting;
import com.brararex.earn.Model.Today_attemp;
import com.brararex.earn.R;
import com.brararex.earn.databinding.FragmenthomeBinding;
import com.brararex.earn.helper.Utlity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Timer;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class Home extends Fragment implements View.OnClickListener, View.OnTouchListener,
        LuckyWheelView.LuckyRoundItemSelectedListener {
     /**
      * Holds the inflated layout; every listener, dialog and callback below writes into it, so
      * onCreateView inflates it before registering any of them.
      */
     public static FragmenthomeBinding fragmenthomeBinding;
     private Setting setting;
    private FirebaseDatabase database;
    private DatabaseReference mDatabase;
    private DatabaseReference winwallet;
    private DatabaseReference tractions;

    private DatabaseReference counter;
    FirebaseUser user;
    ProgressDialog dialog;
    private DatabaseReference pievalue;
    private DatabaseReference realseamount;
    private DatabaseReference leadboard;
    Handler handler;
    FirebaseAuth mAuth;
    private DatabaseReference ads;
    private ValueEventListener walletlistener, counterlistener, winlistener, pielistener, adslistener;
     private ArrayList<Ads> sliderdata;
    AlertDialog.Builder builder;
    Winderadpater adapter;
    ArrayList<LuckyItem> pievalues;

    ArrayList<Integer> temp;
    ArrayList<Integer> angles;
    ArrayList<String> lead;
    Today_attemp today_attemp;
    boolean is_first;
    private Dialog customDialog;
    private MediaPlayer mp;
    Timer timer;


    int currentPage = 0;

    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    /**
     * Last wallet balance delivered by the Wallet listener; onTouch compares it with the bid, and
     * rotated_wheel subtracts the bid from it.
     */
    int blance = 0;
    /**
     * Win wallet total delivered by the Winwallet listener; LuckyRoundItemSelected adds each prize
     * to it and writes the sum back.
     */
    int winamount = 0;
    /**
     * Balance plus the chosen recharge amount, handed to MainActivity.final_blace before a
     * recharge starts.
     */
    double final_blance = 0;
    /**
     * Prize values split by setPievalue: below 20 go to low, 20 and above go to high. For example,
     * values 5, 10, 20 and 50 give low [5, 10] and high [20, 50].
     */
    ArrayList<Integer> low = new ArrayList<>();
    ArrayList<Integer> high = new ArrayList<>();


    ArrayList<Integer> firstuser = new ArrayList<>();
    double diffrent = 0.0;
    double newblance = 0.0;

    RotateAnimation rotate;
    /**
     * Index drawn last time from low or high. Both pickers share it, so a repeat is only avoided
     * against the previous draw, whichever list that draw came from.
     */
    private int lastItem = -1;
    /**
     * True from the moment a spin starts until LuckyRoundItemSelected, so onTouch refuses a second
     * spin while the wheel turns.
     */
    private boolean is_spine = false;
     String result = "500";
     /**
      * Today's spin count. It is loaded from the Counter node when the stored date is today, and
      * rotated_wheel raises it up to 3.
      */
     int count = 0 ;
     int rst= 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate first, because every listener registered below writes into this binding.
        fragmenthomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragmenthome, container, false);

        if (getArguments() != null) {
            // Setting arrives as JSON under the "setting" argument. Without it setting stays null,
            // and both onTouch and the withdraw button read it.
            setting = Utlity.gson.fromJson(getArguments().getString("setting"), Setting.class);
            fragmenthomeBinding.leaderboard.setText(setting.getLeaderboard());
            // selected state lets the leaderboard text scroll as a marquee
            fragmenthomeBinding.leaderboard.setSelected(true);
        }
        Log.d("current", Utlity.get_current_date());
        mp = new MediaPlayer();
        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        handler = new Handler();
        database = FirebaseDatabase.getInstance();
        sliderdata = new ArrayList<>();
        pievalues = new ArrayList<>();
        temp = new ArrayList<>();
        angles = new ArrayList<>();
        lead = new ArrayList<>();
        builder = new AlertDialog.Builder(getActivity());


        // Both calls register listeners (adslistener, pielistener) that onDestroyView removes, so
        // they must run on every creation.
        getslider();
        setPievalue();

        // Read only once here. Agreeing in privacy() clears the stored flag but not this field, so
        // the first spin of this session still takes the fixed-slice branch in rotated_wheel.
        is_first = Utlity.get_first(getActivity());
        if (is_first) {
            privacy();
        }
        // Turns off the library's own touch spinning, so the wheel only moves when rotated_wheel
        // gives it a target index.
        fragmenthomeBinding.wheel.setTouchEnabled(false);
        database = FirebaseDatabase.getInstance();
        // These nodes are keyed by the signed-in user's uid, so user must not be null at this
        // point.
        mDatabase = database.getReference("Wallet").child(user.getUid());
        counter = database.getReference("Counter").child(user.getUid());
        winwallet = database.getReference("Winwallet").child(user.getUid());
        walletlistener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    if (isAdded()) {
                        if (fragmenthomeBinding != null) {
                            // A missing node yields null, and unboxing it into the int field
                            // throws NullPointerException; the catch then shows a balance of 0.
                            blance = snapshot.getValue(Integer.class);
                            fragmenthomeBinding.blance.setText(getString(R.string.Rs) + blance);
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    fragmenthomeBinding.blance.setText(getString(R.string.Rs) + "0");
                } catch (DatabaseException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }

        });
        counterlistener = counter.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    // The stored count is used only if its date is today. Otherwise count keeps
                    // its current value (0 on a fresh fragment), so the daily limit starts over
                    // each calendar day.
                    today_attemp = snapshot.getValue(Today_attemp.class);
                    Date today_date = today_attemp.getDate();
                    if (isToday(today_date)) {
                        count = today_attemp.getCount();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (DatabaseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }

        });
        winlistener = winwallet.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    if (fragmenthomeBinding != null) {
                        if (isAdded()) {
                            // An absent Winwallet node is handled like the wallet: the catch below
                            // shows 0.
                            winamount = snapshot.getValue(Integer.class);
                            fragmenthomeBinding.winblance.setText(getString(R.string.Rs) + winamount);
                        }
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    fragmenthomeBinding.winblance.setText(getString(R.string.Rs) + "0");
                } catch (DatabaseException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }

        });


        click();
        return fragmenthomeBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes exactly the five listeners added in onCreateView, setPievalue and getslider, so
        // none of them fires into a destroyed view.
        mDatabase.removeEventListener(walletlistener);
        counter.removeEventListener(counterlistener);
        winwallet.removeEventListener(winlistener);
        pievalue.removeEventListener(pielistener);
        ads.removeEventListener(adslistener);
        mp.release();
    }

    private void click() {
        fragmenthomeBinding.addmoney.setOnClickListener(this);
        fragmenthomeBinding.withdraw.setOnClickListener(this);
        // Spins start from onTouch, and the selected-item callback ends each round.
        fragmenthomeBinding.wheel.setOnTouchListener(this);
        fragmenthomeBinding.wheel.setLuckyRoundItemSelectedListener(this);



    }
    // wheel data setup
    public void setPievalue() {
        // Prize amounts come from the shared Pievalue node, one integer child per slice, in
        // snapshot order.
        pievalue = database.getReference("Pievalue");
        pievalues.clear();
        temp.clear();
        angles.clear();
        angles.add(10);
        angles.add(20);
        angles.add(30);
        angles.add(40);
        angles.add(50);

        firstuser.add(5);
        firstuser.add(10);
        firstuser.add(15);
        // Colors are given out by slice position, so this array needs at least as many entries as
        // Pievalue has children.
        int[] colors = getResources().getIntArray(R.array.androidcolors);
        pielistener = pievalue.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each update rebuilds the slices and the low/high split from scratch, so a
                // removed prize leaves both the wheel and the pickers.
                pievalues.clear();
                low.clear();
                high.clear();
                int j=0;
                for (DataSnapshot postsnapshot: snapshot.getChildren()) {
                    int d = postsnapshot.getValue(Integer.class);

                    try {
                        LuckyItem luckyItem = new LuckyItem();
                        // The second space-separated token of the label is the amount. get_index
                        // and LuckyRoundItemSelected parse it back out, so the label must keep the
                        // form "symbol, space, number".
                        luckyItem.topText = "\u20b9 "+d;
                        luckyItem.icon = R.drawable.rssymbol;
                        luckyItem.color = colors[j];
                        j++;
                        pievalues.add(luckyItem);
                        temp.add(d);
                        if (d < 20) {
                            low.add(d);
                        } else {
                            high.add(d);

                        }


                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                // The wheel gets data only when at least one prize exists and the fragment is
                // still attached.
                if (pievalues != null && pievalues.size() > 0) {
                    if (getActivity() != null) {
                        fragmenthomeBinding.wheel.setData(pievalues);
                        fragmenthomeBinding.wheel.setRound(10);



                }
            }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                System.out.println("The read failed: " + error.getCode());
            }


        });
    }

    public void getslider(){
        // Slider pages come from the ads node, one Ads item per child.
        ads = database.getReference("ads");
        adslistener = ads.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                sliderdata.clear();
                for (DataSnapshot postsnapshot: snapshot.getChildren()) {
                    Ads ads = postsnapshot.getValue(Ads.class);
                    try {
                        sliderdata.add(ads);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                if (sliderdata != null && sliderdata.size() > 0) {
                    if (getActivity() != null) {

                        // Each update builds a new adapter instead of refreshing the old one.
                        adapter = new Winderadpater(getActivity(), sliderdata);
                        fragmenthomeBinding.slider.setAdapter(adapter);
                        fragmenthomeBinding.slider.setPageTransformer(false, new ViewPager.PageTransformer() {
                            @Override
                            public void transformPage(View page, float position) {
                                int parentWidth = fragmenthomeBinding.slider.getMeasuredWidth()
                                        - fragmenthomeBinding.slider.getPaddingLeft()
                                        - fragmenthomeBinding.slider.getPaddingRight();
                                int parentPaddingLeft = fragmenthomeBinding.slider.getPaddingLeft();
                                // offset is the page's distance from the slider's visible left
                                // edge, measured in page widths. Example: width 1000, padding 0,
                                // scrollX 1000 and page left 2500 give offset 1.5, so that page is
                                // scaled to 0.8.
                                float offset = (float) (page.getLeft() - (fragmenthomeBinding.slider.getScrollX() + parentPaddingLeft)) / parentWidth;
                                // Pages within one width on either side keep full height; pages
                                // further away are shrunk to 80 percent height.
                                if (offset < -1) {
                                    page.setScaleY(0.8f);
                                } else if (offset <= 1) {
                                    page.setScaleY(1);

                                } else {
                                    page.setScaleY(0.8f);

                                }


                            }


                        });



                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                System.out.println("The read failed: " + error.getCode());
            }

        });

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addmoney:
                // recharge dialog
                poprecharge();
                break;
            // The withdrawal screen gets the same Setting as JSON under "setting", launched
            // through MainActivity's static activity.
            case R.id.withdraw:MainActivity.activity.startActivity(new Intent(getActivity(), Withdrawmoney.class)
                    .putExtra("setting", Utlity.gson.toJson(setting)));
                break;
        }
    }

    // recharge dialog
     public void poprecharge(){
        // Each preset button fills the amount field and computes final_blance ahead of time. Yes
        // computes it again from whatever the field holds, so a typed amount replaces the preset.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_rechage, null);

        final Dialog customDialog = new Dialog(getActivity(), R.style.CustomDialog);
        customDialog.setContentView(view);
        EditText edtmsg = customDialog.findViewById(R.id.amount);
        TextView no = customDialog.findViewById(R.id.tv_no);
        TextView yes = customDialog.findViewById(R.id.tv_yes);
        TextView hunderd = customDialog.findViewById(R.id.hunderd);
         TextView fivehunderd = customDialog.findViewById(R.id.fivehunderd);
         TextView thounand = customDialog.findViewById(R.id.thounand);
        hunderd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final_blance = blance + 20.00;
                edtmsg.setText("20");
            }
        });
        fivehunderd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final_blance =  blance + 50.00;
                edtmsg.setText("50");
            }
        });
        thounand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final_blance = blance + 100.00;
                edtmsg.setText("100");
            }
        });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }


            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utlity.is_empty(edtmsg.getText().toString().trim())) {
                        // Empty text does nothing; otherwise the field must hold an integer
                        // string. Example: a balance of 30 and an entry of 50 give final_blance
                        // 80, then recharg("50") is called.
                        double am = Integer.parseInt(edtmsg.getText().toString().trim());
                        // Amounts below 20 are refused with a toast, and the dialog stays open.
                        if (am >= 20) {
                            final_blance = blance + am;
                            MainActivity.activity.recharg(edtmsg.getText().toString().trim());
                            MainActivity.final_blace = final_blance;

                            customDialog.dismiss();
                        } else {
                            Utlity.show_toast(getActivity(), "Minimum recharge value is Rs 20 ");
                        }
                    }
                }
            });

        customDialog.show();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Together the two tests mean the balance is strictly below the bid. Example: with a bid
        // of 20, a balance of 19 shows the recharge prompt, while a balance of 20 may spin.
        if (blance <= setting.getBidValue() && blance != setting.getBidValue()) {
            show_alert();
        } else if (pievalues.isEmpty()) {
            return false; // the prizes have not loaded yet
        } else if (!is_spine) {
            rotated_wheel();
        } else {
            Utlity.show_toast(getActivity(), "Wait till on going round finish !");
        }
        // Returning false leaves the touch event unconsumed.
        return false;
    }

    // spin the wheel
    private void rotated_wheel() {
                // count is raised and saved with today's date before a slice is chosen, so the
                // choice below sees the new value. Once it reaches 3 it stops rising.
                if(count<3){
                    count++;
                    Today_attemp today_attemp = new Today_attemp();
                    today_attemp.setCount(count);
                    today_attemp.setDate(Utlity.date_convarter2(Utlity.get_current_date()));
                    counter.setValue(today_attemp);
                }
                // On first launch the target is fixed at slice 8, whatever prizes are loaded.
                if (is_first) {


                    is_first = false;
                    int index = 8;
                    is_spine = true;
                    // The bid is taken off the Wallet node before the animation starts; the Wallet
                    // listener then updates blance.
                    diffrent = blance - setting.getBidValue();
                    mDatabase.setValue(diffrent);
                    fragmenthomeBinding.wheel.startLuckyWheelWithTargetIndex(index);
                    play_sound();
                } else {
                    int index;
                    // After the increment above, counts 1 and 2 draw from high and count 3 draws
                    // from low. Starting the day at 0, spins one and two target prizes of 20 or
                    // more, and every spin from the third on targets a prize below 20.
                    if(count<3){
                        index = getRandomItemFromListhi();
                    }else {
                        index = getRandomItemFromList();
                    }
                    // Only a target below 9 starts a round; any other index retries through a
                    // recursive call.
                    if (index < 9 && index!=-1 ) {

                        is_spine = true;
                        diffrent = blance - setting.getBidValue();
                        mDatabase.setValue(diffrent);
                        fragmenthomeBinding.wheel.startLuckyWheelWithTargetIndex(index);
                        play_sound();
                    } else {
                        count--; // the retry below counts this attempt again
                        rotated_wheel();
                    }
                }
    }






    // recharge prompt
    private void show_alert() {
        // Yes recharges a fixed 20 and stores the balance plus 20 in MainActivity.final_blace,
        // while No only closes the dialog. The builder field is reused, so each call sets the
        // message and buttons again.
        builder.setMessage("You have need " + getActivity().getString(R.string.Rs) + "20 in wallet to bid on wheel .Do you want to recharge wallet ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        final_blance = blance + 20;
                        MainActivity.final_blace = final_blance;
                        MainActivity.activity.recharg("20");

                        dialog.dismiss();


                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    //wheel win or loss view
    public void winpop(String amount, boolean is_win) {
        // Shows the result overlay. A win uses green and the money icon, and a loss uses darkred
        // and the loss icon, on the same four views.
        fragmenthomeBinding.llwin.setVisibility(View.VISIBLE);
        fragmenthomeBinding.llconetnt.setVisibility(View.VISIBLE);
        fragmenthomeBinding.amountwin.setText(amount);
        if (is_win) {
            fragmenthomeBinding.alert.setText("You Won");
            fragmenthomeBinding.img.setImageDrawable(getResources().getDrawable(R.drawable.ic_money));
            fragmenthomeBinding.alert.setTextColor(getActivity().getResources().getColor(R.color.green));
            fragmenthomeBinding.amountwin.setTextColor(getActivity().getResources().getColor(R.color.green));
            fragmenthomeBinding.lable.setTextColor(getActivity().getResources().getColor(R.color.green));
            fragmenthomeBinding.tvCan.setBackgroundColor(getActivity().getResources().getColor(R.color.green));

        } else {
            fragmenthomeBinding.alert.setText("You Loss");
            fragmenthomeBinding.img.setImageDrawable(getResources().getDrawable(R.drawable.ic_loss));
            fragmenthomeBinding.alert.setTextColor(getActivity().getResources().getColor(R.color.darkred));
            fragmenthomeBinding.amountwin.setTextColor(getActivity().getResources().getColor(R.color.darkred));
            fragmenthomeBinding.lable.setTextColor(getActivity().getResources().getColor(R.color.darkred));
            fragmenthomeBinding.tvCan.setBackgroundColor(getActivity().getResources().getColor(R.color.darkred));
        }
        fragmenthomeBinding.tvCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only llwin is hidden again; llconetnt stays visible after the first result.
                fragmenthomeBinding.llwin.setVisibility(View.GONE);
            }
        });


    }
    // first launch: terms agreement dialog
    public void privacy() {
        // The dialog stays up until the box is ticked. Only then is the first-launch flag stored
        // as false, so later launches skip this dialog.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_agree, null);
        customDialog = new Dialog(getActivity(), R.style.CustomDialog);
        customDialog.setContentView(view);
        CheckBox agree = customDialog.findViewById(R.id.agree);
        TextView ok = customDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agree.isChecked()) {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    Utlity.save_first(getActivity(), false);
                } else {
                    Utlity.show_toast(getActivity(), "To play game need to agree with terms & conditions");
                }
            }
        });
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    private int getRandomItemFromList() {
        // low must not be empty, because Random.nextInt rejects a bound of zero.
        int index = new Random().nextInt(low.size());
        // A draw equal to lastItem is redrawn only when another choice exists; with a single value
        // it is returned anyway.
        if (index != lastItem) {
            // Set the last item index to the random index we just obtained
            lastItem = index;
        } else if (low.size() > 1) {
            // Same index as last time: pick again
            return getRandomItemFromList();
        }
        // Turns the drawn prize value into its slice position on the wheel.
        int val = low.get(index);
        return get_index(val);
    } private int getRandomItemFromListhi() {
        // Works like getRandomItemFromList, but over high, which must not be empty.
        int index = new Random().nextInt(high.size());
        if (index != lastItem) {
            // Set the last item index to the random index we just obtained
            lastItem = index;
        } else if (high.size() > 1) {
            // Same index as last time: pick again
            return getRandomItemFromListhi();
        }
        int val = high.get(index);
        return get_index(val);

    }
    private int get_index(int val){
        int total_value=0;
        int index=0;
        // Returns the first slice whose label amount equals val. Example: slices labelled 0, 10
        // and 50 with val 50 give index 2; equal amounts resolve to the lowest position.
        for (int i = 0; i <= pievalues.size(); i++) {
            String[] prices = pievalues.get(i).topText.split(" ");
            String name = prices[0];
            total_value = Integer.parseInt(prices[1]);
            if (val == total_value) {
                index= i;
                break;
            }
        }
        return index;
    }

    public void play_sound() {
        // The previous player is released first, so only one wheel sound plays at a time;
        // stop_sound ends it when the round finishes.
        mp.release();
        mp = MediaPlayer.create(getActivity(), R.raw.wheels);
        mp.start();
    }

    public void stop_sound() {
        mp.release();
    }

    // wheel end action
    @Override
    public void LuckyRoundItemSelected(int i) {
        boolean is_win=false;
        is_spine = false;
        // The prize is read back from the selected slice's label, not from the low/high lists.
        String[] prices = pievalues.get(i).topText.split(" ");
        String name = prices[0];
        result = prices[1];
         rst = Integer.parseInt(result);
        // Any amount above 0 counts as a win; 0 is shown as a loss.
        if (rst>0){
            is_win=true;
            winpop(result,is_win);

        }
        else {
            winpop(result,is_win);


        }
        // Adds the prize to the last value the Winwallet listener delivered. Example: a win wallet
        // of 30 and a prize of 10 write 40.
        winamount+=rst;
        History history= new History();
            history.setTitle("Wining amount");
            history.setDesc("Amount win \u20b9"+result +" on date "+Utlity.get_current_date());
            history.setAmount(rst);
            history.setStatus("Success");
            history.setIs_win(is_win);
        // Each result is stored under the user's traction node, keyed by the current time in
        // milliseconds.
        tractions = database.getReference("traction").child(user.getUid()).child(String.valueOf(System.currentTimeMillis()));
        tractions.setValue(history);
        winwallet.setValue(winamount);


        stop_sound();
    }
    /**
     * Compares day, month and year in the device's default calendar and time zone, ignoring the
     * time of day.
     */
    public static boolean isToday(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return today.get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH) &&
                today.get(Calendar.MONTH) == c.get(Calendar.MONTH) &&
                today.get(Calendar.YEAR) == c.get(Calendar.YEAR);
    }

}
