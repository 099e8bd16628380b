/*
 * Assembles a CheckInUsersViewModel from four check-in use cases. The providers are saved
 * unchanged at construction, and each is asked for its value only when get() runs, so every call
 * produces a fresh view model.
 */
package com.quaderel.app.ui.event.admin.checkin.event;

import app.checkin.CheckInLookupUseCase;
import app.checkin.CheckInStatusUseCase;
import app.checkin.CheckInUserUseCase;
import app.checkin.GetCheckInsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Named as a presenter factory, but get() returns a CheckInUsersViewModel, and that is what
 * callers receive.
 */
public final class CheckInPresenterFactory implements Factory<CheckInUsersViewModel> {
  private final Provider<CheckInUserUseCase> checkInUserUseCaseProvider;

  private final Provider<CheckInLookupUseCase> checkInLookupUseCaseProvider;

  private final Provider<CheckInStatusUseCase> checkInStatusUseCaseProvider;

  private final Provider<GetCheckInsUseCase> getCheckInsUseCaseProvider;

  public CheckInPresenterFactory(Provider<CheckInUserUseCase> checkInUserUseCaseProvider,
      Provider<CheckInLookupUseCase> checkInLookupUseCaseProvider,
      Provider<CheckInStatusUseCase> checkInStatusUseCaseProvider,
      Provider<GetCheckInsUseCase> getCheckInsUseCaseProvider) {
    this.checkInUserUseCaseProvider = checkInUserUseCaseProvider;
    this.checkInLookupUseCaseProvider = checkInLookupUseCaseProvider;
    this.checkInStatusUseCaseProvider = checkInStatusUseCaseProvider;
    this.getCheckInsUseCaseProvider = getCheckInsUseCaseProvider;
  }

  public static CheckInPresenterFactory create(
      Provider<CheckInUserUseCase> checkInUserUseCaseProvider,
      Provider<CheckInLookupUseCase> checkInLookupUseCaseProvider,
      Provider<CheckInStatusUseCase> checkInStatusUseCaseProvider,
      Provider<GetCheckInsUseCase> getCheckInsUseCaseProvider) {
    // Passes straight through to the constructor; the providers are neither validated nor cached.
    return new CheckInPresenterFactory(checkInUserUseCaseProvider, checkInLookupUseCaseProvider, checkInStatusUseCaseProvider, getCheckInsUseCaseProvider);
  }

  @Override
  public CheckInUsersViewModel get() {
    // Argument order here must match the CheckInUsersViewModel constructor; a provider that throws
    // aborts construction before the later providers are called.
    return new CheckInUsersViewModel(checkInUserUseCaseProvider.get(), checkInLookupUseCaseProvider.get(), checkInStatusUseCaseProvider.get(), getCheckInsUseCaseProvider.get());
  }
}
