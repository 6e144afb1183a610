/*
 * Shows a searchable list of countries from the shared CountryCodes.countries list and hands the
 * chosen one to a callback through CountryAdapter. init sets up the search box first. It then
 * renames and re-sorts the shared list, and builds the adapter over it, so queries reach the
 * adapter's filter. Only the preselected code goes into the fragment arguments; title, callback
 * and the prefix flag sit in plain fields set by newInstance.
 */
package com.ralrimex.android.flyone.ui.dialog.countrypicker

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrimex.android.flyone.databinding.BsCountryPickerBinding
import com.ralrimex.android.flyone.utils.CountryCodes
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class CountryPickerDialog : Hilt_CountryPickerDialog<BsCountryPickerBinding>() {

    /**
     * Built in buildList over the already sorted shared list; search text is forwarded to its
     * filter.
     */
    private lateinit var viewAdapter: CountryAdapter
    private var displayPhonePrefix = true
    private var callback: ((Country) -> Unit)? = null
    private var title: String? = null
    /**
     * Preselected ISO code, read back from the arguments in onCreate so it survives re-creation;
     * getPrefix looks it up.
     */
    var code: String? = null

    private fun buildList() {
        binding.listCountries.layoutManager = LinearLayoutManager(context)
        viewAdapter =
            CountryAdapter(CountryCodes.countries, displayPhonePrefix, callback)
        binding.listCountries.adapter = viewAdapter
    }

    private fun initList() {
        // Each shared Country's name becomes the display name of a country-only Locale in the
        // default locale, so names follow the device language. The sorted copy then replaces the
        // shared list, so every later reader sees this order.
        CountryCodes.countries.forEach {
            it.name = Locale("", it.isoCode).displayName
        }
        CountryCodes.countries = CountryCodes.countries.sortedBy { it.name }
    }

    private fun initSearchView() {
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        // Open and without a submit button, so filtering runs as the user types; clearFocus at the
        // end keeps the box from holding focus when the picker opens.
        binding.searchView.isIconified = false
        binding.searchView.isSubmitButtonEnabled = false
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(s: String?): Boolean {
                viewAdapter.filter(s!!)
                return true
            }

            override fun onQueryTextSubmit(s: String?): Boolean {
                viewAdapter.filter(s!!)
                return true
            }
        })
        binding.searchView.clearFocus()
    }

    /**
     * buildList must come after initList so the adapter receives the renamed, sorted list.
     */
    override fun init() {
        initSearchView()
        initList()
        buildList()
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BsCountryPickerBinding = BsCountryPickerBinding.inflate(
        inflater, container, false
    )

    override val titleText: String get() = title ?: ""

    fun isShowing(): Boolean = dialog?.isShowing ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker the system restores has lost its callback, so it closes rather than take a
        // choice that reaches no one.
        if (savedInstanceState != null) dismiss()
        arguments?.let {
            code = it.getString(ARG_CODE)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            setFullSize()
        }
    }

    /**
     * Phone code of the country whose isoCode equals code; empty when code is null or no country
     * matches.
     */
    fun getPrefix(): String =
        CountryCodes.countries.find { it.isoCode == code }?.phoneCode ?: ""

    companion object {
        const val ARG_CODE: String = "code"

        /**
         * callback, title and displayPhonePrefix go only into fields, not the arguments, so a
         * re-created instance has none of them.
         */
        fun newInstance(
            code: String?,
            title: String?,
            displayPhonePrefix: Boolean = true,
            callback: ((country: Country) -> Unit)?,
        ): CountryPickerDialog {
            val fragment = CountryPickerDialog()
            val args = Bundle()
            args.putString(ARG_CODE, code)
            fragment.arguments = args
            fragment.displayPhonePrefix = displayPhonePrefix
            code?.let {
                fragment.code = it
            }
            title?.let {
                fragment.title = it
            }
            callback?.let {
                fragment.callback = it
            }
            return fragment
        }
    }
}
