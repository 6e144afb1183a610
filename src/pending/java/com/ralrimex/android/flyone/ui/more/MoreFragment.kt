/*
 * Builds a list of entries from two string resource arrays, shows it in a RecyclerView through
 * ContentAdapter, and opens a ContentFragmentDialog when an entry is tapped. A tag starting with
 * "http" opens a webview dialog made from the tag and the row's title. Any other tag is matched
 * against the type of the content that init asks MainViewModel to load. The toolbar shows the
 * user's name from the activity-scoped view model, left blank for a guest, and the status bar
 * colour is set again each time the fragment is shown.
 */
package com.ralrimex.android.flyone.ui.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import tracking.ScreenTracker
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.content.ContentFirestore
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentMoreBinding
import com.ralrimex.android.flyone.databinding.MoreContentCategoryBinding
import com.ralrimex.android.flyone.databinding.MoreContentItemBinding
import com.ralrimex.android.flyone.model.MoreContentItem
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog
import com.ralrimex.android.flyone.ui.settings.SettingsActivity

class MoreFragment : FOBindingBaseFragment<FragmentMoreBinding>(), View.OnClickListener {

    val mainViewModel: MainViewModel by activityViewModels()

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMoreBinding
            = FragmentMoreBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val content = mutableListOf<MoreContentItem>()
        val moreInfoTitles = resources.getStringArray(R.array.more_info_titles)
        val moreInfoTags = resources.getStringArray(R.array.more_info_tags)
        // Titles and tags are paired by index, so the tags array must be at least as long as the
        // titles array or the lookup throws; an empty tag marks a category header.
        moreInfoTitles.forEachIndexed { index, contentTitle ->
            content.add(MoreContentItem(contentTitle, moreInfoTags[index]))
        }
        // Row clicks are sent to this fragment's onClick, which picks the dialog from the row's
        // view tag.
        binding.listContent.adapter = ContentAdapter(content) { view -> onClick(view) }

        // Runs again on every user result; a name equal to the guest string is shown as blank
        // text.
        mainViewModel.userResult.observe(viewLifecycleOwner) {
            val userName = mainViewModel.getUserName(context)
            if (userName == getString(R.string.guest)) {
                binding.toolbarProfileName.text = ""
            } else {
                binding.toolbarProfileName.text = userName
            }
        }
    }

    override fun init() {
        initToolbar()
        // The result fills moreContentResult, which getContent reads; a tap before it succeeds
        // gets an empty ContentFirestore.
        mainViewModel.loadMoreContent(context)

        binding.toolbarSettingsIcon.setOnClickListener {
            val context = activity ?: return@setOnClickListener
            context.startActivity(Intent(context, SettingsActivity::class.java))
            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        binding.layoutUsername.setOnClickListener {
            val context = activity ?: return@setOnClickListener
            if (context is MainActivity) {
                context.handleUserClicked()
            }
        }

        // Covers a guest name already in the view before the observer runs.
        if (binding.toolbarProfileName.text == getString(R.string.guest)) {
            binding.toolbarProfileName.text = ""
        }
    }

    private fun initToolbar() {
        val statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        requireActivity().window.statusBarColor = statusBarColor
        binding.toolbarTitle.setText(R.string.tabs_more)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Another screen may have changed the status bar colour while this fragment was hidden, so
        // it is set again when the fragment becomes visible.
        if (!hidden) initToolbar()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track("more_fragment")
    }

    class ContentAdapter(private var items: List<MoreContentItem>,
                         val onClick: (view: View) -> Unit)
        : RecyclerView.Adapter<ContentAdapter.ItemViewHolder>() {

        override fun getItemViewType(position: Int): Int = when {
            items[position].tag.isEmpty() -> 0
            else -> 1
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // Only type 1 inflates the item layout; 0 and any other value inflate the category
            // layout.
            val binding = when (viewType) {
                1 -> MoreContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                else -> MoreContentCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            return ItemViewHolder(binding, viewType)
        }

        inner class ItemViewHolder(val view: ViewBinding, val viewType: Int)
            : RecyclerView.ViewHolder(view.root) {

            fun bind(moreContentItem: MoreContentItem) {
                // Category bindings match no branch, so headers keep their layout text. A tag of
                // only spaces passes getItemViewType as type 1 but gets no click listener here.
                when (view) {
                    is MoreContentItemBinding -> {
                        view.title.text = moreContentItem.title
                        view.root.tag = moreContentItem.tag
                        if (view.root.tag.toString().trim().isNotEmpty()) {
                            view.root.setOnClickListener {
                                onClick((this.view as MoreContentItemBinding).root)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first loaded item whose type equals the tag, else a default ContentFirestore; it
     * also returns the default while loading has not succeeded.
     */
    private fun getContent(type: String): ContentFirestore {
        return if (mainViewModel.moreContentResult.value?.status == Resource.Status.SUCCESS) {
            (mainViewModel.moreContentResult.value?.data as List<ContentFirestore>).forEach {
                if (type == it.type) {
                    return it
                }
            }
            ContentFirestore()
        } else {
            ContentFirestore()
        }
    }

    override fun onClick(view: View?) {
        // A null view yields the string "null", which is not a URL and goes to getContent.
        val tag = view?.tag.toString()
        if (tag.startsWith("http")) {
            // Checking the fragment tag keeps rapid taps from stacking a second dialog.
            if (childFragmentManager.findFragmentByTag("PromotionsFragmentDialog") == null) {
                // The title is read from the tapped row so the web dialog shows the same label as
                // the list.
                val title: TextView? = view?.findViewById(R.id.title)
                val titleText = title?.text.toString()
                ContentFragmentDialog.build(
                    ContentFirestore(
                        type = WEBVIEW, url = tag, title = titleText
                    ),
                    null
                ).show(childFragmentManager, "PromotionsFragmentDialog")
            }
            return
        }
        if (childFragmentManager.findFragmentByTag("PromotionsFragmentDialog") == null) {
            ContentFragmentDialog.build(getContent(tag), null).show(childFragmentManager, "PromotionsFragmentDialog")
        }
    }

    companion object {
        /**
         * Type given to the dialog for http tags, which are built locally instead of looked up.
         */
        const val WEBVIEW = "webview"
        fun newInstance() : MoreFragment {
            return MoreFragment()
        }
    }
}
