/*
 * Supplies a ChannelItemDataSource by passing the RoomDB from its provider to
 * DataModule.provideEventUnavailabilityDao. get only fetches the database and calls the static
 * provideProfileDao, which does the module call and the null check.
 */
package app.di3;

import app.component.dao.ChannelItemDataSource;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileDaoFactory3 implements Factory<ChannelItemDataSource> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public ProfileDaoFactory3(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static ProfileDaoFactory3 create(DataModule module, Provider<RoomDB> provider) {
        return new ProfileDaoFactory3(module, provider);
    }

    public static ChannelItemDataSource provideProfileDao(DataModule module, RoomDB roomDB) {
        ChannelItemDataSource room = module.provideEventUnavailabilityDao(roomDB);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChannelItemDataSource get() {
        // The database is fetched and the module called again on each get, since no instance is
        // held in this factory.
        return ProfileDaoFactory3.provideProfileDao(module, dbProvider.get());
    }
}
