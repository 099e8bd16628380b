/*
 * Supplies a ContentRepository by passing a RestDataRepository, a RoomDB, a UserDataSource and a
 * MeetingDataSource to DataModule.provideJalveTecRepository. The API provider comes first here,
 * unlike the factories in this package that start with the database. The fields, get, create and
 * the static proxy all keep that same order, which must follow the module method's parameters.
 */
package app.di3;

import app.jalvetec.dao.MeetingDataSource;
import app.jalvetec.dao.UserDataSource;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ContentRepository;

public final class EventRepositoryFactory2 implements Factory<ContentRepository> {
  private final DataModule module;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<UserDataSource> localSourceProvider;

  private final Provider<MeetingDataSource> remoteSourceProvider;

  public EventRepositoryFactory2(DataModule module, Provider<RestDataRepository> apiProvider,
      Provider<RoomDB> databaseProvider, Provider<UserDataSource> localSourceProvider,
      Provider<MeetingDataSource> remoteSourceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ContentRepository get() {
    // Resolves each provider once per call, API first, and forwards the values. No instance is
    // cached, so every call reaches the module method again.
    return proxyProvideJalveTecRepository(module, apiProvider.get(), databaseProvider.get(), localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static EventRepositoryFactory2 create(DataModule module,
      Provider<RestDataRepository> apiProvider, Provider<RoomDB> databaseProvider,
      Provider<UserDataSource> localSourceProvider,
      Provider<MeetingDataSource> remoteSourceProvider) {
    return new EventRepositoryFactory2(module, apiProvider, databaseProvider, localSourceProvider, remoteSourceProvider);
  }

  public static ContentRepository proxyProvideJalveTecRepository(DataModule instance,
      RestDataRepository api, RoomDB database, UserDataSource localSource,
      MeetingDataSource remoteSource) {
    // A null return from the module raises NullPointerException carrying this message rather than
    // passing into callers.
    return Preconditions.checkNotNull(instance.provideJalveTecRepository(api, database, localSource, remoteSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
