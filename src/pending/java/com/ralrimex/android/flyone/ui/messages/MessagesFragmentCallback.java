/*
 * Exposes two MessagesFragment handlers as one Kotlin function type. Kind 0 casts the value to
 * MessageEntity and calls onMessageSelected. Any other kind casts it to Uri and calls
 * onLinkClicked, and the handler's return value becomes the result.
 */
package com.ralrimex.android.flyone.ui.messages;

import android.net.Uri;

import com.pritarel.tma.base.models.push.MessageEntity;

import kotlin.jvm.functions.Function1;

public final class MessagesFragmentCallback implements Function1 {
   public final int kind;
   public final MessagesFragment fragment;

   public MessagesFragmentCallback(MessagesFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   public final Object invoke(Object value) {
      Object result;
      switch(this.kind) {
      case 0:
         result = MessagesFragment.onMessageSelected(this.fragment, (MessageEntity)value);
         break;
      default:
         result = MessagesFragment.onLinkClicked(this.fragment, (Uri)value);
      }

      return result;
   }
}
