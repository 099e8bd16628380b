package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApi;
import injection.Preconditions;
import injection.Supplier;
import javax.inject.Provider;
import repository.ConversationRepository;
import app.agenda2.AgendaSessionStore;
import app.agenda2.EventTicketStore;

/**
 * Supplies a ConversationRepository from the same four dependencies used by
 * ChatRepositoryFactory2, through a different module method.
 */
public final class NotificationRepositoryFactory2 implements Supplier<ConversationRepository> {
  private final AppModule2 module;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<EventTicketStore> localSourceProvider;

  private final Provider<AgendaSessionStore> remoteSourceProvider;

  private final Provider<RestApi> apiProvider;

  public NotificationRepositoryFactory2(AppModule2 module, Provider<RoomDB> databaseProvider,
      Provider<EventTicketStore> localSourceProvider,
      Provider<AgendaSessionStore> remoteSourceProvider, Provider<RestApi> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ConversationRepository get() {
    // Providers are resolved afresh on each call, in module parameter order.
    return proxyProvideSocialMediaNewsRepository(module, databaseProvider.get(), localSourceProvider.get(), remoteSourceProvider.get(), apiProvider.get());
  }

  public static NotificationRepositoryFactory2 create(AppModule2 module,
      Provider<RoomDB> databaseProvider, Provider<EventTicketStore> localSourceProvider,
      Provider<AgendaSessionStore> remoteSourceProvider, Provider<RestApi> apiProvider) {
    return new NotificationRepositoryFactory2(module, databaseProvider, localSourceProvider, remoteSourceProvider, apiProvider);
  }

  /**
   * The proxy name differs from the type it returns; match by the module method when tracing.
   */
  public static ConversationRepository proxyProvideSocialMediaNewsRepository(AppModule2 instance,
      RoomDB database, EventTicketStore localSource, AgendaSessionStore remoteSource,
      RestApi api) {
    // Rejects a null repository with an exception.
    return Preconditions.checkNotNull(instance.provideSocialMediaNewsRepository(database, localSource, remoteSource, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
