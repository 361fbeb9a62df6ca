/*
 * Shows the page of the user whose id came in the intent. loadData starts the fetch in
 * MainUserViewModel, and each userCenterData value reaches showUser, which fills the header and
 * keeps the data in userCenterData. Following goes through attend and cancelAttention. The
 * attentionData reply patches the kept copy in place (follow flag and fan count) rather than
 * reloading. isSelf decides whether the edit control or the follow, chat, relation and more
 * controls show. Handlers that need the data check that it has loaded first.
 */
package com.star.cosmo.main.user

import android.view.View
import androidx.activity.viewModels
import app.user.AlbumBannerClickListener
import app.user.AttentionClickListener
import app.user.EditProfileClickListener
import app.user.HiltPersonalActivity
import app.user.MoreMenuClickHandler
import app.user.PersonalAvatarClickListener
import app.user.PersonalHomePageAdapter
import app.user.RoomEnterClickListener
import app.user.StartChatClickListener
import app.user.ToolbarScrimListener
import app.userdata.UserInfoManager
import coil.load
import com.google.android.material.tabs.TabLayoutMediator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.bean.Album
import com.star.cosmo.common.bean.UserCenterData
import com.star.cosmo.common.imageviewer.XLiveTransformer
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ui.CommonViewModel
import com.star.cosmo.square.ui.CommentViewModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import symeili.top.aowu.R
import toast.ToastUtils
import ui.binding2.HomeBinding

/**
 * A user's home page (extra "extraCommon": the user id): the header with avatar, name, ID and
 * signature; follow, chat, the relations with them (RelationActivity) and the more menu (follow,
 * report, block) for another user, edit profile for oneself; below, the info (资料) and moments
 * (动态) tabs.
 */
@Route(path = "/module_main/PersonalHomePageActivity")
class PersonalHomePageActivity : HiltPersonalActivity<HomeBinding, MainUserViewModel>() {

    @JvmField
    val viewModel: Lazy<MainUserViewModel> = viewModels()

    /** Checks the black list. */
    @JvmField
    val commonViewModelLiveData: Lazy<CommonViewModel> = viewModels()

    /** Blocks and unblocks. */
    @JvmField
    val commentViewModelLiveData: Lazy<CommentViewModel> = viewModels()

    /** The user whose page this is; -1 when the opener gave none. */
    /** (Not getUserId: that name is the platform's Context.getUserId.) */
    val pageUserId: Int
        get() = intent.getIntExtra("extraCommon", -1)

    /**
     * Set only by showUser, so reading it before the first load throws. The click handlers check
     * isInitialized first for this reason.
     */
    lateinit var userCenterData: UserCenterData

    /** Whether the signed-in user has blocked this user; null until checked. */
    @JvmField
    var blacklisted: Boolean? = null

    val loadingView: LoadingWeakReference
        get() = loadingDialog

    /**
     * When no one is signed in, the left side is null and never equals the page id, so the page is
     * treated as another user's.
     */
    private val isSelf: Boolean
        get() = UserInfoManager.instance.loginUserInfo?.userInfo?.user_id == pageUserId

    override fun inflateBinding(): HomeBinding = HomeBinding.inflate(layoutInflater)

