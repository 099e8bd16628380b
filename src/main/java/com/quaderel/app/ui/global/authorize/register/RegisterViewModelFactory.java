/*
 * Builds a RegisterViewModel on demand from eight providers: event settings, validators for first
 * name, last name, email, password and repeated password, an observable combiner and a schedulers
 * facade. The constructor and the static create method only store the providers, so no dependency
 * is built until get runs. Each get then pulls one value from every provider and hands them to the
 * view model in the same order as the fields.
 */
package com.quaderel.app.ui.global.authorize.register;

import app.common.ObservableCombiner;
import repository.EventSettings;
import app.validation.fields.EmailValidator;
import app.validation.fields.FirstNameValidator;
import app.validation.fields.LastNameValidator;
import app.validation.fields.PasswordRepeatValidator;
import app.validation.fields.PasswordValidator;

import schedulers.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModelFactory implements Factory<RegisterViewModel> {
  /**
   * Each field is a javax.inject Provider rather than the dependency itself, so the value is
   * fetched at get time instead of at construction, and a provider that fails to build surfaces
   * only when a view model is requested.
   */
  private final Provider<EventSettings> eventSettingsProvider;

  private final Provider<FirstNameValidator> firstNameValidatorProvider;

  private final Provider<LastNameValidator> lastNameValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  /**
   * Kept apart from the password validator because the view model takes the repeated-password
   * check as its own argument.
   */
  private final Provider<PasswordRepeatValidator> passwordRepeatValidatorProvider;

  private final Provider<ObservableCombiner> observableCombinerProvider;

  /**
   * Handed to the view model together with the validators and combiner; what it does there is
   * decided inside RegisterViewModel.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public RegisterViewModelFactory(Provider<EventSettings> eventSettingsProvider,
      Provider<FirstNameValidator> firstNameValidatorProvider,
      Provider<LastNameValidator> lastNameValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<PasswordRepeatValidator> passwordRepeatValidatorProvider,
      Provider<ObservableCombiner> observableCombinerProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.eventSettingsProvider = eventSettingsProvider;
    this.firstNameValidatorProvider = firstNameValidatorProvider;
    this.lastNameValidatorProvider = lastNameValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.passwordRepeatValidatorProvider = passwordRepeatValidatorProvider;
    this.observableCombinerProvider = observableCombinerProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Same as the constructor; it gives callers a static entry point and adds no checks, so a null
   * provider stays unnoticed until get calls it.
   */
  public static RegisterViewModelFactory create(Provider<EventSettings> eventSettingsProvider,
      Provider<FirstNameValidator> firstNameValidatorProvider,
      Provider<LastNameValidator> lastNameValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<PasswordRepeatValidator> passwordRepeatValidatorProvider,
      Provider<ObservableCombiner> observableCombinerProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new RegisterViewModelFactory(eventSettingsProvider, firstNameValidatorProvider, lastNameValidatorProvider, emailValidatorProvider, passwordValidatorProvider, passwordRepeatValidatorProvider, observableCombinerProvider, schedulersFacadeProvider);
  }

  @Override
  public RegisterViewModel get() {
    // Arguments are positional and follow RegisterViewModel's constructor; adding a dependency
    // means a new field, a constructor and create parameter, and a new argument here in the
    // matching slot, since all eight types differ and any mismatch stops compilation.
    return new RegisterViewModel(eventSettingsProvider.get(), firstNameValidatorProvider.get(), lastNameValidatorProvider.get(), emailValidatorProvider.get(), passwordValidatorProvider.get(), passwordRepeatValidatorProvider.get(), observableCombinerProvider.get(), schedulersFacadeProvider.get());
  }
}
