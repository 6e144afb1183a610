/*
 * Acts as a shell that swaps a `SettingsFragmentPreferences` instance into the activity's
 * `fragment_container`. It hands over the currency list as a parcelable array under the
 * `currencies` key. When its view is created, the list comes from the activity-scoped
 * `MainViewModel`. When a nested preference screen is requested, the list is copied from this
 * fragment's own arguments instead. Screen tracking fires on each resume.
 */
package com.ralrimex.android.flyone.ui.settings

import analytics.ScreenTracker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.pritarel.tma.base.models.currencies.Currency
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.base.FOBaseFragment
import com.ralrimex.android.flyone.ui.main.MainViewModel

class SettingsFragment : FOBaseFragment(),
    PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.settings_fragment, container, false)
    }


    override fun onPreferenceStartScreen(
        caller: PreferenceFragmentCompat,
        pref: PreferenceScreen
    ): Boolean {
        // If the fragment is detached, `activity` is null, so no transaction is made. True is
        // still returned, telling the preference library the request was handled.
        val fragmentManager = activity?.supportFragmentManager

        val fragmentTransaction = fragmentManager?.beginTransaction()

        // API 33 and above use the type-safe overload; older versions use the generic one. Both
        // yield null when the argument is missing, and that null is then stored in the new bundle.
        val data = when{
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arguments?.getParcelableArrayList("currencies", Currency::class.java)
            else -> arguments?.getParcelableArrayList<Currency>("currencies")
        }
        val args = Bundle()
        args.putParcelableArrayList("currencies", data)

        // `caller` and `pref` are not used; the replacement receives only the currency list.
        val ft = SettingsFragmentPreferences()

        ft.arguments = args
        fragmentTransaction?.replace(R.id.fragment_container, ft, null)
        fragmentTransaction?.commit()
        return true
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("settings_fragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because `mainViewModel` is scoped to the activity, this list is the same instance the
        // activity and its other fragments see.
        val data = mainViewModel.currencies
        val args = Bundle()
        args.putParcelableArrayList("currencies", data)

        val ft = SettingsFragmentPreferences()

        ft.arguments = args
        // The activity's fragment manager is used rather than `childFragmentManager`. `commit`
        // runs asynchronously, and each view creation queues a fresh replacement.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragment_container, ft, null)
            ?.commit()
    }

}
