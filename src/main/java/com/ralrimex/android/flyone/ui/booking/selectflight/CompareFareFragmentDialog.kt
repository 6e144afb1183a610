/*
 * Shows a full-screen comparison of four fare tiers for the journey held in SelectFlightViewModel,
 * one tab per tier with its name, baggage allowance and price, and lets the user pick one. init
 * reads the journey once, resolves a booking class and a first pax price for each regular and club
 * tier, and formats the prices. It then wires the click listeners and preselects the tab that
 * matches the view model's compare product index. Tab taps change the booking class shown in the
 * fare list and header image; the select button writes the chosen product index back to the shared
 * view model, calls the registered listener and dismisses. The nested adapter renders a booking
 * class's carrier fares sorted by order, with icons loaded from Firebase Storage through Glide.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.storage.FirebaseStorage
import com.pritarel.tma.base.models.content.BookingClass
import com.pritarel.tma.base.models.shared.PaxPrice
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogCompareFaresBinding
import com.ralrimex.android.flyone.databinding.ListItemProductInfoBinding
import com.ralrimex.android.flyone.model.FareProducts
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.utils.boldItalic
import com.ralrimex.android.flyone.utils.setTextHtml
import java.math.BigDecimal
import java.util.Locale

/**
 * Expects the activity-scoped view models to already hold the compare journey, its products and
 * the booking classes when init runs. Those values are read once and captured in click listeners,
 * so later view model changes are not shown until init runs again.
 */
class CompareFareFragmentDialog : FOBindingBaseDialogFragment<DialogCompareFaresBinding>() {

  /**
   * Created lazily, either in init when a default booking class exists or by
   * updateBookingClassList on the first tab tap with a booking class; updateBookingClassList
   * checks isInitialized before using it.
   */
  private lateinit var bookingClassAdapter: BookingClassAdapter
  private var bookingClasses: ArrayList<BookingClass> = arrayListOf()

  /**
   * Activity-scoped, so the compare product index written on select is shared with the screen that
   * opened the dialog.
   */
  private val selectFlightViewModel: SelectFlightViewModel by activityViewModels()
  val mainViewModel: MainViewModel by activityViewModels()
  /**
   * Set through setOnSelectProductListener; while null, a select tap still stores the index and
   * dismisses but notifies nobody.
   */
  private var onSelectFareListener: OnSelectProductListener? = null

  override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCompareFaresBinding {
    return DialogCompareFaresBinding.inflate(inflater, container, false)
  }

  companion object {
    const val tag = "FareRulesFragmentDialog"
    fun build(): CompareFareFragmentDialog {
      return CompareFareFragmentDialog().apply {
        // Keeps this instance, and with it the listener field, across configuration changes
        // instead of recreating it.
        retainInstance = true
      }
    }
  }

  /**
   * Formats a tier's price as a difference from a base price. A null difference or a zero
   * difference yields the sold-out string, falling back to the literal only when the binding or
   * its context is gone. Otherwise a first price shows the symbol and amount, and other prices get
   * a leading plus: a final price of 135 against a base of 100 with symbol "€" gives "+€ "
   * followed by displayPrice of 35.
   */
  private fun handleSoldOut(finalPrice: BigDecimal?, priceSelected: BigDecimal? = BigDecimal.ZERO, priceDisplay: String, isFirstPrice: Boolean = false): String {
    // Calculate the difference
    val price = finalPrice?.subtract(priceSelected ?: BigDecimal.ZERO)

    return if (price == null || price.signum() == 0) {
      binding?.root?.context?.getString(R.string.sold_out) ?: "Sold out"
    } else {
      if (isFirstPrice) {
        "$priceDisplay ${price.displayPrice()}"
      } else {
        "+${priceDisplay} ${price.displayPrice()}"
      }
    }
  }

  /**
   * Marks only tab 0 selected with a bold title, shows its price text and resets the select
   * button; selectedTab1 to selectedTab3 do the same for their own tab.
   */
  private fun selectedTab0(priceDisplay: String?) {
    binding?.apply {
      tab0.isSelected = true
      tab1.isSelected = false
      tab2.isSelected = false
      tab3.isSelected = false
      tabTitle0.typeface = Typeface.DEFAULT_BOLD
      tabTitle1.typeface = Typeface.DEFAULT
      tabTitle2.typeface = Typeface.DEFAULT
      tabTitle3.typeface = Typeface.DEFAULT

      textPrice.text = priceDisplay

      // Must run after textPrice is set, because updateSelectButton decides the button's
      // visibility from that text.
      updateSelectButton()
    }
  }

