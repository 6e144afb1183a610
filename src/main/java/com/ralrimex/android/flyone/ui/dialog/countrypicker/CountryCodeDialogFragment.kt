/*
 * Shows a full-size dialog that lists countries with their dialing codes, lets the user search
 * them by name, and reports the tapped row to up to two listeners. build fills each country's name
 * from its ISO code and sorts the list (initList). It then wraps the list in a CountryAdapter
 * (buildList) and gives the listeners to both the fragment and the adapter. init connects the
 * search field to CountryAdapter.filter and attaches the adapter to the RecyclerView, building the
 * list itself when no adapter exists yet. The fragment's countries list is shared with the
 * adapter, which keeps its own filtered list for display.
 */
package com.ralrimex.android.flyone.ui.dialog.countrypicker

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogCountriesBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment

import app.dialog.DialogSize

import java.util.Locale

@StabilityInferred(parameters = 0)
class CountryCodeDialogFragment : FOBindingBaseDialogFragment<DialogCountriesBinding>() {

    companion object {
        const val tag: String = "CountryFragmentDialog"
        fun build(
            onCountrySelectedListener: OnCountrySelectedListener?,
            onPhoneCodeSelectedListener: OnPhoneCodeSelectedListener?,
        ): CountryCodeDialogFragment {
            val countryCodeDialogFragment = CountryCodeDialogFragment()
            // Keeping the instance across configuration changes keeps the adapter and the
            // listeners handed to build; a recreated fragment loses those listeners.
            countryCodeDialogFragment.retainInstance = true
            // initList must run before buildList because the adapter copies the list into
            // filteredCountries when it is constructed, so a list sorted afterwards would show
            // unsorted until the first search. The setters come last because they write into
            // viewAdapter, which only buildList creates.
            countryCodeDialogFragment.initList()
            countryCodeDialogFragment.buildList()
            countryCodeDialogFragment.setCountrySelectedListener(onCountrySelectedListener)
            countryCodeDialogFragment.setPhoneCodeSelectedListener(onPhoneCodeSelectedListener)
            return countryCodeDialogFragment
        }
    }

    /**
     * Shows filteredCountries, one inflated row per country, and calls both listeners when a row
     * is tapped. The countries list is never changed here; filter rebuilds filteredCountries from
     * it.
     */
    @StabilityInferred(parameters = 0)
    class CountryAdapter(
        private val countries: List<Country>,
        var onCountrySelectedListener: OnCountrySelectedListener?,
        var onPhoneCodeSelectedListener: OnPhoneCodeSelectedListener?,
    ) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
        /**
         * Starts as a copy holding every country, so all rows show before any search; getItemCount
         * and onBindViewHolder read only this list.
         */
        private var filteredCountries = countries.toMutableList()

        // Keeps the countries whose name contains the search text, or all of them for an empty text.
        fun filter(text: String) {
            filteredCountries.clear()
            if (text.isEmpty()) {
                // An empty query swaps in a fresh full copy, so clearing the search field brings
                // back every row.
                filteredCountries = countries.toMutableList()
            } else {
                countries.forEach {
                    // Names and the query are both lowercased with the root locale. The match is
                    // a plain substring test, so "ger" matches "Germany" and
                    // "Niger".
                    if (it.name.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredCountries.add(it)
                    }
                }
            }
            // No diffing is done, so every visible row is rebound, which also replaces each row's
            // click listener with one for its new country.
            notifyDataSetChanged()
        }

