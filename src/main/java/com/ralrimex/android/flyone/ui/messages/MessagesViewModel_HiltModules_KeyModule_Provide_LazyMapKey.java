/*
 * Holds the class name that keys KeyModule.provide in the lazy class-key set, and keepFieldType
 * keeps MessagesViewModel referenced for code shrinkers.
 */
package com.ralrimex.android.flyone.ui.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MessagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrimex.android.flyone.ui.messages.MessagesViewModel";

  @KeepFieldType
  static MessagesViewModel keepFieldType;
}
