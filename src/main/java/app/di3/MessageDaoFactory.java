/*
 * Supplies an EventDayLocalSource by taking the RoomDB from its provider and calling
 * DataModule.provideMeetingSessionDao with it. The static provideMessageDao performs the call and
 * the null check, and get merely fetches the database.
 */
package app.di3;

import pelravan.data.EventDayLocalSource;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDaoFactory implements Factory<EventDayLocalSource> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public MessageDaoFactory(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static MessageDaoFactory create(DataModule module, Provider<RoomDB> provider) {
        return new MessageDaoFactory(module, provider);
    }

    public static EventDayLocalSource provideMessageDao(DataModule module, RoomDB roomDB) {
        EventDayLocalSource room = module.provideMeetingSessionDao(roomDB);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EventDayLocalSource get() {
        // No instance is kept here; the database is requested and the module invoked again on
        // every get.
        return MessageDaoFactory.provideMessageDao(module, dbProvider.get());
    }
}
