/*
 * Builds MessagesViewModel instances for Dagger. The injector makes the factory through create,
 * passing a provider for each constructor dependency. Each get call pulls a ContentRepository and
 * a SavedStateHandle from those providers and hands them to newInstance, which calls the
 * constructor.
 */
package com.ralrimex.android.flyone.ui.messages;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.ContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MessagesViewModel_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MessagesViewModel get() {
    // The providers are asked again on every call and newInstance always calls the constructor, so
    // each get returns a new view model; the arguments are in the constructor's order.
    return newInstance(contentRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MessagesViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MessagesViewModel_Factory(contentRepositoryProvider, savedStateHandleProvider);
  }

  public static MessagesViewModel newInstance(ContentRepository contentRepository,
      SavedStateHandle savedStateHandle) {
    return new MessagesViewModel(contentRepository, savedStateHandle);
  }
}
