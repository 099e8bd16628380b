/*
 * Builds a QuizRepository from a DataModule and seven providers held in final fields. The
 * constructor and create only store the providers, and none is called until get(). get() then
 * draws one value from each provider and passes them to the static provide, which makes the single
 * module call and rejects a null result. Callers that already hold the seven values can use
 * provide directly and skip the providers.
 */
package app.di3;

import app.chat.local.ChatLocalDataSource;
import app.data.attendee.UserCache;
import app.validation.core.TimedChecker;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import repository.ProfileRepository;
import repository.QuizRepository;
import repository.UserProfileRepository;

import javax.inject.Provider;

/**
 * Supplier of QuizRepository; DataModule.provideBralaVoRepository receives seven dependencies,
 * each from its own provider.
 */
public final class DatabaseRepositoryProviderFactory implements Factory<QuizRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<ChatLocalDataSource> cacheProvider;

  private final Provider<UserCache> networkProvider;

  private final Provider<UserProfileRepository> syncProvider;

  private final Provider<ProfileRepository> settingsProvider;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<TimedChecker> sessionProvider;

  /**
   * Only stores the providers, so building this factory creates none of the seven dependencies.
   */
  public DatabaseRepositoryProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<ChatLocalDataSource> cacheProvider, Provider<UserCache> networkProvider,
      Provider<UserProfileRepository> syncProvider,
      Provider<ProfileRepository> settingsProvider, Provider<RestDataRepository> apiProvider,
      Provider<TimedChecker> sessionProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.syncProvider = syncProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Takes its parameters in the same order as the constructor, so positional wiring must keep this
   * sequence.
   */
  public static DatabaseRepositoryProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider, Provider<ChatLocalDataSource> cacheProvider,
      Provider<UserCache> networkProvider, Provider<UserProfileRepository> syncProvider,
      Provider<ProfileRepository> settingsProvider, Provider<RestDataRepository> apiProvider,
      Provider<TimedChecker> sessionProvider) {
    return new DatabaseRepositoryProviderFactory(module, roomDbProvider, cacheProvider,
        networkProvider, syncProvider, settingsProvider, apiProvider, sessionProvider);
  }

  /**
   * Argument order must match provideBralaVoRepository exactly: db, cache, network, sync,
   * settings, api, session. Several share no type, but reordering same-typed ones would compile
   * silently.
   */
  public static QuizRepository provide(DataModule instance, RoomDB db,
      ChatLocalDataSource cache, UserCache network, UserProfileRepository sync,
      ProfileRepository settings, RestDataRepository api, TimedChecker session) {
    // A null from provideBralaVoRepository raises NullPointerException with this message, so a
    // completed call always yields a QuizRepository.
    return Preconditions.checkNotNull(instance.provideBralaVoRepository(db, cache, network, sync, settings, api, session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuizRepository get() {
    // Java evaluates these arguments left to right, so the RoomDB is requested first and the
    // TimedChecker last. If one provider throws, the providers after it are never called and no
    // repository is built.
    return provide(module, roomDbProvider.get(), cacheProvider.get(), networkProvider.get(), syncProvider.get(), settingsProvider.get(), apiProvider.get(), sessionProvider.get());
  }
}
