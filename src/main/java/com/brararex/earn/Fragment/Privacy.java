/*
 * Shows the policy page in a WebView. The Setting passed as JSON under the "setting" argument
 * supplies the URL, JavaScript and the app cache are switched on, and a WebViewClient is built
 * around the progress view. Without arguments the WebView is left empty.
 */
package com.brararex.earn.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.brararex.earn.Model.Setting;
import com.brararex.earn.R;
import com.brararex.earn.databinding.FragmentprivacyBinding;
import com.brararex.earn.helper.Utlity;

public class Privacy extends Fragment {
    FragmentprivacyBinding fragmentprivacyBinding;
    private FirebaseDatabase database;
    private DatabaseReference mDatabase;
    private Setting setting;

    private DatabaseReference mconatct;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentprivacyBinding = DataBindingUtil.inflate(inflater, R.layout.fragmentprivacy, container, false);
        if (getArguments() != null) {
            setting = Utlity.gson.fromJson(getArguments().getString("setting"), Setting.class);
            // The client and settings are applied before loadUrl, so the first page load already
            // runs with them.
            fragmentprivacyBinding.webview.setWebViewClient(new WebViewClient(fragmentprivacyBinding.progress));
            fragmentprivacyBinding.webview.getSettings().setJavaScriptEnabled(true);
            fragmentprivacyBinding.webview.getSettings().setAppCacheEnabled(true);
            fragmentprivacyBinding.webview.loadUrl(setting.getPoilcyurl());
        }

        return fragmentprivacyBinding.getRoot();
    }

}
