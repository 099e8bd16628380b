/*
 * Assembles PrivaRioViewModel instances from nine providers kept since construction. create is a
 * static shortcut that only calls the constructor. get draws one object from each provider in this
 * order: PrivaRioLookupUseCase, PrivaRioOpenUseCase, PrivaRioEnableUseCase, PrivaRioStatusUseCase,
 * AttachmentUploadUseCase, EventSettings, PrivaRioPagingRepository, LockChecker, then
 * CheckIfComponentDataIsLoadedUseCase. The factory keeps no created objects between calls.
 */
package com.quaderel.app.ui.event.privario;

import app.validation.core.LockChecker;

import attachment.AttachmentUploadUseCase;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import privario.usecase.PrivaRioEnableUseCase;
import privario.usecase.PrivaRioLookupUseCase;
import privario.usecase.PrivaRioOpenUseCase;
import privario.usecase.PrivaRioStatusUseCase;

import elroro.PrivaRioPagingRepository;

import repository.EventSettings;

public final class PrivaRioViewModelFactory implements Factory<PrivaRioViewModel> {
  /**
   * The field names in this class do not name the types they hold. Identify each provider by its
   * generic type; for example, boothProvider supplies PrivaRioLookupUseCase.
   */
  private final Provider<PrivaRioLookupUseCase> boothProvider;

  private final Provider<PrivaRioOpenUseCase> photoProvider;

  private final Provider<PrivaRioEnableUseCase> photoRepositoryProvider;

  private final Provider<PrivaRioStatusUseCase> eventProvider;

  private final Provider<AttachmentUploadUseCase> sessionProvider;

  /**
   * PhotoViewModelFactory also takes an EventSettings provider, and it also takes providers for
   * PrivaRioOpenUseCase and PrivaRioEnableUseCase. Whether both view models receive the same
   * objects depends on the providers passed in.
   */
  private final Provider<EventSettings> storageProvider;

  private final Provider<PrivaRioPagingRepository> imageProvider;

  private final Provider<LockChecker> settingsProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider;

  /**
   * Only stores the providers. None is called here, so no dependency exists until get runs.
   */
  public PrivaRioViewModelFactory(Provider<PrivaRioLookupUseCase> boothProvider,
      Provider<PrivaRioOpenUseCase> photoProvider,
      Provider<PrivaRioEnableUseCase> photoRepositoryProvider,
      Provider<PrivaRioStatusUseCase> eventProvider,
      Provider<AttachmentUploadUseCase> sessionProvider,
      Provider<EventSettings> storageProvider,
      Provider<PrivaRioPagingRepository> imageProvider,
      Provider<LockChecker> settingsProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider) {
    this.boothProvider = boothProvider;
    this.photoProvider = photoProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.eventProvider = eventProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.imageProvider = imageProvider;
    this.settingsProvider = settingsProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static PrivaRioViewModelFactory create(Provider<PrivaRioLookupUseCase> boothProvider,
      Provider<PrivaRioOpenUseCase> photoProvider,
      Provider<PrivaRioEnableUseCase> photoRepositoryProvider,
      Provider<PrivaRioStatusUseCase> eventProvider,
      Provider<AttachmentUploadUseCase> sessionProvider,
      Provider<EventSettings> storageProvider,
      Provider<PrivaRioPagingRepository> imageProvider, Provider<LockChecker> settingsProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider) {
    return new PrivaRioViewModelFactory(boothProvider, photoProvider, photoRepositoryProvider, eventProvider, sessionProvider, storageProvider, imageProvider, settingsProvider, useCaseProvider);
  }

  @Override
  public PrivaRioViewModel get() {
    // Each call builds a new view model and asks all nine providers again. The argument order must
    // stay aligned with PrivaRioViewModel's constructor parameters.
    return new PrivaRioViewModel(boothProvider.get(), photoProvider.get(), photoRepositoryProvider.get(), eventProvider.get(), sessionProvider.get(), storageProvider.get(), imageProvider.get(), settingsProvider.get(), useCaseProvider.get());
  }
}
