/*
 * Shows one moment, passed in as JSON under "extraMomentsDetail", with its author, text, counts
 * and images, and lets the user comment, like and follow. All handlers share the single parsed
 * MomentsDetails object, and likes, follows and the comment count change it in place. Comment
 * sending, list loading and follow requests go through CommentViewModel, and their outcomes come
 * back through the LiveData observers set up in observeViewModel. Like and comment-count changes,
 * and a successful follow, are also posted as SquareEvent on EventBus so other screens can pick up
 * the changed object.
 */
package com.star.cosmo.square.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.click.MultiClickListener
import base.BaseActivity
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.star.cosmo.common.imageviewer.SimpleViewerCustomizer
import com.star.cosmo.common.ktx.loadImage
import com.star.cosmo.common.ktx.timestampToTime
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.common.view.SpaceItemDecoration
import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.Comment
import com.star.cosmo.square.data.CommentListParam
import com.star.cosmo.square.data.MomentsDetails
import com.star.cosmo.square.data.SquareEvent
import com.star.cosmo.square.ui.adapter.CommentAdapter
import com.star.cosmo.square.ui.adapter.ImagesAdapter
import databinding.SquareActivityCommentLayoutBinding
import imageviewer.ImagePreview
import imageviewer.ImageSelector
import imageviewer.SimpleViewerCallback
import imageviewer.ViewerImageLoader
import imageviewer.ViewerPhoto
import imageviewer.ViewerTransformer
import org.greenrobot.eventbus.EventBus
import pe.onClick
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.SimpleDataProvider
import media.MediaUrls
import toast.ToastUtils

/**
 * @description 动态评论页面
 */
@Route(path = "/module_square/CommentActivity")
class CommentActivity : BaseActivity<SquareActivityCommentLayoutBinding>() {

    private val commentViewModel by viewModels<CommentViewModel>()
    /**
     * Runs on first access only: a missing or empty extra finishes the activity and yields null,
     * so every caller that checks for null stops early; otherwise Gson parses the extra into
     * MomentsDetails.
     */
    private val detailsLazy = lazy {
        val extraMomentsDetail = intent.getStringExtra("extraMomentsDetail")
        if (extraMomentsDetail.isNullOrEmpty()) {
            finish()
            null
        } else {
            GsonUtils.fromJson(intent.getStringExtra("extraMomentsDetail"), MomentsDetails::class.java)
        }
    }
    /**
     * Delegating to the lazy means every later read returns the same instance, so in-place changes
     * such as thumbsupUpdate, followUpdate and commentCount stay visible to all handlers.
     */
    val details by detailsLazy
    private var comment: Comment? = null
    /**
     * Main-looper handler that holds the delayed like sync, so a pending sync can be cancelled by
     * the next tap.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shared with ImagesAdapter when the moment has more than two images.
     */
    private val imageSelector = ImageSelector()


    private val recommendViewModel by viewModels<SquareRecommondViewModel>()
    private val commentAdapter = CommentAdapter()

    /**
     * 当前页码
     */
    private val page: Int = 1

    /**
     * Converted to pixels once per instance; it is the corner radius for the single and two-image
     * views and the grid spacing.
     */
    private val imageCornerRadius = SizeUtils.dp2px(6f).toFloat()
    private val panelSize = SizeUtils.dp2px(40f)


    override fun createBinding() = SquareActivityCommentLayoutBinding.inflate(layoutInflater)

    override fun isFullScreen(): Boolean = true


    override fun SquareActivityCommentLayoutBinding.initViews() {
        val immersionBar = ImmersionBar.with(this@CommentActivity)
        // fitsSystemWindows(true) keeps the content clear of the status bar, and init() applies
        // these settings, so it must come after them.
        immersionBar.statusBarColor(symeili.top.aowu.R.color.common_005470)
        immersionBar.statusBarDarkFont(false)
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()

        mBinding.ivBack.onClick {
            finish()
        }

        KeyboardUtils.registerSoftInputChangedListener(this@CommentActivity) {

        }

        commentAdapter.setOnItemChildClickListener { _, _, _ ->

        }

        userAvatar.onClick {

        }

        ivGift.onClick {

        }
        // On the viewer's own moment the gift entry points are hidden and the adapter is told the
        // moment is theirs.
        if (details?.isMine == true) {
            ivGift.visibility = View.GONE
            gift.visibility = View.GONE
            commentAdapter.isMine = true
        }
        ivMore.setOnClickListener {
            MultiClickListener(this@CommentActivity, 4).onClick(it)
        }



        mBinding.inputContainer.onClick {
            // The bar's text field takes the comment.
            mBinding.etComment.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.etComment)
        }



