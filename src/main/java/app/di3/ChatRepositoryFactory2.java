/*
 * Produces a SocialMediaNewsLoader by calling DataModule.provideSocialMediaRepository with a
 * RoomDB, an EventTicketStore, an AgendaSessionStore and a RestDataRepository. Construction only
 * stores the module and providers. Nothing is resolved until get, which pulls one value from each
 * provider and hands them to the static proxy for the module call and null check.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.social.media.SocialMediaNewsLoader;
import app.agenda2.AgendaSessionStore;
import app.agenda2.EventTicketStore;

public final class ChatRepositoryFactory2 implements Factory<SocialMediaNewsLoader> {
  private final DataModule module;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<EventTicketStore> localSourceProvider;

  private final Provider<AgendaSessionStore> remoteSourceProvider;

  private final Provider<RestDataRepository> apiProvider;

  public ChatRepositoryFactory2(DataModule module, Provider<RoomDB> databaseProvider,
      Provider<EventTicketStore> localSourceProvider,
      Provider<AgendaSessionStore> remoteSourceProvider, Provider<RestDataRepository> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SocialMediaNewsLoader get() {
    // Each call pulls new values from all four providers in argument order, so this factory itself
    // never reuses a loader.
    return proxyProvideSocialMediaRepository(module, databaseProvider.get(), localSourceProvider.get(), remoteSourceProvider.get(), apiProvider.get());
  }

  public static ChatRepositoryFactory2 create(DataModule module,
      Provider<RoomDB> databaseProvider, Provider<EventTicketStore> localSourceProvider,
      Provider<AgendaSessionStore> remoteSourceProvider, Provider<RestDataRepository> apiProvider) {
    return new ChatRepositoryFactory2(module, databaseProvider, localSourceProvider, remoteSourceProvider, apiProvider);
  }

  public static SocialMediaNewsLoader proxyProvideSocialMediaRepository(DataModule instance,
      RoomDB database, EventTicketStore localSource, AgendaSessionStore remoteSource,
      RestDataRepository api) {
    // The parameter order here must match the module method signature. Because the method is
    // static and takes resolved values, a caller already holding the dependencies can skip the
    // providers. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSocialMediaRepository(database, localSource, remoteSource, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
