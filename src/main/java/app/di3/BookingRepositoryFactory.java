/*
 * Supplies an AttendeesRepository by collecting a RoomDB, an AttendeeSync, a UserCache, a
 * RestDataRepository and EventSettings from five providers and passing them, with the module, to
 * DataModule.provideAttendeesRepository. get delegates to the static provideBookingRepository,
 * which a caller with ready values can use directly. Field names do not follow their types
 * (ticketDaoProvider holds AttendeeSync, ticketCacheProvider holds UserCache), so wire by type.
 */
package app.di3;

import app.data.attendee.AttendeeSync;
import app.data.attendee.UserCache;
import repository.AttendeesRepository;
import repository.EventSettings;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookingRepositoryFactory implements Factory<AttendeesRepository> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;
    private final Provider<AttendeeSync> ticketDaoProvider;
    private final Provider<UserCache> ticketCacheProvider;
    private final Provider<RestDataRepository> apiProvider;
    private final Provider<EventSettings> sessionProvider;

    public BookingRepositoryFactory(DataModule module, Provider<RoomDB> dbProvider, Provider<AttendeeSync> ticketDaoProvider, Provider<UserCache> ticketCacheProvider, Provider<RestDataRepository> apiProvider, Provider<EventSettings> sessionProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.ticketDaoProvider = ticketDaoProvider;
        this.ticketCacheProvider = ticketCacheProvider;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static BookingRepositoryFactory create(DataModule module, Provider<RoomDB> dbProvider, Provider<AttendeeSync> ticketDaoProvider, Provider<UserCache> ticketCacheProvider, Provider<RestDataRepository> apiProvider, Provider<EventSettings> sessionProvider) {
        return new BookingRepositoryFactory(module, dbProvider, ticketDaoProvider, ticketCacheProvider, apiProvider, sessionProvider);
    }

    /**
     * Parameters are forwarded unchanged, in the order the module method declares them, so any
     * change to that signature needs the same reordering here and in get.
     */
    public static AttendeesRepository provideBookingRepository(DataModule module, RoomDB roomDB, AttendeeSync ticketDao, UserCache ticketCache, RestDataRepository api, EventSettings session) {
        AttendeesRepository repository = module.provideAttendeesRepository(roomDB, ticketDao, ticketCache, api, session);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AttendeesRepository get() {
        // Every get pulls all five dependencies anew, in argument order, and holds nothing between
        // calls, so the module method runs once per get.
        return BookingRepositoryFactory.provideBookingRepository(module, dbProvider.get(), ticketDaoProvider.get(), ticketCacheProvider.get(), apiProvider.get(), sessionProvider.get());
    }
}
