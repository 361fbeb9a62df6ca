/*
 * One click listener whose behaviour is chosen by an integer kind, with the untyped target cast to
 * match that kind, so a mismatched pair throws ClassCastException in onClick. Kind 0 raises a coin
 * count field up to a ceiling. Kind 1 opens a web page for the gift box stored in the box view's
 * tag. Kind 2 smoothly scrolls the message list to the top. Any other kind asks for microphone
 * permission and hands a BottomBarView callback to the result listener.
 */
package app.room.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.permission.PermissionRequest
import app.config.RouteUrls
import com.blankj.utilcode.util.ArrayUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import databinding.MessageFragmentBinding
import room.message.BaseRoomMessageFragment
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog
import com.star.cosmo.room.view.bottombar.BottomBarView
import ui.room.dialog.OrderListListener

class ClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = target as GamePurchaseCoinDialog
                val binding = dialog.binding
                // toInt throws NumberFormatException if the field is empty or not numeric.
                val count = binding.etNum.text.toString().toInt()
                // Caps the count at 9999: from 9998 a click gives 9999, and at 9999 the text stays
                // the same.
                if (count < 9999) {
                    binding.etNum.setText((count + 1).toString())
                }
            }
            1 -> {
                val dialog = target as RoomSelectGiftDialog
                val index = RoomSelectGiftDialog.DEFAULT_VALUE
                val boxInfo = dialog.boxInfoView
                val tag = boxInfo?.tag
                // Only a GiftListBean.Box tag navigates; a null or other tag makes the click do
                // nothing.
                if (tag is GiftListBean.Box) {
                    val boxId = tag.id
                    // For a box id of 42, the url is webUrl followed by ?id=42.
                    ARouter.getInstance().build("/module_web/WebActivity")
                        .withString("url", RouteUrls.webUrl + "?id=" + boxId)
                        .navigation()
                }
            }
            2 -> {
                val fragment = target as BaseRoomMessageFragment
                val offset = BaseRoomMessageFragment.INITIAL_OFFSET
                // Throws IllegalStateException if the fragment's binding is null.
                val binding = checkNotNull(fragment.binding)
                (binding as MessageFragmentBinding).recyclerView.smoothScrollToPosition(0)
            }
            else -> {
                val view = target as BottomBarView
                val count = BottomBarView.DEFAULT_COUNT
                val callback = BottomBarView.EnterSuccessCallback(view)
                // This cast throws if the top activity is not a FragmentActivity.
                val activity = ActivityUtils.getTopActivity() as FragmentActivity
                val request = PermissionRequest(activity)
                    .permission(ArrayUtils.asList(*arrayOf("android.permission.RECORD_AUDIO")))
                // The rationale and denied handlers are set before start so they apply to this
                // request.
                request.rationale = ExplainReasonCallback { scope, deniedList -> scope.showRequestReasonDialog(deniedList, "上麦需要麦克风权限", "确定", "取消") }
                request.denied = ForwardToSettingsCallback { scope, deniedList -> scope.showForwardToSettingsDialog(deniedList, "请在设置中开启麦克风权限", "去设置", "取消") }
                request.start(OrderListListener(callback))
            }
        }
    }
}
