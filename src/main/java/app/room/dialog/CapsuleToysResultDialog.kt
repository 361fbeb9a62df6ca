/*
 * Fills the purchase-result dialog from its constructor values and closes when the confirm text is
 * tapped.
 */
package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import coil.load
import symeili.top.aowu.R

/** The coins just bought: their picture, name and count; the button closes it. */
class CapsuleToysResultDialog(val count: Int, val goodsImage: String?, val goodsName: String?) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.room_dialog_capsule_toys_result, container, false)
        view.findViewById<ImageView>(R.id.iv_goods).load(goodsImage)
        // The name and count fill the games_bought string's two format arguments; a null name
        // becomes an empty string, so a count of 3 with no name still formats.
        view.findViewById<TextView>(R.id.tv_name).text = getString(R.string.games_bought, goodsName.orEmpty(), count)
        view.findViewById<View>(R.id.tv_ok).setOnClickListener { dismiss() }
        return view
    }
}
