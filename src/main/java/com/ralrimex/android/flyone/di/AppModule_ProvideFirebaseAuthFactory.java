/*
 * Supplies the FirebaseAuth instance through AppModule.provideFirebaseAuth. The singleton scope is
 * recorded as metadata, so reuse depends on whoever wraps this factory, not on the factory itself.
 */
package com.ralrimex.android.flyone.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final AppModule module;

  public AppModule_ProvideFirebaseAuthFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth(module);
  }

  public static AppModule_ProvideFirebaseAuthFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseAuthFactory(module);
  }

  /**
   * The module is called on each invocation, and a null return throws NullPointerException instead
   * of handing a null FirebaseAuth to its users.
   */
  public static FirebaseAuth provideFirebaseAuth(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAuth());
  }
}
