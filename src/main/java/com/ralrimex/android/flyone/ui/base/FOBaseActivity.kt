/*
 * Shared base for screens. From onStart it watches connectivity, keeps the latest state and shows
 * or dismisses a no-internet snackbar. It maps BaseError codes to alert dialogs whose buttons can
 * finish the screen or call the subclass's sessionExpired, and some codes call logout directly. It
 * also toggles a loading overlay and the soft keyboard. The connectivity flag written by the
 * observer gates handleError, so errors show nothing until the live data has reported a
 * connection.
 */
package com.ralrimex.android.flyone.ui.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.pritarel.tma.base.models.BaseError
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.utils.MainActivityResult
import com.ralrimex.android.flyone.utils.NetworkUtil
import com.ralrimex.android.flyone.utils.messageForError
import com.ralrimex.android.flyone.utils.titleForError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.location.NetworkLiveData

@AndroidEntryPoint
abstract class FOBaseActivity : Hilt_FOBaseActivity() {
    abstract fun logout()
    /**
     * Starts false and only the network observer sets it, so handleError stays silent until the
     * first true emission.
     */
    private var isConnectedToNetwork: Boolean = false
    /**
     * Holds the last snackbar built, so the next connectivity emission can dismiss it before
     * replacing it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Stops a second observer from being registered when onStart runs again, such as when the user
     * comes back to this screen.
     */
    private var isObservingNetwork: Boolean = false
    /**
     * Assigned on each onStart, so reading it before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLauncher: MainActivityResult<Intent, ActivityResult>

    @Inject
    lateinit var netManager: NetworkLiveData

    override fun onStart() {
        super.onStart()

        try {
            if (!isObservingNetwork) {
                // Bound to this activity's lifecycle. Each emission updates the snackbar first and
                // then records the state.
                NetworkUtil.getNetworkLiveData(this).observe(this, { isConnected ->
                    showNoInternetSnack(isConnected)
                    isConnectedToNetwork = isConnected
                })
                isObservingNetwork = true
            }
        } catch (e: Exception) {
        }

        activityLauncher = MainActivityResult.registerActivityForResult(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * If no installed app handles the VIEW intent, startActivity throws ActivityNotFoundException.
     */
    open fun goToWeb(url: String) {
        val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(launchBrowser)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    abstract fun sessionExpired()

    open fun hideKeyboard() {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        // With no focused view or no window token there is nothing to call hideSoftInputFromWindow
        // on, so the window's soft input mode is set to always hidden instead.
        if (currentFocus == null || currentFocus!!.windowToken == null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        } else {
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    open fun showKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // Same fallback as hideKeyboard: with no usable focus the window's soft input mode is set
        // to always visible.
        if (currentFocus == null || currentFocus!!.windowToken == null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        } else {
            inputMethodManager.showSoftInput(currentFocus, 0)
        }
    }

    open fun showPopUpMessageForNotFoundBook(baseError: BaseError, reference: String) {
        // Code 4008 picks the wrong-last-name text and any other code picks the wrong-reference
        // text. Both are formatted with the reference.
        if (baseError.errorCode == 4008) {
            showPopupMessage(getString(R.string.booking_not_found_error_title), getString(R.string.booking_wrong_last_name_error_message, reference))
        } else {
            showPopupMessage(getString(R.string.booking_not_found_error_title), getString(R.string.booking_wrong_reference_error_message, reference))
        }
    }

    override fun showProgressDialog(showAsLogin: Boolean) {
        // Glide loads the GIF only while the ImageView has no drawable, so repeated calls do not
        // reload it.
        if (findViewById<ImageView>(R.id.progress_gif) != null) {
            if (findViewById<ImageView>(R.id.progress_gif)!!.drawable == null) {
                Glide.with(this).load(R.drawable.flyone_loading).into(findViewById<ImageView>(R.id.progress_gif)!!)
            }
        }

        val progressBar: FrameLayout? = findViewById(R.id.progressBar)
        // Despite its name, this flag is a show/hide switch. True also hides the keyboard before
        // showing the overlay.
        if (showAsLogin) {
            hideKeyboard()
            if (progressBar != null) {
                progressBar.visibility = View.VISIBLE
            }
        } else {
            if (progressBar != null) {
                progressBar.visibility = View.GONE
            }
        }
    }

    override fun showPopupMessage(title: String, message: String) {
        // Not cancelable, so only the OK button, whose listener is empty, closes the dialog.
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.TmaDialog))
                .setMessage(message)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok), { dialog, it -> })
                .create()
                .show()
    }

    override fun showPopupMessage(titleId: Int, messageId: Int) {
        // getText keeps any styling in the string resources, unlike getString.
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.TmaDialog))
                .setMessage(getText(messageId))
                .setTitle(getText(titleId))
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok))
                { dialog, it -> }
                .create()
                .show()
    }

    /**
     * A value of -1 means no fallback. Both fallback ids must be given for them to be used.
     */
    open fun handleError(baseError: BaseError, defaultErrorTitle: Int = -1, defaultErrorMessage: Int = -1) {
        // The overlay is hidden even when the error is dropped by the next line.
        showProgressDialog(false)

        if (!isConnectedToNetwork) { return }

        // Codes of 1000 and above get title and message resource ids from titleForError and
        // messageForError.
        if (baseError.errorCode >= 1000) {

            val errorTitle = titleForError(this, baseError.errorCode)
            val errorMessage = messageForError(this, baseError.errorCode)

            when (baseError.errorCode) {
                // For these codes, tapping OK finishes the activity.
                1001, 1002, 1004, 1005 -> {
                    val title = getString(errorTitle)
                    val message = "${getString(errorMessage)}"
                    AlertDialog.Builder(ContextThemeWrapper(this, R.style.TmaDialog))
                            .setMessage(message)
                            .setTitle(title)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog, which ->
                                finish()
                            })
                            .create()
                            .show()
                }
                // Tapping OK hands control to the subclass's sessionExpired.
                2001 -> {
                    val title = getString(errorTitle)
                    val message = getString(errorMessage)
                    AlertDialog.Builder(ContextThemeWrapper(this, R.style.TmaDialog))
                            .setMessage(message)
                            .setTitle(title)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog, which ->
                                sessionExpired()
                            })
                            .create()
                            .show()
                }
                4000, 4006, 4008 -> {
                    val title = getString(errorTitle)
                    val message = getString(errorMessage)
                    showPopupMessage(title, "$message")
                }
                else -> {
                    // Only the title comes from the mapping here. The body is the error's own
                    // message.
                    val title = getString(errorTitle)
                    val message = baseError.message
                    showPopupMessage(title, "$message")
                }
            }

        } else if (baseError.errorCode == 600) {
            // logout runs right after the dialog is shown, without waiting for OK.
            showPopupMessage(R.string.error_title_refresh, R.string.error_message_refresh)
            logout()
        } else if (baseError.errorCode == 500 || baseError.errorCode == -1) {
            // Codes 500 and -1 always get the generic strings, even when fallback ids are passed.
            val title = getString(R.string.error_title_default)
            val message = getString(R.string.error_message_default)
            showPopupMessage(title, "$message")
        } else if (defaultErrorMessage != -1 && defaultErrorTitle != -1) {
            val title = getString(defaultErrorTitle)
            val message = getString(defaultErrorMessage)
            showPopupMessage(title, "$message")
        } else {
            val title = getString(R.string.error_title_default)
            val message = getString(R.string.error_message_default)
            showPopupMessage(title, "$message")
        }
    }

    private fun showNoInternetSnack(isConnected: Boolean) {
        // Without a main_container view this does nothing. A new snackbar is built on every
        // emission, even when connected.
        if (findViewById<View>(R.id.main_container) != null) {
            val mBottomNavigationView: BottomNavigationView? = findViewById(R.id.bottom_bar)
            val mainContainer = findViewById<View>(R.id.main_container)!!

            val snack = Snackbar.make(mainContainer, mainContainer.resources.getText(R.string.error_no_internet), Snackbar.LENGTH_INDEFINITE)
            val mView = snack.view as ViewGroup
            // Relies on the Snackbar's first child being a SnackbarContentLayout; any other layout
            // makes the cast throw.
            val mTextView = (mView.getChildAt(0) as SnackbarContentLayout).messageView
            mTextView.setTextColor(ContextCompat.getColor(this, R.color.white))

            snack.setAction(snack.context.getText(R.string.retry)) {
                Handler(Looper.getMainLooper()).postDelayed({ }, 500)
            }
            val view = (mView.getChildAt(0) as SnackbarContentLayout).actionView

            val colorAccent = ContextCompat.getColor(this, R.color.colorAccent)
            view.setTextColor(colorAccent)

            // Keep the snackbar above the bottom navigation, if there is one
            snack.setAnchorView(mBottomNavigationView)

            // Dismissing the previous snackbar keeps at most one visible. On a connected emission
            // the new snackbar is dismissed without ever being shown.
            snackbar?.dismiss()
            snackbar = snack

            if (isConnected) {
                snack.dismiss()
            } else {
                snack.show()
            }
        }
    }

    fun checkInternet() {
        val netManager = netManager

        // Below API N the flag is refreshed from activeNetworkInfo. On N and above the value
        // already in netManager is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val activeNetwork: NetworkInfo? = netManager.connectivityManager.activeNetworkInfo
            netManager.isConnected = activeNetwork?.isConnectedOrConnecting ?: false
        }
        netManager.isConnected = netManager.isConnected
        // Pushes the current value through netManager so its observers get notified.
        netManager.updateConnected(netManager.isConnected)
    }

    /**
     * Same refresh as checkInternet, but only returns the value and notifies no one.
     */
    fun hasInternet(): Boolean {
        val netManager = netManager

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val activeNetwork: NetworkInfo? = netManager.connectivityManager.activeNetworkInfo
            netManager.isConnected = activeNetwork?.isConnectedOrConnecting ?: false
        }
        return netManager.isConnected
    }

    fun hasInternetNew(): Boolean {
        // Reads the flag from the NetworkUtil observer, not netManager, so it can differ from
        // hasInternet.
        return isConnectedToNetwork
    }

}
