/*
 * Shows the gifts of one redemption in a three-column grid and closes on the confirm text.
 */
package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.star.cosmo.room.bean.Redemption
import room.adapter.CapsuleObtainAdapter
import symeili.top.aowu.R

/** What a capsule draw gave: each gift with its count; the button closes it. */
class CapsuleObtainDialog(val redemption: Redemption?) : DialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.room_dialog_capsule_obtain, container, false)
        list = view.findViewById(R.id.rv_list)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        // A null redemption or gift list gives an empty grid; the gifts are copied into a new
        // ArrayList of Any, the type this adapter is given.
        list.adapter = CapsuleObtainAdapter(ArrayList<Any>(redemption?.gift_list.orEmpty()))
        view.findViewById<View>(R.id.tv_ok).setOnClickListener { dismiss() }
        return view
    }
}
