/*
 * Builds a LoginViewModel on demand from four providers kept since construction: an email
 * validator, a password validator, an observable combiner and event settings. Nothing is resolved
 * when the factory is made; each get call then asks every provider for its value and passes the
 * four results to the view model in its constructor order.
 */
package com.quaderel.app.ui.global.authorize.login;

import app.common.ObservableCombiner;
import repository.EventSettings;
import app.validation.fields.EmailValidator;
import app.validation.fields.PasswordValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * Supplies the EmailValidator, the view model's first argument, whatever the field's name says.
   */
  private final Provider<EmailValidator> viewModelProvider;

  private final Provider<PasswordValidator> repositoryProvider;

  private final Provider<ObservableCombiner> sessionProvider;

  private final Provider<EventSettings> navigatorProvider;

  public LoginViewModelFactory(Provider<EmailValidator> viewModelProvider,
      Provider<PasswordValidator> repositoryProvider, Provider<ObservableCombiner> sessionProvider,
      Provider<EventSettings> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static LoginViewModelFactory create(Provider<EmailValidator> viewModelProvider,
      Provider<PasswordValidator> repositoryProvider, Provider<ObservableCombiner> sessionProvider,
      Provider<EventSettings> navigatorProvider) {
    return new LoginViewModelFactory(viewModelProvider, repositoryProvider, sessionProvider, navigatorProvider);
  }

  @Override
  public LoginViewModel get() {
    // Each call makes a new LoginViewModel, while the dependencies are whatever instances the
    // providers hand back.
    return new LoginViewModel(viewModelProvider.get(), repositoryProvider.get(), sessionProvider.get(), navigatorProvider.get());
  }
}
