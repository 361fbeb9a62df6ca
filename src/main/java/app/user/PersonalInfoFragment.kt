/*
 * Shows the info tab as one padded TextView whose text is rebuilt from the host page's user-center
 * data each time that data changes.
 */
package app.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.star.cosmo.main.user.PersonalHomePageActivity
import symeili.top.aowu.R

/** The personal home page's info tab (资料): the user's number, signature, fans and follows. */
class PersonalInfoFragment : Fragment() {
    /**
     * Must be set before onViewCreated runs, because that method reads its view model; if it is
     * still unset, the read throws there.
     */
    lateinit var personalHomePageActivity: PersonalHomePageActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            // Converts 16dp to pixels: at a density of 2.0 this gives 32px of padding on each
            // side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. The
        // number falls back to user_id, and a null or empty signature shows the
        // profile_no_signature text.
        personalHomePageActivity.viewModel.value.userCenterData.observe(viewLifecycleOwner) { data ->
            (view as TextView).text = getString(
                R.string.msgsq_personal_info, data.user_number ?: data.user_id.toString(),
                data.signature?.takeIf { it.isNotEmpty() } ?: getString(R.string.profile_no_signature), data.fans_num, data.follow_num
            )
        }
    }
}
