package user

import android.view.View
import androidx.appcompat.app.AlertDialog

/** The title bar's menu: what intimate relations are and how they are shown. */
class RelationshipDescClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // The builder uses the clicked view's context, which must carry an AppCompat theme for
        // this androidx dialog.
        AlertDialog.Builder(v.context)
            .setTitle("亲密关系说明")
            .setMessage("与好友互送礼物可提升亲密度并结成亲密关系。最多可选择3个亲密关系展示在个人主页，同一种关系只展示一个。")
            .setPositiveButton("知道了", null)
            .show()
    }
}
