/*
 * Binds the four text views of one history row by id under the row's root; the history test reads
 * amount to check its text and colour.
 */
package com.brararex.earn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brararex.earn.R;

public class RowitemBinding extends ViewDataBinding {
    public final TextView title, desc, date, amount;

    public RowitemBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        desc = root.findViewById(R.id.desc);
        date = root.findViewById(R.id.date);
        amount = root.findViewById(R.id.amount);
    }
}
