/*
 * Lets the user set adult, child and infant counts for a flight search and, when saved traveller
 * profiles exist, tick profiles that are sorted by age or passenger type into per-type selections.
 * Counts live in an ObservableTicket bound to the layout, and both the plus/minus buttons and the
 * profile list change it and re-evaluate which buttons stay enabled. The per-type lists are merged
 * into selectedList by refreshTravellerList, which feeds the adapter; each profile add or removal
 * reports through onTravellersUpdate, and dismissing reports onTicketSelected. The dialog must
 * come from build() so the listener is set before onCreate, and its state round-trips through the
 * arguments Bundle.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import app.dialog.AnalyticsDialogFragment
import app.dialog.DialogSize
import com.pritarel.tma.base.models.flight.Ticket
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogTicketTypeBinding
import com.ralrimex.android.flyone.model.ObservableTicket
import java.util.Date

@StabilityInferred(parameters = 0)
class TicketTypeFragmentDialog : AnalyticsDialogFragment() {

  /**
   * Receives results: onTravellersUpdate after each add or removal made through the profile list,
   * and onTicketSelected when the user closes the dialog.
   */
  interface OnSelectedTicketListener {
    fun onTicketSelected(ticket: Ticket, profiles: ArrayList<Profile>)
    fun onTravellersUpdate(ticket: Ticket, profiles: ArrayList<Profile>)
  }

  companion object {
    /**
     * Argument keys written by onSaveInstanceState and read back by onViewCreated.
     */
    const val keyTicket = "TICKET"
    const val keyProfileList = "PROFILE_LIST"
    const val keySelectedList = "SELECTED_LIST"
    const val tagTicketTypeFragmentDialog = "TicketTypeFragmentDialog"

    /**
     * The only shown way to set the listener, which onDismiss and the profile helpers call without
     * checking it.
     */
    fun build(onSelectedDatesListener: OnSelectedTicketListener): TicketTypeFragmentDialog {
      val dialog = TicketTypeFragmentDialog()
      // The listener cannot be put in a Bundle, and a Hilt dialog must not outlive its activity, so
      // the instance is not retained: one the system recreates (turned, or after ending the app's
      // process) closes.
      dialog.setRetainInstance(false)
      dialog.onSelectedTicketListener = onSelectedDatesListener
      return dialog
    }

  }

  lateinit var binding: DialogTicketTypeBinding

  /**
   * Passenger counts being edited; bound to the layout through binding.ticket and converted with
   * toTicket() for every report.
   */
  private var observableTicket: ObservableTicket = ObservableTicket()
  /**
   * Profiles offered in the list; when it is empty the profile controls stay hidden and
   * travellerAdapter is never created.
   */
  private var availableList: ArrayList<Profile> = ArrayList()
  /**
   * Merged selection passed to the adapter and to the listener; refreshTravellerList refills this
   * same instance rather than replacing it, so holders of the reference see the changes.
   */
  private var selectedList: ArrayList<Profile> = ArrayList()

  /**
   * Selection split by passenger type; the minus buttons drop entries from their ends, and
   * refreshTravellerList joins them in adult, child, infant order.
   */
  private var selectedAdults: ArrayList<Profile> = ArrayList()
  private var selectedChildren: ArrayList<Profile> = ArrayList()
  private var selectedInfants: ArrayList<Profile> = ArrayList()


  private lateinit var onSelectedTicketListener: OnSelectedTicketListener
  private lateinit var travellerAdapter: TravellerAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.DialogFragment)
    // Recreated by the system without build(), the dialog has no listener to report to, so it
    // closes instead of throwing when it is dismissed or a traveller is picked.
    if (savedInstanceState != null && !::onSelectedTicketListener.isInitialized) dismissAllowingStateLoss()
  }

  @SuppressLint("InflateParams")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated without a parent because the dialog window hosts the view, which is why the
    // InflateParams lint check is suppressed.
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ticket_type, null, false)
    return binding.root
  }

  override fun onDestroyView() {

    val dialog: Dialog? = dialog

    if (dialog != null && retainInstance)
      // For a retained instance the view is torn down on rotation while the fragment lives on;
      // clearing the dismiss message stops that teardown from delivering a dismiss callback.
      // DialogFragment still calls onDismiss itself, which skips the report once state is saved.
      dialog.setDismissMessage(null)

    super.onDestroyView()
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Every close path (back, tapping outside, the select button) reports the final ticket and
    // selection here. A teardown after the screen saved its state (rotation, the system closing
    // the screen) is no close by the user: the listener's own dismiss would throw there.
    if (!isStateSaved) onSelectedTicketListener.onTicketSelected(observableTicket.toTicket(), selectedList)

    super.onDismiss(dialog)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // State goes into the arguments Bundle, which the fragment framework saves with the fragment,
    // rather than into outState; onViewCreated reads it back under the same keys. With no
    // arguments set, the safe calls store nothing.
    arguments?.putParcelable(keyTicket, observableTicket.toTicket())
    arguments?.putParcelableArrayList(keyProfileList, availableList)
    arguments?.putParcelableArrayList(keySelectedList, selectedList)

    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val dialogArguments: Bundle? = arguments

    if (dialogArguments != null && !dialogArguments.isEmpty) {
      val ticket: Ticket = dialogArguments.get(keyTicket) as Ticket
      observableTicket = ObservableTicket(ticket)

      availableList = dialogArguments.getParcelableArrayList<Profile>(keyProfileList) as ArrayList<Profile>
      selectedList = dialogArguments.getParcelableArrayList<Profile>(keySelectedList) as ArrayList<Profile>
      // Anything not typed INF or CHD, including an unset type, counts as an adult; for example,
      // types [ADT, CHD, null] give two adults and one child.
      selectedAdults = ArrayList(selectedList.filter { it.paxType != "INF" && it.paxType != "CHD" })
      selectedChildren = ArrayList(selectedList.filter { it.paxType == "CHD" })
      selectedInfants = ArrayList(selectedList.filter { it.paxType == "INF" })

      // travellerAdapter is created only here, when profiles exist. The selected* lists grow only
      // from the restored selection or through its listener, so refreshTravellerList is not
      // reached before this while profiles exist.
      if (availableList.size > 0) {
        // With profiles present, the header toggle shows in its selected state and the list starts
        // expanded; expandTravellerList flips that state later.
        binding.include.dialogRightControl.visibility = View.VISIBLE
        binding.include.dialogImgbtnRight.visibility = View.VISIBLE
        binding.include.dialogImgbtnRight.isSelected = true
        binding.travellerListContainer.setExpanded(true, true)
        initTravellersList()
      }

    }

    binding.include.dialogTitle.text = getString(R.string.passengers)
    binding.include.dialogTextbtnRight.text = getString(R.string.profiles)
    binding.include.dialogTextbtnRight.setTextColor(resources.getColor(R.color.colorAccent))
    binding.include.dialogTextbtnRight.visibility = View.VISIBLE

    binding.include.dialogImgbtnRight.setImageResource(R.drawable.button_arrow_up_down_primary)
    binding.include.dialogImgbtnRight.setColorFilter(resources.getColor(R.color.colorAccent))

    binding.include.dialogTextbtnRight.setOnClickListener { expandTravellerList() }
    binding.include.dialogImgbtnRight.setOnClickListener { expandTravellerList() }

    // Tapping outside and the select button both close through dismiss(), so the result is
    // reported once, from onDismiss.
    binding.dismissLayout.setOnClickListener { dismiss() }

    // Bound after any restore so the layout shows the restored counts.
    binding.ticket = observableTicket

    binding.selectTicketButton.setOnClickListener { dismiss() }

    // Run after the ticket is restored so the initial enabled states reflect its counts.
    initButtonsChildren()
    initButtonsInfants()
    initButtonsAdults()
  }
  /**
   * Tells the base dialog class to use its fixed size.
   */
  override fun size(): DialogSize {
    return DialogSize.FIXED
  }

  private fun initButtonsChildren() {
    // Minus is enabled only above zero; whether plus is enabled is left to ObservableTicket's
    // rule.
    binding.buttonChildMinus.isEnabled = observableTicket.nbChildren > 0
    binding.buttonChildPlus.isEnabled = observableTicket.enableChildrenPlus()

    binding.buttonChildPlus.setOnClickListener {
      observableTicket.plusChild()
      // A child raises the shared total, so adult plus and the select button are rechecked too.
      binding.buttonChildMinus.isEnabled = true
      binding.buttonChildPlus.isEnabled = observableTicket.enableChildrenPlus()
      binding.buttonAdultPlus.isEnabled = observableTicket.total < BuildConfig.MAX_PASSENGERS_PER_PNR
      binding.selectTicketButton.isEnabled = observableTicket.total > 0
    }
    binding.buttonChildMinus.setOnClickListener {
      // Drop the last selected child profile when the count would fall below the selection
      if (selectedChildren.size > 0 && observableTicket.nbChildren <= selectedChildren.size) {
        selectedChildren.removeAt(selectedChildren.lastIndex)
        refreshTravellerList()
      }
      // The count drops after the selection check: with nbChildren 2 and two children selected,
      // the last one is removed and the count becomes 1; with nbChildren 3 and two selected, both
      // stay and the count becomes 2.
      minusChildren()
    }
  }

  private fun initButtonsInfants() {
    binding.buttonInfantMinus.isEnabled = observableTicket.nbInfants > 0
    binding.buttonInfantPlus.isEnabled = observableTicket.enableInfantPlus()

    binding.buttonInfantPlus.setOnClickListener {
      observableTicket.plusInfant()
      binding.buttonInfantMinus.isEnabled = true
      binding.buttonInfantPlus.isEnabled = observableTicket.enableInfantPlus()
    }
    binding.buttonInfantMinus.setOnClickListener {
      // Drop the last selected infant profile when the count would fall below the selection
      if (selectedInfants.size > 0 && observableTicket.nbInfants <= selectedInfants.size) {
        selectedInfants.removeAt(selectedInfants.size - 1)
        refreshTravellerList()
      }
      minusInfant()
    }
  }

  private fun initButtonsAdults() {
    // At least one adult is kept, since minus is enabled only above 1.
    binding.buttonAdultMinus.isEnabled = observableTicket.nbAdults > 1
    binding.buttonAdultPlus.isEnabled = observableTicket.total < BuildConfig.MAX_PASSENGERS_PER_PNR

    binding.buttonAdultPlus.setOnClickListener {
      observableTicket.plusAdult()
      binding.buttonAdultMinus.isEnabled = true
      binding.buttonAdultPlus.isEnabled = observableTicket.total < BuildConfig.MAX_PASSENGERS_PER_PNR
      // Another adult enables infant plus outright, without asking enableInfantPlus.
      binding.buttonInfantPlus.isEnabled = true
      binding.buttonChildPlus.isEnabled = observableTicket.total < BuildConfig.MAX_PASSENGERS_PER_PNR
      binding.selectTicketButton.isEnabled = observableTicket.total > 0
    }
    binding.buttonAdultMinus.setOnClickListener {
      // Drop the last selected adult profile when the count would fall below the selection
      if (selectedAdults.size > 0 && observableTicket.nbAdults <= selectedAdults.size) {
        selectedAdults.removeAt(selectedAdults.lastIndex)
        refreshTravellerList()
      }
      minusAdults()
    }
  }

  private fun initTravellersList() {
    // A profile is an infant if under 2 or typed INF, else a child if under 12 or typed CHD, else
    // an adult. The infant test comes first because under 2 is also under 12. For example, age 1
    // gives infant, age 7 gives child, and an unknown age with type ADT gives adult.
    travellerAdapter =
      TravellerAdapter(null, availableList, selectedList, listener = { profile: Profile, isSelected: Boolean ->
        // Age in years from the date of birth, or -1 when it is unknown
        val age: Int
        if (profile.dateOfBirth.isNullOrEmpty()) {
          age = -1
        } else {
          val date: Date = TMADateUtils.formatServerBirthday.parse(profile.dateOfBirth)
          age = TMADateUtils.getDiffYears(date)
        }

        if (isSelected) {
          if (age != -1 && age < 2 || profile.paxType == "INF") {
            // The infant count is already at or above the adult count, so instead of raising the
            // count, the newest selected infant is swapped out once the slots are full. For
            // example, with 1 adult, 1 infant and infant A selected, ticking B drops A and keeps
            // B.
            if (observableTicket.nbInfants >= observableTicket.nbAdults) {
              if (selectedInfants.size >= observableTicket.nbInfants) {
                selectedInfants.removeAt(selectedInfants.lastIndex)
                // The firstOrNull checks keep a profile from entering a typed list twice.
                if (selectedInfants.firstOrNull { it == profile } == null) {
                  profile.paxType = "INF"
                  addInfantProfile(profile)
                }
                refreshTravellerList()
              } else {
                if (selectedInfants.firstOrNull { it == profile } == null) {
                  profile.paxType = "INF"
                  addInfantProfile(profile)
                }
              }
            } else {
              // There is room for another infant, so the profile is added; if the selection now
              // outnumbers the count, the plus button is pressed so counts and buttons change as
              // after a manual tap. For example, with 2 adults and 0 infants, one tick gives 1
              // selected, which is more than 0, and nbInfants becomes 1.
              if (selectedInfants.firstOrNull { it == profile } == null) {
                profile.paxType = "INF"
                addInfantProfile(profile)
              }
              if (selectedInfants.size > observableTicket.nbInfants) {
                binding.buttonInfantPlus.performClick()
              }
            }
          } else if (age != -1 && age < 12 || profile.paxType == "CHD") {
            // Children and adults are capped by MAX_PASSENGERS_PER_PNR on the total. At the cap
            // the warning shows and the adapter is reset to selectedList, which lacks the new
            // profile.
            if (observableTicket.total < BuildConfig.MAX_PASSENGERS_PER_PNR) {
              binding.textMaxPassengers.visibility = View.GONE
              if (selectedChildren.firstOrNull { it == profile } == null) {
                profile.paxType = "CHD"
                addChildProfile(profile)
              }
              if (selectedChildren.size > observableTicket.nbChildren) {
                binding.buttonChildPlus.performClick()
              }
            } else {
              binding.textMaxPassengers.visibility = View.VISIBLE
              refreshTravellerList()
            }
          } else if (observableTicket.total < BuildConfig.MAX_PASSENGERS_PER_PNR) {
            binding.textMaxPassengers.visibility = View.GONE
            if (selectedAdults.firstOrNull { it == profile } == null) {
              profile.paxType = "ADT"
              addAdultProfile(profile)
            }
            if (selectedAdults.size > observableTicket.nbAdults) {
              binding.buttonAdultPlus.performClick()
            }
          } else {
            binding.textMaxPassengers.visibility = View.VISIBLE
            refreshTravellerList()
          }
        } else if (age != -1 && age < 2 || profile.paxType == "INF") {
          removeInfantProfile(profile)
          minusInfant()
        } else if (age != -1 && age < 12 || profile.paxType == "CHD") {
          removeChildProfile(profile)
          minusChildren()
        } else {
          removeAdultProfile(profile)
          // The adult count is not taken below 1 here, matching the adult minus button.
          if (observableTicket.nbAdults > 1) {
            minusAdults()
          }
        }
      })

    binding.travellerList.adapter = travellerAdapter
  }


  private fun expandTravellerList() {
    // The arrow's selected state records whether the list is expanded.
    binding.include.dialogImgbtnRight.isSelected = !binding.include.dialogImgbtnRight.isSelected

    if (binding.include.dialogImgbtnRight.isSelected) {
      binding.travellerListContainer.setExpanded(true, true)
    } else {
      binding.travellerListContainer.collapse()
    }
  }

  /**
   * Each add or remove helper changes its typed list, rebuilds selectedList, then reports the
   * current ticket and selection to the listener.
   */
  private fun removeInfantProfile(profile: Profile) {
    selectedInfants.remove(profile)
    refreshTravellerList()
    onSelectedTicketListener.onTravellersUpdate(observableTicket.toTicket(), selectedList)
  }

  private fun removeChildProfile(profile: Profile) {
    selectedChildren.remove(profile)
    refreshTravellerList()
    onSelectedTicketListener.onTravellersUpdate(observableTicket.toTicket(), selectedList)
  }

  private fun removeAdultProfile(profile: Profile) {
    selectedAdults.remove(profile)
    refreshTravellerList()
    onSelectedTicketListener.onTravellersUpdate(observableTicket.toTicket(), selectedList)
  }

  private fun addInfantProfile(profile: Profile) {
    selectedInfants.add(profile)
    refreshTravellerList()
    onSelectedTicketListener.onTravellersUpdate(observableTicket.toTicket(), selectedList)
  }

  private fun addChildProfile(profile: Profile) {
    selectedChildren.add(profile)
    refreshTravellerList()
    onSelectedTicketListener.onTravellersUpdate(observableTicket.toTicket(), selectedList)
  }

  private fun addAdultProfile(profile: Profile) {
    selectedAdults.add(profile)
    refreshTravellerList()
    onSelectedTicketListener.onTravellersUpdate(observableTicket.toTicket(), selectedList)
  }

  private fun refreshTravellerList() {
    // Uses travellerAdapter, so it is valid only after initTravellersList has run.
    selectedList.clear()
    selectedList.addAll(selectedAdults)
    selectedList.addAll(selectedChildren)
    selectedList.addAll(selectedInfants)

    travellerAdapter.setSelected(selectedList)
  }

  /**
   * Each minus helper lowers one count in ObservableTicket and re-evaluates the buttons that
   * depend on it.
   */
  private fun minusInfant() {
    observableTicket.minusInfant()

    binding.buttonInfantPlus.isEnabled = observableTicket.enableInfantPlus()
    binding.buttonInfantMinus.isEnabled = observableTicket.nbInfants > 0
  }

  private fun minusChildren() {
    observableTicket.minusChild()

    // Children share the total with adults, so adult plus and the select button are rechecked.
    binding.buttonChildPlus.isEnabled = observableTicket.enableChildrenPlus()
    binding.buttonChildMinus.isEnabled = observableTicket.nbChildren > 0
    binding.buttonAdultPlus.isEnabled = observableTicket.total < BuildConfig.MAX_PASSENGERS_PER_PNR

    binding.selectTicketButton.isEnabled = observableTicket.total > 0
  }

  private fun minusAdults() {
    observableTicket.minusAdult()

    binding.buttonAdultMinus.isEnabled = observableTicket.nbAdults > 1
    binding.buttonAdultPlus.isEnabled = observableTicket.total < BuildConfig.MAX_PASSENGERS_PER_PNR

    // The adult count feeds the child and infant rules, so every counter button is re-evaluated
    // here.
    binding.buttonChildMinus.isEnabled = observableTicket.nbChildren > 0 && observableTicket.nbAdults > 0
    binding.buttonChildPlus.isEnabled = observableTicket.enableChildrenPlus()

    binding.buttonInfantPlus.isEnabled = observableTicket.enableInfantPlus()
    binding.buttonInfantMinus.isEnabled = observableTicket.nbInfants > 0 && observableTicket.nbAdults > 0
    binding.selectTicketButton.isEnabled = observableTicket.total > 0
  }

}
