package app.di3;

import com.quaderel.data.database.RoomDB;
import pelravan.data.ComponentLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the value from DataModule.providePelraVanMeetingDao; the database is pulled
 * from its provider on every get.
 */
public final class CacheDaoFactory implements Factory<ComponentLocalSource> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public CacheDaoFactory(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static CacheDaoFactory create(DataModule module, Provider<RoomDB> provider) {
        return new CacheDaoFactory(module, provider);
    }

    public static ComponentLocalSource provideCacheDao(DataModule module, RoomDB roomDB) {
        ComponentLocalSource room = module.providePelraVanMeetingDao(roomDB);
        // The module's result passes through Preconditions.checkNotNull with the non-null provides message.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ComponentLocalSource get() {
        return CacheDaoFactory.provideCacheDao(module, dbProvider.get());
    }
}
