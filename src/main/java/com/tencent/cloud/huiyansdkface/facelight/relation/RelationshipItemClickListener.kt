/*
 * Opens the relationship detail screen through ARouter when a list row is tapped, passing the
 * tapped item's fields as named extras.
 */
package com.tencent.cloud.huiyansdkface.facelight.relation

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.star.cosmo.main.bean.Relationships

class RelationshipItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the row from the adapter's backing list by position; items must be
        // Relationships.Relationship or the cast throws.
        val data: Relationships.Relationship = adapter.data[position] as Relationships.Relationship
        // Key names differ from field names: relation_type carries relation_id, relation_id
        // carries user_id, and is_remove goes under both relation_status and relation_is_remove.
        // Only expire_time is sent as a Long.
        ARouter.getInstance().build("/module_main/RelationshipDetailActivity")
            .withInt("relation_type", data.relation_id)//关系
            .withString("relation_name", data.nickname)
            .withString("relation_avatar", data.avatar)
            .withInt("relation_age", data.age)
            .withInt("relation_sex", data.sex)
            .withInt("relation_value", data.intimacy)
            .withInt("relation_days", data.days)//已有时长
            .withInt("relation_level", data.rank)
            .withInt("relation_status", data.is_remove)
            .withInt("relation_id", data.user_id)
            .withInt("relation_apply_id", data.apply_id)
            .withInt("relation_is_remove", data.is_remove)
            .withInt("relation_remove_type", data.remove_type)
            .withLong("relation_remain_days", data.expire_time)//剩余期限

            .withInt("relation_force_price",data.force_remove_price)
            .navigation()
    }
}
