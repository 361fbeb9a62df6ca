package ranktab

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.common.flow.BaseFragment
import app.room.dialog.RoomCommonRepository
import com.star.cosmo.common.bean.BaseResponse
import dialog.OptionPickerDialog
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.json.JSONObject
import roomapi.RoomApiService
import symeili.top.aowu.R
import toast.ToastUtils

/** The views of R.layout.room_fragment_rank_global: the period, the top three and the list. */
class GlobalRankTabBinding(private val root: View) : ViewBinding {
    val tvPeriod: TextView = root.findViewById(R.id.tv_period)
    val tvTop: List<TextView> = listOf(root.findViewById(R.id.tv_top_1), root.findViewById(R.id.tv_top_2), root.findViewById(R.id.tv_top_3))
    val rvList: RecyclerView = root.findViewById(R.id.rv_list)
    override fun getRoot(): View = root
}

/**
 * A tab of the global ranks: the rank of the chosen period (today, this week, this month; this
 * week first) from the server, the first three above the list and the rest in the tab's adapter.
 */
abstract class GlobalRankTabFragment<T> : BaseFragment<GlobalRankTabBinding, BaseViewModel>() {
    /** The period asked for: 2 today, 3 this week, 4 this month. */
    var period = 3

    /** Whether the page shows the rank of the room it was opened for, not of all rooms. */
    open val roomScoped = false

    /**
     * Gets the ready request body. load turns a thrown error into a failed answer.
     */
    abstract suspend fun fetch(api: RoomApiService, body: RequestBody): BaseResponse<List<T>>

    /** The name a top-three place shows. */
    abstract fun topName(item: T): String?

    /** The list under the top three. */
    abstract fun showList(items: List<T>)

    /**
     * Inflated without a parent, so the layout's root layout_ attributes are not applied.
     */
    override fun createBinding() = GlobalRankTabBinding(layoutInflater.inflate(R.layout.room_fragment_rank_global, null, false))

    override fun setupViews(binding: GlobalRankTabBinding) {
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.tvPeriod.setOnClickListener { pickPeriod() }
    }

    override fun observeData() {
    }

    override fun refreshData() = load()

    private fun pickPeriod() {
        val picker = OptionPickerDialog()
        // linkedMapOf keeps insertion order, so the picker lists 今日, 本周, 本月 in that order.
        picker.arguments = Bundle().apply { putStringArrayList("items", ArrayList(PERIODS.keys)) }
        picker.selectListener = OptionPickerDialog.TimeSelectCallback { text ->
            binding?.tvPeriod?.text = text
            // getValue throws for text that is not a key. The picker only offers the keys.
            period = PERIODS.getValue(text)
            picker.dismiss()
            load()
        }
        picker.show(childFragmentManager, "period")
    }

    fun load() {
        // Without an api, no request is sent and no message is shown.
        val api = RoomCommonRepository(requireContext()).api ?: return
        // A room's page (RoomPagerAdapter's "roomId") asks for that room's rank when the page is room scoped.
        val roomId = if (roomScoped) arguments?.getInt("roomId") ?: 0 else 0
        // Example: a room-scoped page for room 7 asking for this week sends type 1, room_id 7 and
        // date_type 3. Otherwise it sends type 0 and room_id 0.
        val body = RoomCommonRepository.jsonBody(JSONObject().put("type", if (roomId > 0) 1 else 0).put("room_id", roomId).put("date_type", period))
        viewLifecycleOwner.lifecycleScope.launch {
            // A thrown error becomes null and is handled like a refused answer, with a null
            // message for the toast.
            val res = runCatching { fetch(api, body) }.getOrNull()
            if (res?.code != 200) {
                ToastUtils.show(res?.msg)
                return@launch
            }
            val items = res.data.orEmpty()
            // The view may be gone by the time the answer arrives; then nothing is drawn.
            val binding = binding ?: return@launch
            // With fewer than three items the remaining places are blanked. The full list, top
            // three included, still goes to showList.
            binding.tvTop.forEachIndexed { i, top -> top.text = items.getOrNull(i)?.let(::topName) ?: "" }
            showList(items)
        }
    }

    companion object {
        val PERIODS = linkedMapOf("今日" to 2, "本周" to 3, "本月" to 4)
    }
}
