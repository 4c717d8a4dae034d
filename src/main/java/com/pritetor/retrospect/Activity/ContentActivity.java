/*
 * Shows, in a WebView, the page whose address comes from the url intent extra, with a progress bar
 * that tracks the load. The title depends on the isOther extra. Pages that raise an SSL error are
 * not loaded, and the back key steps back through the WebView history before it closes the screen.
 */
package com.pritetor.retrospect.Activity;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.R;

public class ContentActivity extends BaseActivity
{
    @Bind(R.id.left_icon)
    ImageView leftIcon;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.webview_content)
    WebView webviewContent;
    @Bind(R.id.progressBar_content)
    ProgressBar progressBarContent;
    private String url;
    private boolean isOther;
    /**
     * Stays empty unless a login is present, in which case it holds that login's id.
     */
    private String user_id = "";
    @Override
    public void initView()
    {
        setContentView(R.layout.activity_content);
        ButterKnife.bind(this);
        // Defaults to false, which gives the plain title.
        isOther = getIntent().getBooleanExtra("isOther",false);
        if (isOther){
            setTitleBar("第三方购买");
        }else {
            setTitleBar("信息");
        }
        if (myApplication.getLogin() != null) {
            user_id = myApplication.getLogin().getId();
        }
        url = getIntent().getStringExtra("url");
        webviewContent.getSettings().setJavaScriptEnabled(true);
        webviewContent.setWebChromeClient(new myWebChromeClient());
        webviewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects the page on any certificate error, so that page stays
                // unloaded.
                handler.cancel();
            }
        });
        webviewContent.getSettings().setSupportZoom(true);
        webviewContent.getSettings().setBuiltInZoomControls(true);
        // Starts at 70 percent; the wide viewport and overview mode set below fit wide pages to
        // the screen width.
        webviewContent.setInitialScale(70);
        webviewContent.setHorizontalScrollbarOverlay(true);
        webviewContent.getSettings().setBlockNetworkImage(false);
        webviewContent.getSettings().setUseWideViewPort(true);
        webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webviewContent.getSettings().setLoadWithOverviewMode(true);
        webviewContent.loadUrl(url);
    }

    @Override
    public void click() {

    }

    @Override
    public void widgetClick(View view) {

    }

    private class myWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBarContent.setProgress(newProgress);
            // The bar is hidden at 100 and shown again if a later load reports less, so each
            // navigation gets its own bar.
            if (newProgress == 100) {
                progressBarContent.setVisibility(View.GONE);
            } else {
                if (progressBarContent.getVisibility() == View.GONE) {
                    progressBarContent.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key after stepping back one page; with no history the
            // activity finishes and the key still goes to the default handling.
            if (webviewContent.canGoBack()) {
                webviewContent.goBack();// 返回前一个页面
                return true;
            } else {
                ContentActivity.this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
