package app.dialog

import androidx.fragment.app.Fragment

/**
 * Root of the app's plain fragments; AnalyticsFragment and Hilt_FOBaseFragment build on it.
 */
abstract class BaseFragment : Fragment()
