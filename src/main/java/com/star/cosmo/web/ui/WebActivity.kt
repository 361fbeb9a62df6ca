/*
 * Shows the page named by the "url" Intent extra in an AgentWeb view under a toolbar, which takes
 * its title from the page. initView sets up the status bar and toolbar, builds mAgentWeb into
 * webContainer, loads the page and sends downloads to FileDownloadListener. onResume, onKeyDown
 * and sendPickImagesResult read mAgentWeb afterwards. Picked image paths returned under
 * pickRequestCode become SelectedItems, and each one is uploaded through MediaUploader with a
 * callback that holds the whole list. Once every item has a result, sendPickImagesResult sends the
 * results to the page's pickImagesResult function as a JSON array.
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
import download.FileDownloadListener
import databinding.ActivityWebBinding
import client.WebClient
import room.create.ActionClickListener
import base.BaseWebActivity
import agentweb.AgentWeb
import agentweb.BaseWebChromeClient
import agentweb.DefaultWebSettings
import agentweb.JsAccessEntranceImpl
import agentweb.RedemptionDialog
import symeili.top.aowu.R

@Route(path = "/module_web/WebActivity")
class WebActivity : BaseWebActivity<ActivityWebBinding>() {

    /**
     * Assigned in initView; reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAgentWeb: AgentWeb

    private val viewModel: WebViewModel by viewModels()

    /**
     * Read lazily from the launching Intent when go(url) first runs; null if the extra is missing.
     */
    private val url: String? by lazy { intent.getStringExtra("url") }
    /**
     * Results carrying any other request code are ignored by onActivityResult.
     */
    private val pickRequestCode = 51

    companion object {

        /**
         * Returns without effect while any item's result is still empty. For example, with two
         * items where only the first is filled, nothing happens. Once both are filled, it hides
         * the loading view and sends the two results, in list order, as a JSON array.
         */
        fun sendPickImagesResult(
            result: ArrayList<SelectedItem<String, String>>,
            activity: WebActivity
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
            // A null or empty page title leaves the previous toolbar title in place.
            title?.takeIf { it.isNotEmpty() }?.let {
                mBinding.toolbar.title = title
            }
        }
    }

    inner class ChromeClient : RedemptionDialog()

    override fun inflateBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun ActivityWebBinding.initView() {
        // Gives a white status bar with dark icons so they stay readable on the light background.
        ImmersionBar.with(this@WebActivity).apply {
            statusBarColor(R.color.common_white)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            init()
        }
        // The toolbar becomes the support action bar so that the up arrow appears. Taps on that
        // arrow go to ActionClickListener, and the icon is tinted black to show against the white
        // bar.
        mBinding.toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setNavigationOnClickListener(ActionClickListener(this@WebActivity, 3))
            navigationIcon?.setTint(Color.BLACK)
        }
        // Fills webContainer at MATCH_PARENT in both directions, attaches the title, page and
        // chrome clients, and starts loading url.
        mAgentWeb = AgentWeb.AgentBuilder(this@WebActivity)
            .setContainer(mBinding.webContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(-1, 3)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebSettings(DefaultWebSettings())
            .setTitleChromeClient(TitleChromeClient())
            .setWebViewClient(WebClient(this@WebActivity))
            .setChromeClient(ChromeClient())
            .setOpenOtherPageWays(2)
            .setPermissionsEnabled()
            .build()
            .prepare()
            .go(url)
        // Download requests from pages in this web view are passed to FileDownloadListener, which
        // also receives the web view itself.
        mAgentWeb.webCreator.webView.setDownloadListener(
            FileDownloadListener(
                this@WebActivity,
                mAgentWeb.webCreator.webView
            )
        )
        mAgentWeb.webCreator.webParentLayout.setBackgroundColor(Color.WHITE)
        ActivityHelper.setup(this@WebActivity)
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
        @Suppress("DEPRECATION")
        val result = data?.getParcelableArrayListExtra<Uri>("extra_result_selection")
        when (requestCode) {
            pickRequestCode -> {
                loadingView().toggleVisibility(true)
                // The !! requires the returned Intent to carry the path list; each path is wrapped
                // with an empty result.
                val newResult = ArrayList<SelectedItem<String, String>>(pathList!!.size)
                pathList.forEach {
                    newResult.add(SelectedItem(it))
                }
                // Every upload is started after the list is complete, so each callback receives
                // the full newResult list along with its own item.
                newResult.forEach { item ->
                    MediaUploader.upload(item.path, UploadCallback(item, newResult, this))
                }
            }
        }
    }

    /**
     * Calls the page's updateInfo function each time the activity resumes, including after the
     * picker closes.
     */
    override fun onResume() {
        super.onResume()
        (mAgentWeb.jsEntrance() as JsAccessEntranceImpl).callJs("updateInfo")
    }


    override fun onDestroy() {
        super.onDestroy()
        mBinding.toolbar.navigationIcon?.setTint(Color.BLACK)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A key that AgentWeb handles is consumed; any other key falls through to the default
        // activity handling.
        if (mAgentWeb.handleKeyDown(keyCode)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * result starts as the empty string, through an unchecked cast to B, and sendPickImagesResult
     * waits until it is non-empty.
     */
    data class SelectedItem<A, B>(val path: A, var result: B = "" as B) : Serializable {
        override fun toString(): String = "($path, $result)"
    }

}
