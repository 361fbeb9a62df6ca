/*
 * Checks the form that applies to found a guild. If its name and contact are filled in, it shows
 * the loading dialog and sends the form to the view model.
 */
package guildui

import android.view.View
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.bean.ApplyGuildParam
import com.star.cosmo.mine.ui.guild.ApplyCreateGuildActivity
import com.star.cosmo.mine.ui.guild.GuildViewModel
import toast.ToastUtils
import ui.binding.ActivityApplyCreateGuildBinding

/** Submits the application to found a guild once the name and contact are filled in. */
class SubmitClickListener(private val activity: ApplyCreateGuildActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The cast throws if the activity's binding is of another type.
        val binding = activity.binding as ActivityApplyCreateGuildBinding
        // Name and contact are trimmed, so input of only spaces counts as empty; the account field
        // is sent untrimmed.
        val name = binding.nameEditText.text?.toString()?.trim().orEmpty()
        val contact = binding.contactEditText.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            ToastUtils.show("请输入公会名称")
            return
        }
        if (contact.isEmpty()) {
            ToastUtils.show("请输入联系方式")
            return
        }
        activity.loadingDialog.toggleVisibility(true)
        (activity.viewModel.value as GuildViewModel).applyCreateGuild(
            ApplyGuildParam(
                binding.accountEditText.text?.toString().orEmpty(), name, contact,
                binding.numberEditText.text?.toString()?.trim().orEmpty()
            )
        )
    }
}
