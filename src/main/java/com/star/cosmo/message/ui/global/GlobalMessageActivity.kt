/*
 * Connects the world channel screen to SystemMessageViewModel. setupView installs the list, the
 * shared listeners and a danmaku view. loadData asks for the newest page, the headline round and
 * the danmaku info. observeData turns the answers into rows and danmaku. Pages arrive newest first
 * and are reversed so the oldest row sits on top. A refresh replaces the list, and an older page
 * goes above the rows already shown.
 */
package com.star.cosmo.message.ui.global

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.RouteUrls
import app.message.ui.ActionClickListener
import app.message.ui.BaseHiltActivity
import app.message.ui.DanmakuStateListener
import app.message.ui.RoundRectDanmakuStyle
import app.message.ui.InputClickListener
import app.message.ui.MessageClickListener
import app.message.ui.MessageScrollListener
import app.message.ui.DialogActionClickListener
import app.message.ui.ScrollToBottomTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.message.data.bean.DanmuInfoBean
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import com.tencent.mmkv.MMKV
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView
import messagebinding.ActivityGlobalMessageBinding

/**
 * The world channel (世界): the world group's messages, oldest at the top (scrolling to the top
 * reads the page before), sending one, grabbing the headline (抢头条), whose text runs as danmaku
 * over the list until closed for the round, and the top message. Its buttons are kind 0 of the
 * shared click listeners of app/message/ui.
 */
@Route(path = "/module_message/GlobalMessageActivity")
class GlobalMessageActivity : BaseHiltActivity<ActivityGlobalMessageBinding, SystemMessageViewModel>() {

    val messageViewModel: SystemMessageViewModel by viewModels()

    @JvmField
    val messageAdapter = WorldMessageAdapter()

    @JvmField
    var danmakuView: DanmakuView? = null

    /** A page of messages is on its way. */
    var isLoading = false

    /**
     * This one context serves both prepare and the danmaku factory in showDanmu, so items are
     * built with the cache stuffer the view draws with.
     */
    private val danmakuContext = DanmakuContext.create().setCacheStuffer(RoundRectDanmakuStyle(), null)

    override fun inflateBinding(): ActivityGlobalMessageBinding = ActivityGlobalMessageBinding.inflate(layoutInflater)

    override fun setupView(binding: ActivityGlobalMessageBinding) {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvRule.setOnClickListener {
            ARouter.getInstance().build("/module_web/WebActivity")
                .withString("url", RouteUrls.GLOBAL_MESSAGE_RULE_URL).navigation(this)
        }
        binding.rvMessage.layoutManager = LinearLayoutManager(this)
        binding.rvMessage.adapter = messageAdapter
        binding.rvMessage.addOnScrollListener(MessageScrollListener(this))
        binding.tvSend.setOnClickListener(InputClickListener(this, 0))
        binding.tvGrab.setOnClickListener(MessageClickListener(this, 0))
        binding.ivCloseDanmu.setOnClickListener(ActionClickListener(this, 0))
        binding.tvTop.setOnClickListener(DialogActionClickListener(this, 0))
        danmakuView = binding.danmakuView.apply {
            setCallback(DanmakuStateListener(this@GlobalMessageActivity))
            // The parser yields an empty Danmakus, so the view starts with nothing on screen;
            // items come only from addDanmaku.
            prepare(object : BaseDanmakuParser() {
                override fun parse(): IDanmakus = Danmakus()
            }, danmakuContext)
        }
    }

    override fun observeData() {
        messageViewModel.worldMessages.observe(this) { (refresh, page) ->
            isLoading = false
            // Reversed because the view model delivers newest first: [c, b, a] becomes [a, b, c],
            // with the newest at the bottom.
            val rows = page.reversed()
            if (refresh) {
                messageAdapter.setList(rows)
                // Posted so the task runs after the list has taken in the new rows.
                binding.rvMessage.post(ScrollToBottomTask(this))
            } else if (rows.isNotEmpty()) {
                // An older page goes in at index 0, above what is shown; an empty one, when there
                // are no older messages, changes nothing.
                messageAdapter.addData(0, rows)
            }
        }
        messageViewModel.danmuInfo.observe(this) { showDanmu(it) }
    }

    override fun loadData() {
        // Set before the first request; every page delivered to worldMessages clears it again.
        isLoading = true
        messageViewModel.sysMsg(true)
        messageViewModel.refreshHeadline()
        messageViewModel.fetchDanmuInfo()
    }

    /** Runs the round's headline as danmaku, unless the user closed the danmaku of this round. */
    private fun showDanmu(info: DanmuInfoBean) {
        // The close flag is stored per round under DANMU_CLOSE_KEY plus round_start_time. A round
        // starting at 100 reads danmu_close_key100, so a new round shows the danmaku again. An
        // absent key reads as false.
        if (MMKV.defaultMMKV().decodeBool(DANMU_CLOSE_KEY + info.round_start_time)) {
            binding.llDanmu.visibility = View.GONE
            return
        }
        binding.llDanmu.visibility = View.VISIBLE
        val item = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL)
        // A null name or content becomes empty, so a message without a name renders as "：content".
        item.text = "${info.nick_name ?: ""}：${info.content ?: ""}"
        item.textColor = Color.WHITE
        item.textSize = 36f
        item.padding = 12
        danmakuView?.addDanmaku(item)
    }

    override fun onDestroy() {
        // Frees the danmaku view's resources before the activity is torn down.
        danmakuView?.release()
        super.onDestroy()
    }

    companion object {
        const val DANMU_CLOSE_KEY = "danmu_close_key"
    }
}
