/*
 * Shows the system conversation's messages in SystemMessageAdapter and passes its answer buttons
 * to SystemMessageApplyHandler. Each delivery of systemMessages is appended after the attach is
 * built for rows that have none. This is needed because the adapter reads attachObject to choose
 * the text and to show the apply buttons.
 */
package com.star.cosmo.message.ui.system

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ActionClickListener
import app.ui.message.FunctionObserver
import app.ui.message.HiltBaseActivity
import app.ui.message.SystemMessageApplyHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.common.db.ForceRemoveRelation
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import databinding.MessageSystemBinding

/**
 * The system messages (系统消息), newest first; a relation-removal application is answered here
 * (同意 / 拒绝).
 */
@Route(path = "/module_message/SystemMessageActivity")
class SystemMessageActivity : HiltBaseActivity<MessageSystemBinding, SystemMessageViewModel>() {

    val viewModel: SystemMessageViewModel by viewModels()

    val adapter = SystemMessageAdapter()

    override fun inflateBinding(): MessageSystemBinding = MessageSystemBinding.inflate(layoutInflater)

    override fun setupView(binding: MessageSystemBinding) {
        binding.backButton.setOnClickListener(ActionClickListener(this, 1))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        adapter.applyAction = SystemMessageApplyHandler(this) as (Pair<Int, ForceRemoveRelation>) -> Unit
    }

    override fun observeData() {
        viewModel.systemMessages.observe(this, FunctionObserver(0) { list ->
            @Suppress("UNCHECKED_CAST")
            (list as List<XMessage>).filter { it.attachObject == null }.forEach { it.buildAttach() }
            adapter.addData(list)
        })
    }

    override fun loadData() {
        // The view model posts each list its repository flow emits, and each post is appended
        // below the rows already shown.
        viewModel.fetchSystemMessages()
    }

    companion object {
        const val initialCode = 0
    }
}
