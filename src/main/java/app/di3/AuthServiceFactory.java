/*
 * Produces a MeetingRepository by passing a QuadeRelApi from its provider to
 * NetworkModule.provideRestRepository. get() resolves the API on every call and routes it through
 * the static provideMeetingRepository. No repository is cached, so each call asks the module
 * again.
 */
package app.di3;

import app.rest.api.QuadeRelApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.MeetingRepository;

/**
 * Supplies MeetingRepository built on a QuadeRelApi; the field named tokenProvider holds
 * that API provider.
 */
public final class AuthServiceFactory implements Factory<MeetingRepository> {
  private final NetworkModule module;

  private final Provider<QuadeRelApi> tokenProvider;

  public AuthServiceFactory(NetworkModule module, Provider<QuadeRelApi> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  public static AuthServiceFactory create(NetworkModule module,
      Provider<QuadeRelApi> tokenProvider) {
    return new AuthServiceFactory(module, tokenProvider);
  }

  /**
   * The tokenService parameter receives the QuadeRelApi value itself. A null module result fails
   * checkNotNull with NullPointerException.
   */
  public static MeetingRepository provideMeetingRepository(NetworkModule module,
      QuadeRelApi tokenService) {
    return Preconditions.checkNotNull(module.provideRestRepository(tokenService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MeetingRepository get() {
    return provideMeetingRepository(module, tokenProvider.get());
  }
}
