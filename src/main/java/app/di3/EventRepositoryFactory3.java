/*
 * Assembles the PelraVanRepository for the dependency graph from the database, the REST data
 * repository, a user cache, two local sources, two data sources and the event settings. get takes
 * one value from each provider and passes them to the static provideEventRepository, which
 * forwards them to the module and returns the checked result. The static method can be called
 * directly when the values are already at hand, bypassing the providers.
 */
package app.di3;

import pelravan.data.ComponentLocalSource;
import pelravan.data.EventDayLocalSource;
import app.component.dao.ChannelDataSource;
import app.component.dao.CommentDataSource;
import app.data.attendee.UserCache;
import repository.PelraVanRepository;
import repository.EventSettings;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the PelraVanRepository from DataModule.providePelraVanRepository with
 * eight inputs. Several field names do not match their types, such as ticketDaoProvider holding
 * ComponentLocalSource, so rely on the types.
 */
public final class EventRepositoryFactory3 implements Factory<PelraVanRepository> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;
    private final Provider<RestDataRepository> apiProvider;
    private final Provider<UserCache> eventCacheProvider;
    private final Provider<ComponentLocalSource> ticketDaoProvider;
    private final Provider<EventDayLocalSource> messageDaoProvider;
    /**
     * scheduleProvider supplies the CommentDataSource and profileProvider the ChannelDataSource;
     * in provideEventRepository they arrive as scheduleDao and profileCache.
     */
    private final Provider<CommentDataSource> scheduleProvider;
    private final Provider<ChannelDataSource> profileProvider;
    private final Provider<EventSettings> sessionProvider;

    public EventRepositoryFactory3(DataModule module, Provider<RoomDB> dbProvider, Provider<RestDataRepository> apiProvider, Provider<UserCache> eventCacheProvider, Provider<ComponentLocalSource> ticketDaoProvider, Provider<EventDayLocalSource> messageDaoProvider, Provider<CommentDataSource> scheduleProvider, Provider<ChannelDataSource> profileProvider, Provider<EventSettings> sessionProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.apiProvider = apiProvider;
        this.eventCacheProvider = eventCacheProvider;
        this.ticketDaoProvider = ticketDaoProvider;
        this.messageDaoProvider = messageDaoProvider;
        this.scheduleProvider = scheduleProvider;
        this.profileProvider = profileProvider;
        this.sessionProvider = sessionProvider;
    }

    public static EventRepositoryFactory3 create(DataModule module, Provider<RoomDB> dbProvider, Provider<RestDataRepository> apiProvider, Provider<UserCache> eventCacheProvider, Provider<ComponentLocalSource> ticketDaoProvider, Provider<EventDayLocalSource> messageDaoProvider, Provider<CommentDataSource> scheduleProvider, Provider<ChannelDataSource> profileProvider, Provider<EventSettings> sessionProvider) {
        return new EventRepositoryFactory3(module, dbProvider, apiProvider, eventCacheProvider, ticketDaoProvider, messageDaoProvider, scheduleProvider, profileProvider, sessionProvider);
    }

    /**
     * Arguments reach the module in exactly the received order: database, api, user cache,
     * ComponentLocalSource, EventDayLocalSource, CommentDataSource, ChannelDataSource, settings.
     * Any change to the module signature needs the same reordering here and in get.
     */
    public static PelraVanRepository provideEventRepository(DataModule module, RoomDB roomDB, RestDataRepository api, UserCache eventCache, ComponentLocalSource ticketDao, EventDayLocalSource messageDao, CommentDataSource scheduleDao, ChannelDataSource profileCache, EventSettings session) {
        PelraVanRepository repository = module.providePelraVanRepository(roomDB, api, eventCache, ticketDao, messageDao, scheduleDao, profileCache, session);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PelraVanRepository get() {
        // Each get calls all eight providers in argument order and caches nothing, so the module
        // method runs once per call unless the providers themselves hand back shared instances.
        return EventRepositoryFactory3.provideEventRepository(module, dbProvider.get(), apiProvider.get(), eventCacheProvider.get(), ticketDaoProvider.get(), messageDaoProvider.get(), scheduleProvider.get(), profileProvider.get(), sessionProvider.get());
    }
}
