/*
 * Shows a list of messages and opens a detail dialog for a tapped message or for a pending message
 * id. While the view is started, the fragment collects the view model's messages flow. SUCCESS or
 * ERROR results fill the adapter and hide the progress bar, and any other status shows it. A
 * pending id, set by build or openNewMessage, is checked against each delivered list, opened once
 * it appears, then cleared. Deep-link taps in the dialog go to onDeepLinkClick.
 */
package com.ralrimex.android.flyone.ui.messages

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritarel.tma.base.models.Resource
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentMessagesBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.messages.adapter.MessagesAdapter
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MessagesFragment : FOBindingBaseFragment<FragmentMessagesBinding>() {

    /**
     * Pending message id to open when a delivered list contains it; displayMessageDetailsFragment
     * resets it to null.
     */
    private var messageId: String? = null

    var onDeepLinkClick: ((Uri) -> Unit)? = null

    private val viewModel: MessagesViewModel by viewModels()
    private val adapter = MessagesAdapter { displayMessageDetailsFragment(it.id) }

    /**
     * Dialog currently shown, kept so openNewMessage can dismiss it before switching messages.
     */
    private var currentMessagesDetail: MessageDetailsDialogFragment? = null

    companion object {
        fun build(
            messageId: String? = null,
            onDeepLinkClick: (Uri) -> Unit
        ): MessagesFragment {
            return MessagesFragment().apply {
                this.messageId = messageId
                this.onDeepLinkClick = onDeepLinkClick
            }
        }
    }

    override fun init() {
        binding.toolbar.apply {
            toolbarTitle.setText(R.string.messages)
            toolbarLeftIcon.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        collectMessages()
    }

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessagesBinding {
        return FragmentMessagesBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun collectMessages() {
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, and
            // collectLatest cancels handling of an older emission when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messages.collectLatest { resource ->
                    when (resource?.status) {
                        Resource.Status.SUCCESS,
                        Resource.Status.ERROR -> {
                            // ERROR results also submit their data, so a list carried by an error
                            // still shows.
                            adapter.submitList(resource.data)
                            binding.progressBar.hide()

                            // Open the pending message once it shows up in the list
                            if (resource.data?.any { it.id == messageId } == true) {
                                displayMessageDetailsFragment(messageId ?: "")
                            }
                        }

                        else -> binding.progressBar.show()
                    }
                }
            }
        }
    }

    private fun displayMessageDetailsFragment(messageId: String) {
        // build returns a nullable dialog; when it is null nothing is shown and the field becomes
        // null.
        currentMessagesDetail = MessageDetailsDialogFragment.build(messageId) { uri ->
            onDeepLinkClick?.invoke(uri)
        }?.also {
            it.show(childFragmentManager, "DestinationDialog")
        }

        // Clearing the pending id stops later emissions from reopening the same message.
        this.messageId = null
    }

    fun openNewMessage(msgId: String) {
        // Dismisses only an attached dialog; the new id opens on the next list emission that
        // contains it.
        if (currentMessagesDetail != null && currentMessagesDetail?.isAdded == true) {
            currentMessagesDetail?.dismiss()
        }

        this.messageId = msgId
        binding.progressBar.show()
    }
}
