/*
 * Supplies a QuizQuestionDao by passing the RoomDB from its provider to
 * DataModule.providePartnerCategoryDao. get obtains the database and delegates to the static
 * provideScheduleDao for the module call and the null check.
 */
package app.di3;

import partner.dao.QuizQuestionDao;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleDaoFactory2 implements Factory<QuizQuestionDao> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public ScheduleDaoFactory2(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static ScheduleDaoFactory2 create(DataModule module, Provider<RoomDB> provider) {
        return new ScheduleDaoFactory2(module, provider);
    }

    public static QuizQuestionDao provideScheduleDao(DataModule module, RoomDB roomDB) {
        QuizQuestionDao room = module.providePartnerCategoryDao(roomDB);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuizQuestionDao get() {
        // Each call fetches the database again and reaches the module again, since nothing is
        // stored in this factory.
        return ScheduleDaoFactory2.provideScheduleDao(module, dbProvider.get());
    }
}
