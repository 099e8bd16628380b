/*
 * Produces a ConversationRepository through DataModule.provideSocialMediaNewsRepository using a
 * RoomDB, an EventTicketStore, an AgendaSessionStore and a RestDataRepository. Its dependency list
 * and order match ChatRepositoryFactory2 exactly, but it calls a different module method and
 * yields a different type, so the two must not be swapped when wiring. The get method resolves the
 * providers and passes them to the static proxy, which owns the module call and the null check.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ConversationRepository;
import app.agenda2.AgendaSessionStore;
import app.agenda2.EventTicketStore;

public final class NotificationRepositoryFactory2 implements Factory<ConversationRepository> {
  private final DataModule module;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<EventTicketStore> localSourceProvider;

  private final Provider<AgendaSessionStore> remoteSourceProvider;

  private final Provider<RestDataRepository> apiProvider;

  public NotificationRepositoryFactory2(DataModule module, Provider<RoomDB> databaseProvider,
      Provider<EventTicketStore> localSourceProvider,
      Provider<AgendaSessionStore> remoteSourceProvider, Provider<RestDataRepository> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ConversationRepository get() {
    // One value per provider is fetched on every call, in the listed order, and nothing is kept
    // afterwards.
    return proxyProvideSocialMediaNewsRepository(module, databaseProvider.get(), localSourceProvider.get(), remoteSourceProvider.get(), apiProvider.get());
  }

  public static NotificationRepositoryFactory2 create(DataModule module,
      Provider<RoomDB> databaseProvider, Provider<EventTicketStore> localSourceProvider,
      Provider<AgendaSessionStore> remoteSourceProvider, Provider<RestDataRepository> apiProvider) {
    return new NotificationRepositoryFactory2(module, databaseProvider, localSourceProvider, remoteSourceProvider, apiProvider);
  }

  public static ConversationRepository proxyProvideSocialMediaNewsRepository(DataModule instance,
      RoomDB database, EventTicketStore localSource, AgendaSessionStore remoteSource,
      RestDataRepository api) {
    // A null from the module ends here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSocialMediaNewsRepository(database, localSource, remoteSource, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
