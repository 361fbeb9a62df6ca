/*
 * Four rank tabs built on GlobalRankTabFragment, each filling in the same three hooks: fetch picks
 * the RoomApiService call for its rank, topName picks the nickname for an entry, and showList puts
 * the rows into the tab's RecyclerView. The first three tabs give their adapter only the rows
 * after the first three. The love tab gives it every row and has no top name.
 */
package ranktab

import app.room.rank.AchievementRankAdapter
import app.room.rank.CharmRankAdapter
import app.room.rank.GuardRankAdapter
import app.room.rank.LoveRankAdapter
import com.star.cosmo.room.bean.AchievementBean
import com.star.cosmo.room.bean.CharmBean
import com.star.cosmo.room.bean.GuardianBean
import com.star.cosmo.room.bean.LoveRankBean
import okhttp3.RequestBody
import roomapi.RoomApiService

/** 成就榜: who gave the most. */
open class RoomFirstTabFragment : GlobalRankTabFragment<AchievementBean.AchievementBeanItem>() {
    override suspend fun fetch(api: RoomApiService, body: RequestBody) = api.getAchievementRank(body)
    /**
     * The achievement rank is keyed by the giver, so an entry is named by its sender's nickname.
     */
    override fun topName(item: AchievementBean.AchievementBeanItem) = item.sender_user_info.nickname
    override fun showList(items: List<AchievementBean.AchievementBeanItem>) {
        // drop(3) keeps the rows from the fourth on. Ten rows give the adapter seven, and two rows
        // give it an empty list. binding must be set by now, or !! throws.
        binding!!.rvList.adapter = AchievementRankAdapter(requireActivity(), items.drop(3).toMutableList())
    }
}

/** 魅力榜: who received the most. */
class RoomSecondTabFragment : GlobalRankTabFragment<CharmBean.CharmBeanItem>() {
    override suspend fun fetch(api: RoomApiService, body: RequestBody) = api.getCharmRank(body)
    /**
     * The charm rank names an entry by its receiver, not its sender.
     */
    override fun topName(item: CharmBean.CharmBeanItem) = item.receiver_user_info.nickname
    override fun showList(items: List<CharmBean.CharmBeanItem>) {
        binding!!.rvList.adapter = CharmRankAdapter(requireActivity(), items.drop(3).toMutableList())
    }
}

/** 守护榜: who gave the most to one user, with that user. */
open class RoomThirdTabFragment : GlobalRankTabFragment<GuardianBean.GuardianBeanItem>() {
    override suspend fun fetch(api: RoomApiService, body: RequestBody) = api.getGuardianRank(body)
    override fun topName(item: GuardianBean.GuardianBeanItem) = item.sender_user_info.nickname
    override fun showList(items: List<GuardianBean.GuardianBeanItem>) {
        binding!!.rvList.adapter = GuardRankAdapter(requireActivity(), items.drop(3).toMutableList())
    }
}

/** 恩爱榜: the love gifts, newest first; the list shows them all, the first three with medals. */
class RoomFourthTabFragment : GlobalRankTabFragment<LoveRankBean.LoveRankBeanItem>() {
    override suspend fun fetch(api: RoomApiService, body: RequestBody) = api.getLoveRank(body)
    /**
     * Always null for this tab, so no love entry has a top name.
     */
    override fun topName(item: LoveRankBean.LoveRankBeanItem): String? = null
    override fun showList(items: List<LoveRankBean.LoveRankBeanItem>) {
        // ArrayList(items) copies every row with none dropped, so the adapter gets a mutable list
        // of its own.
        binding!!.rvList.adapter = LoveRankAdapter(requireActivity(), ArrayList(items))
    }
}
