package settings

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.star.cosmo.mine.bean.GuildItem
import com.star.cosmo.mine.bean.GuildMemberInfo
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity
import com.star.cosmo.mine.ui.settings.GuildSearchActivity

/** The search icon: the list already follows the text as it is typed. */
object MemberSearchIconClickListener : (View) -> Unit {
    /**
     * Filtering already happens as the text changes, so the icon adds nothing.
     */
    override fun invoke(view: View) {}
}

/**
 * As with the member icon, filtering already follows the typed text.
 */
object GuildSearchIconClickListener : (View) -> Unit {
    override fun invoke(view: View) {}
}

/** Shows the members whose name or number holds the typed text (all of them for no text). */
class MemberSearchTextWatcher(private val activity: GuildMemberSearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Trimmed, so typing only spaces shows every member.
        val key = s?.toString()?.trim().orEmpty()
        // Until the member list is set, typing changes nothing shown.
        val all: List<GuildMemberInfo> = GuildMemberSearchActivity.guildMembers ?: return
        activity.members.clear()
        activity.members.addAll(all.filter {
            // The name matches in part and with case, while the number must match whole: 123 finds
            // 123 but not 1234.
            key.isEmpty() || it.nickname.orEmpty().contains(key) || it.userNumber.toString() == key
        })
        activity.adapter.notifyDataSetChanged()
        val state = (activity.binding as binding.GuildMemberSearchBinding).stateLayout
        if (activity.members.isEmpty()) state.showEmpty() else state.showContent()
    }
}

/** Shows the guilds whose name or ID holds the typed text (all of them for no text). */
class GuildSearchTextWatcher(private val activity: GuildSearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val key = s?.toString()?.trim().orEmpty()
        // Until the guild list is set, typing changes nothing shown.
        val all: List<GuildItem> = GuildSearchActivity.guildList ?: return
        activity.guildItems.clear()
        activity.guildItems.addAll(all.filter {
            // As with members, the name matches in part and the number only whole.
            key.isEmpty() || it.guildName.orEmpty().contains(key) || it.userNumber.toString() == key
        })
        activity.guildSquareAdapter.notifyDataSetChanged()
        val state = (activity.binding as binding.GuildSearchBinding).stateLayout
        if (activity.guildItems.isEmpty()) state.showEmpty() else state.showContent()
    }
}
