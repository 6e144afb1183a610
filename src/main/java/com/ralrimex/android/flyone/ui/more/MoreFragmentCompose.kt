/*
 * Hosts the More screen as Compose content inside a view-binding fragment. The view model's
 * uiState flows into MoreScreen, and the screen's callbacks go back to the view model or to the
 * main activity, the settings activity or a screenshot share. The status bar color is set on init
 * and again each time the fragment is shown after being hidden, and the screen is tracked on every
 * resume.
 */
package com.ralrimex.android.flyone.ui.more

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import analytics.ScreenTracker
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentComposeBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.settings.SettingsActivity
import com.ralrimex.android.flyone.ui.theme.ThemeAndBarProvider
import com.ralrimex.android.flyone.utils.shareScreenshot

class MoreFragmentCompose : FOBindingBaseFragment<FragmentComposeBinding>() {

	/**
	 * Scoped to this fragment, so the state survives configuration changes but not removal of the
	 * fragment.
	 */
	private val moreViewModel by viewModels<MoreViewModel>()

	override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentComposeBinding {
		return FragmentComposeBinding.inflate(inflater, container, false)
	}

	override fun init() {
		initToolbar()

		binding.moreComposeView.setContent {
			// Collecting as state makes MoreScreen recompose on each new uiState emission.
			val uiState by moreViewModel.uiState.collectAsState()

			ThemeAndBarProvider.ClientTheme {
				// onItemAction captures the whole Compose view rather than any single item.
				MoreScreen(
					uiState = uiState,
					onIntent = { moreViewModel.handleIntent(it) },
					onNavigate = { (activity as? MainActivity)?.handleUserClicked() },
					onSettings = {
						activity?.run {
							startActivity(Intent(this, SettingsActivity::class.java))
							// Must follow startActivity so the fade applies to that transition.
							overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
						}
					},
					onItemAction = {
						binding.moreComposeView.shareScreenshot(
							context,
							"promotion.png",
							R.string.share_promotion,
						)
					}
				)
			}
		}
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// Show and hide transactions do not trigger onResume, so the color is reapplied here.
		if (!hidden) {
			initToolbar()
		}
	}

	override fun onResume() {
		super.onResume()
		ScreenTracker.trackScreen("more_fragment")
	}

	private fun initToolbar() {
		requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
	}

	companion object {
		fun newInstance() = MoreFragmentCompose()
	}
}