        // Text is trimmed first, so a comment of only spaces counts as empty and is refused.
        mBinding.sendBtn.onClick {
            val moment = details ?: return@onClick
            val text = mBinding.etComment.text.toString().trim()
            // An empty comment is refused here and nothing is sent.
            if (text.isEmpty()) {
                ToastUtils.show("请输入评论内容")
                return@onClick
            }
            // The loading dialog shown here is dismissed by either the addCommentSuccess or the
            // addCommentError observer.
            loadingDialog.toggleVisibility(true)
            commentViewModel.addComment(moment.momentsId, text)
        }


        mBinding.recyclerView.layoutManager = LinearLayoutManager(this@CommentActivity)
        mBinding.recyclerView.adapter = commentAdapter
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        mBinding.recyclerView.isNestedScrollingEnabled = false
        // Applies the utility's layout adjustment for the soft keyboard, which this full-screen
        // activity needs so the input bar stays reachable.
        KeyboardUtils.fixAndroidBug5497(this@CommentActivity)
        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Returns at once when details is null, because the activity is already finishing.
     */
    override fun initData() {
        val details = details ?: return
        mBinding.apply {
            username.text = details.simpleUserInfo.userNickname
            content.text = details.textContent
            tvLike.text = details.thumbsupCount.toString()
            tvComment.text = details.commentCount.toString()
        }

        //默认隐藏视频播放按钮
        mBinding.play.visibility = View.GONE
        mBinding.play1.visibility = View.GONE
        mBinding.play2.visibility = View.GONE

        mBinding.userAvatar.setAvatar(details.simpleUserInfo.avatar)
        mBinding.userAvatar.loadAvatarFrame(details.userId, false) {
            mBinding.userAvatar.visibility = View.VISIBLE
        }

        updateFollowState(details)

        // followUpdate flips the local follow flag first, so the request carries the already
        // toggled alreadyAttentionFlag together with the author's id.
        mBinding.tvFollowState.onClick {
            if (this.details != null) {
                loadingDialog.toggleVisibility(true)
                this.details?.followUpdate()
                commentViewModel.addAttention(AddAttentionParam(this.details!!.alreadyAttentionFlag, this.details!!.userId))
            }
        }
        mBinding.timeline.text = details.createTime.timestampToTime()

        mBinding.gift.onClick {
            // Opens the chat screen with chatType 1 and the author's id as chatId.
            ARouter.getInstance().build("/tuichat/TUIC2CChatActivity").withInt("chatType", 1)
                .withString("chatId", this.details!!.userId.toString())
                .navigation()
        }

        val genderIcon = mBinding.ivGender

        updateLikeState(details)
        // The like toggles locally and redraws at once, while the server-facing event waits: each
        // tap cancels the pending post and schedules a new one a second later. Taps at 0, 400 and
        // 900 ms send a single event at about 1900 ms, carrying the final state.
        mBinding.likePanel.onClick {
            if (this.details != null) {
                // Same object as this.details, so the delayed event sees every later toggle.
                val likedDetails = this.details!!
                this.details!!.thumbsupUpdate()
                updateLikeState(this.details!!)
                handler.removeCallbacksAndMessages(null)
                //延迟同步点赞状态，连续点击只处理最后一次
                handler.postDelayed({
                    EventBus.getDefault().post(SquareEvent(2, likedDetails.momentsId, likedDetails))
                }, 1000L)
            }
        }

        // Sex 1 shows the boy icon and 2 the girl icon; any other value hides the icon.
        when (details.simpleUserInfo.sex) {
            1 -> genderIcon.setImageResource(symeili.top.aowu.R.mipmap.common_trends_icon_boy)
            2 -> genderIcon.setImageResource(symeili.top.aowu.R.mipmap.common_trends_icon_girl)
            else -> genderIcon.visibility = View.GONE
        }
        //解析图片路径列表
        if (details.imageUrls == null) {
            details.buildImageUrls()
        }
        //判断是否显示图片布局
        if (details.imageUrls!!.isEmpty()) {
            mBinding.imagesPanel.visibility = View.GONE
        } else {
            mBinding.imagesPanel.visibility = View.VISIBLE
            //获取图片大小
            when (details.imageUrls!!.size) {
                //等于1为单图
                1 -> {
                    mBinding.imagesRecyclerView.visibility = View.GONE
                    mBinding.twoImagePanel.visibility = View.GONE
                    mBinding.ivImage.visibility = View.VISIBLE
                    mBinding.ivImage.loadImage(details.imageUrls!![0]){
                        transformations(
                            RoundedCornersTransformation(imageCornerRadius, imageCornerRadius, imageCornerRadius, imageCornerRadius))
                    }
                    //是视频类型就显示视频按钮
                    if (details.isVideoType) {
                        mBinding.play.visibility = View.VISIBLE
                    }
                }
                //等于2为拼图
                2 -> {
                    mBinding.imagesRecyclerView.visibility = View.GONE
                    mBinding.twoImagePanel.visibility = View.VISIBLE
                    mBinding.ivImage.visibility = View.GONE
                    mBinding.ivImage1.loadImage(details.imageUrls!![0]){
                        transformations(
                            RoundedCornersTransformation(imageCornerRadius, imageCornerRadius, imageCornerRadius, imageCornerRadius))

                    }
                    mBinding.ivImage2.loadImage(details.imageUrls!![1]){
                        transformations(
                            RoundedCornersTransformation(imageCornerRadius, imageCornerRadius, imageCornerRadius, imageCornerRadius))

                    }
                    //是视频类型就显示视频按钮
                    if (details.isVideoType) {
                        mBinding.play1.visibility = View.VISIBLE
                        mBinding.play2.visibility = View.VISIBLE
                    }
                }
                else -> {
                    //大于2为图片列表
                    mBinding.twoImagePanel.visibility = View.GONE
                    mBinding.ivImage.visibility = View.GONE
                    mBinding.imagesRecyclerView.visibility = View.VISIBLE
                    // The adapter and spacing decoration are set up only when none exists yet, so
                    // running this again reuses them, only replaces the list and does not add the
                    // spacing twice.
                    if (mBinding.imagesRecyclerView.adapter == null) {
                        mBinding.imagesRecyclerView.layoutManager = GridLayoutManager(this, 3)
                        val adapter = ImagesAdapter()
                        adapter.isVideoType = details.isVideoType
                        adapter.imageSelector = imageSelector
                        mBinding.imagesRecyclerView.adapter = adapter
                        mBinding.imagesRecyclerView.addItemDecoration(
                            SpaceItemDecoration(imageCornerRadius.toInt())
                        )
                    }
                    (mBinding.imagesRecyclerView.adapter as ImagesAdapter).setList(details.imageUrls)
                    (mBinding.imagesRecyclerView.adapter as ImagesAdapter).setOnItemChildClickListener { _, view, position ->

                    }

                }
            }
        }

        // Opens the viewer on a one-photo list; the photo's id is the view id, the same key the
        // single view is registered under below, which lets the transformer find the source view.
        mBinding.ivImage.onClick {
            if (this.details != null) {
                //点击图片浏览大图
                val path = this.details!!.imageUrls!![0]
                val isVideo = MediaUrls.isVideo(details.imageUrls!![0])
                val photo = ViewerPhoto(it.id, path, isVideo)
                val dataProvider = SimpleDataProvider(photo, listOf(photo))
                val builder = ImageViewerBuilder(this, ViewerImageLoader(), dataProvider, ViewerTransformer())
                builder.setViewerCallback(SimpleViewerCallback())
                SimpleViewerCustomizer().process(this, builder)
                builder.show()
            }
        }

        // The two-image views are registered under keys 0 and 1; in every other case only the
        // single image view is registered, keyed by its view id.
        if (details.imageUrls!!.size == 2) {
            ViewerTransformer.apply {
                observe(0L, mBinding.ivImage1)
                observe(1L, mBinding.ivImage2)
            }
        } else {
            ViewerTransformer.observe(mBinding.ivImage.id.toLong(), mBinding.ivImage)
        }

        // Opens the preview at index 1, the second URL, matching the right-hand image.
        mBinding.ivImage2.onClick {
            //点击图片浏览大图
            ImagePreview.show(this, details.imageUrls, 1, ViewerTransformer())
        }
        // Opens the preview at index 0, the first URL.
        mBinding.ivImage1.onClick {
            //点击图片浏览大图
            ImagePreview.show(this, details.imageUrls, 0, ViewerTransformer())
        }
    }

