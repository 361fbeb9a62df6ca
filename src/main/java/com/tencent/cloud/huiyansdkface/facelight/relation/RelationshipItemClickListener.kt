package com.tencent.cloud.huiyansdkface.facelight.relation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.u1_2
import com.star.cosmo.main.bean.Relationships
import g6.j_2
import m6.d_2
import w7.r_2
import w7.t1_2

class RelationshipItemClickListener : d_2, r_2.a_2 {
    override fun a(adapter: j_2<*, *>, view: View, position: Int) {
        // The cast throws if the adapter holds any other item type at this position.
        val data: Relationships.Relationship = adapter.data[position] as Relationships.Relationship
        // Route extras are read by key on the detail screen, so renaming a key here breaks that
        // screen silently.
        u1_2.c("/module_main/RelationshipDetailActivity")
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

    override fun c(bundle: Bundle): r_2 {
        // Each field is copied from the bundle as is; an absent key leaves that field null.
        return t1_2.h_2(
            t1_2.h_2.a_2()
                .apply {
                    a = bundle.getParcelable<Uri>(t1_2.h_2.f)
                    b = bundle.getString(t1_2.h_2.g)
                    c = bundle.getBundle(t1_2.h_2.h)
                }
        )
    }
}
