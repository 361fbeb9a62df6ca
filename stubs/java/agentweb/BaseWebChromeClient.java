package agentweb;

import android.webkit.WebChromeClient;

/** Stand-in for AgentWeb's chrome client base (not served): the platform WebChromeClient. */
public class BaseWebChromeClient extends WebChromeClient {
}
