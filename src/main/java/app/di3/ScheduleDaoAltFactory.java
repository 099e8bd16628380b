/*
 * Supplies a QuizAnswerDao by handing the RoomDB from its provider to
 * DataModule.providePartnerContactPersonDao. get fetches the database and delegates to the static
 * provideScheduleAltDao, which does the module call and the null check.
 */
package app.di3;

import partner.dao.QuizAnswerDao;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleDaoAltFactory implements Factory<QuizAnswerDao> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public ScheduleDaoAltFactory(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static ScheduleDaoAltFactory create(DataModule module, Provider<RoomDB> provider) {
        return new ScheduleDaoAltFactory(module, provider);
    }

    public static QuizAnswerDao provideScheduleAltDao(DataModule module, RoomDB roomDB) {
        QuizAnswerDao room = module.providePartnerContactPersonDao(roomDB);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuizAnswerDao get() {
        // Each call fetches the database again and reaches the module again, since nothing is
        // stored in this factory.
        return ScheduleDaoAltFactory.provideScheduleAltDao(module, dbProvider.get());
    }
}