    /**
     * Sets the icon from isAlreadyLike and the count from thumbsupCount; every like tap calls it
     * so the UI follows the local toggle.
     */
    fun updateLikeState(details: MomentsDetails) {
        val btnLike = mBinding.ivLike
        val likeCount = mBinding.tvLike
        btnLike.setImageResource(
            if (details.isAlreadyLike) symeili.top.aowu.R.mipmap.square_trends_icon_like_img_selected else symeili.top.aowu.R.mipmap.square_trends_icon_like_img
        )
        likeCount.text = details.thumbsupCount.toString()
    }


    override fun observeViewModel() {
        // After a successful comment the input is cleared, the list is fetched again, and the
        // count goes up by one locally, which also posts an update event.
        commentViewModel.addCommentSuccess.observe(this) {
            it ?: return@observe
            loadingDialog.dismiss()
            ToastUtils.show("评论成功")
            mBinding.etComment.setText("")
            loadComments()
            updateCommentCount(true)
        }

        commentViewModel.addCommentError.observe(this) {
            it ?: return@observe
            loadingDialog.dismiss()
            ToastUtils.show(it)
        }

        recommendViewModel.recommendError.observe(this) {

        }
        recommendViewModel.recommendToast.observe(this) {

        }


        // An empty or null first-page result shows the empty state; otherwise setList replaces the
        // adapter's whole list.
        commentViewModel.commentListData.observe(this) {
            it ?: return@observe
            commentAdapter.apply {
                if (page == 1) {
                    if (it.commentList.isNullOrEmpty()) {
                        mBinding.stateLayout.showEmpty()
                        mBinding.stateLayout.emptyLayout
                    } else {
                        mBinding.stateLayout.showContent()
                        this.setList(it.commentList)
                    }
                } else {
                    this.addData(it.commentList)
                }
            }
        }

        commentViewModel.commentListError.observe(this) {
            it ?: return@observe
            // A failed load shows the error state only for the first page.
            if (page == 1) {
                mBinding.stateLayout.showError()
            }
        }

        // After a successful follow the button is hidden whatever the new state is, and a type 3
        // SquareEvent carries the changed object.
        commentViewModel.addAttentionSuccess.observe(this){
            it?:return@observe
            loadingDialog.toggleVisibility(false)
            updateFollowState(details!!)
            mBinding.tvFollowState.visibility = View.GONE
            val event = SquareEvent(3, details!!.momentsId, details!!)
            EventBus.getDefault().post(event)
        }

        commentViewModel.addAttentionError.observe(this){
            it?:return@observe
            loadingDialog.toggleVisibility(false)
        }

        // Deleting the moment closes this screen, since it has nothing left to show.
        commentViewModel.deleteMomentSuccess.observe(this){
            it?:return@observe
            ToastUtils.show("动态已删除")
            finish()
        }

        commentViewModel.deleteMomentError.observe(this){
            it?:return@observe
            loadingDialog.toggleVisibility(false)
            ToastUtils.show(it)
        }

    }

