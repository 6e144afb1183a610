package appupdate

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.pritarel.tma.base.models.content.FirebaseAppVersion
import update.AppUpdateListener

/** Compares the installed version code with the published app version document. */
object AppVersionChecker {
    /**
     * Below min_version_code the update is forced when updateRequired, else offered; below
     * version_code it is offered. A code that is missing or not a number asks for nothing.
     */
    fun checkAppVersion(
        context: Context,
        appVersion: FirebaseAppVersion,
        listener: AppUpdateListener,
        updateRequired: Boolean
    ) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val installed = PackageInfoCompat.getLongVersionCode(info)
        val minimum = appVersion.min_version_code?.trim()?.toLongOrNull()
        val latest = appVersion.version_code?.trim()?.toLongOrNull()
        when {
            minimum != null && installed < minimum ->
                if (updateRequired) listener.showForceUpdateDialog(appVersion)
                else listener.showOptionalUpdateDialog(appVersion)
            latest != null && installed < latest -> listener.showOptionalUpdateDialog(appVersion)
        }
    }
}
