/*
 * Presents a state picker as a bottom sheet: a search field above a list of one country's states,
 * with a tapped state passed to the caller's callback. newInstance puts the code in the arguments
 * and sets title, country and callback straight on the fields. Only the code comes back after the
 * system recreates the fragment, so a restored picker dismisses itself. init builds the search
 * view, then relabels the shared country list, then creates the adapter, and each query change is
 * sent to the adapter's filter.
 */
package com.ralrimex.android.flyone.ui.dialog.statepicker

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.sheet.BindingBottomSheetFragment
import com.pritarel.tma.base.models.country.Country
import com.pritarel.tma.base.models.country.State
import com.ralrimex.android.flyone.databinding.BsStatePickerBinding
import com.ralrimex.android.flyone.utils.CountryCodes
import java.util.Locale

class StatePickerDialog : BindingBottomSheetFragment<BsStatePickerBinding>() {
    private var code: String? = null
    private lateinit var viewAdapter: StateAdapter

    private var title: String? = null
    private var country: Country? = null
    private var callback: ((State) -> Unit)? = null

    fun getCode(): String? = code

    fun setCode(code: String) {
        this.code = code
    }

    /**
     * Falls back to an empty title when newInstance got no title.
     */
    override val titleText: String get() = title ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker the system restores has lost its callback, so it closes rather than take a
        // choice that reaches no one.
        if (savedInstanceState != null) dismiss()
        arguments?.let {
            code = it.getString(ARG_CODE)
        }
    }

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): BsStatePickerBinding {
        return BsStatePickerBinding.inflate(inflater, container, false)
    }

    override fun init() {
        initSearchView()
        initList()
        buildList()
    }

    private fun buildList() {
        binding.listStates.apply {
            layoutManager = LinearLayoutManager(this@StatePickerDialog.context)
            // Reads country and callback from the fields that newInstance set; both are null in a
            // restored instance.
            viewAdapter = StateAdapter(country, callback)
            adapter = viewAdapter
        }
    }

    private fun initList() {
        // Changes the shared CountryCodes list in place, and the result persists beyond this
        // dialog.
        CountryCodes.countries.forEach {
            val isoCode = it.isoCode
            // A locale with only a region resolves to that region's name in the device language,
            // so "DE" becomes "Germany" on an English device.
            val locale = Locale("", isoCode)
            it.name = locale.displayName
        }
        CountryCodes.countries = CountryCodes.countries.sortedBy { it.name }
    }

    private fun initSearchView() {
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        binding.searchView.isIconified = false
        binding.searchView.isSubmitButtonEnabled = false
        // The object implements both the platform and AppCompat listener interfaces, so it can be
        // passed to either SearchView class.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewAdapter.filter(query!!)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters on every keystroke, not only on submit.
                viewAdapter.filter(newText!!)
                return true
            }
        })
        binding.searchView.clearFocus()
    }

    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is not shown as a dialog; setFullSize runs only
        // when it exists.
        if (dialog != null) {
            setFullSize()
        }
    }

    companion object {
        const val ARG_CODE = "code"

        fun newInstance(code: String?, title: String?, country: Country?, callback: ((State) -> Unit)?): StatePickerDialog = StatePickerDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_CODE, code)
            }

            // A null argument leaves the matching field at its default of null.
            code?.let { this.code = it }
            title?.let { this.title = it }
            country?.let { this.country = it }
            callback?.let { this.callback = it }
        }
    }

    fun isShowing(): Boolean {
        // Returns false before the dialog has been created.
        return dialog?.isShowing ?: false
    }
}
