/*
 * Hosts the password reset screen. On creation it inflates a layout with a fragment container.
 * When the launching intent carries a data URI, it adds a ResetPasswordFragment built from that
 * URI's token query parameter. The logout and session-expiry hooks from the base activity are left
 * empty here.
 */
package com.ralrimex.android.flyone.ui.password;

import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.base.FOBaseActivity;

@StabilityInferred(
    parameters = 0
)
public final class ResetPasswordActivity extends FOBaseActivity {
  public static final int $stable = 8;

  @Override
  public void logout() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_fragment);
    Uri data = getIntent().getData();
    // Show the reset form only on first creation and only when opened from a reset link
    if (savedInstanceState == null && data != null) {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      // If the URI has no token parameter, getQueryParameter returns null and the fragment is
      // created with null.
      transaction.add(R.id.fragment_container,
          ResetPasswordFragment.Companion.newInstance(data.getQueryParameter("token")), null);
      transaction.commit();
    }
  }

  @Override
  public void sessionExpired() {
  }
}
