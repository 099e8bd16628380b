/*
 * Supplies an AttendeeSync by calling DataModule.provideAttendeeDao with the RoomDB from its
 * provider; BookingRepositoryFactory takes this type as an input. get fetches the database and
 * delegates to the static provideTicketDao.
 */
package app.di3;

import app.data.attendee.AttendeeSync;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketDaoFactory implements Factory<AttendeeSync> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public TicketDaoFactory(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static TicketDaoFactory create(DataModule module, Provider<RoomDB> provider) {
        return new TicketDaoFactory(module, provider);
    }

    public static AttendeeSync provideTicketDao(DataModule module, RoomDB roomDB) {
        AttendeeSync room = module.provideAttendeeDao(roomDB);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AttendeeSync get() {
        // Each call fetches the database again and reaches the module again, since nothing is
        // stored here.
        return TicketDaoFactory.provideTicketDao(module, dbProvider.get());
    }
}
