/*
 * A fragment made by newInstance carries its goods type in its arguments. onViewCreated gives list
 * to the adapter, listens for buy taps, and requests that type's goods through the host activity's
 * view model in the view's lifecycle scope. A reply with code 200 refills list in place and
 * notifies the adapter; any other code or exception only shows a toast.
 */
package app.ui.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ConfirmDialog
import com.star.cosmo.common.ktx.toJsonBody
import com.star.cosmo.mine.bean.DecorationItem
import com.star.cosmo.mine.ui.decoration.DecorationActivity
import kotlinx.coroutines.launch
import org.json.JSONObject
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * One tab of the decoration shop: the goods of its type in three columns; a good's buy button asks
 * to confirm the price, then [DecorationConfirmListener] buys it.
 */
class DecorationFragment : Fragment() {

    /** The goods shown, in the adapter's order. */
    @JvmField
    val list = ArrayList<DecorationItem>()

    /**
     * Created with the fragment, so it outlives a recreated view.
     */
    private val adapter = DecorationAdapter()

    /**
     * The view is a bare RecyclerView built in code, with no layout file.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.recyclerView
            layoutManager = GridLayoutManager(inflater.context, 3)
            adapter = this@DecorationFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.setNewInstance(list)
        // position indexes list, which the adapter shows in the same order.
        adapter.setOnItemChildClickListener { _, child, position ->
            if (child.id == R.id.buyPanel) {
                val item = list[position]
                val dialog = ConfirmDialog()
                dialog.message = getString(R.string.decoration_confirm_buy, item.price, item.goodsName)
                // The listener gets the fragment and the position, not the item.
                val confirm = DecorationConfirmListener(this, position)
                dialog.onConfirm = { confirm.confirm() }
                dialog.show(parentFragmentManager, "buy")
            }
        }
        // The host must be a DecorationActivity, or this cast throws.
        val activity = requireActivity() as DecorationActivity
        // requireArguments throws when no arguments were set; getInt gives 0 when the key is
        // missing.
        val type = requireArguments().getInt(KEY_TYPE)
        // The request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = activity.viewModel.value.repository.api
                    .listDecorations(JSONObject().put("goods_type", type).toJsonBody())
                if (response.code == 200) {
                    list.clear()
                    // Null data leaves an empty grid.
                    list.addAll(response.data.orEmpty())
                    adapter.notifyDataSetChanged()
                } else {
                    ToastUtils.show(response.msg)
                }
            } catch (e: Exception) {
                // The list is left unchanged on failure.
                ToastUtils.show("网络异常")
            }
        }
    }

    companion object {
        private const val KEY_TYPE = "goods_type"

        /**
         * Stores the type under the same key that is sent as goods_type.
         */
        fun newInstance(type: Int): DecorationFragment =
            DecorationFragment().apply { arguments = Bundle().apply { putInt(KEY_TYPE, type) } }
    }
}