  private fun selectedTab1(priceDisplay: String?) {
    binding?.apply {
      tab0.isSelected = false
      tab1.isSelected = true
      tab2.isSelected = false
      tab3.isSelected = false
      tabTitle0.typeface = Typeface.DEFAULT
      tabTitle1.typeface = Typeface.DEFAULT_BOLD
      tabTitle2.typeface = Typeface.DEFAULT
      tabTitle3.typeface = Typeface.DEFAULT


      textPrice.text = priceDisplay

      updateSelectButton()
    }
  }

  private fun selectedTab2(priceDisplay: String?) {
    binding?.apply {
      tab0.isSelected = false
      tab1.isSelected = false
      tab2.isSelected = true
      tab3.isSelected = false
      tabTitle0.typeface = Typeface.DEFAULT
      tabTitle1.typeface = Typeface.DEFAULT
      tabTitle2.typeface = Typeface.DEFAULT_BOLD
      tabTitle3.typeface = Typeface.DEFAULT


      textPrice.text = priceDisplay
      updateSelectButton()
    }
  }

  private fun selectedTab3(priceDisplay: String?) {
    binding?.apply {
      tab0.isSelected = false
      tab1.isSelected = false
      tab2.isSelected = false
      tab3.isSelected = true
      tabTitle0.typeface = Typeface.DEFAULT
      tabTitle1.typeface = Typeface.DEFAULT
      tabTitle2.typeface = Typeface.DEFAULT
      tabTitle3.typeface = Typeface.DEFAULT_BOLD

      textPrice.text = priceDisplay
      updateSelectButton()
    }
  }

  /**
   * Always marks the button selected with the selected label, then hides it when the shown price
   * is the sold-out text. Tab click handlers overwrite the label and selected state afterwards but
   * keep the visibility set here.
   */
  private fun updateSelectButton() {
    binding?.apply {
      selectButton.isSelected = true
      textSelect.text = getString(R.string.selected)
      selectButton.visibility = View.VISIBLE

      // Both sides are trimmed, so the price text must match the sold-out resource apart from
      // outer whitespace for the button to be hidden.
      if (textPrice.text.trim() == resources.getString(R.string.sold_out).trim()) {
        selectButton.visibility = View.GONE
      }
    }
  }

  override fun size() = DialogSize.FULL

