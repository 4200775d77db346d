/*
 * Binds the privacy screen's web view and its progress bar by id; the custom WebViewClient hides
 * that bar once a page finishes loading.
 */
package com.brararex.earn.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.brararex.earn.R;

public class FragmentprivacyBinding extends ViewDataBinding {
    public final WebView webview;
    public final ProgressBar progress;

    public FragmentprivacyBinding(View root) {
        super(root);
        webview = root.findViewById(R.id.webview);
        progress = root.findViewById(R.id.progress);
    }
}
