/*
 * Builds the TicketRepository for the dependency graph by gathering the database, EventSettings, a
 * ChannelDataSource, a RatingOptionsViewModel, a BrileTiaViewModel and the REST data repository,
 * then calling DataModule.provideEventTicketReservationRepository. get pulls one value from each
 * of the six providers and forwards them to the static provideUserRepository, which returns the
 * module's result after the null check. The BrileTiaViewModel input is the type SessionDaoFactory3
 * produces.
 */
package app.di3;

import app.agenda3.RatingOptionsViewModel;
import app.agenda3.BrileTiaViewModel;
import app.component.dao.ChannelDataSource;
import repository.EventSettings;
import repository.TicketRepository;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRepositoryFactory3 implements Factory<TicketRepository> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;
    private final Provider<EventSettings> sessionProvider;
    /**
     * Field names do not track their types: userCacheProvider holds a ChannelDataSource,
     * profileCacheProvider a RatingOptionsViewModel and sessionDaoProvider a BrileTiaViewModel, so
     * match by type when rewiring.
     */
    private final Provider<ChannelDataSource> userCacheProvider;
    private final Provider<RatingOptionsViewModel> profileCacheProvider;
    private final Provider<BrileTiaViewModel> sessionDaoProvider;
    private final Provider<RestDataRepository> apiProvider;

    /**
     * The providers are only stored here; none is called until get runs, so constructing the
     * factory resolves no dependency.
     */
    public UserRepositoryFactory3(DataModule module, Provider<RoomDB> dbProvider, Provider<EventSettings> sessionProvider, Provider<ChannelDataSource> userCacheProvider, Provider<RatingOptionsViewModel> profileCacheProvider, Provider<BrileTiaViewModel> sessionDaoProvider, Provider<RestDataRepository> apiProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.sessionProvider = sessionProvider;
        this.userCacheProvider = userCacheProvider;
        this.profileCacheProvider = profileCacheProvider;
        this.sessionDaoProvider = sessionDaoProvider;
        this.apiProvider = apiProvider;
    }

    public static UserRepositoryFactory3 create(DataModule module, Provider<RoomDB> dbProvider, Provider<EventSettings> sessionProvider, Provider<ChannelDataSource> userCacheProvider, Provider<RatingOptionsViewModel> profileCacheProvider, Provider<BrileTiaViewModel> sessionDaoProvider, Provider<RestDataRepository> apiProvider) {
        return new UserRepositoryFactory3(module, dbProvider, sessionProvider, userCacheProvider, profileCacheProvider, sessionDaoProvider, apiProvider);
    }

    /**
     * Six inputs forwarded in the module's order: database, EventSettings, ChannelDataSource,
     * RatingOptionsViewModel, BrileTiaViewModel, RestApi. Reordering same-typed arguments
     * would not compile, but reordering here must follow the module signature.
     */
    public static TicketRepository provideUserRepository(DataModule module, RoomDB roomDB, EventSettings session, ChannelDataSource userCache, RatingOptionsViewModel profileCache, BrileTiaViewModel sessionDao, RestDataRepository api) {
        TicketRepository repository = module.provideEventTicketReservationRepository(roomDB, session, userCache, profileCache, sessionDao, api);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketRepository get() {
        // Providers are called left to right in parameter order on every get and no value is
        // retained, so the module method runs once per call.
        return UserRepositoryFactory3.provideUserRepository(module, dbProvider.get(), sessionProvider.get(), userCacheProvider.get(), profileCacheProvider.get(), sessionDaoProvider.get(), apiProvider.get());
    }
}
