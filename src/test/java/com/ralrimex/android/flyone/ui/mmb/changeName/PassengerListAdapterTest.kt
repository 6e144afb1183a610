/*
 * Drives PassengerListAdapter inside a real RecyclerView under Robolectric and checks what each
 * bound row shows and reports back. The rows are ChangeNamePassenger wrappers, which the adapter
 * takes both in its constructor and through submitList. It reports through two callbacks: one says
 * whether the flow may continue, and the other hands over the current rows. Each test measures and
 * lays the list out at a fixed size, so view holders exist before their views are looked up.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Name
import com.ralrimex.android.flyone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The name-change list: which rows may change and when the flow may go on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassengerListAdapterTest {

    @Test
    fun onlyATickedPassengerWithAnotherNameLetsTheFlowGoOn() {
        // Rows are inflated with the app theme so that themed attributes in their layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val rows = listOf(
            ChangeNamePassenger(Passenger("ADT", "Male", Name("Ann", "Lee"), passengerNumber = 0), ctx = context),
            ChangeNamePassenger(Passenger("ADT", "Female", Name("Bo", "Ek"), passengerNumber = 1), isPaid = true, ctx = context),
        )
        // Starts as null until the adapter first reports, so the first assertion that it is false
        // also proves that typing fired the callback.
        var next: Boolean? = null
        var sent: List<Passenger> = emptyList()
        // a club booking: the member's own row (the first) is locked
        val adapter = PassengerListAdapter(rows, { next = it }, { list -> sent = list.map { it.passenger } }, true)
        adapter.submitList(rows)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Scrolls to a row and runs one measure-and-layout pass at 1080 by 1920, which makes
        // RecyclerView create and bind that position's holder; findViewHolderForAdapterPosition
        // gives null for a row never laid out.
        fun show(row: Int) {
            list.scrollToPosition(row)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }

        // Both !! turn a missing holder or view into a failure at the lookup rather than a later
        // null error.
        fun <T : View> view(row: Int, id: Int): T = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<T>(id)!!
        show(0)
        // The first row is the locked one, so its tick box is disabled, while the second stays
        // enabled.
        assertFalse(view<CheckBox>(0, R.id.checkBox).isEnabled)
        show(1)
        assertTrue(view<CheckBox>(1, R.id.checkBox).isEnabled)
        // a paid name change shows no free-change note
        assertEquals(View.GONE, view<View>(1, R.id.passenger_info_text).visibility)

        val firstName = view<EditText>(1, R.id.field_first_name)
        // Typing a new name while the row is unticked still reports false, so a changed name alone
        // does not let the flow go on.
        firstName.setText("Bob")
        assertEquals(false, next)

        // The row is ticked first and the name is then changed again, giving true, and sent
        // carries the typed name at the second row's index.
        view<CheckBox>(1, R.id.checkBox).isChecked = true
        firstName.setText("Bobby")
        assertEquals(true, next)
        assertEquals("Bobby", sent[1].name?.first)

        // unticking gives the passenger its name back
        view<CheckBox>(1, R.id.checkBox).isChecked = false
        // Unticking alone fires the callback, with no text change needed for next to go back to
        // false.
        assertEquals(false, next)
        assertEquals("Bo", sent[1].name?.first)
    }

    @Test
    fun aPassengerWithoutANameIsListedByItsTypeAndNumber() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // as a booking whose names are added later holds its passengers
        val rows = listOf(ChangeNamePassenger(Passenger("CHD", name = null, passengerNumber = 1), ctx = context))
        // Only two callbacks are passed here, and the fourth argument that the other test sets to
        // true is left to its default.
        val adapter = PassengerListAdapter(rows, {}, {})
        adapter.submitList(rows)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // With no name, the header falls back to the type's label followed by passengerNumber + 1,
        // so number 1 is shown as 2.
        assertEquals("Child 2", row.findViewById<TextView>(R.id.passenger_name)!!.text.toString())
        // The first-name field is prefilled with the same type label instead of being left empty.
        assertEquals("Child", row.findViewById<EditText>(R.id.field_first_name)!!.text.toString())
    }
}
