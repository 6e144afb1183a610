/*
 * Each method inflates a binding, applies the given theme through a ContextThemeWrapper, builds
 * and creates the dialog, then shows it. Buttons are wired to dismiss the dialog and then call the
 * caller's callback. The dialog is created before the listeners are set, so the click lambdas can
 * capture it and dismiss it.
 */
package com.ralrimex.android.flyone.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.CancelRefundDilogBinding
import com.ralrimex.android.flyone.databinding.ClubDialogSignUpBinding
import androidx.core.text.parseAsHtml
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Builds and shows the app's custom alert dialogs.
 */
class FlyoneAlertDialog {

    companion object {

        /**
         * membershipText fills the placeholder in the title string. The result is parsed as HTML,
         * so markup in the resource shows as styled text. A listener left null makes its button
         * only close the dialog; line9 serves as the exit control.
         */
        fun showClubSignupDialog(context: Context, themeResId: Int, membershipText :String,
                                 login: View.OnClickListener? = null, signUp: View.OnClickListener? = null,
                                 exit: View.OnClickListener? = null) {

            val dialogBinding = ClubDialogSignUpBinding.inflate(LayoutInflater.from(context), null, false)
            val title = context.getString(R.string.club_signup_title, membershipText)
            dialogBinding.title.text=title.parseAsHtml()
            val builder= AlertDialog.Builder(ContextThemeWrapper(context, themeResId))
            builder.setView(dialogBinding.root)

            val dialog = builder.create()
            // Each button closes the dialog before forwarding the click.
            dialogBinding.buttonOne.setOnClickListener {
                dialog.dismiss()
                login?.onClick(it)
            }
            dialogBinding.buttonTwo.setOnClickListener {
                dialog.dismiss()
                signUp?.onClick(it)
            }
            dialogBinding.line9.setOnClickListener {
                dialog.dismiss()
                exit?.onClick(it)
            }

            dialog.show()
        }

        /**
         * The dialog stays cancelable, so closing it with back runs no callback; only popupBtn
         * calls listener.
         */
        fun showSuccessCancellationDialog(context: Context, themeResId: Int, listener: () -> Unit) {
            val dialogBinding= CancelRefundDilogBinding.inflate(LayoutInflater.from(context), null, false)

            val builder = AlertDialog.Builder(ContextThemeWrapper(context, themeResId))
            builder.setView(dialogBinding.root)

             val dialog= builder.create()
             dialogBinding.popupBtn.setOnClickListener{
                 dialog.dismiss()
                 listener()
             }

            dialog.show()
        }

    }

}