    /**
     * Own moments never show the button, and a followed author gets the text "已关注" but a hidden
     * button. Otherwise only the text is set, and the visibility stays as it was.
     */
    fun updateFollowState(details: MomentsDetails){
        if (details.isMine) {
            mBinding.tvFollowState.visibility = View.GONE
            return
        }
        if (details.isAlreadyFollow) {
            mBinding.tvFollowState.text = "已关注"
            mBinding.tvFollowState.visibility = View.GONE
        } else {
            mBinding.tvFollowState.text = "关注"
        }
    }


    /**
     * Does nothing when no moment was parsed; otherwise it shows the loading state before asking
     * for comments.
     */
    override fun onReload() {
        if (details == null) {
            return
        }
        mBinding.stateLayout.showLoading()
        loadComments()
    }

    /**
     * Always asks with the moment id and the fixed values 1 and 120, so each call yields a result
     * that replaces the whole list.
     */
    fun loadComments() {
        commentViewModel.fetchComments(CommentListParam(details!!.momentsId, 1, 120))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view registry is held statically on ViewerTransformer, so it is cleared here so that
        // it does not keep this activity's views after destroy.
        ViewerTransformer.observedViews.clear()
    }

    fun updateCommentCount(increase: Boolean) {
        // Moves the count by exactly one, up or down, on the shared object, then posts a type 2
        // SquareEvent, the same type the like sync uses.
        details!!.commentCount = if (increase) details!!.commentCount + 1 else details!!.commentCount - 1
        mBinding.tvComment.text = details!!.commentCount.toString()
        val event = SquareEvent(2, details!!.momentsId, details!!)
        EventBus.getDefault().post(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun shouldInterceptTouch(event: MotionEvent, target: View?): Boolean {

        // One array is reused for both screen-position lookups; index 0 is x and index 1 is y.
        val location = IntArray(2)

        //触摸在输入框或评论列表内时不拦截
        mBinding.inputContainer.getLocationOnScreen(location)
        // The input bar is checked only vertically, so any x inside its band counts. Bounds are
        // strict: with the top at 1800 and a height of 120, only rawY 1801 to 1919 skips
        // interception.
        if (location[1] < event.rawY && location[1] + mBinding.inputContainer.measuredHeight > event.rawY) {
            return false
        }
        mBinding.recyclerView.getLocationOnScreen(location)
        // The list is checked as a full rectangle, again with strict bounds; touches outside both
        // areas go to the base class's decision.
        if (location[1] < event.rawY && location[1] + mBinding.recyclerView.measuredHeight > event.rawY
            && location[0] < event.rawX && location[0] + mBinding.recyclerView.measuredWidth > event.rawX) {
            return false
        }
        return super.shouldInterceptTouch(event, target)
    }

    companion object {

        const val ZERO = 0
    }
}
