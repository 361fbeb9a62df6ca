/*
 * Shows one intimate relation using only the intent extras, with no request. initView fills the
 * header, intimacy, days left, force price and pending-removal mark. The "解除关系" button passes
 * clicks to ActivityClickHandler with kind 1. onActionClick offers application or forced removal
 * in an OptionListDialog, and RelationshipActionListener handles the choice. formatRemainDays
 * turns the relation's end time into whole days left, rounded up.
 */
package com.star.cosmo.main.user

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.flow.OptionListDialog
import app.user.RelationType
import app.user.RelationshipActionListener
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.imageview.ShapeableImageView
import com.star.cosmo.common.view.GenderLevelLabel
import com.star.cosmo.common.view.RoundedTextView
import com.star.cosmo.common.view.TitleBarView
import guildui.BaseBindingActivity
import pe.ViewUtils
import symeili.top.aowu.R
import ui.binding2.ProfileBinding
import app.ui.listeners.ActivityClickHandler

/**
 * One intimate relation (from my relations' list, the relation and the other user in the extras):
 * its kind, intimacy and days; the action ends it, by application or by force.
 */
@Route(path = "/module_main/RelationshipDetailActivity")
class RelationshipDetailActivity : BaseBindingActivity<ProfileBinding>() {

    /**
     * Scoped to this activity, so it lives until the activity finishes.
     */
    @JvmField val relationshipViewModel: Lazy<MyRelationshipViewModel> = viewModels()
    /** The relation's kind (RelationType id). */
    @JvmField val relationType: Lazy<Int> = lazy { intent.getIntExtra("relation_type", 0) }
    /** The relation's kind as the removal requests name it. */
    @JvmField val relationStatus: Lazy<Int> = lazy { intent.getIntExtra("relation_type", 0) }

    val nickName: String? get() = intent.getStringExtra("relation_name")
    val avatar: String? get() = intent.getStringExtra("relation_avatar")
    /** The other user (Context.getUserId is the framework's, so the relation's is named apart). */
    val relationUserId: Int get() = intent.getIntExtra("relation_id", 0)
    /**
     * Read from the "relation_remain_days" extra and treated by formatRemainDays as an end time in
     * seconds. When the extra is missing it is 0, which shows as "永久".
     */
    val endTime: Long get() = intent.getLongExtra("relation_remain_days", 0L)

    override fun createBinding(): ProfileBinding {
        // The layout's views are looked up by id, so each id must exist in the layout.
        val view = layoutInflater.inflate(R.layout.main_activity_relationship_detail, null, false)
        return ProfileBinding(
            view as LinearLayout, view.findViewById<ConstraintLayout>(R.id.container),
            view.findViewById<GenderLevelLabel>(R.id.genderLabel), view.findViewById<GenderLevelLabel>(R.id.levelLabel),
            view.findViewById<ShapeableImageView>(R.id.avatar), view.findViewById<ShapeableImageView>(R.id.coverImage),
            view.findViewById<ImageView>(R.id.badgeImage), view.findViewById<TitleBarView>(R.id.title_bar),
            view.findViewById<TextView>(R.id.nameText), view.findViewById<TextView>(R.id.idText),
            view.findViewById<TextView>(R.id.infoText), view.findViewById<RoundedTextView>(R.id.tagText),
            view.findViewById<TextView>(R.id.bioText), view.findViewById<TextView>(R.id.followText),
            view.findViewById<TextView>(R.id.statusText)
        )
    }

    override fun initView(binding: ProfileBinding) {
        binding.titleBar.setTitle("亲密关系")
        // The placeholder shows while the avatar loads.
        binding.avatar.load(avatar) { placeholder(R.mipmap.common_default_avatar) }
        binding.nameText.text = nickName
        binding.idText.text = "ID:$relationUserId"
        // A missing sex or age extra passes 0.
        binding.genderLabel.setGender(intent.getIntExtra("relation_sex", 0), intent.getIntExtra("relation_age", 0))
        binding.levelLabel.text = "Lv.${intent.getIntExtra("relation_level", 0)}"
        (RelationType.BY_ID[relationType.value] as Int?)?.let { binding.badgeImage.setImageResource(it) }
        // Missing intimacy or day extras show as 0.
        binding.infoText.text = "亲密度 ${intent.getIntExtra("relation_value", 0)}  ·  已相伴${intent.getIntExtra("relation_days", 0)}天"
        binding.tagText.text = formatRemainDays(endTime)
        binding.bioText.text = "强制解除需支付${intent.getIntExtra("relation_force_price", 0)}钻石"
        // The "申请解除" mark shows only while relation_is_remove is 1, meaning a removal has been
        // asked for.
        ViewUtils.setVisible(binding.statusText, intent.getIntExtra("relation_is_remove", 0) == 1)
        binding.statusText.text = "申请解除"
        binding.followText.text = "解除关系"
        // Clicks on the button are handled by ActivityClickHandler with this activity and kind 1.
        binding.followText.setOnClickListener(ActivityClickHandler(this, 1))
    }

    /** The ways to end the relation (MixedActionClickListener's kind 1, likewise). */
    fun onActionClick() {
        val dialog = OptionListDialog(this)
        // The item order matters: RelationshipActionListener gets the choice, and "申请解除" is first.
        dialog.setItems(listOf("申请解除", "强制解除"))
        dialog.itemClickListener = RelationshipActionListener(this)
        dialog.show()
    }

    companion object {
        const val INIT_FLAG = 0
        const val FLAGS = 0

        /** The days left of a relation ending at [endTime] (seconds), as "N天"; "永久" without an end. */
        @JvmStatic
        fun formatRemainDays(endTime: Long): String {
            if (endTime <= 0L) return "永久"
            // left is in seconds because the clock is divided down to seconds. Adding 86399 before
            // dividing rounds up: 90000 seconds gives 2 days, 86400 gives 1, and 1 gives 1.
            val left = endTime - System.currentTimeMillis() / 1000
            // A past end time makes the quotient zero or negative, so maxOf clamps it. For
            // example, -100000 gives "0天".
            return "${maxOf(0L, (left + 86_399) / 86_400)}天"
        }
    }
}