  override fun init() {
    binding?.apply {
      include.dialogRightControl.setOnClickListener { dismiss() }

      // Club tiers are shown only when membership prices are enabled and the current compare index
      // is above 2. This flag then picks club or regular data for every tab, label and listener
      // below.
      val isPassengerMember = mainViewModel.shouldShowMembershipPrices() && selectFlightViewModel.getCompareProductIndex() > 2
      if (isPassengerMember) {
        selectButton.background = resources.getDrawable(R.drawable.dark_blue_round_button, null)
      } else {
        resources.getDrawable(R.drawable.blue_round_button, null)
      }

      val availableBookingClasses = selectFlightViewModel.bookingClasses

      // With no booking classes nothing below runs: no header, tab text or listeners are set, and
      // the adapter is not created.
      if (availableBookingClasses.isEmpty()) {
        return@apply
      }

      bookingClasses = availableBookingClasses

      // Read once here; the tab and select listeners capture values derived from this journey.
      val journey = selectFlightViewModel.getCompareJourney()
      val carrier = selectFlightViewModel.cartCarrier

      // Station codes are uppercased with the device's default locale.
      include.originStation.text = journey.origin.uppercase(Locale.getDefault())
      include.destinationStation.text = journey.destination.uppercase(Locale.getDefault())
      include.originDate.text = TMADateUtils.formatTime(journey.departure, TMADateUtils.DATE_HOUR_MINUTES)
      include.destinationDate.text = TMADateUtils.formatTime(journey.arrival, TMADateUtils.DATE_HOUR_MINUTES)

      val products = journey.products

      // Each tier's booking class is looked up by the booking class code of the first fare of the
      // product at that tier's ordinal. A missing product or an empty fares list passes null to
      // getBookingClass.
      val bcLight = selectFlightViewModel.getBookingClass(products.getOrNull(FareProducts.LIGHT.ordinal)?.fares?.firstOrNull()?.bookingClass)
      val bcStandard = selectFlightViewModel.getBookingClass(products.getOrNull(FareProducts.STANDARD.ordinal)?.fares?.firstOrNull()?.bookingClass)
      val bcLoyal = selectFlightViewModel.getBookingClass(products.getOrNull(FareProducts.LOYAL.ordinal)?.fares?.firstOrNull()?.bookingClass)
      val bcAdvantage = selectFlightViewModel.getBookingClass(products.getOrNull(FareProducts.ADVANTAGE.ordinal)?.fares?.firstOrNull()?.bookingClass)

      val bcLightClub = selectFlightViewModel.getBookingClass(products.getOrNull(FareProducts.LIGHT_CLUB.ordinal)?.fares?.firstOrNull()?.bookingClass)
      val bcStandardClub = selectFlightViewModel.getBookingClass(products.getOrNull(FareProducts.STANDARD_CLUB.ordinal)?.fares?.firstOrNull()?.bookingClass)
      val bcLoyalClub = selectFlightViewModel.getBookingClass(products.getOrNull(FareProducts.LOYAL_CLUB.ordinal)?.fares?.firstOrNull()?.bookingClass)
      val bcAdvantageClub = selectFlightViewModel.getBookingClass(products.getOrNull(FareProducts.ADVANTAGE_CLUB.ordinal)?.fares?.firstOrNull()?.bookingClass)

      val priceLight = if (products.getOrNull(FareProducts.LIGHT.ordinal)?.paxPrices?.isNotEmpty() == true) products.getOrNull(2)?.paxPrices?.firstOrNull() else null
      val priceStandard = if (products.getOrNull(FareProducts.STANDARD.ordinal)?.paxPrices?.isNotEmpty() == true) products.getOrNull(0)?.paxPrices?.firstOrNull() else null
      val priceLoyal = if (products.getOrNull(FareProducts.LOYAL.ordinal)?.paxPrices?.isNotEmpty() == true) products.getOrNull(1)?.paxPrices?.firstOrNull() else null
      val priceAdvantage = if (products.getOrNull(FareProducts.ADVANTAGE.ordinal)?.paxPrices?.isNotEmpty() == true) products.getOrNull(3)?.paxPrices?.firstOrNull() else null

      val priceLightClub = if (products.getOrNull(FareProducts.LIGHT_CLUB.ordinal)?.paxPrices?.isNotEmpty() == true) products.getOrNull(6)?.paxPrices?.firstOrNull() else null
      val priceStandardClub = if (products.getOrNull(FareProducts.STANDARD_CLUB.ordinal)?.paxPrices?.isNotEmpty() == true) products.getOrNull(4)?.paxPrices?.firstOrNull() else null
      val priceLoyalClub = if (products.getOrNull(FareProducts.LOYAL_CLUB.ordinal)?.paxPrices?.isNotEmpty() == true) products.getOrNull(5)?.paxPrices?.firstOrNull() else null
      val priceAdvantageClub = if (products.getOrNull(FareProducts.ADVANTAGE_CLUB.ordinal)?.paxPrices?.isNotEmpty() == true) products.getOrNull(7)?.paxPrices?.firstOrNull() else null

      // One currency symbol, taken from the standard tier's price, is used for every tier, club
      // tiers included.
      val priceDisplay = mainViewModel.getCurrencySymbolForCode(priceStandard?.currency)

      // The listener captures the shown tiers' prices and the member flag once, at init time.
      selectButton.setOnClickListener {
        onSelectButtonClick(
          this@apply,
          if (isPassengerMember) priceLightClub else priceLight,
          if (isPassengerMember) priceStandardClub else priceStandard,
          if (isPassengerMember) priceLoyalClub else priceLoyal,
          if (isPassengerMember) priceAdvantageClub else priceAdvantage,
          isPassengerMember
        )
      }

      // Baggage text comes from the member or regular booking class for the cart carrier; a
      // missing class leaves the text null.
      tabBaggage0.text = if (isPassengerMember) bcLightClub?.getCarrierBaggage(carrier) else bcLight?.getCarrierBaggage(carrier)
      tabBaggage1.text = if (isPassengerMember) bcStandardClub?.getCarrierBaggage(carrier) else bcStandard?.getCarrierBaggage(carrier)
      tabBaggage2.text = if (isPassengerMember) bcLoyalClub?.getCarrierBaggage(carrier) else bcLoyal?.getCarrierBaggage(carrier)
      tabBaggage3.text = if (isPassengerMember) bcAdvantageClub?.getCarrierBaggage(carrier) else bcAdvantage?.getCarrierBaggage(carrier)

      // A missing booking class shows "N/A" as the tab title.
      tabTitle0.text = if (isPassengerMember) bcLightClub?.name ?: "N/A" else bcLight?.name ?: "N/A"
      tabTitle1.text = if (isPassengerMember) bcStandardClub?.name ?: "N/A" else bcStandard?.name ?: "N/A"
      tabTitle2.text = if (isPassengerMember) bcLoyalClub?.name ?: "N/A" else bcLoyal?.name ?: "N/A"
      tabTitle3.text = if (isPassengerMember) bcAdvantageClub?.name ?: "N/A" else bcAdvantage?.name ?: "N/A"

      // Higher tiers are shown as surcharges over a light tier's total: regular tiers over light
      // and club tiers over light club. Example: light 100 and loyal 160 give "+" with the symbol
      // and displayPrice of 60. A missing loyal price gives the sold-out text.
      val priceStandardDisplay = handleSoldOut(priceStandard?.totalPrice, priceLight?.totalPrice, priceDisplay)
      val priceLoyalDisplay = handleSoldOut(priceLoyal?.totalPrice, priceLight?.totalPrice, priceDisplay)
      val priceAdvantageDisplay = handleSoldOut(priceAdvantage?.totalPrice, priceLight?.totalPrice, priceDisplay)

      val priceStandardClubDisplay = handleSoldOut(priceStandardClub?.totalPrice, priceLightClub?.totalPrice, priceDisplay)
      val priceLoyalClubDisplay = handleSoldOut(priceLoyalClub?.totalPrice, priceLightClub?.totalPrice, priceDisplay)
      val priceAdvantageClubDisplay = handleSoldOut(priceAdvantageClub?.totalPrice, priceLightClub?.totalPrice, priceDisplay)

      // Light tiers show their full total, because their base is null and isFirstPrice drops the
      // plus sign.
      val priceLightDisplay = handleSoldOut(priceLight?.totalPrice, null, priceDisplay, true)
      val priceLightClubDisplay = handleSoldOut(priceLightClub?.totalPrice, null, priceDisplay, true)

      // Each tab listener gets both regular and club data and picks between them using the
      // captured member flag.
      tab0.setOnClickListener {
        onTab0Click(
          isPassengerMember,
          bcLightClub,
          bcLight,
          priceLightClubDisplay,
          priceLightDisplay,
          this@apply
        )
      }
      tab1.setOnClickListener {
        onTab1Click(
          isPassengerMember,
          bcStandardClub,
          bcStandard,
          priceStandardClubDisplay,
          priceStandardDisplay,
          this@apply
        )
      }
      tab2.setOnClickListener {
        onTab2Click(
          isPassengerMember,
          bcLoyalClub,
          bcLoyal,
          priceLoyalClubDisplay,
          priceLoyalDisplay,
          this@apply
        )
      }
      tab3.setOnClickListener {
        onTab3Click(
          isPassengerMember,
          bcAdvantageClub,
          bcAdvantage,
          priceAdvantageClubDisplay,
          priceAdvantageDisplay,
          this@apply
        )
      }


      // Starting state before preselection. selectedTabN below overwrites it to selected, so it
      // stays only when no tab is preselected.
      selectButton.isSelected = false
      textSelect.text = getString(R.string.select)

      // The stored compare index may be a regular or a club ordinal, and both map to the same tab
      // position; LIGHT_CLUB, for example, selects tab 0 with the light club price. When the
      // matching booking class is null, no tab is selected and bcDefault is null. Any other index
      // selects tab 0 with the light price, whether or not bcLight exists.
      val bcDefault: BookingClass? = when (selectFlightViewModel.getCompareProductIndex()) {
        FareProducts.LIGHT.ordinal -> {
          bcLight?.let {
            selectedTab0(priceLightDisplay)
          }
          bcLight
        }
        FareProducts.STANDARD.ordinal -> {
          bcStandard?.let {
            selectedTab1(priceStandardDisplay)
          }
          bcStandard
        }
        FareProducts.LOYAL.ordinal -> {
          bcLoyal?.let {
            selectedTab2(priceLoyalDisplay)
          }
          bcLoyal
        }
        FareProducts.ADVANTAGE.ordinal -> {
          bcAdvantage?.let {
            selectedTab3(priceAdvantageDisplay)
          }
          bcAdvantage
        }
        FareProducts.LIGHT_CLUB.ordinal -> {
          bcLightClub?.let {
            selectedTab0(priceLightClubDisplay)
          }
          bcLightClub
        }
        FareProducts.STANDARD_CLUB.ordinal -> {
          bcStandardClub?.let {
            selectedTab1(priceStandardClubDisplay)
          }
          bcStandardClub
        }
        FareProducts.LOYAL_CLUB.ordinal -> {
          bcLoyalClub?.let {
            selectedTab2(priceLoyalClubDisplay)
          }
          bcLoyalClub
        }
        FareProducts.ADVANTAGE_CLUB.ordinal -> {
          bcAdvantageClub?.let {
            selectedTab3(priceAdvantageClubDisplay)
          }
          bcAdvantageClub
        }
        else -> {
          selectedTab0(priceLightDisplay)
          bcLight
        }
      }

      // The adapter is created here when bcDefault is non-null; otherwise the first tab tap with a
      // booking class creates it.
      bcDefault?.let {
        // The adapter is bound to the cart carrier read at the start of init.
        bookingClassAdapter = BookingClassAdapter(it, carrier)
        updateBookingClassImage(it)
        fareGroupList.adapter = bookingClassAdapter
      }
    }
  }

