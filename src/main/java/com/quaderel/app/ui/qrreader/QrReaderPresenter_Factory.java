/*
 * Builds a QrReaderViewModel from four providers: a Context, a ValidateTreasureHuntQrCodeUseCase,
 * a CheckInUserUseCase and a CheckInLookupUseCase. The constructor or create() only stores the
 * providers. They are read inside get(), so each call pulls whatever the providers currently
 * return and constructs a new view model.
 */
package com.quaderel.app.ui.qrreader;

import android.content.Context;

import com.quaderel.domain.treasurehunt.ValidateTreasureHuntQrCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.checkin.CheckInLookupUseCase;
import app.checkin.CheckInUserUseCase;

public final class QrReaderPresenter_Factory implements Factory<QrReaderViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ValidateTreasureHuntQrCodeUseCase> eventProvider;

  private final Provider<CheckInUserUseCase> navigatorProvider;

  private final Provider<CheckInLookupUseCase> settingsProvider;

  public QrReaderPresenter_Factory(Provider<Context> contextProvider,
      Provider<ValidateTreasureHuntQrCodeUseCase> eventProvider, Provider<CheckInUserUseCase> navigatorProvider,
      Provider<CheckInLookupUseCase> settingsProvider) {
    this.contextProvider = contextProvider;
    this.eventProvider = eventProvider;
    this.navigatorProvider = navigatorProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each call returns a new factory wrapping the given providers, and nothing is cached between
   * calls.
   */
  public static QrReaderPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ValidateTreasureHuntQrCodeUseCase> eventProvider, Provider<CheckInUserUseCase> navigatorProvider,
      Provider<CheckInLookupUseCase> settingsProvider) {
    return new QrReaderPresenter_Factory(contextProvider, eventProvider, navigatorProvider, settingsProvider);
  }

  @Override
  public QrReaderViewModel get() {
    // Each provider is queried once per call, in argument order. Whether two view models share a
    // use case depends on how those providers are bound, not on this factory.
    return new QrReaderViewModel(contextProvider.get(), eventProvider.get(), navigatorProvider.get(), settingsProvider.get());
  }
}
