/*
 * Holds the class name that keys BindsModule.binds in the lazy class-key map, and the typed
 * keepFieldType field keeps that class referenced for code shrinkers.
 */
package com.ralrimex.android.flyone.ui.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MessagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.messages.MessagesViewModel";

  @KeepFieldType
  static MessagesViewModel keepFieldType;
}
