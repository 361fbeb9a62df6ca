/*
 * Shows a guild's member, new-member and application counts for one period. The counts are read
 * from the activity's shared GuildViewModel each time the fragment resumes.
 */
package guild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.star.cosmo.mine.bean.GuildItem
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.launch
import symeili.top.aowu.R
import toast.ToastUtils

/** The guild's figures of one period ([type]: 0 today, 1 this week, 2 this month, 3 yesterday, 4 last week). */
class GuildDataFragment : Fragment() {
    /**
     * Set by whoever creates the fragment; with no parameter nothing loads.
     */
    var parameter: GuildItem? = null
    var type = 0
    private val viewModel: GuildViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mine_fragment_guild_data, container, false)

    override fun onResume() {
        super.onResume()
        val guildId = parameter?.guildId ?: return
        // Taken before the coroutine, so results go into the view that existed at resume.
        val view = requireView()
        lifecycleScope.launch {
            try {
                val r = viewModel.statistics(guildId, type)
                val stat = r.data
                // A non-200 code or missing data shows the reply's message and leaves the counts
                // as they were; a thrown request shows a fixed toast instead.
                if (r.code != 200 || stat == null) {
                    ToastUtils.show(r.msg)
                    return@launch
                }
                view.findViewById<TextView>(R.id.memberCount).text = stat.memberCount.toString()
                view.findViewById<TextView>(R.id.newMemberCount).text = stat.newMemberCount.toString()
                view.findViewById<TextView>(R.id.applyCount).text = stat.applyCount.toString()
            } catch (e: Exception) {
                ToastUtils.show("网络异常")
            }
        }
    }
}