    override fun setupView(binding: HomeBinding) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.collapsingToolbar.setOnScrimChangeListener(ToolbarScrimListener(binding, this))
        // The edit button shows only on one's own page; follow (imageA), chat (imageB) and more
        // (image) show only on another user's.
        binding.imageView.visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.imageA.visibility = if (isSelf) View.GONE else View.VISIBLE
        binding.imageB.visibility = if (isSelf) View.GONE else View.VISIBLE
        val attention = AttentionClickListener(this)
        // A follow tap is ignored until the page data has loaded.
        binding.imageA.setOnClickListener { if (::userCenterData.isInitialized) attention.invoke(it) }
        val chat = StartChatClickListener(this)
        binding.imageB.setOnClickListener { chat.invoke(it) }
        val more = MoreMenuClickHandler(this)
        binding.image.visibility = if (isSelf) View.GONE else View.VISIBLE
        binding.image.setOnClickListener { more.invoke(it) }
        val relation = binding.root.findViewById<View>(R.id.relationEntry)
        relation.visibility = if (isSelf) View.GONE else View.VISIBLE
        relation.setOnClickListener {
            // Passes the page user's id, nickname and avatar under the extra names that
            // RelationActivity reads.
            if (::userCenterData.isInitialized) ARouter.getInstance().build("/module_main/RelationActivity").withInt("user_id", pageUserId)
                .withString("nickname", userCenterData.nick_name).withString("avatar", userCenterData.avatar).navigation(this)
        }
        val edit = EditProfileClickListener(this)
        binding.imageView.setOnClickListener { edit.invoke(it) }
        binding.viewPager.adapter = PersonalHomePageAdapter(this)
        // Two tabs: position 0 is info, and any other position is moments.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.msgsq_tab_info else R.string.msgsq_tab_moments)
        }.attach()
    }

    override fun observeData() {
        val vm = viewModel.value
        vm.userCenterData.observe(this) { showUser(it) }
        // Every follow or unfollow result closes the loading dialog that attend or cancelAttention
        // opened.
        vm.attentionData.observe(this) { followed ->
            loadingView.dismiss()
            // The count is updated locally rather than reloaded. For example, with 10 fans, a
            // follow gives is_attention 1 and 11 fans, and an unfollow gives 0 and 9.
            userCenterData = userCenterData.copy(
                is_attention = if (followed) 1 else 0,
                fans_num = userCenterData.fans_num + if (followed) 1 else -1
            )
            ToastUtils.show(if (followed) "关注成功" else "已取消关注")
            showUser(userCenterData)
        }
        // Failures from both loading and following end here, so the dialog is closed in both
        // cases.
        vm.errorData.observe(this) {
            loadingView.dismiss()
            ToastUtils.show(it)
        }
    }

    override fun loadData() {
        // -1 is the default when the extra is missing, and the page then closes instead of
        // loading.
        if (pageUserId == -1) {
            finish()
            return
        }
        // showUser calls showContent, which replaces this loading state once data arrives.
        binding.root.showLoading()
        viewModel.value.loadUserCenter(pageUserId)
    }

    private fun showUser(data: UserCenterData) {
        userCenterData = data
        binding.root.showContent()
        binding.titleText.text = data.nick_name
        binding.toolbar.title = data.nick_name
        binding.genderLabel.setGender(data.sex)
        // The number is preferred over the id. For example, with user_number null and user_id 123,
        // the label shows "ID:123".
        binding.prettyNumLabel.setNumber("ID:" + (data.user_number ?: data.user_id.toString()), true, 12, null)
        binding.label.text = getString(R.string.profile_fans_follows, data.fans_num, data.follow_num)
        // A null or empty signature falls back to the placeholder string.
        binding.subtitleText.text = data.signature?.takeIf { it.isNotEmpty() } ?: getString(R.string.profile_no_signature)
        binding.avatarPanel.avatar.load(data.avatar)
        binding.avatarPanel.setOnClickListener { PersonalAvatarClickListener(this, data).invoke(it) }
        binding.banner.setAdapter(AlbumAdapter(data.albums.orEmpty()))
        binding.banner.setOnBannerListener(AlbumBannerClickListener(data, this, XLiveTransformer(this)))
        // Because this reads the kept data, re-running showUser after a follow switches the label
        // to followed.
        binding.text.text = getString(if (data.isAttention()) R.string.profile_followed else R.string.profile_follow)
        binding.text.visibility = if (isSelf) View.GONE else View.VISIBLE
        val room = data.room
        // The room entry shows only for a room with a non-zero id. The click listener is still set
        // whenever a room exists.
        binding.frame.visibility = if (room != null && room.room_id != 0) View.VISIBLE else View.GONE
        if (room != null) {
            val enter = RoomEnterClickListener(room)
            binding.frame.setOnClickListener { enter.invoke(room.room_id.toString()) }
        }
    }

    /** Follows this user. */
    fun attend() {
        // The matching dismiss happens in the attentionData or errorData observer.
        loadingView.show()
        viewModel.value.attend(pageUserId, true)
    }

    /** Unfollows this user. */
    fun cancelAttention() {
        loadingView.show()
        viewModel.value.attend(pageUserId, false)
    }
}

/** The header's album pages: each shows its picture. */
private class AlbumAdapter(albums: List<Album>) : BannerImageAdapter<Album>(albums) {
    /**
     * Each banner page loads its album's pic into the holder's image view.
     */
    override fun onBindView(holder: BannerImageHolder, data: Album, position: Int, size: Int) {
        holder.imageView.load(data.pic)
    }
}
