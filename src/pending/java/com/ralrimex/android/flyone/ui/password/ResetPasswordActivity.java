package com.ralrimex.android.flyone.ui.password;

import android.net.Uri;
import android.os.Bundle;

import androidx.compose.foundation.text.input.internal.f_2;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentManager;

import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.base.FOBaseActivity;

@StabilityInferred(
    parameters = 0
)
public final class ResetPasswordActivity extends FOBaseActivity {
  public static final int $stable = 8;

  /**
   * This override is empty, so logout requests from the base activity are ignored on this screen.
   */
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
      androidx.fragment.app.a_2 transaction = f_2.i(supportFragmentManager, supportFragmentManager);
      // If the link has no token query parameter, getQueryParameter returns null and the fragment
      // receives null.
      transaction.c(R.id.fragment_container,
          ResetPasswordFragment.Companion.newInstance(data.getQueryParameter("token")), null, 1);
      transaction.i();
    }
  }

  @Override
  public void sessionExpired() {
  }
}
