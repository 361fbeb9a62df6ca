package agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's JS entrance (not served): calls a function of the page, each argument
 * passed as a JavaScript string.
 */
public final class JsAccessEntranceImpl {
    private final WebView webView;

    JsAccessEntranceImpl(WebView webView) {
        this.webView = webView;
    }

    public void callJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) {
            if (i > 0) js.append(',');
            js.append('\'').append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
        }
        webView.evaluateJavascript(js.append(')').toString(), null);
    }
}