  /**
   * Lists the fares of one booking class for one carrier, one row per fare. The row count uses the
   * unsorted carrier fare list, while rows bind to a sorted copy of that same list. updateData
   * swaps the booking class in place and refreshes every row.
   */
  class BookingClassAdapter(var bookingClass: BookingClass, var carrier: String? = null) : RecyclerView.Adapter<BookingClassAdapter.FareViewHolder>() {

    override fun getItemCount(): Int {
      return bookingClass.getCarrierFare(carrier).size
    }

    /**
     * Replaces the whole data set, so notifyDataSetChanged rebinds every visible row.
     */
    fun updateData(newBookingClass: BookingClass) {
      this.bookingClass = newBookingClass
      notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FareViewHolder, position: Int) {
      holder.bind(bookingClass, position, carrier)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FareViewHolder(
      ListItemProductInfoBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )

    /**
     * Holds one fare row binding. bind recomputes and sorts the carrier fares on each call, so
     * rows appear in ascending order of each fare's order field.
     */
    class FareViewHolder(val binding: ListItemProductInfoBinding) : RecyclerView.ViewHolder(binding.root) {
      fun bind(bookingClass: BookingClass, position: Int, carrier: String?) = with(itemView) {
        val fares = bookingClass.getCarrierFare(carrier).sortedBy { it.order }

        binding.textFare.visibility = View.VISIBLE

        // Positions outside the sorted list render an empty row with the image hidden; INVISIBLE
        // keeps the image's space in the layout.
        if (position < 0 || position >= fares.size) {
          binding.textFare.text = ""
          binding.imageFare.visibility = View.INVISIBLE
          return@with
        }
        // Clears the item background only for rows that have a fare.
        itemView.background = null
        binding.imageFare.visibility = View.VISIBLE

        val fareName = fares[position].name.boldItalic()
        binding.textFare.setTextHtml(fareName)

        // Fares not included in the class have their text dimmed to 30% opacity, while the icon
        // stays fully opaque.
        if (fares[position].included) {
          binding.textFare.alpha = 1.0f
          binding.imageFare.alpha = 1.0f
        } else {
          binding.textFare.alpha = 0.3f
          binding.imageFare.alpha = 1.0f
        }

        // Each fare icon is a PNG at the storage root, named by the fare's image field plus
        // ".png".
        val myRef = FirebaseStorage.getInstance().reference.child(fares[position].image + ".png")

        Glide.with(context)
          .load(myRef)
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .listener(object : RequestListener<Drawable> {
            // Both callbacks return false, so Glide still handles the loaded image or the failure
            // itself.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean { return false }
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean { return false }
          })
          .into(binding.imageFare)
      }
    }
  }

