/*
 * Sets the ContentRepository field of an FCMMessagingService. injectMembers takes one repository
 * from the provider and passes it to the static injectContentRepository, which writes the field
 * directly. The field must therefore be visible from this package. create and the constructor are
 * two equivalent ways to build the injector.
 */
package com.ralrimex.android.flyone.push_notifications;

import app.repository.ContentRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FCMMessagingService_MembersInjector implements MembersInjector<FCMMessagingService> {
  /**
   * Holds a provider, not an instance, so each injectMembers call asks it afresh for a
   * ContentRepository.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  public FCMMessagingService_MembersInjector(Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  public static MembersInjector<FCMMessagingService> create(
      Provider<ContentRepository> contentRepositoryProvider) {
    return new FCMMessagingService_MembersInjector(contentRepositoryProvider);
  }

  @Override
  public void injectMembers(FCMMessagingService instance) {
    injectContentRepository(instance, contentRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.ralrimex.android.flyone.push_notifications.FCMMessagingService.contentRepository")
  public static void injectContentRepository(FCMMessagingService instance,
      ContentRepository contentRepository) {
    // A plain assignment with no null check, so calling it again replaces the earlier repository.
    instance.contentRepository = contentRepository;
  }
}
