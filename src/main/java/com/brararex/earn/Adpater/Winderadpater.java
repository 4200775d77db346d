/*
 * Pager adapter that shows one page per Ads item, loading its thumbnail into the pager_item layout
 * through Utlity.Set_image. Each page's inflated view is also its key object, so isViewFromObject
 * compares them by identity and destroyItem removes that same view.
 */
package com.brararex.earn.Adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.brararex.earn.Model.Ads;
import com.brararex.earn.R;
import com.brararex.earn.helper.Utlity;

import java.util.ArrayList;

public class Winderadpater extends PagerAdapter {

    Context context;
    ArrayList<Ads> imgs;
    LayoutInflater mLayoutInflater;

    public Winderadpater(Context context, ArrayList<Ads> imgs) {
        this.context = context;
        this.imgs = imgs;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching, then added to the container explicitly, so the returned
        // object is the item view itself.
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        Utlity.Set_image(imgs.get(position).getThumbnail(), imageView);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast needs pager_item's root to be a LinearLayout, since that root is the object
        // instantiateItem returned.
        container.removeView(((LinearLayout) object));
    }

}
