/*
 * Provides a BrileTiaViewModel by passing the RoomDB to
 * DataModule.provideAgendaSessionTicketReservationDao; UserRepositoryFactory3 takes this type as
 * one of its repository inputs. get fetches the database and calls the static provideSessionDao.
 */
package app.di3;

import app.agenda3.BrileTiaViewModel;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionDaoFactory3 implements Factory<BrileTiaViewModel> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public SessionDaoFactory3(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static SessionDaoFactory3 create(DataModule module, Provider<RoomDB> provider) {
        return new SessionDaoFactory3(module, provider);
    }

    public static BrileTiaViewModel provideSessionDao(DataModule module, RoomDB roomDB) {
        BrileTiaViewModel room = module.provideAgendaSessionTicketReservationDao(roomDB);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BrileTiaViewModel get() {
        // Each call fetches the database again and reaches the module again, since nothing is
        // stored in this factory.
        return SessionDaoFactory3.provideSessionDao(module, dbProvider.get());
    }
}
