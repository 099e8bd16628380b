/*
 * Implements Dagger's Factory for AuthorizeViewModel. It holds twelve providers, captured once by
 * the constructor or by the static create(), and never replaced. On every get() it asks each
 * provider for an instance and passes the results, in a fixed order, to the view-model
 * constructor. Whether two view models share a use case or get fresh ones depends on how each
 * provider is scoped, not on this class.
 */
package app.authorize;

import app.binding.DeleteEventsById;
import app.binding.FetchEventIds;
import app.binding.FetchStoredEventIds;
import app.login.LoginWithEmailUseCase;
import app.login.LoginWithFacebookUseCase;
import app.login.LoginWithLinkedInUseCase;
import app.register.RegisterUseCase;
import dagger.internal.Factory;
import registration.RegistrationTokenUseCase;
import repository.EventSettings;
import repository.SessionPreferences;
import session.attendance.CheckSessionAttendanceUseCase;
import user.usecase.GetCurrentUserUseCase;

import javax.inject.Provider;

/**
 * Builds AuthorizeViewModel instances from the injected providers.
 */
public final class ComponentFactory implements Factory<AuthorizeViewModel> {
  /**
   * Each field is typed by what its provider supplies, whatever its name; get() passes them in
   * field order, which must stay aligned with the AuthorizeViewModel constructor's parameter
   * order.
   */
  private final Provider<EventSettings> sessionManagerProvider;

  private final Provider<SessionPreferences> preferencesProvider;

  /**
   * Supplies RegisterUseCase despite the name; likewise apiProvider yields LoginWithEmailUseCase
   * and databaseProvider yields LoginWithFacebookUseCase.
   */
  private final Provider<RegisterUseCase> analyticsProvider;

  private final Provider<LoginWithEmailUseCase> apiProvider;

  private final Provider<LoginWithFacebookUseCase> databaseProvider;

  private final Provider<LoginWithLinkedInUseCase> networkProvider;

  private final Provider<CheckSessionAttendanceUseCase> repositoryProvider;

  private final Provider<RegistrationTokenUseCase> resourceProvider;

  private final Provider<FetchStoredEventIds> stateProvider;

  private final Provider<FetchEventIds> eventProvider;

  private final Provider<GetCurrentUserUseCase> userRepositoryProvider;

  private final Provider<DeleteEventsById> contextProvider;

  /**
   * Only stores the providers without calling them, so no dependency is built until get() runs.
   */
  public ComponentFactory(
      Provider<EventSettings> sessionManagerProvider,
      Provider<SessionPreferences> preferencesProvider,
      Provider<RegisterUseCase> analyticsProvider,
      Provider<LoginWithEmailUseCase> apiProvider,
      Provider<LoginWithFacebookUseCase> databaseProvider,
      Provider<LoginWithLinkedInUseCase> networkProvider,
      Provider<CheckSessionAttendanceUseCase> repositoryProvider,
      Provider<RegistrationTokenUseCase> resourceProvider,
      Provider<FetchStoredEventIds> stateProvider,
      Provider<FetchEventIds> eventProvider,
      Provider<GetCurrentUserUseCase> userRepositoryProvider,
      Provider<DeleteEventsById> contextProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.stateProvider = stateProvider;
    this.eventProvider = eventProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching or checks and returns a
   * new factory on each call.
   */
  public static ComponentFactory create(
      Provider<EventSettings> sessionManagerProvider,
      Provider<SessionPreferences> preferencesProvider,
      Provider<RegisterUseCase> analyticsProvider,
      Provider<LoginWithEmailUseCase> apiProvider,
      Provider<LoginWithFacebookUseCase> databaseProvider,
      Provider<LoginWithLinkedInUseCase> networkProvider,
      Provider<CheckSessionAttendanceUseCase> repositoryProvider,
      Provider<RegistrationTokenUseCase> resourceProvider,
      Provider<FetchStoredEventIds> stateProvider,
      Provider<FetchEventIds> eventProvider,
      Provider<GetCurrentUserUseCase> userRepositoryProvider,
      Provider<DeleteEventsById> contextProvider) {
    return new ComponentFactory(sessionManagerProvider, preferencesProvider, analyticsProvider, apiProvider, databaseProvider, networkProvider, repositoryProvider, resourceProvider, stateProvider, eventProvider, userRepositoryProvider, contextProvider);
  }

  /**
   * Calls get() on all twelve providers in field order on each call, so this factory keeps no view
   * model of its own; a provider that throws stops construction before any view model exists.
   */
  @Override
  public AuthorizeViewModel get() {
    return new AuthorizeViewModel(sessionManagerProvider.get(), preferencesProvider.get(), analyticsProvider.get(), apiProvider.get(), databaseProvider.get(), networkProvider.get(), repositoryProvider.get(), resourceProvider.get(), stateProvider.get(), eventProvider.get(), userRepositoryProvider.get(), contextProvider.get());
  }
}
