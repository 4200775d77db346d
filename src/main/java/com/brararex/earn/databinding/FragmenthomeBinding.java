/*
 * Hand-written binding for the home screen. The constructor finds the texts, buttons, ad slider,
 * lucky wheel, layouts and image by id under the given root and keeps each in a public final
 * field. DataBindingUtil builds it by reflection from the layout name, which is why it takes only
 * a View. The tests reach this binding through a static field on Home to read balances and
 * results.
 */
package com.brararex.earn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brararex.earn.R;

import rubikstudio.library.LuckyWheelView;

public class FragmenthomeBinding extends ViewDataBinding {
    public final TextView leaderboard, blance, winblance, amountwin, alert, lable, tvCan;
    public final Button addmoney, withdraw;
    public final ViewPager slider;
    /**
     * The tests start a spin by sending a touch event straight to this view.
     */
    public final LuckyWheelView wheel;
    public final LinearLayout llwin, llconetnt;
    public final ImageView img;

    public FragmenthomeBinding(View root) {
        super(root);
        leaderboard = root.findViewById(R.id.leaderboard);
        blance = root.findViewById(R.id.blance);
        winblance = root.findViewById(R.id.winblance);
        amountwin = root.findViewById(R.id.amountwin);
        alert = root.findViewById(R.id.alert);
        lable = root.findViewById(R.id.lable);
        // The field tvCan is the one field looked up under a differently spelled id, tv_can.
        tvCan = root.findViewById(R.id.tv_can);
        addmoney = root.findViewById(R.id.addmoney);
        withdraw = root.findViewById(R.id.withdraw);
        slider = root.findViewById(R.id.slider);
        wheel = root.findViewById(R.id.wheel);
        llwin = root.findViewById(R.id.llwin);
        llconetnt = root.findViewById(R.id.llconetnt);
        img = root.findViewById(R.id.img);
    }
}
