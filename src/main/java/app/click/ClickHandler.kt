/*
 * Routes one click to one of several dialog or fragment actions, chosen by the integer action code
 * fixed at construction, so a single listener class serves many screens. Each branch casts owner
 * to the class that branch expects, so a code must always be paired with an owner of the matching
 * type, or the click throws a ClassCastException. Branches either act on the owner directly or
 * hand work to a helper: the wallet service, PermissionX, or a coroutine in the dialog's lifecycle
 * scope.
 */
package app.click

import android.Manifest
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.message.ui.MessageTopDialog
import app.message.ui.PostSubmitLambda
import app.room.dialog.SeatPickDialog
import app.room.dialog.SeatTimeDialog
import com.star.cosmo.common.router.AWalletService
import kotlinx.coroutines.launch
import media.PermissionSets
import com.permissionx.guolindev.PermissionX
import room.create.MediaPermissionFragment
import room.create.PermissionResultCallback
import com.alibaba.android.arouter.launcher.ARouter
import toast.ToastUtils

class ClickHandler(val owner: Fragment, val action: Int):View.OnClickListener{

    override fun onClick(v: View?) {
        // Code 0 confirms a ConfirmDialog, 1 submits a MessageTopDialog, 2 requests media
        // permissions, 3 sets a SeatTimeDialog's minutes, and every other value completes a
        // SeatPickDialog.
        when (action) {
            0 -> {
               val dialog = owner as ConfirmDialog
                // The dialog is dismissed before the listener runs; when listener is null, the
                // click only dismisses.
                dialog.dismiss()
                dialog.listener?.positiveClick()
            }
            1 -> {
               val dialog = owner as MessageTopDialog
                val content = dialog.inputContent?.text.toString()
                // Blank input shows a toast and returns before any balance check or submission.
                if (content.isEmpty()) {
                    ToastUtils.show("内容不可为空")
                    return
                }
                val s = dialog.getSelectedValue()
                // The cost is times multiplied by the selected value: 3 times at 10 each is 30,
                // which against a balance of 25 takes this branch and never posts.
                if (dialog.getTimes() * s > dialog.balance) {
                    ToastUtils.show("钻石不足")
                    // The wallet service is looked up by its router path and given a
                    // PostSubmitLambda built on this same dialog as its callback.
                    ARouter.getInstance()
                        .build("/module_wallet/AWalletServiceImpl")
                        .navigation().apply {
                            this as AWalletService
                            this.setOnAddressCallback(PostSubmitLambda(dialog))
                        }
                    return
                }
                // Submission runs in the dialog's lifecycleScope, so it is cancelled once the
                // dialog's lifecycle is destroyed.
                dialog.lifecycleScope.launch { dialog.postSubmit(content) }

            }
            2 -> {
                val permissionFragment = owner as MediaPermissionFragment
                // From API 33, image and video reads are separate permissions; older versions use
                // the single external-storage read permission.
                val permissions = if (Build.VERSION.SDK_INT >= 33) {
                    listOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else {
                    listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                val mediaTypes = PermissionSets.permissions()
                // The result goes to PermissionResultCallback together with the fragment and the
                // media types from PermissionSets.
                PermissionX.init(permissionFragment.requireActivity())
                    .permissions(permissions)
                    .request(PermissionResultCallback(permissionFragment, mediaTypes))
            }

            3 -> {
                val seatTimeDialog = owner as SeatTimeDialog
                // 1440 minutes is 24 hours.
                val minute = 1440
                seatTimeDialog.setMinutes(minute)
            }

            else -> {
                val seatPickDialog = owner as SeatPickDialog
                // The seat is passed to atSomeOneClick before the dialog is dismissed.
                seatPickDialog.atSomeOneClick.invoke(seatPickDialog.seat)
                seatPickDialog.dismiss()
            }
        }
    }

}