        @StabilityInferred(parameters = 0)
        class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int {
            return filteredCountries.size
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // Positions index filteredCountries, so after a search for "ger" position 0 is the
            // first match, not the first country of the full list.
            val country = filteredCountries[position]
            viewHolder.view.findViewById<TextView>(R.id.text_country)!!
                .text = country.name
            viewHolder.view.findViewById<TextView>(R.id.text_code)!!.text =
                if (country.phoneCode.startsWith("+")) {
                    country.phoneCode
                } else {
                    viewHolder.view.context.getString(R.string.prefix_sample, country.phoneCode)
                }
            // The click uses the country captured at bind time. Both listeners get the same tap,
            // the second one only the stored phoneCode string. Either listener may be null and is
            // then skipped.
            viewHolder.view.setOnClickListener {
                onCountrySelectedListener?.onCountrySelected(country)
                onPhoneCodeSelectedListener?.onPhoneCodeSelected(country.phoneCode)
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val view: View =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.country_list_item, viewGroup, false)
            return ViewHolder(view)
        }
    }

    /**
     * Set only by buildList, which init() runs when it has not run yet. Both setters read it, so
     * calling them on an instance not made through build fails before init().
     */
    private lateinit var viewAdapter: CountryAdapter
    /**
     * Pairs an ISO country code with a phone code; names are filled in later by initList. Several
     * entries share a code, for example "US" and "CA" both have "1", so onPhoneCodeSelected alone
     * cannot tell them apart. This same list object is handed to the adapter, so sorting or
     * renaming it changes what filter searches.
     */
    private var countries: MutableList<Country> = mutableListOf(
        Country("", "AF", "93"),
        Country("", "AE", "971"),
        Country("", "AL", "355"),
        Country("", "AN", "599"),
        Country("", "AS", "1"),
        Country("", "AD", "376"),
        Country("", "AO", "244"),
        Country("", "AI", "1"),
        Country("", "AG", "1"),
        Country("", "AR", "54"),
        Country("", "AM", "374"),
        Country("", "AW", "297"),
        Country("", "AU", "61"),
        Country("", "AT", "43"),
        Country("", "AZ", "994"),
        Country("", "BS", "1"),
        Country("", "BH", "973"),
        Country("", "BF", "226"),
        Country("", "BI", "257"),
        Country("", "BD", "880"),
        Country("", "BB", "1"),
        Country("", "BY", "375"),
        Country("", "BE", "32"),
        Country("", "BZ", "501"),
        Country("", "BJ", "229"),
        Country("", "BM", "1"),
        Country("", "BT", "975"),
        Country("", "BA", "387"),
        Country("", "BW", "267"),
        Country("", "BR", "55"),
        Country("", "BG", "359"),
        Country("", "BO", "591"),
        Country("", "BL", "590"),
        Country("", "BN", "673"),
        Country("", "CC", "61"),
        Country("", "CD", "243"),
        Country("", "CI", "225"),
        Country("", "KH", "855"),
        Country("", "CM", "237"),
        Country("", "CA", "1"),
        Country("", "CV", "238"),
        Country("", "KY", "345"),
        Country("", "CF", "236"),
        Country("", "CH", "41"),
        Country("", "CL", "56"),
        Country("", "CN", "86"),
        Country("", "CX", "61"),
        Country("", "CO", "57"),
        Country("", "KM", "269"),
        Country("", "CG", "242"),
        Country("", "CK", "682"),
        Country("", "CR", "506"),
        Country("", "CU", "53"),
        Country("", "CY", "357"),
        Country("", "CZ", "420"),
        Country("", "DE", "49"),
        Country("", "DK", "45"),
        Country("", "DJ", "253"),
        Country("", "DM", "1"),
        Country("", "DO", "1"),
        Country("", "DZ", "213"),
        Country("", "EC", "593"),
        Country("", "EG", "20"),
        Country("", "ER", "291"),
        Country("", "EE", "372"),
        Country("", "ES", "34"),
        Country("", "ET", "251"),
        Country("", "FM", "691"),
        Country("", "FK", "500"),
        Country("", "FO", "298"),
        Country("", "FJ", "679"),
        Country("", "FI", "358"),
        Country("", "FR", "33"),
        Country("", "GB", "44"),
        Country("", "GF", "594"),
        Country("", "GA", "241"),
        Country("", "GS", "500"),
        Country("", "GM", "220"),
        Country("", "GE", "995"),
        Country("", "GH", "233"),
        Country("", "GI", "350"),
        Country("", "GQ", "240"),
        Country("", "GR", "30"),
        Country("", "GG", "44"),
        Country("", "GL", "299"),
        Country("", "GD", "1"),
        Country("", "GP", "590"),
        Country("", "GU", "1"),
        Country("", "GT", "502"),
        Country("", "GN", "224"),
        Country("", "GW", "245"),
        Country("", "GY", "592"),
        Country("", "HT", "509"),
        Country("", "HR", "385"),
        Country("", "HN", "504"),
        Country("", "HU", "36"),
        Country("", "HK", "852"),
        Country("", "IR", "98"),
        Country("", "IM", "44"),
        Country("", "IL", "972"),
        Country("", "IO", "246"),
        Country("", "IS", "354"),
        Country("", "IN", "91"),
        Country("", "ID", "62"),
        Country("", "IQ", "964"),
        Country("", "IE", "353"),
        Country("", "IT", "39"),
        Country("", "JM", "1"),
        Country("", "JP", "81"),
        Country("", "JO", "962"),
        Country("", "JE", "44"),
        Country("", "KP", "850"),
        Country("", "KR", "82"),
        Country("", "KZ", "7"),
        Country("", "KE", "254"),
        Country("", "KI", "686"),
        Country("", "KW", "965"),
        Country("", "KG", "996"),
        Country("", "KN", "1"),
        Country("", "LC", "1"),
        Country("", "LV", "371"),
        Country("", "LB", "961"),
        Country("", "LK", "94"),
        Country("", "LS", "266"),
        Country("", "LR", "231"),
        Country("", "LI", "423"),
        Country("", "LT", "370"),
        Country("", "LU", "352"),
        Country("", "LA", "856"),
        Country("", "LY", "218"),
        Country("", "MO", "853"),
        Country("", "MK", "389"),
        Country("", "MG", "261"),
        Country("", "MW", "265"),
        Country("", "MY", "60"),
        Country("", "MV", "960"),
        Country("", "ML", "223"),
        Country("", "MT", "356"),
        Country("", "MH", "692"),
        Country("", "MQ", "596"),
        Country("", "MR", "222"),
        Country("", "MU", "230"),
        Country("", "MX", "52"),
        Country("", "MC", "377"),
        Country("", "MN", "976"),
        Country("", "ME", "382"),
        Country("", "MP", "1"),
        Country("", "MS", "1"),
        Country("", "MA", "212"),
        Country("", "MM", "95"),
        Country("", "MF", "590"),
        Country("", "MD", "373"),
        Country("", "MZ", "258"),
        Country("", "NA", "264"),
        Country("", "NR", "674"),
        Country("", "NP", "977"),
        Country("", "NL", "31"),
        Country("", "NC", "687"),
        Country("", "NZ", "64"),
        Country("", "NI", "505"),
        Country("", "NE", "227"),
        Country("", "NG", "234"),
        Country("", "NU", "683"),
        Country("", "NF", "672"),
        Country("", "NO", "47"),
        Country("", "OM", "968"),
        Country("", "PK", "92"),
        Country("", "PM", "508"),
        Country("", "PW", "680"),
        Country("", "PF", "689"),
        Country("", "PA", "507"),
        Country("", "PG", "675"),
        Country("", "PY", "595"),
        Country("", "PE", "51"),
        Country("", "PH", "63"),
        Country("", "PL", "48"),
        Country("", "PN", "872"),
        Country("", "PT", "351"),
        Country("", "PR", "1"),
        Country("", "PS", "970"),
        Country("", "QA", "974"),
        Country("", "RO", "40"),
        Country("", "RE", "262"),
        Country("", "RS", "381"),
        Country("", "RU", "7"),
        Country("", "RW", "250"),
        Country("", "SM", "378"),
        Country("", "SA", "966"),
        Country("", "SN", "221"),
        Country("", "SC", "248"),
        Country("", "SL", "232"),
        Country("", "SG", "65"),
        Country("", "SK", "421"),
        Country("", "SI", "386"),
        Country("", "SB", "677"),
        Country("", "SH", "290"),
        Country("", "SD", "249"),
        Country("", "SR", "597"),
        Country("", "SZ", "268"),
        Country("", "SE", "46"),
        Country("", "SV", "503"),
        Country("", "ST", "239"),
        Country("", "SO", "252"),
        Country("", "SJ", "47"),
        Country("", "SY", "963"),
        Country("", "TW", "886"),
        Country("", "TZ", "255"),
        Country("", "TL", "670"),
        Country("", "TD", "235"),
        Country("", "TJ", "992"),
        Country("", "TH", "66"),
        Country("", "TG", "228"),
        Country("", "TK", "690"),
        Country("", "TO", "676"),
        Country("", "TT", "1"),
        Country("", "TN", "216"),
        Country("", "TR", "90"),
        Country("", "TM", "993"),
        Country("", "TC", "1"),
        Country("", "TV", "688"),
        Country("", "UG", "256"),
        Country("", "UA", "380"),
        Country("", "US", "1"),
        Country("", "UY", "598"),
        Country("", "UZ", "998"),
        Country("", "VA", "379"),
        Country("", "VE", "58"),
        Country("", "VN", "84"),
        Country("", "VG", "1"),
        Country("", "VI", "1"),
        Country("", "VC", "1"),
        Country("", "VU", "678"),
        Country("", "WS", "685"),
        Country("", "WF", "681"),
        Country("", "YE", "967"),
        Country("", "YT", "262"),
        Country("", "ZA", "27"),
        Country("", "ZM", "260"),
        Country("", "ZW", "263")
    )

    /**
     * Kept on the fragment as well as in the adapter, so that when init runs buildList later, it
     * hands these same listeners to the new adapter.
     */
    private var onCountrySelectedListener: OnCountrySelectedListener? = null
    private var onPhoneCodeSelectedListener: OnPhoneCodeSelectedListener? = null

    /**
     * Each call creates a new adapter with no filter applied, carrying the listeners currently
     * stored on the fragment.
     */
    fun buildList() {
        viewAdapter = CountryAdapter(
            countries,
            onCountrySelectedListener,
            onPhoneCodeSelectedListener
        )
    }
    /**
     * Names come from the default locale at call time, so "DE" gives "Germany" in an English
     * locale and "Deutschland" in a German one; they are not refreshed if the locale changes
     * later. sortBy compares strings by character code rather than by locale collation, so a name
     * starting with "Å" sorts after one starting with "Z".
     */
    fun initList() {
        for (country in countries) {
            country.name = Locale("", country.isoCode).displayName
        }
        countries.sortBy { country -> country.name }
    }
    interface OnCountrySelectedListener {
        /**
         * Receives the whole Country of the tapped row, including its localized name.
         */
        fun onCountrySelected(country: Country)
    }

    interface OnPhoneCodeSelectedListener {
        /**
         * Receives the phone code as stored, without the prefix formatting used for display.
         */
        fun onPhoneCodeSelected(phoneCode: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.DialogFragment)
    }


    override fun onDestroyView() {
        if (dialog != null && retainInstance) {
            // With a retained instance the fragment survives rotation but its Dialog is rebuilt.
            // Clearing the dismiss message keeps the old dialog, when its view is torn down, from
            // reporting a dismissal that would close the retained fragment.
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun init() {
        // An instance not created through build, such as one the system re-creates, reaches here
        // without an adapter, so the list is built now with whatever listeners the fragment fields
        // hold, which are null on a fresh instance.
        if (!::viewAdapter.isInitialized) {
            initList()
            buildList()
        }
        // When binding is null nothing below runs, and the list gets no adapter.
        binding?.let {
                it.include.dialogTitle.text= getString(R.string.dialog_country_title)
                it.include.dialogRightControl.visibility= View.GONE
                it.include.dialogLeftControl.visibility= View.VISIBLE
                it.include.dialogImgbtnLeft.setImageResource(R.drawable.ic_cancel_blue)
                it.include.dialogImgbtnLeft.setColorFilter(resources.getColor(R.color.colorPrimary, null))
                it.include.dialogLeftControl.setOnClickListener { dismiss() }
                // The searchable configuration is looked up for the host activity's component, so
                // the search field follows whatever that activity declares.
                val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
                it.searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
                // Not iconified, so the text field shows at once instead of a search icon.
                it.searchView.isIconified = false
                it.searchView.isSubmitButtonEnabled = false
                // The listener object implements both the framework and the AppCompat query-text
                // interfaces, so one object fits either SearchView type. Every keystroke refilters
                // the list. Returning true marks the query as handled, and on submit this keeps
                // the SearchView from starting its own search.
                it.searchView.setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener,
                    androidx.appcompat.widget.SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(p0: String?): Boolean {
                        viewAdapter.filter(p0!!)
                        return true
                    }

                    override fun onQueryTextSubmit(p0: String?): Boolean {
                        viewAdapter.filter(p0!!)
                        return true
                    }
                })
                val layoutManager = LinearLayoutManager(context)

                it.listCountries.layoutManager = layoutManager
                // The adapter is attached only here, after filtering is wired, so the first frame
                // shows the full list.
                it.listCountries.adapter = viewAdapter
                // Requests focus for dummyId once setup is done, which takes focus from the search
                // field if dummyId can take it.
                it.dummyId.requestFocus()

            }
    }
    override fun size(): DialogSize {
        // Reported to the base dialog fragment as this dialog's size.
        return DialogSize.FULL
    }
    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCountriesBinding {
        // attachToParent is false; the inflated binding is returned to the base class rather than
        // added to container here.
        return DialogCountriesBinding.inflate(inflater, container, false)
    }
    /**
     * Both setters update the fragment field and the live adapter. A listener changed while the
     * dialog shows takes effect on the next tap without rebinding, because the row's click handler
     * reads the adapter property only when clicked.
     */
    fun setCountrySelectedListener(listener: OnCountrySelectedListener?) {
        onCountrySelectedListener = listener
        viewAdapter.onCountrySelectedListener = listener
    }
    /**
     * Same pattern as setCountrySelectedListener. Passing null stops phone-code callbacks but
     * leaves country callbacks as they are.
     */
    fun setPhoneCodeSelectedListener(listener: OnPhoneCodeSelectedListener?) {
        onPhoneCodeSelectedListener = listener
        viewAdapter.onPhoneCodeSelectedListener = listener
    }
}
