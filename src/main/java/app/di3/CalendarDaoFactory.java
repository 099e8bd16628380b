/*
 * Yields a QuizDao for injection by fetching the RoomDB from its provider and calling
 * DataModule.providePartnerDao with it. The static provideCalendarDao holds the logic, and get
 * only supplies the database.
 */
package app.di3;

import partner.dao.QuizDao;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalendarDaoFactory implements Factory<QuizDao> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public CalendarDaoFactory(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static CalendarDaoFactory create(DataModule module, Provider<RoomDB> provider) {
        return new CalendarDaoFactory(module, provider);
    }

    public static QuizDao provideCalendarDao(DataModule module, RoomDB roomDB) {
        QuizDao room = module.providePartnerDao(roomDB);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuizDao get() {
        // The database is requested from dbProvider on each call and nothing is cached here, so
        // each get invokes the module again.
        return CalendarDaoFactory.provideCalendarDao(module, dbProvider.get());
    }
}
