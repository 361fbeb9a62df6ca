/*
 * The typed name and the chosen category are written into a CreateRoomViewModel scoped to the
 * activity, so the values outlive this page and are shared with the activity's other pages. The
 * category rows arrive through the view model's categories LiveData and are shown in a
 * three-column grid.
 */
package room.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.ui.MessageActionClickListener
import com.star.cosmo.room.ui.create.CreateRoomViewModel
import room.adapter.LiveCategoryAdapter
import symeili.top.aowu.R

/**
 * The second page of creating a room: its name and category chips ([adapter3]); the create
 * button creates the room once the input is complete (`app.message.ui.MessageActionClickListener`
 * kind 3).
 */
class SeatListFragment : Fragment() {

    val viewModel: CreateRoomViewModel by activityViewModels()
    /**
     * Created with an empty list; rows arrive later from the categories observer. The listener
     * gets the fragment and reads its viewModel only when a chip is picked, after the fragment is
     * attached.
     */
    val adapter3 = LiveCategoryAdapter(ArrayList(), CategorySelectListener(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_fragment_create_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every edit overwrites roomName. A cleared field stores an empty string, never null.
        view.findViewById<EditText>(R.id.et_room_name).doAfterTextChanged { viewModel.roomName = it?.toString().orEmpty() }
        view.findViewById<RecyclerView>(R.id.rv_category).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = adapter3
        }
        // Observed with the view's lifecycle, so updates stop when the view is destroyed, and a
        // recreated view receives the latest list again.
        viewModel.categories.observe(viewLifecycleOwner) { adapter3.setList(it) }
        view.findViewById<View>(R.id.tv_create).setOnClickListener(MessageActionClickListener(this, 3))
    }
}
