/*
 * Bottom sheet where a room picks a ranking group, a CP kind and a duration in minutes, then
 * submits them as one seat relation request. Each pick goes through a selector object that stores
 * the value in group, cpId or minute and writes its label on the tapped view. CP kinds are
 * prefetched into cpList, so the cp tap fetches only while that cache is null.
 */
package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.room.bean.CpConfBean
import com.star.cosmo.room.bean.RoomInfoBean
import databinding.DialogMicRelationBinding
import kotlinx.coroutines.launch
import org.json.JSONObject
import symeili.top.aowu.R
import toast.ToastUtils

class MicRelationDialog(private val roomInfo: RoomInfoBean) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogMicRelationBinding
    /**
     * Built in onCreate; while it is null, submit gets a null response and shows the failure toast
     * with no message.
     */
    private var repository: RoomCommonRepository? = null

    /**
     * Null means not fetched yet or the fetch failed; an empty list still counts as loaded and
     * opens an empty picker.
     */
    var cpList: List<CpConfBean.CpConfBeanItem>? = null

    /**
     * Stays DEFAULT_GROUP if the user never opens the group picker, since submit does not require
     * a group choice.
     */
    private var group = DEFAULT_GROUP
    /**
     * cpId and minute use zero as not chosen yet; submit refuses to send until both selectors have
     * set them.
     */
    private var cpId = 0
    private var minute = 0

    private val loadingDialog: LoadingWeakReference by lazy { requireActivity().loadingDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        repository = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMicRelationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefetches CP kinds without blocking view setup; a cp tap before it finishes may start a
        // second fetch.
        lifecycleScope.launch {
            loadInitData()
        }

        // Fetches the group config on every tap and builds the picker from the groups array in the
        // response's JSON data; a null or empty list shows a hint instead.
        binding.groupView.setOnClickListener {
            KT(okRequest(showLoading = true) { getConfRankGroup(okRepo()) },
                onSuccess = { base ->
                    check(base)
                    val json = JSONObject(base.data.asString)
                    val list = json.getJsonArray("groups", "group_name")
                    if (list.isNullOrEmpty()) return@KT ToastUtils.show("请配置亲密榜档位")
                    BottomTextListDialog(
                        list,
                        onItemClick = MicRelationGroupSelector(this@MicRelationDialog)
                    ).show(parentFragmentManager)
                }
            )
        }

        binding.cpView.setOnClickListener {
            fun selector() {
                CpSelectBottomSheet(cpList.orEmpty(), MicRelationCpSelector(this@MicRelationDialog)).show(parentFragmentManager, null)
            }
            if (cpList == null) {
                KT(okRequest(showLoading = true) { getCpConf(okRepo()) },
                    onSuccess = { base ->
                        check(base)
                        cpList = base.data.asT<CpConfBean>().data
                        selector()
                    }
                )
            } else selector()

        }

        binding.minuteView.setOnClickListener {
            BottomTextListDialog(
                listOf(3, 7, 11, 21, 530),
                onItemClick = MicRelationMinuteSelector(this@MicRelationDialog),
                textGenerator = { minute -> "$minute 分钟" }
            ).show(parentFragmentManager)
        }

        binding.submitView.setOnClickListener {
            if (cpId == 0) return@setOnClickListener ToastUtils.show("请选择cp")
            if (minute == 0) return@setOnClickListener ToastUtils.show("请选择分钟")
            lifecycleScope.launch {
                loadingDialog.show()
                val response = repository?.let { repo ->
                    executeRequest {
                        setSeatRelationCall(
                            repository = repo,
                            params = JSONObject().apply {
                                put("room_id", roomInfo.room_id)
                                put("group", group)
                                put("cp_id", cpId)
                                put("minute", minute)
                            }
                        )
                    }
                }
                loadingDialog.dismiss()
                // The sheet closes only on code 200; on any other code or a null response it stays
                // open so the user can retry.
                if (response != null && response.code == 200) {
                    ToastUtils.show("亲密关系设置成功")
                    dismiss()
                } else {
                    ToastUtils.show(response?.msg)
                }
            }
        }
    }

    /**
     * Fetches the CP kinds ahead of the first tap on the cp view; a failed fetch leaves [cpList]
     * null, so the tap fetches them.
     */
    private suspend fun loadInitData() {
        // Uses its own OkRepository and turns any thrown error into null, so a failed prefetch
        // never reaches the user.
        val response = runCatching { getCpConf(OkRepository(requireContext())) }.getOrNull()
        if (response?.code == 200) cpList = response.data.asT<CpConfBean>().data
    }

    companion object {
        const val DEFAULT_GROUP = 0
    }

    private class MicRelationGroupSelector(private val dialog: MicRelationDialog) :
        (Int) -> Unit {
        /**
         * Labels come from the index alone: 1 and 2 get their own names and any other value,
         * including 0, shows the third label.
         */
        override fun invoke(selectedGroup: Int) {
            dialog.group = selectedGroup
            dialog.binding.groupView.text =
                when (selectedGroup) {
                    1 -> "第一组"
                    2 -> "第二组"
                    else -> "第三组"
                }
        }

    }

    class MicRelationCpSelector(private val dialog: MicRelationDialog) :
        (CpConfBean.CpConfBeanItem) -> Unit {
        override fun invoke(item: CpConfBean.CpConfBeanItem) {
            dialog.binding.cpView.text = item.name
            dialog.cpId = item.id
        }

    }

    class MicRelationMinuteSelector(private val dialog: MicRelationDialog) :
        (Int) -> Unit {
        override fun invoke(selectedMinute: Int) {
            dialog.minute = selectedMinute
            dialog.binding.minuteView.text = "$selectedMinute 分钟"
        }

    }
}
