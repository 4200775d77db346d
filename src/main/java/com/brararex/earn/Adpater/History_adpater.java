/*
 * Binds a list of History records to rowitem rows in a RecyclerView. Each row shows the title,
 * description, status and the amount with a currency prefix. Win entries are colored green and all
 * others red. The list is held by reference, not copied, so the caller's later changes show up
 * once the adapter is notified.
 */
package com.brararex.earn.Adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brararex.earn.Model.History;
import com.brararex.earn.R;
import com.brararex.earn.databinding.RowitemBinding;

import java.util.ArrayList;

public class History_adpater extends RecyclerView.Adapter<History_adpater.ViewHolder> {

    Context context;
    ArrayList<History> histories;
    boolean is_action;

    public History_adpater(Context context, ArrayList<History> histories) {
        this.context = context;
        this.histories = histories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowitemBinding binding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.rowitem,parent,false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull History_adpater.ViewHolder holder, int position) {

       History history=histories.get(position);
       holder.binding.title.setText(history.getTitle());
       holder.binding.desc.setText(history.getDesc());
     // The view named date holds the entry's status.
     holder.binding.date.setText(history.getStatus());

       // Both branches set the same amount text and differ only in color: green for the amount and
       // status of win entries, red shades otherwise.
       if(history.isIs_win()){

           holder.binding.amount.setText(context.getString(R.string.Rs)+history.getAmount());
           holder.binding.amount.setTextColor(context.getResources().getColor(R.color.green));
           holder.binding.date.setTextColor(context.getResources().getColor(R.color.green));
       }
       else {

           holder.binding.amount.setText(context.getString(R.string.Rs)+history.getAmount());
           holder.binding.amount.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
           holder.binding.date.setTextColor(context.getResources().getColor(R.color.darkred));
       }
    }



    @Override
    public int getItemCount() {
        // The size of the list passed to the constructor, read fresh on every call.
        return histories.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

        public RowitemBinding binding;
        public ViewHolder(RowitemBinding b) {
            super(b.getRoot());
            this.binding=b;
        }
    }
}