  /**
   * Loads the tier icon for the class into the header image view. It does nothing once the binding
   * is gone.
   */
  fun updateBookingClassImage(bookingClass: BookingClass) {
    binding?.apply {
      val imageRef = getBookingClassImage(bookingClass)

      val myRef = FirebaseStorage.getInstance().reference.child(imageRef)

      Glide.with(root.context)
        .load(myRef)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .listener(object : RequestListener<Drawable> {
          override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean { return false }
          override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean { return false }
        })
        .into(bookingClassImage)
    }
  }

  /**
   * Maps a booking class code to its icon path in storage. A club tier shares its regular tier's
   * icon, and any other code yields an empty string.
   */
  fun getBookingClassImage(bookingClass: BookingClass): String {
    val imageRef = when (bookingClass.code) {
      FareProducts.LIGHT.key, FareProducts.LIGHT_CLUB.key -> {
        "fareTypeNew/light_icon.png"
      }
      FareProducts.STANDARD.key, FareProducts.STANDARD_CLUB.key -> {
        "fareTypeNew/standard_icon.png"
      }
      FareProducts.LOYAL.key, FareProducts.LOYAL_CLUB.key -> {
        "fareTypeNew/loyal_icon.png"
      }
      FareProducts.ADVANTAGE.key, FareProducts.ADVANTAGE_CLUB.key -> {
        "fareTypeNew/advantage_icon.png"
      }
      else -> {
        ""
      }
    }
    return imageRef
  }

