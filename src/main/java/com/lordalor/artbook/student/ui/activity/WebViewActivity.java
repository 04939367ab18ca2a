/*
 * Shows one page in a WebView for a URL passed in through goIntent. getIntentData reads and checks
 * the URL, then initView sets up the WebView clients, settings and buttons and loads the page. The
 * chrome client drives the progress bar and the title text from the page, back steps through page
 * history, and onDestroy tears the WebView down. All views are reached through binding.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.WebViewActivityBinding;
import com.lordalor.artbook.student.ui.dialog.CallPhoneDialog;

/**
 * 内置浏览器: shows one web page (agreements, banner links, recharge help). The title bar shows
 * the page's own title.
 */
public class WebViewActivity extends BaseActivity<WebViewActivityBinding, BasePresenter> {

    private static final String EXTRA_URL = "extra_url";

    private String url;

    /**
     * The URL travels as the EXTRA_URL string extra, which getIntentData reads back; a null or
     * empty URL still reaches the activity, which then closes itself.
     */
    public static void goIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden with INVISIBLE, which keeps its space so the page does not
            // shift; any lower value shows it again and sets its level, so each new navigation
            // brings the bar back.
            if (newProgress == 100) {
                binding.progress.setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == binding.progress.getVisibility()) {
                    binding.progress.setVisibility(View.VISIBLE);
                }
                binding.progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // This fires for every page that loads, so following a link updates the title bar too.
            binding.title.setText(title);
        }
    };

    @Override
    protected boolean getIntentData() {
        url = getIntent().getStringExtra(EXTRA_URL);
        // Missing and empty extras end the same way: the user sees params_error, the screen
        // finishes, and false is returned with url left null or empty.
        if (TextUtils.isEmpty(url)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay in this page only for http(s); other schemes are ignored.
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                // Returning true for every URL means WebView never navigates on its own; the
                // loadUrl call above is the only way a clicked link opens.
                return true;
            }
        });
        // 启用javascript
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages that use localStorage run; wide viewport together with overview
        // mode makes a desktop-width page start zoomed out to fit the screen.
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.webView.setWebChromeClient(webChromeClient);

        binding.back.setOnClickListener(this::onClick);
        binding.customService.setOnClickListener(this::onClick);

        binding.webView.loadUrl(url);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        // getScheme is null for a relative or scheme-less string, so such strings fail the check;
        // the comparison ignores case, so HTTPS links pass.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view id; back closes the screen at
        // once, unlike the system back key, which walks page history first.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.customService:
                CallPhoneDialog.build(this);
                break;
        }
    }

    /**
     * Back walks the page history first and closes the screen on the first page.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // binding is set even when getIntentData closed the screen early.
        binding.webView.setWebChromeClient(null);
        // The chrome client is cleared first so late progress or title callbacks no longer touch
        // the binding; loading stops and child views are removed before destroy, which runs before
        // super.onDestroy.
        binding.webView.stopLoading();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }
}
