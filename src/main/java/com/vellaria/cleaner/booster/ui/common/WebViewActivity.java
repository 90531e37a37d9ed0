/*
 * Shows the web page given by the EXTRA_URL string in a WebView, with a pulsing colored circle
 * while it loads. onCreate closes the activity when the URL is missing, then sets up the toolbar,
 * starts the animation and loads the page. onPageFinished stops and hides the animation. Any
 * navigation started inside the page goes to an ACTION_VIEW intent for another app instead of
 * loading in this view.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.view.CircleCanvas;

/**
 * 用于加载URL的页面
 */
public class WebViewActivity extends BaseActivity {

    public static final String EXTRA_URL = "webUriString";
    public static final String EXTRA_TITLE_TEXT = "webTittleString";

    private String url = "";
    private WebView webView;
    private Toolbar toolBar;
    private CircleCanvas loadingView;
    private ScaleAnimation rotateAnimation;
    /**
     * Counts animation repeats; the circle changes color on odd counts.
     */
    private int animCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // 判断是否有传URL值进来，如果没有则直接关闭掉Activity
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        url = intent.getStringExtra(EXTRA_URL);
        // finish() only schedules closing, and the rest of onCreate still runs.
        if (SystemUtils.isEmpty(url)) {
            finish();
        }

        // 获取控件实例后依次加载Toolbar、动画、WebView
        toolBar = findViewById(R.id.tool_bar);
        initToolbar();
        loadingView = findViewById(R.id.circleWait);
        webView = findViewById(R.id.webBrowser);
        startLoadingAnimation();
        initWebView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pulse if the page never finished loading; any exception is printed.
        try {
            loadingView.clearAnimation();
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
                rotateAnimation = null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initWebView() {
        // 设置WebView配置
        webView.setBackgroundColor(Color.TRANSPARENT);
        // true also deletes the disk cache, so each visit fetches the page again.
        webView.clearCache(true);
        WebSettings localWebSettings = webView.getSettings();
        if (localWebSettings != null) {
            localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            localWebSettings.setUseWideViewPort(true);
            localWebSettings.setLoadWithOverviewMode(true);
            localWebSettings.setAllowFileAccess(true);
            localWebSettings.setBuiltInZoomControls(false);
            localWebSettings.setSupportZoom(false);
        }

        // 加载完页面后，隐藏加载动画
        // 拦截加载URL，交给外部应用打开
        webView.setWebViewClient(new WebViewClient() {
            // Can run more than once; nulling rotateAnimation skips the cancel the next time.
            public void onPageFinished(WebView paramAnonymousWebView, String paramAnonymousString) {
                super.onPageFinished(paramAnonymousWebView, paramAnonymousString);
                try {
                    loadingView.clearAnimation();
                    if (rotateAnimation != null) {
                        rotateAnimation.cancel();
                        rotateAnimation = null;
                    }
                    loadingView.setVisibility(View.GONE);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            // Returning true keeps the WebView from loading the link. If no app can open it, the
            // error is printed and the link is ignored.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });

        // 开始加载URL
        webView.loadUrl(url);
    }

    private void initToolbar() {
        try {
            toolBar.setTitle("");
            setSupportActionBar(toolBar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Scales from full size to 10% around the center over 1 s. REVERSE with INFINITE repeats makes
     * it pulse, and each repeat is one 1 s leg. With color changes on odd counts, the color
     * changes every 2 s.
     */
    private void startLoadingAnimation() {
        rotateAnimation = new ScaleAnimation(1, 0.1f, 1, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                try {
                    animCount++;
                    if (animCount % 2 != 0) {
                        loadingView.nextColor();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        loadingView.startAnimation(rotateAnimation);

    }


}
