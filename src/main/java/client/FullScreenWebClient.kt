package client

import android.app.Activity

/** The full-screen web screen's client, the same as the web screen's. */
class FullScreenWebClient(activity: Activity) : WebClient(activity)
