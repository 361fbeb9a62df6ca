/*
 * Shows the relations another user displays, beside how many relations that user has with the
 * signed-in user. The intent extras are read once into userInfo. loadData launches two requests in
 * MainViewModel's scope, which fill relations and sharedRelations. The observers turn these into
 * the adapter's rows and the count text. Ending a relation asks first in a ConfirmDialog, which is
 * handed a RelationRemoveClickListener. The layout is inflated by hand and its views are passed
 * into ProfileListBinding.
 */
package com.star.cosmo.main.user

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.main.RefreshRelationCountRequest
import app.main.RefreshRelationsRequest
import app.relation.ConfirmDialog
import app.user.HiltRelationActivity
import app.user.RelationRemoveClickListener
import app.user.RelationType
import app.userdata.UserInfoManager
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.view.TitleBarView
import com.star.cosmo.main.bean.Relationships
import com.star.cosmo.main.ui.MainViewModel
import com.star.cosmo.mine.bean.UserInfoBean
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.launch
import pe.ViewUtils
import symeili.top.aowu.R
import toast.ToastUtils
import ui.binding2.ProfileListBinding

/**
 * The relations of another user (extras user_id, nickname, avatar) beside the signed-in user's:
 * the relations that user shows, how many the two have, and the way to end one of them.
 */
@Route(path = "/module_main/RelationActivity")
class RelationActivity : HiltRelationActivity<ProfileListBinding, MainViewModel>() {

    val mainViewModel: MainViewModel by viewModels()

    /**
     * Lazy, so the intent is read only when first used. A missing user_id becomes 0.
     */
    val userInfo: UserInfoBean by lazy {
        UserInfoBean(intent.getIntExtra("user_id", 0), intent.getStringExtra("nickname"), intent.getStringExtra("avatar"))
    }

    @JvmField val adapter = object : BaseQuickAdapter<Relationships.Relationship, BaseViewHolder>(R.layout.main_item_relationship, ArrayList()) {
        // Each row shows the avatar (placeholder while loading), the nickname, and intimacy with
        // days, for example "亲密度 520  ·  30天".
        override fun convert(holder: BaseViewHolder, item: Relationships.Relationship) {
            holder.getView<ImageView>(R.id.avatar).load(item.avatar) { placeholder(R.mipmap.common_default_avatar) }
            holder.setText(R.id.nickname, item.nickname)
            holder.setText(R.id.intimacy, "亲密度 ${item.intimacy}  ·  ${item.days}天")
            // An id missing from RelationType.BY_ID yields resource 0.
            holder.getView<ImageView>(R.id.relationIcon).setImageResource(RelationType.BY_ID[item.relation_id] as Int? ?: 0)
            // The check view is hidden in every row.
            ViewUtils.setVisible(holder.getView<TextView>(R.id.check), false)
        }
    }

    override fun inflateBinding(): ProfileListBinding {
        val view = layoutInflater.inflate(R.layout.main_activity_relation, null, false)
        // The cast needs the layout's root to be a LinearLayout, or inflateBinding throws
        // ClassCastException.
        return ProfileListBinding(
            view as LinearLayout, view.findViewById<CircleImageView>(R.id.avatarImage), view.findViewById<CircleImageView>(R.id.secondAvatar),
            view.findViewById<RecyclerView>(R.id.rv_list), view.findViewById<TitleBarView>(R.id.title_bar),
            view.findViewById<TextView>(R.id.nameText), view.findViewById<TextView>(R.id.descText), view.findViewById<TextView>(R.id.countText)
        )
    }

    override fun setupView(binding: ProfileListBinding) {
        binding.titleBar.setTitle("TA的关系")
        // The left avatar is the signed-in user's and the right one is the other user's from the
        // extras.
        val me = UserInfoManager.instance.loginUserInfo?.userInfo
        binding.avatarImage.load(me?.avatar) { placeholder(R.mipmap.common_default_avatar) }
        binding.secondAvatar.load(userInfo.avatar) { placeholder(R.mipmap.common_default_avatar) }
        binding.nameText.text = userInfo.nickname
        binding.recyclerView.adapter = adapter
        // descText works as the remove button.
        binding.descText.setOnClickListener {
            ConfirmDialog("确定要解除与${userInfo.nickname}的关系吗？", RelationRemoveClickListener(this)).show(supportFragmentManager, "confirm")
        }
    }

    override fun observeData() {
        mainViewModel.relations.observe(this) { adapter.setList(it) }
        mainViewModel.sharedRelations.observe(this) {
            // For example, two shared relations read "你们有2段关系". With none, descText is hidden, so
            // no removal is offered.
            binding.countText.text = "你们有${it.size}段关系"
            ViewUtils.setVisible(binding.descText, it.isNotEmpty())
        }
        // Shows MainViewModel's load-failure text as a toast.
        mainViewModel.message.observe(this) { ToastUtils.show(it) }
    }

    override fun loadData() {
        // The two launches are independent coroutines, so their results may arrive in either
        // order.
        mainViewModel.viewModelScope.launch(block = RefreshRelationsRequest(mainViewModel, userInfo.userId, null))
        mainViewModel.viewModelScope.launch(block = RefreshRelationCountRequest(mainViewModel, userInfo.userId, null))
    }
}
