/*
 * Builds a platform WebView inside a FrameLayout with a horizontal ProgressBar pinned to its top,
 * applies the settings and clients, and adds that layout to the given container. ChromeDispatcher
 * passes the page's title to both chrome clients and its progress to the bar and to the main
 * client. In this stub, prepare does nothing and returns the same object. The security type, the
 * ways of opening other pages and the permission flag are only stored.
 */
package agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for AgentWeb (not served), over the platform WebView: the builder puts a WebView with a
 * thin progress bar into the given container, applies the settings and clients, and loads the
 * address. Only the members the app calls.
 */
public final class AgentWeb {

    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    /** The views AgentWeb made: the WebView and the layout around it. */
    public static final class WebCreator {
        private final WebView webView;
        private final FrameLayout webParentLayout;

        WebCreator(WebView webView, FrameLayout webParentLayout) {
            this.webView = webView;
            this.webParentLayout = webParentLayout;
        }

        public WebView getWebView() {
            return webView;
        }

        public FrameLayout getWebParentLayout() {
            return webParentLayout;
        }
    }

    private final WebCreator webCreator;
    private final JsAccessEntranceImpl jsEntrance;
    private final SecurityType securityType;

    private AgentWeb(WebCreator webCreator, SecurityType securityType) {
        this.webCreator = webCreator;
        this.jsEntrance = new JsAccessEntranceImpl(webCreator.getWebView());
        this.securityType = securityType;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsAccessEntranceImpl jsEntrance() {
        return jsEntrance;
    }

    public SecurityType getSecurityType() {
        return securityType;
    }

    public AgentWeb prepare() {
        return this;
    }

    /** Loads the address; a null address loads nothing. */
    public AgentWeb go(String url) {
        if (url != null) webCreator.getWebView().loadUrl(url);
        return this;
    }

    /** Back steps through the page history while there is one. */
    public boolean handleKeyDown(int keyCode) {
        WebView webView = webCreator.getWebView();
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup container;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor = -1;
        private int indicatorHeightDp = 2;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private DefaultWebSettings webSettings;
        private WebChromeClient titleChromeClient;
        private WebChromeClient chromeClient;
        private WebViewClient webViewClient;
        private int openOtherPageWays;
        private boolean permissionsEnabled;

        public AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setContainer(ViewGroup container, ViewGroup.LayoutParams layoutParams) {
            this.container = container;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder setWebSettings(DefaultWebSettings webSettings) {
            this.webSettings = webSettings;
            return this;
        }

        public AgentBuilder setTitleChromeClient(WebChromeClient client) {
            this.titleChromeClient = client;
            return this;
        }

        public AgentBuilder setChromeClient(WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        /** How links to other apps open (kept; the page's own links stay in the WebView). */
        public AgentBuilder setOpenOtherPageWays(int ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder setPermissionsEnabled() {
            this.permissionsEnabled = true;
            return this;
        }

        public AgentWeb build() {
            WebView webView = new WebView(activity);
            FrameLayout parent = new FrameLayout(activity);
            parent.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (indicatorColor != -1) indicator.getProgressDrawable().setTint(indicatorColor);
            int height = Math.round(indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
            parent.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            if (webSettings == null) webSettings = new DefaultWebSettings();
            webSettings.apply(webView);
            webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            webView.setWebChromeClient(new ChromeDispatcher(titleChromeClient, chromeClient, indicator));
            container.addView(parent, layoutParams);
            return new AgentWeb(new WebCreator(webView, parent), securityType);
        }
    }

    /** Hands the page's title to the title client, its progress to the indicator, the rest to the chrome client. */
    private static final class ChromeDispatcher extends WebChromeClient {
        private final WebChromeClient title;
        private final WebChromeClient chrome;
        private final ProgressBar indicator;

        ChromeDispatcher(WebChromeClient title, WebChromeClient chrome, ProgressBar indicator) {
            this.title = title;
            this.chrome = chrome;
            this.indicator = indicator;
        }

        @Override
        public void onReceivedTitle(WebView view, String text) {
            if (title != null) title.onReceivedTitle(view, text);
            if (chrome != null) chrome.onReceivedTitle(view, text);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
            if (chrome != null) chrome.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (chrome != null) chrome.onReceivedIcon(view, icon);
        }
    }
}