  /**
   * Replaces any earlier listener; it must be set before the user taps select for the selection to
   * be reported.
   */
  fun setOnSelectProductListener(listener: OnSelectProductListener) {
    onSelectFareListener = listener
  }

  /**
   * Reuses the existing adapter when there is one. Otherwise it creates an adapter with the cart
   * carrier and attaches it to the list, which covers the case where init had no default booking
   * class.
   */
  private fun updateBookingClassList(bookingClass: BookingClass, binding: DialogCompareFaresBinding) {
    if (::bookingClassAdapter.isInitialized) {
      bookingClassAdapter.updateData(bookingClass)
    } else {
      bookingClassAdapter = BookingClassAdapter(bookingClass, selectFlightViewModel.cartCarrier)
      binding.fareGroupList.adapter = bookingClassAdapter
    }
  }

  /**
   * Taps are ignored while the selected tab has no total price. Only the four prices passed in,
   * those of the shown tiers, are checked here, in tab order.
   */
  private fun onSelectButtonClick(
    binding: DialogCompareFaresBinding,
    lightDisplayPrice: PaxPrice?,
    standardDisplayPrice: PaxPrice?,
    loyalDisplayPrice: PaxPrice?,
    advantageDisplayPrice: PaxPrice?,
    isPassengerMember: Boolean
  ) {
    if (binding.tab0.isSelected && lightDisplayPrice?.totalPrice == null) return
    if (binding.tab1.isSelected && standardDisplayPrice?.totalPrice == null) return
    if (binding.tab2.isSelected && loyalDisplayPrice?.totalPrice == null) return
    if (binding.tab3.isSelected && advantageDisplayPrice?.totalPrice == null) return

    binding.selectButton.isSelected = true

    // The selected tab maps to the club or regular ordinal according to the member flag; the else
    // branch stands for tab 3.
    selectFlightViewModel.setCompareProductIndex(when {
      binding.tab0.isSelected -> if (isPassengerMember) FareProducts.LIGHT_CLUB.ordinal else FareProducts.LIGHT.ordinal
      binding.tab1.isSelected -> if (isPassengerMember) FareProducts.STANDARD_CLUB.ordinal else FareProducts.STANDARD.ordinal
      binding.tab2.isSelected -> if (isPassengerMember) FareProducts.LOYAL_CLUB.ordinal else FareProducts.LOYAL.ordinal
      else -> if (isPassengerMember) FareProducts.ADVANTAGE_CLUB.ordinal else FareProducts.ADVANTAGE.ordinal
    })

    // The product is read at the index just stored, so the listener receives the journey together
    // with the chosen product.
    onSelectFareListener?.onSelectFareClicked(selectFlightViewModel.getCompareJourney(), selectFlightViewModel.getCompareJourney().products[selectFlightViewModel.getCompareProductIndex()])

    dismiss()
  }

