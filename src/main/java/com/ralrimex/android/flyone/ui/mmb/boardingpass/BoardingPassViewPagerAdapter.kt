/*
 * Builds one swipeable page per boarding pass for a ViewPager. instantiateItem inflates a page,
 * fills it from the pass at that index, adds it to the pager and returns the root view as the page
 * key. destroyItem removes that same view, and isViewFromObject compares by identity, so key and
 * view must stay the same object. Station names, SSR names and booking classes are looked up
 * through MainViewModel. Icon taps only write to its showItineraryDialog and showDisclaimerDialog
 * values, so opening any dialog is left to whoever observes them.
 */
package com.ralrimex.android.flyone.ui.mmb.boardingpass

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.pritarel.tma.base.models.boardingpass.BoardingPass
import com.pritarel.tma.base.models.booking.BookingStatus
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BoardingPassModalBinding
import com.ralrimex.android.flyone.ui.booking.helpers.Carriers
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.utils.QRCodeUtil
import com.ralrimex.android.flyone.utils.getBoardingPassLogo
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.invisible
import com.ralrimex.android.flyone.utils.show
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.ralrimex.android.flyone.utils.htmlText

class BoardingPassViewPagerAdapter(
    private val boardingPasses: List<BoardingPass>,
    private val mainViewModel: MainViewModel,
    private val inflater: LayoutInflater,
) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast requires this adapter to be attached to a ViewPager; any other container throws
        // ClassCastException.
        val pager = container as ViewPager
        val binding =
            BoardingPassModalBinding.inflate(LayoutInflater.from(pager.context), pager, false)

        binding.root.tag = position

        val boardingPass = boardingPasses[position]
        // barcodeAllowed is compared with true, so both null and false take the unavailable branch
        // at the end.
        if (boardingPass.barcodeAllowed == true) {
            binding.bpUnavailableContainer.hide()
            binding.bpAvailableContainer.show()
            binding.timestamp.show()
            binding.clock.show()

            Glide.with(container.context).load(getBoardingPassLogo()).into(binding.bpLogo)


            // A cancelled pass shows the cancelled marker and no barcode is encoded, so bpBarcode
            // keeps whatever the layout gives it.
            if (boardingPass.status == BookingStatus.CANCELLED.value) {
                binding.cancelledFlight.visibility = View.VISIBLE
            } else {
                binding.cancelledFlight.visibility = View.GONE
                // encodeAsBitmap may return null, and in that case the image is simply left unset
                // instead of being cleared.
                val bitmap = QRCodeUtil.encodeAsBitmap(boardingPass.barcodeData, BarcodeFormat.AZTEC)
                bitmap?.let {
                    binding.bpBarcode.setImageBitmap(bitmap)
                }
            }
            binding.bpPriority.text =
                if (boardingPass.boardingPriority) container.context.getString(R.string.flyone_priority) else container.context.getString(
                    R.string.flyone_none_priority
                )
            binding.bpRecordlocator.text = boardingPass.reference
            binding.bpName.text = boardingPass.passenger.formalName
            binding.bpFlightDate.text = TMADateUtils.formatTime(
                boardingPass.flightInfo.departureTime,
                TMADateUtils.SERVER_DATE_FORMAT,
                TMADateUtils.formatBookingCard().toPattern()
            )


            // The timestamp is hidden when boardingPassTime is blank or equals the current minute
            // in this exact pattern. The comparison is a plain string match, so it depends on the
            // default locale's month abbreviation and on the server using the same layout.
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm")
            val currentDateTime = LocalDateTime.now()

            val formatCurrentDateTime = currentDateTime.format(formatter)
            if (formatCurrentDateTime == boardingPass.boardingPassTime || boardingPass.boardingPassTime.isNullOrBlank()) {
                binding.timestamp.visibility = View.GONE
                binding.clock.visibility = View.GONE
            } else {
                binding.timestamp.text = binding.root.context.getString(
                    R.string.updated_boradingpass_time,
                    boardingPass.boardingPassTime
                )
            }


            /*Set image paxType*/
            when (boardingPass.passenger.paxType) {
                "ADT" -> {
                    // An ADT passenger with an infant gets the combined icon. paxType values other
                    // than ADT and CHD leave the layout's default image.
                    if (boardingPass.passenger.infant == null) {
                        binding.bpPaxtypeImg.setImageResource(R.drawable.ic_adult)
                    } else {
                        binding.bpPaxtypeImg.setImageResource(R.drawable.ic_adult_infant)
                    }
                }
                "CHD" -> {
                    binding.bpPaxtypeImg.setImageResource(R.drawable.ic_kid)
                }
            }

            /*Set text infant*/
            val infant = boardingPass.passenger.infant?.getFormalName()
            // With no infant, the title is hidden and the text is cleared, so the page never shows
            // a stale infant name.
            if (infant != null) {
                binding.bpWithInfantTitle.visibility = View.VISIBLE
                binding.bpWithInfant.text = infant
            } else {
                binding.bpWithInfantTitle.visibility = View.GONE
                binding.bpWithInfant.text = ""
            }

            // The info and view-more icons raise the same itinerary flag.
            binding.bpInfo.setOnClickListener {
                mainViewModel.showItineraryDialog.value = true
            }
            binding.bpViewMoreIc.setOnClickListener {
                mainViewModel.showItineraryDialog.value = true
            }
            binding.bpImportantIc.setOnClickListener {
                // Publishes this page's gateCloseOffset, so each page's disclaimer carries its own
                // pass's value.
                mainViewModel.showDisclaimerDialog.value = boardingPass.gateCloseOffset
            }
            /*-------Section 1-------*/
            binding.bpStationDep.text = boardingPass.flightInfo.departureStationCode
            binding.bpStationArr.text = boardingPass.flightInfo.arrivalStationCode
            binding.bpStationNameDep.text =
                mainViewModel.getStationName(boardingPass.flightInfo.departureStationCode)
            binding.bpStationNameArr.text =
                mainViewModel.getStationName(boardingPass.flightInfo.arrivalStationCode)
            binding.bpTimeDep.text = TMADateUtils.formatTime(
                boardingPass.flightInfo.departureTime,
                TMADateUtils.SERVER_DATE_FORMAT,
                binding.root.context.getString(R.string.date_format_hours_minutes)
            )
            binding.bpTimeArr.text = TMADateUtils.formatTime(
                boardingPass.flightInfo.arrivalTime,
                TMADateUtils.SERVER_DATE_FORMAT,
                binding.root.context.getString(R.string.date_format_hours_minutes)
            )
            /*-------Section 2-------*/
            binding.bpGateClose.text = TMADateUtils.formatTime(
                boardingPass.gateClosingTime,
                TMADateUtils.SERVER_DATE_FORMAT,
                binding.root.context.getString(R.string.date_format_hours_minutes)
            )
            // Replace the product class by the name of the booking class whose fallback name matches it
            val productClass = boardingPass.productClass
            // Starts as the raw product class, so it is shown unchanged when it is null, empty or
            // matches nothing. Matching is case-insensitive in the default locale and stops at the
            // first hit: product class "eco" against fallbackName "ECO" shows that booking class's
            // name.
            var bookingClassName = productClass
            if (productClass != null) {
                for (bookingClass in mainViewModel.contentRepository.storeBookingClasses) {
                    if (productClass.isNotEmpty()) {
                        if (bookingClass.fallbackName.lowercase(Locale.getDefault()) == productClass.lowercase(Locale.getDefault())) {
                            bookingClassName = bookingClass.name
                            break
                        }
                    }
                }
            }
            binding.bpClass.text = bookingClassName
            /*-------Section 3-------*/
            if (!boardingPass.segmentationInfo.first().boardingGate.isNullOrBlank()) {
                binding.bpGate.text = boardingPass.segmentationInfo.first().boardingGate
            }
            binding.bpSeat.text = boardingPass.segmentationInfo.first().seat
            /*-------Section 4-------*/
            binding.bpFlightNo.text = binding.root.context.getString(
                R.string.join_format_help,
                boardingPass.flightInfo.carrierCode,
                boardingPass.flightInfo.flightNumber
            )
            binding.bpNoReg.text = boardingPass.segmentationInfo.first().boardingSequence.toString()
            /*-------Section 5-------*/
            if (boardingPass.segmentationInfo.first().ssrList.any { it != "INFT" }) {
                var col1Text = ""
                var col2Text = ""
                val servicesWithoutINFT =
                    boardingPass.segmentationInfo.first().ssrList.filter { it != "INFT" }
                var alternate = true
                servicesWithoutINFT.forEach {
                    if (alternate) {
                        // A newline is added only before the second and later entries, so a column
                        // never starts or ends with a blank line.
                        if (col1Text.isNotEmpty()) col1Text += "\n"
                        col1Text += container.context.getString(
                            R.string.bulleted_item,
                            mainViewModel.getSSRName(it)
                        )
                    } else {
                        if (col2Text.isNotEmpty()) col2Text += "\n"
                        col2Text += container.context.getString(
                            R.string.bulleted_item,
                            mainViewModel.getSSRName(it)
                        )
                    }
                    alternate = !alternate
                }
                binding.bpAdditionalServicesCol1.text = col1Text
                binding.bpAdditionalServicesCol2.text = col2Text
            }

            // The operated-by line appears only when the operating carrier equals
            // Carriers.OE.value. Its resource string is filled with a fixed name and parsed as
            // HTML.
            if (boardingPass.flightInfo.operatingCarrier == Carriers.OE.value) {
                binding.operatedByText.visibility = View.VISIBLE
                binding.operatedByText.text = container.context.getString(
                    com.ralrimex.android.flyone.R.string.operated_by_flyone_airlines,
                    "BLUEWING AIR"
                ).htmlText()
            } else {
                binding.operatedByText.visibility = View.GONE
            }
        } else {
            // The timestamp and clock become invisible rather than hidden, so they keep their
            // space while the unavailable container is shown.
            binding.bpAvailableContainer.hide()
            binding.timestamp.invisible()
            binding.clock.invisible()
            binding.bpUnavailableContainer.show()
        }

        // The view must be added to the pager here before it is returned as the key, as
        // PagerAdapter expects.
        pager.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // item is the root view that instantiateItem returned, so the cast holds for pages created
        // by this adapter.
        container.removeView(item as View)
    }

    override fun getCount(): Int {
        // The count comes from the list passed in at construction. The adapter never watches that
        // list for changes.
        return boardingPasses.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // Identity check: the key returned by instantiateItem is the page view itself.
        return view === item
    }
}
