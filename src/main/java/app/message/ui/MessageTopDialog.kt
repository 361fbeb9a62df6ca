/*
 * Dialog for sending a top message: it collects the text, shows the pricing and free uses, and
 * shows the user's available diamonds. onCreateView inflates the layout and caches its views.
 * onViewCreated then creates the repository, starts one request for the top-message terms kept in
 * topMsg and one for the balance, and hands the buttons to click listeners that receive this
 * dialog. postSubmit sends the text with the count from timesText and closes the dialog once the
 * server accepts it.
 */
package app.message.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.click.JoinGuildBackClickListener
import app.click.OptionClickListener
import app.relationship.WindowUtils
import toast.ToastUtils
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.message.data.bean.MessageCommonRepository
import com.star.cosmo.message.data.bean.TopMsgBean
import kotlinx.coroutines.launch
import symeili.top.aowu.R

class MessageTopDialog(
    private val onInput: ((String) -> Unit)? = null,
) : DialogFragment() {
    /**
     * Available diamonds (diamond minus freeze_diamond) from the last successful balance() call,
     * or 0 until one succeeds.
     */
    var balance = 0L
        private set
    private var repository: MessageCommonRepository? = null
    private var inputView: EditText? = null
    private var limitText: TextView? = null
    private var diamondText: TextView? = null
    private var freeText: TextView? = null
    private var currentFreeText: TextView? = null
    private var minusButton: ImageView? = null
    var timesText: TextView? = null
    private var addButton: ImageView? = null
    private var cancelText: TextView? = null
    private var sendText: TextView? = null
    private var topMsg: TopMsgBean? = null
    /**
     * Built on first use from the hosting activity, so it needs the dialog to be attached.
     * balance() and postSubmit show it around each request.
     */
    private val loadingDialog: LoadingWeakReference by lazy { requireActivity().loadingDialog() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.let { window ->
                WindowUtils.setWindowBackground(0, window)
            }
        }
        val view = inflater.inflate(R.layout.message_dialog_top, null)
        inputView = view.findViewById(R.id.ed_input)
        limitText = view.findViewById(R.id.tv_limit_text)
        diamondText = view.findViewById(R.id.tv_diamond)
        freeText = view.findViewById(R.id.tv_free)
        currentFreeText = view.findViewById(R.id.tv_current_free)
        minusButton = view.findViewById(R.id.iv_minus)
        timesText = view.findViewById(R.id.tv_times)
        addButton = view.findViewById(R.id.iv_add)
        cancelText = view.findViewById(R.id.tv_cancel)
        sendText = view.findViewById(R.id.tv_send)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than in onCreateView, so a balance() or postSubmit call before this
        // point gets a null result and takes the error branch.
        repository = MessageCommonRepository(requireContext())
        //文本输入改变监听
        inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the typed length against 30; for example, 12 characters gives "12 / 30".
                limitText?.text = "${s?.length} / 30"
            }
        })
        lifecycleScope.launch {
            // A null result is not a BaseResponse, so it falls through to the unknown-error toast.
            when (val result = repository?.msgsTopDisplay()) {
                is BaseResponse -> {
                    if (result.code == 200) {
                        // The cast throws if data is not a TopMsgBean. The free text is built only
                        // after topMsg is set, because getSelectedValue reads it.
                        topMsg = result.data as TopMsgBean
                        freeText?.text =
                            "(限时首发免费${topMsg?.freeCount}次≈${topMsg?.commission}${topMsg?.currency}，其他：${getSelectedValue()}钻石/条)"
                        currentFreeText?.text = "当前为您剩余${topMsg?.freeCount}次免费机会"
                    } else {
                        ToastUtils.showError(result.msg)
                    }
                }
                else -> {
                    ToastUtils.showError("未知错误 $result")
                }
            }
        }
        balance()
        // Tapping the diamond text makes TopDialogClickListener register a wallet callback that
        // runs balance() again.
        diamondText?.setOnClickListener(TopDialogClickListener(this, 0))
        // app.click.ClickHandler kind 1, which the first commit sets here too, is the send's checks: they run
        // through JoinGuildBackClickListener on the send button; cancel closes the dialog.
        cancelText?.setOnClickListener { dismiss() }
        sendText?.setOnClickListener(JoinGuildBackClickListener(this, 1))
        addButton?.setOnClickListener(OptionClickListener(this, 1))
        minusButton?.setOnClickListener(ViewActionClickListener(this, 0))
    }
    fun balance() {
        // The loading dialog is shown before the coroutine starts and dismissed as soon as the
        // request returns, whatever the response code.
        loadingDialog.show()
        lifecycleScope.launch {
            val result = repository?.balances()
            loadingDialog.dismiss()
            if (result?.code == 200) {
                var balance = result.data?.diamond ?: 0L
                val freezeDiamond = result.data?.freeze_diamond ?: 0L
                balance -= freezeDiamond
                this@MessageTopDialog.balance = balance
                diamondText?.text = "$balance 充值>"
            } else {
                ToastUtils.showError(result?.msg)
            }
        }
    }
    /**
     * Uses value when it is above 0 and base_value otherwise: value 0 with base_value 50 gives 50,
     * and value 80 gives 80. It expects topMsg to be loaded, because the !! on base_value throws
     * when topMsg is null.
     */
    fun getSelectedValue(): Int =
        if (topMsg != null && topMsg?.value!! > 0) topMsg?.value!! else topMsg?.base_value!!

    /**
     * Parses the count shown in timesText, whose text must be a plain integer or toInt throws
     * NumberFormatException.
     */
    fun getTimes(): Int = timesText?.text.toString().toInt()

    /** The text typed in. */
    val inputContent: EditText?
        get() = inputView

    /** Sends the top message; on success the caller's [onInput] gets the text and the dialog closes. */
    suspend fun postSubmit(content: String) {
        loadingDialog.show()
        // The count is read from timesText at send time, so it matches what the dialog shows at
        // that moment.
        val result = repository?.sendTopMsg(content, getTimes())
        loadingDialog.dismiss()
        if (result?.code == 200) {
            onInput?.invoke(content)
            ToastUtils.show("发送成功")
            dismiss()
        } else {
            ToastUtils.showError(result?.msg)
        }
    }
}
