/*
 * Wraps two MyAccountFragment handlers as a Kotlin one-argument function. Kind 0 casts the value
 * to Resource and passes it to handleProfilesResource. Any other kind casts it to Profile and
 * passes it to handleProfileSelected, and the handler's result is returned.
 */
package com.ralrimex.android.flyone.ui.member;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.user.Profile;

import kotlin.jvm.functions.Function1;

public final class MyAccountFragmentCallback implements Function1 {
   public final int kind;
   public final MyAccountFragment fragment;

   public MyAccountFragmentCallback(MyAccountFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   public final Object invoke(Object value) {
      Object result;
      switch(this.kind) {
      case 0:
         result = MyAccountFragment.handleProfilesResource(this.fragment, (Resource)value);
         break;
      default:
         result = MyAccountFragment.handleProfileSelected(this.fragment, (Profile)value);
      }

      return result;
   }
}