  /**
   * Shows the light or light club tier in tab 0, chosen by the member flag.
   */
  private fun onTab0Click(isPassengerMember: Boolean, bcLightClub: BookingClass?, bcLight: BookingClass?, priceLightClubDisplay: String?, priceLightDisplay: String?, binding: DialogCompareFaresBinding) {
    val bookingClass = if (isPassengerMember) bcLightClub else bcLight
    val price = if (isPassengerMember) priceLightClubDisplay else priceLightDisplay
    val index = if (isPassengerMember) FareProducts.LIGHT_CLUB.ordinal else FareProducts.LIGHT.ordinal

    // A tier without a booking class ignores the tap, leaving the previous tab, price and list
    // unchanged.
    if (bookingClass == null) return

    selectedTab0(price)

    // The list and header image switch to the tapped tier's booking class.
    updateBookingClassList(bookingClass, binding)
    updateBookingClassImage(bookingClass)
    // Overrides the label and state set by updateSelectButton. The button reads selected only when
    // this tier is the one already stored in the view model; otherwise it offers select.
    binding.textSelect.text = getString(if (selectFlightViewModel.getCompareProductIndex() == index) R.string.selected else R.string.select)
    binding.selectButton.isSelected = selectFlightViewModel.getCompareProductIndex() == index
  }

  /**
   * Same steps as onTab0Click, for the standard tiers in tab 1.
   */
  private fun onTab1Click(isPassengerMember: Boolean, bcStandardClub: BookingClass?, bcStandard: BookingClass?, priceStandardClubDisplay: String?, priceStandardDisplay: String?, binding: DialogCompareFaresBinding) {
    val bookingClass = if (isPassengerMember) bcStandardClub else bcStandard
    val price = if (isPassengerMember) priceStandardClubDisplay else priceStandardDisplay
    val index = if (isPassengerMember) FareProducts.STANDARD_CLUB.ordinal else FareProducts.STANDARD.ordinal

    if (bookingClass == null) return

    selectedTab1(price)

    updateBookingClassList(bookingClass, binding)
    updateBookingClassImage(bookingClass)
    binding.textSelect.text = getString(if (selectFlightViewModel.getCompareProductIndex() == index) R.string.selected else R.string.select)
    binding.selectButton.isSelected = selectFlightViewModel.getCompareProductIndex() == index
  }

  /**
   * Same steps as onTab0Click, for the loyal tiers in tab 2.
   */
  private fun onTab2Click(isPassengerMember: Boolean, bcLoyalClub: BookingClass?, bcLoyal: BookingClass?, priceLoyalClubDisplay: String?, priceLoyalDisplay: String?, binding: DialogCompareFaresBinding) {
    val bookingClass = if (isPassengerMember) bcLoyalClub else bcLoyal
    val price = if (isPassengerMember) priceLoyalClubDisplay else priceLoyalDisplay
    val index = if (isPassengerMember) FareProducts.LOYAL_CLUB.ordinal else FareProducts.LOYAL.ordinal

    if (bookingClass == null) return

    selectedTab2(price)

    updateBookingClassList(bookingClass, binding)
    updateBookingClassImage(bookingClass)
    binding.textSelect.text = getString(if (selectFlightViewModel.getCompareProductIndex() == index) R.string.selected else R.string.select)
    binding.selectButton.isSelected = selectFlightViewModel.getCompareProductIndex() == index
  }

  /**
   * Same steps as onTab0Click, for the advantage tiers in tab 3.
   */
  private fun onTab3Click(isPassengerMember: Boolean, bcAdvantageClub: BookingClass?, bcAdvantage: BookingClass?, priceAdvantageClubDisplay: String?, priceAdvantageDisplay: String?, binding: DialogCompareFaresBinding) {
    val bookingClass = if (isPassengerMember) bcAdvantageClub else bcAdvantage
    val price = if (isPassengerMember) priceAdvantageClubDisplay else priceAdvantageDisplay
    val index = if (isPassengerMember) FareProducts.ADVANTAGE_CLUB.ordinal else FareProducts.ADVANTAGE.ordinal

    if (bookingClass == null) return

    selectedTab3(price)

    updateBookingClassList(bookingClass, binding)
    updateBookingClassImage(bookingClass)
    binding.textSelect.text = getString(if (selectFlightViewModel.getCompareProductIndex() == index) R.string.selected else R.string.select)
    binding.selectButton.isSelected = selectFlightViewModel.getCompareProductIndex() == index
  }
}
