package com.brararex.earn.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

// hides the page's progress bar when the page has loaded
public class WebViewClient extends android.webkit.WebViewClient {
    private final ProgressBar progress;

    public WebViewClient(ProgressBar progress) {
        this.progress = progress;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progress.setVisibility(View.GONE);
    }
}
