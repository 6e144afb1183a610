package update

import com.pritarel.tma.base.models.content.FirebaseAppVersion

/** A screen that offers the update that AppVersionChecker finds. */
interface AppUpdateListener {
    /** A newer version is out; the user may update or go on. */
    fun showOptionalUpdateDialog(appVersion: FirebaseAppVersion)

    /** This version is below the lowest one still supported; the user must update. */
    fun showForceUpdateDialog(appVersion: FirebaseAppVersion)
}
