/*
 * Supplies a ThreadDataSource by fetching the RoomDB from its provider and passing it to
 * DataModule.provideComponentDao. get only fetches the database, while the static provideFriendDao
 * does the module call and the null check.
 */
package app.di3;

import app.component.dao.ThreadDataSource;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendDaoFactory implements Factory<ThreadDataSource> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public FriendDaoFactory(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static FriendDaoFactory create(DataModule module, Provider<RoomDB> provider) {
        return new FriendDaoFactory(module, provider);
    }

    public static ThreadDataSource provideFriendDao(DataModule module, RoomDB roomDB) {
        ThreadDataSource room = module.provideComponentDao(roomDB);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ThreadDataSource get() {
        // Nothing is cached: each get reads dbProvider again and calls the module once more.
        return FriendDaoFactory.provideFriendDao(module, dbProvider.get());
    }
}
