/*
 * Shows a Material alert dialog whose content comes from an AlertModalData held in the fragment
 * arguments. The build factory stores that data, sets the two button callbacks and makes the
 * dialog non-cancelable. onCreateDialog then inflates the custom layout, fills each view from the
 * data's fields and shows or hides it, and wires the purple and white buttons to the callbacks and
 * the close image to a plain dismiss. Instances should come from build, since dialogData needs the
 * arguments it sets.
 */
package com.ralrimex.android.flyone.ui.dialog.alertmodal

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.CustomDialogLayoutBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Each callback receives this dialog, since the buttons never dismiss it themselves. A dialog the
 * system restores keeps its data in the arguments but has lost its callbacks, so its buttons only
 * dismiss it.
 */
class AlertModalDialog(
    var onBlueButtonClick: (AlertModalDialog) -> Unit = { it.dismiss() },
    var onWhiteButtonClick: (AlertModalDialog) -> Unit = { it.dismiss() }
) : DialogFragment() {

    // Read again from the arguments on every access; requireArguments throws when no arguments
    // were set, and the !! throws when the key is absent.
    val dialogData: AlertModalData get() = requireArguments().getParcelable(KEY_DATA)!!

    companion object {
        fun build(
            dialogData: AlertModalData,
            onConfirmClick: (AlertModalDialog) -> Unit,
            onCancelClick: (AlertModalDialog) -> Unit
        ) = AlertModalDialog(
            onConfirmClick,
            onCancelClick
        ).apply {
            arguments = bundleOf(KEY_DATA to dialogData)
            // Keeps this instance, with its constructor-held callbacks, across configuration
            // changes.
            retainInstance = true
            // Back presses and outside touches no longer close the dialog, so only the buttons or
            // the close image can.
            isCancelable = false
        }

        const val TAG = "DeleteProfileDialog"
        private const val KEY_DATA = "dialogData"
    }

    // The close image skips both callbacks and just dismisses.
    private fun handleCancelClick(view: View) {
        dismiss()
    }


    private fun handleWhiteButtonClick(view: View) {
        onWhiteButtonClick.invoke(this)
    }

    private fun handleBlueButtonClick(view: View) {
        onBlueButtonClick.invoke(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            MaterialAlertDialogBuilder(requireContext(), R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog)
        val layoutInflater = requireActivity().layoutInflater
        val dialogLayoutBinding = CustomDialogLayoutBinding.inflate(layoutInflater, null, false)
        val layout = dialogLayoutBinding.root

        builder.setView(layout)
        dialogLayoutBinding.dialogTitle.text = dialogData.title
        dialogLayoutBinding.dialofMessage.text = dialogData.message
        dialogLayoutBinding.purpleButton.text = dialogData.primaryButtonText
        dialogLayoutBinding.whiteButton.text = dialogData.whiteButtonText
        // A null button text hides that button, so passing only primaryButtonText shows a single
        // purple button.
        dialogLayoutBinding.purpleButton.isVisible = dialogData.primaryButtonText != null
        dialogLayoutBinding.whiteButton.isVisible = dialogData.whiteButtonText != null
        dialogLayoutBinding.warningImage.isVisible = dialogData.warning
        // A blank title such as "" or "  " hides the title view entirely.
        dialogLayoutBinding.dialogTitle.isVisible = dialogData.title.isNotBlank()
        dialogLayoutBinding.cancelImage.isVisible = dialogData.closeButton

        dialogLayoutBinding.purpleButton.setOnClickListener(this::handleBlueButtonClick)
        dialogLayoutBinding.whiteButton.setOnClickListener(this::handleWhiteButtonClick)
        dialogLayoutBinding.cancelImage.setOnClickListener(this::handleCancelClick)

        // Title and message get one shared layout-params object (wrap content, weight 1, start
        // gravity) in place of their inflated params, and their text is also start-aligned.
        if (dialogData.alignLeft) {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1.0f
            layoutParams.gravity = Gravity.START
            dialogLayoutBinding.dialogTitle.layoutParams = layoutParams
            dialogLayoutBinding.dialogTitle.gravity = Gravity.START
            dialogLayoutBinding.dialofMessage.layoutParams = layoutParams
            dialogLayoutBinding.dialofMessage.gravity = Gravity.START
        }

        return builder.create()
    }

}
