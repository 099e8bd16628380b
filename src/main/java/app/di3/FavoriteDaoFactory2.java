/*
 * Provides an InteractiveMapDataSource by taking the RoomDB from its provider and calling
 * DataModule.provideCheckInDao. get delegates to the static provideFavoriteDao, which performs the
 * module call and the null check.
 */
package app.di3;

import app.checkin.data.InteractiveMapDataSource;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteDaoFactory2 implements Factory<InteractiveMapDataSource> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public FavoriteDaoFactory2(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static FavoriteDaoFactory2 create(DataModule module, Provider<RoomDB> provider) {
        return new FavoriteDaoFactory2(module, provider);
    }

    public static InteractiveMapDataSource provideFavoriteDao(DataModule module, RoomDB roomDB) {
        InteractiveMapDataSource room = module.provideCheckInDao(roomDB);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InteractiveMapDataSource get() {
        // The database is fetched on every call and no result is stored, so repeated gets each
        // reach the module method and return whatever it gives back.
        return FavoriteDaoFactory2.provideFavoriteDao(module, dbProvider.get());
    }
}
