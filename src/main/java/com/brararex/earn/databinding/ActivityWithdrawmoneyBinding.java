/*
 * Hand-written binding for the withdraw screen: the constructor looks up each widget once by id
 * under the given root and keeps it in a public final field. An id absent from that layout leaves
 * its field null instead of failing here. DataBindingUtil builds it by reflection from the layout
 * name, so the class name and its single View constructor must stay as they are.
 */
package com.brararex.earn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.brararex.earn.R;

public class ActivityWithdrawmoneyBinding extends ViewDataBinding {
    public final EditText edtname, edtmobile, edtamount, accountno, ifc;
    public final LinearLayout llbank;
    public final RadioButton Paytm, bank;
    public final Button btnsubmit;

    public ActivityWithdrawmoneyBinding(View root) {
        super(root);
        edtname = root.findViewById(R.id.edtname);
        edtmobile = root.findViewById(R.id.edtmobile);
        edtamount = root.findViewById(R.id.edtamount);
        accountno = root.findViewById(R.id.accountno);
        ifc = root.findViewById(R.id.ifc);
        llbank = root.findViewById(R.id.llbank);
        Paytm = root.findViewById(R.id.Paytm);
        bank = root.findViewById(R.id.bank);
        btnsubmit = root.findViewById(R.id.btnsubmit);
    }
}
