/*
 * Drives a three-tab selector. Each setTabN stores a value and a callback for its tab, and sets
 * that tab's click listener. Each selectTabN marks its own tab selected, clears the other two,
 * bolds only its title and then passes its stored value to its callback. selectedValue reads the
 * selection back from the views' isSelected flags rather than from a separate field, so clicks and
 * programmatic calls stay in step.
 */
package com.ralrimex.android.flyone.ui.booking.addons.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ralrimex.android.flyone.databinding.AddonPickerTabsBinding

/**
 * A custom [LinearLayout] containing 3 tabs showing tab title and tab price.
 * Only one tab can be selected at a time as in a traditional tab layout.
 */
class PickerTabs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    showPrices:Boolean = true
) : LinearLayout(context, attrs) {

    /**
     * Nullable, so every access goes through safe calls, although init always assigns it.
     */
    private var binding: AddonPickerTabsBinding? = null
    /**
     * Stays null until the matching setTabN runs, so selecting a tab before that changes only the
     * view state and calls nothing.
     */
    private var tab1OnClickEvent: ((data: String) -> Unit)? = null
    private var tab2OnClickEvent: ((data: String) -> Unit)? = null
    private var tab3OnClickEvent: ((data: String) -> Unit)? = null
    /**
     * Stays empty until the matching setTabN assigns it, and selectedValue can return this empty
     * value.
     */
    private var tab1Val: String = ""
    private var tab2Val: String = ""
    private var tab3Val: String = ""

    init {
        // The two-argument binding inflate attaches the tab views directly to this layout.
        binding = AddonPickerTabsBinding.inflate(LayoutInflater.from(context), this)
        // INVISIBLE rather than GONE keeps the price rows' space, so the tab height is the same
        // with or without prices.
        if(!showPrices){
            binding?.tabPrice1?.visibility = View.INVISIBLE
            binding?.tabPrice2?.visibility = View.INVISIBLE
            binding?.tabPrice3?.visibility = View.INVISIBLE
        }
    }

    //Handling the correct tab selection
    fun selectTab1(){
        binding?.tab1?.isSelected = true
        binding?.tab2?.isSelected = false
        binding?.tab3?.isSelected = false
        binding?.tabTitle1?.typeface = Typeface.DEFAULT_BOLD
        binding?.tabTitle2?.typeface = Typeface.DEFAULT
        binding?.tabTitle3?.typeface = Typeface.DEFAULT
        // The callback runs after the view state is updated, so calling selectedValue inside it
        // already returns tab1Val. It also runs when tab 1 was already selected and when
        // selectTab1 is called from code.
        tab1OnClickEvent?.invoke(tab1Val)
    }

    fun selectTab2(){
        binding?.tab1?.isSelected = false
        binding?.tab2?.isSelected = true
        binding?.tab3?.isSelected = false
        binding?.tabTitle1?.typeface = Typeface.DEFAULT
        binding?.tabTitle2?.typeface = Typeface.DEFAULT_BOLD
        binding?.tabTitle3?.typeface = Typeface.DEFAULT
        tab2OnClickEvent?.invoke(tab2Val)
    }

    fun selectTab3(){
        binding?.tab1?.isSelected = false
        binding?.tab2?.isSelected = false
        binding?.tab3?.isSelected = true
        binding?.tabTitle1?.typeface = Typeface.DEFAULT
        binding?.tabTitle2?.typeface = Typeface.DEFAULT
        binding?.tabTitle3?.typeface = Typeface.DEFAULT_BOLD
        tab3OnClickEvent?.invoke(tab3Val)
    }

    /**
     * The flags are checked in tab order. If no tab has been selected yet, tab1Val is returned;
     * that is the empty string when setTab1 was never called.
     */
    fun selectedValue():String{
        return when {
            binding?.tab1?.isSelected == true -> {
                tab1Val
            }
            binding?.tab2?.isSelected == true -> {
                tab2Val
            }
            binding?.tab3?.isSelected == true -> {
                tab3Val
            }
            else -> tab1Val
        }
    }

    /**
     * Stores the value and callback that selectTab1 uses. Calling it again replaces both and the
     * click listener. A click runs selectTab1, which updates the selection and then runs the
     * callback once.
     */
    fun setTab1(value:String,title:String, price:String, callback:(data: String) -> Unit){
        binding?.tabTitle1?.text = title
        binding?.tabPrice1?.text = price
        tab1Val = value
        tab1OnClickEvent = callback
        binding?.tab1?.setOnClickListener{
            selectTab1()
        }
    }

    /**
     * Works like setTab1, but for the second tab and selectTab2.
     */
    fun setTab2(value:String,title:String, price:String, callback:(data: String) -> Unit){
        binding?.tabTitle2?.text = title
        binding?.tabPrice2?.text = price
        tab2Val = value
        tab2OnClickEvent = callback
        binding?.tab2?.setOnClickListener{
            selectTab2()
        }
    }

    /**
     * Works like setTab1, but for the third tab and selectTab3.
     */
    fun setTab3(value:String,title:String, price:String, callback:(data: String) -> Unit){
        binding?.tabTitle3?.text = title
        binding?.tabPrice3?.text = price
        tab3Val = value
        tab3OnClickEvent = callback
        binding?.tab3?.setOnClickListener{
            selectTab3()
        }
    }

}
