/*
 * Shows the home screen and lets the user trigger two boarding-pass notifications or open the
 * member screen. onCreateView inflates the view binding. onViewCreated then gets the system
 * NotificationManager, registers the "Flight updates" channel on Android 8+ if it is not there
 * yet, and wires the three buttons. The two notification helpers use notificationManager, which is
 * set only in onViewCreated. They are reached only through button clicks, so they run after it has
 * been assigned.
 */
package com.ralrimex.android.flyone.ui.home

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationCompat
import androidx.fragment.app.activityViewModels

import app.dialog.AnalyticsFragment

import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentHomePageBinding
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.member.MemberActivity

class HomePageFragment : AnalyticsFragment() {

    private var _binding: FragmentHomePageBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Used as the channel ID both when creating the channel and when building each notification,
     * so both places must keep the same value.
     */
    val channelID = "Flight updates"


    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager

    /**
     * The decoded bitmap serves as both the collapsed large icon and the expanded big picture.
     * Posting with ID 0 replaces any notification already shown with that ID, so repeated taps
     * update one entry instead of stacking.
     */
    private fun showNotif1() {
        val bmp = BitmapFactory.decodeResource(resources, R.drawable.boarding_pass1)
        val context = requireActivity()

        val builder = NotificationCompat.Builder(context, channelID)
            .setSmallIcon(R.drawable.ic_booking_select_flight_selector)
            .setContentTitle("Halmstad 10:15 -> Malmo 11:15")
            .setContentText("Alex Sample's Boarding pass")
            .setLargeIcon(bmp)
            .setAutoCancel(true)
            // The large icon is hidden while the notification is expanded
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bmp).bigLargeIcon(null as Bitmap?))

        notificationManager.notify(/*notification's ID*/ 0, builder.build())
    }

    /**
     * Same content path as showNotif1 apart from the text, but it uses ID 1, so it can sit next to
     * the ID 0 notification instead of replacing it.
     */
    private fun showNotif2() {
        val bmp = BitmapFactory.decodeResource(resources, R.drawable.boarding_pass1)
        val context = requireActivity()

        val builder = NotificationCompat.Builder(context, channelID)
            .setSmallIcon(R.drawable.ic_booking_select_flight_selector) //Small icon
            .setContentTitle("Halmstad 10:15 -> Malmo 11:15")
            .setContentText("Robin Sample's Boarding pass")
            .setLargeIcon(bmp)
            .setAutoCancel(true)
            // The large icon is hidden while the notification is expanded
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bmp).bigLargeIcon(null as Bitmap?))

        notificationManager.notify(/*notification's ID*/ 1, builder.build())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomePageBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        notificationManager =
            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // from api o= (android 8 /26 ) creating channel for flight updates called channelID ("Flight updates")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && notificationManager.getNotificationChannel(channelID) == null
        ) {
            val name = "Flight updates"
            // High importance lets the notification appear as a heads-up. Once a channel exists,
            // the app cannot change its importance.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelID, name, importance).apply {
                lightColor = Color.GREEN
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }

        binding.buttonLogin.setOnClickListener {
            startActivity(Intent(activity, MemberActivity::class.java))
        }

        binding.buttonNotif1.setOnClickListener {
            showNotif1()
        }


        binding.buttonNotif2.setOnClickListener {
            showNotif2()
        }
    }

    companion object {
        fun newInstance() = HomePageFragment()
    }
}
