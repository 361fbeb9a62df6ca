package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.common.flow.ChangePwClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.room.bean.RoomInfoBean
import databinding.ChangePasswordBinding
import symeili.top.aowu.R

// 定义 ChangePasswordDialog 类，继承自 BottomSheetDialogFragment 类
class ChangePasswordDialog(val info: RoomInfoBean) :
    BottomSheetDialogFragment(){
    /**
     * Stays null until onCreate runs. It is recreated there each time the fragment is created.
     */
    var repository: RoomCommonRepository? = null  // 存储仓库实例的属性

    // ChangePasswordBinding 的实例
    lateinit var binding: ChangePasswordBinding

    /** The digits entered so far (PasswordCodeListener keeps it). */
    var password = ""

    // 创建 LoadingDialog 的实例，并将其赋值给 loadingDialog
    val loadingDialog by lazy {
        // Created on first use, not at construction. It needs the fragment to be attached, or
        // requireActivity throws.
        requireActivity().loadingDialog()
    }

    // 静态变量
    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL  // 默认对话框样式
    }

    // 在此处设置对话框的样式
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the normal style with the bottom-sheet theme. Calling it in onCreate applies it
        // before the dialog is built.
        setStyle(
            DialogFragment.STYLE_NORMAL,  // 默认样式
            R.style.room_emoji_AppBottomSheet  // 自定义样式
        )

        // 实例化 RoomCommonRepository 类
        repository = RoomCommonRepository(requireContext())
    }

    // 在此处创建对话框的视图
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // 通过 ChangePasswordBinding 实例化 binding 对象，并返回其根视图
        binding = ChangePasswordBinding.inflate(inflater, container, false)
        // binding is lateinit and is only usable after this point. The listeners set in
        // onViewCreated depend on it.
        return binding.root
    }

    // 在此处设置对话框的视图监听器
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置 binding 实例中的密码切换视图的变化监听器
        binding.passwordSwitch.setOnChangeListener(PasswordCodeListener(this))

        // 设置 binding 实例中的确定按钮的点击监听器
        binding.btnConfirm.setOnClickListener(ChangePwClickListener(this,2))
    }
}
