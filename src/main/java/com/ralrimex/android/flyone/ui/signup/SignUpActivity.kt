/*
 * Hosts the sign-up screen. On first creation it puts a sign-up fragment into the fragment
 * container, then installs the layout's toolbar as the action bar. It gives the toolbar a grey
 * background, hides its profile, settings and right-hand controls, and shows the sign-up title.
 * The up arrow is handled like a system back press. Session expiry and logout do nothing on this
 * screen.
 */
package com.ralrimex.android.flyone.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ActivitySignupBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseActivity

class SignUpActivity : FOBindingBaseActivity<ActivitySignupBinding>() {
    override fun setupViewBinding(inflater: LayoutInflater): ActivitySignupBinding =
        ActivitySignupBinding.inflate(inflater)

    override fun init(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment it already holds, so
        // replacing it again would throw away that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container, SignUpFragment())
            }
        }

        // This has to run before supportActionBar is read, or that property stays null and the up
        // arrow is never shown.
        setSupportActionBar(binding.layoutAppbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initToolbar()
    }

    override fun sessionExpired() {
    }

    override fun logout() {
    }

    fun initToolbar() {
        binding.layoutAppbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_grey))
        binding.layoutAppbar.toolbarProfileIcon.visibility = View.GONE
        binding.layoutAppbar.toolbarSettingsIcon.visibility = View.GONE
        binding.layoutAppbar.toolbarRightButton.visibility = View.GONE
        binding.layoutAppbar.toolbarTitle.text = resources.getText(R.string.title_activity_signup)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Going through the dispatcher lets any registered back callbacks handle the up
                // arrow before the activity finishes.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
