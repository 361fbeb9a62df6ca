/*
 * Bottom sheet that lists strings, with optional icons, and reports the chosen row to a listener.
 * setItems stores the list and attaches a new adapter. It must run before rows are bound or cancel
 * is pressed, since both read items with !!. A tap on a row or on cancel dismisses the sheet
 * first. It then calls onResult with the row position, or -1 for cancel, together with the whole
 * list.
 */
package app.common.flow

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import pe.onClick
import symeili.top.aowu.R

class BottomSheetListDialog(val activity: AppCompatActivity) :
  BottomSheetDialog(activity, R.style.CommonAppBottomSheetDialogTheme) {

  val recyclerView: RecyclerView
  private var items: List<String>? = null
  @JvmField
  var icons: List<Int>? = null

  @JvmField
  var listener: OnItemClickListener? = null

  init {
    setContentView(R.layout.common_bottom_sheet_list)
    recyclerView = findViewById(R.id.recyclerView)!!
    val cancel = findViewById<TextView>(R.id.cancel)!!
    cancel.onClick {
      dismiss()
      listener?.onResult(-1, items!!)
    }
  }

  fun setItems(items: List<String>) {
    this.items = items
    // The activity serves both the layout manager and, through ItemAdapter, the row inflater.
    activity.let {
      recyclerView.layoutManager = LinearLayoutManager(it)
      recyclerView.adapter = ItemAdapter(it)
    }
  }

  inner class ItemAdapter(val activity: AppCompatActivity) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun getItemCount(): Int {
      return items!!.size
    }

    override fun onBindViewHolder(bottomSheetHolder: ItemViewHolder, position: Int) {
      val typedValue = TypedValue()
      bottomSheetHolder.title.text = items!![position]
      icons?.also {
        bottomSheetHolder.icon.setImageResource(it[position])
      }
      // Only the last row hides its divider, for example position 2 in a three-item list.
      if (position == items!!.size - 1) {
        bottomSheetHolder.divider.visibility = View.GONE
      }
      // A new listener per bind captures this row's position for onResult.
      bottomSheetHolder.title.setOnClickListener(ItemClickListener(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
      val view = activity.layoutInflater.inflate(R.layout.common_layout_bottom_sheet_item, parent, false)
      return ItemViewHolder(view)
    }
  }

  private inner class ItemClickListener(private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
      dismiss()
      listener?.onResult(position, items!!)
    }
  }

  /**
   * Row layout must contain the title, iv_tag and v_line views, or these lookups fail.
   */
  class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.title)
    val icon: ImageView = itemView.findViewById(R.id.iv_tag)
    val divider: View = itemView.findViewById(R.id.v_line)
  }

  interface OnItemClickListener {
    fun onResult(position: Int, items: List<String>)
  }
}
