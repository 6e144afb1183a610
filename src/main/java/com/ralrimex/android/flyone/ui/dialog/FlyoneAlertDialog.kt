/*
 * Builds and shows Material alert dialogs that ask the user to confirm a booking change, both from
 * the same MmbChangeInfoDialogBinding layout. The flight-date version fills all four price rows:
 * new itinerary, old itinerary, change fee and balance due. The name-change version reuses that
 * layout, restyles the title, hides every row except one and shows only the balance due. In both,
 * every amount is a preformatted string joined with the currency through currency_price_format.
 * Each button closes the dialog before running its callback.
 */
package com.ralrimex.android.flyone.ui.dialog

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.MmbChangeInfoDialogBinding

class FlyoneAlertDialog {


    companion object {
        /**
         * applyDimension with SP scales by the display's scaled density, which includes the user's
         * font scale. For example, with a scaled density of 2, 16sp gives 32px.
         */
        private fun spToPx(context: Context, sp: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp,  context.resources.displayMetrics
            )
        }

        fun changeFLightDateInfoDialog(context: Context,
                                       oldPrice: String,
                                       newPrice: String,
                                       currency: String,
                                       changeFee: String,
                                       balanceDue: String,
                                       onConfirm: () -> Unit,
                                       onCancel: () -> Unit) {
            // The view is inflated with no parent because the dialog becomes its container once
            // setView is called.
            val binding =
                MmbChangeInfoDialogBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
            val builder = MaterialAlertDialogBuilder(context, R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog)
            builder.setView(binding.root)
            // The dialog is created before the listeners are set so that their lambdas can capture
            // it and dismiss it.
            val dialog = builder.create()

            binding.apply {
                newItineraryQuantity.text =
                    context.getString(R.string.currency_price_format, currency, newPrice)
                oldItinerary.text = context.getString(R.string.currency_price_format, currency, oldPrice)
                changeFlightFeeCost.text =
                    context.getString(R.string.currency_price_format, currency, changeFee)
                amountPayablePrice.text =
                    context.getString(R.string.currency_price_format, currency, balanceDue)
                blueButton.setOnClickListener {
                    // Dismissing first means the callback runs after the dialog is closed, even if
                    // the callback opens another screen or dialog.
                    dialog.dismiss()
                    onConfirm.invoke()
                }
                whiteButton.setOnClickListener {
                    dialog.dismiss()
                    onCancel.invoke()
                }
            }

            dialog.show()

        }

        fun changeNameInfoDialog(context: Context,
                                 currency: String,
                                 balanceDue: String,
                                 onConfirm: () -> Unit,
                                 onCancel: () -> Unit) {
            val binding =
                MmbChangeInfoDialogBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
            // Theme 0 is passed here instead of the overlay style used for the date-change dialog.
            val builder = MaterialAlertDialogBuilder(context,0)
            builder.setView(binding.root)
            val dialog = builder.create()

            binding.apply {
                dialogTitle.background=null
                // The size is already converted to pixels, so COMPLEX_UNIT_PX stops setTextSize
                // from scaling it a second time.
                dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(context, 16f))
                whiteButton.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.grey_button)
                dialogTitle.text = context.getString(R.string.change_name_dialog_title)
                dialogMessage.text = context.getString(R.string.amount_to_pay_title)
                // The new-itinerary row is reused to show the name-change amount, with its label
                // replaced by change_name_fee.
                newItineraryQuantity.text =
                    context.getString(R.string.currency_price_format, currency, balanceDue)
                newItineraryCost.text = context.getString(R.string.change_name_fee)
                // These rows belong to the date-change breakdown and are hidden because the name
                // change has a single amount.
                changeFlightFee.visibility=View.GONE
                amountToPay.visibility=View.GONE
                oldItineraryCost.visibility=View.GONE
                amountPayable.visibility=View.GONE
                oldItinerary.visibility=View.GONE
                changeFlightFeeCost.visibility=View.GONE
                amountPayablePrice.visibility=View.GONE
                blueButton.setOnClickListener {
                    dialog.dismiss()
                    onConfirm.invoke()
                }
                whiteButton.setOnClickListener {
                    dialog.dismiss()
                    onCancel.invoke()
                }
            }

            dialog.show()

        }
    }
}
