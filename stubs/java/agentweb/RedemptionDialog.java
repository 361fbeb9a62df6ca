package agentweb;

import android.webkit.WebChromeClient;

/** Stand-in for AgentWeb's middleware chrome client (not served; R8 gave it this name): the platform WebChromeClient. */
public class RedemptionDialog extends WebChromeClient {
}
