/*
 * Shows the page named by the "url" Intent extra in a full-screen AgentWeb view and passes picked
 * images to it. initView builds mAgentWeb into webContainer and loads the page; onResume,
 * onKeyDown and sendPickImagesResult all use mAgentWeb afterwards. When the picker returns with
 * pickRequestCode, each chosen path becomes a SelectedItem and is handed to MediaUploader along
 * with the whole list. Once every item has a result, sendPickImagesResult sends the results to the
 * page's pickImagesResult function as JSON.
 */
package com.star.cosmo.web.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.common.ktx.toggleVisibility
import helper.ActivityHelper
import app.upload.MediaUploader
import java.io.Serializable
import databinding.ActivityFullScreenWebBinding
import client.FullScreenWebClient
import base.BaseFullScreenActivity
import agentweb.AgentWeb
import agentweb.BaseWebChromeClient
import agentweb.DefaultWebSettings
import agentweb.JsAccessEntranceImpl
import agentweb.RedemptionDialog

@Route(path = "/module_web/FullScreenWebActivity")
class FullScreenWebActivity :
    BaseFullScreenActivity<ActivityFullScreenWebBinding>() {

    /**
     * Assigned in initView; reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAgentWeb: AgentWeb

    private val viewModel: WebViewModel by viewModels()

    /**
     * Read from the launching Intent on first access, which is the go(url) call in initView; null
     * when the extra is absent.
     */
    private val url: String? by lazy { intent.getStringExtra("url") }
    /**
     * onActivityResult handles only results carrying this request code and ignores all others.
     */
    private val pickRequestCode = 51

    companion object {

        /**
         * Does nothing until every item's result is non-empty, so calls made while items are still
         * pending have no effect. For example, with three items of which two are filled, the all
         * check fails and it returns. Once the third is filled, it hides the loading view and
         * sends the three results, in list order, as one JSON array.
         */
        fun sendPickImagesResult(
            result: ArrayList<SelectedItem<String, String>>,
            activity: FullScreenWebActivity
        ) {
            if (result.all { it.result.isNotEmpty() }) {
                activity.loadingView().toggleVisibility(false)
                val finalData = ArrayList<String>(result.size)
                result.forEach {
                    finalData.add(it.result)
                }
                (activity.mAgentWeb.jsEntrance() as JsAccessEntranceImpl).callJs(
                    "pickImagesResult",
                    finalData.toJson()
                )
            }
        }
    }

    inner class TitleChromeClient : BaseWebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    inner class FullScreenChromeClient : RedemptionDialog()

    override fun inflateBinding(): ActivityFullScreenWebBinding {
        return ActivityFullScreenWebBinding.inflate(layoutInflater)
    }

    override fun ActivityFullScreenWebBinding.initView() {
        ImmersionBar.with(this@FullScreenWebActivity).apply {
            statusBarDarkFont(false)
            init()
        }

        // Builds the web view into webContainer at MATCH_PARENT in both directions, attaches the
        // title, page and chrome clients, and starts loading url.
        mAgentWeb = AgentWeb.AgentBuilder(this@FullScreenWebActivity)
            .setContainer(mBinding.webContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(-1, 3)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebSettings(DefaultWebSettings())
            .setTitleChromeClient(TitleChromeClient())
            .setWebViewClient(FullScreenWebClient(this@FullScreenWebActivity))
            .setChromeClient(FullScreenChromeClient())
            .setOpenOtherPageWays(2)
            .setPermissionsEnabled()
            .build()
            .prepare()
            .go(url)
        mAgentWeb.webCreator.webParentLayout.setBackgroundColor(Color.WHITE)
        ActivityHelper.setup(this@FullScreenWebActivity)
    }

    override fun onPostSetup() {
    }

    override fun onPreSetup() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks stop here, before the loading view is shown.
        if (resultCode != RESULT_OK) return
        val pathList = data?.getStringArrayListExtra("extra_result_selection_path")
        val result = data?.getParcelableArrayListExtra<Uri>("extra_result_selection")
        when (requestCode) {
            pickRequestCode -> {
                loadingView().toggleVisibility(true)
                // The !! requires the returned Intent to carry the path list; each path starts
                // with an empty result.
                val newResult = ArrayList<SelectedItem<String, String>>(pathList!!.size)
                pathList.forEach {
                    newResult.add(SelectedItem(it))
                }
                // Uploads start only after newResult is complete, so each callback is handed the
                // finished list together with its own item.
                newResult.forEach { item ->
                    MediaUploader.upload(item.path, FullScreenUploadCallback(item, newResult, this))
                }
            }
        }
    }

    /**
     * Calls the page's updateInfo function every time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        (mAgentWeb.jsEntrance() as JsAccessEntranceImpl).callJs("updateInfo")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A key that AgentWeb reports as handled is consumed here; any other key goes to the
        // default activity handling.
        if (mAgentWeb.handleKeyDown(keyCode)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * result defaults to the empty string through an unchecked cast to B, and it stays that way
     * until it is assigned.
     */
    data class SelectedItem<A, B>(val path: A, var result: B = "" as B) : Serializable {
        override fun toString(): String = "($path, $result)"
    }
}
