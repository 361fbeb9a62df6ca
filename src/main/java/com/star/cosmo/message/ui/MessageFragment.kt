/*
 * Shows the message tab's layout and makes five of its views into buttons, each building an
 * ARouter route from its path string and navigating there with the host activity as context.
 */
package com.star.cosmo.message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import symeili.top.aowu.R

/** The main screen's message tab: the entries to the message screens. */
class MessageFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.message_fragment_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each id must exist in message_fragment_tab; a missing one makes findViewById return null
        // and the setOnClickListener call throw.
        view.findViewById<View>(R.id.entry_notice).setOnClickListener {
            ARouter.getInstance().build("/module_message/NoticeMessageActivity").navigation(requireActivity())
        }
        view.findViewById<View>(R.id.entry_system).setOnClickListener {
            ARouter.getInstance().build("/module_message/SystemMessageActivity").navigation(requireActivity())
        }
        view.findViewById<View>(R.id.entry_interaction).setOnClickListener {
            ARouter.getInstance().build("/module_message/InteractionMessageActivity").navigation(requireActivity())
        }
        view.findViewById<View>(R.id.entry_world).setOnClickListener {
            ARouter.getInstance().build("/module_message/GlobalMessageActivity").navigation(requireActivity())
        }
        // Unlike the four entries above, this one leads to a route under module_mine.
        view.findViewById<View>(R.id.entry_message_notice).setOnClickListener {
            ARouter.getInstance().build("/module_mine/MessageNoticeActivity").navigation(requireActivity())
        }
    }
}
