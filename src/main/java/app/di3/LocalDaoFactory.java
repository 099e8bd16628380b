/*
 * Supplies a TagDao by handing a RoomDB from its provider to
 * DataModule.provideAgendaBrileTiaResponseDao and rejecting null.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.session.dao.TagDao;

public final class LocalDaoFactory implements Factory<TagDao> {
  private final DataModule module;

  private final Provider<RoomDB> databaseProvider;

  public LocalDaoFactory(DataModule module, Provider<RoomDB> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TagDao get() {
    // The database is requested from its provider each time. This factory caches nothing, so
    // repeated calls repeat the module call.
    return proxyProvideLocalDao(module, databaseProvider.get());
  }

  public static LocalDaoFactory create(DataModule module,
      Provider<RoomDB> databaseProvider) {
    return new LocalDaoFactory(module, databaseProvider);
  }

  public static TagDao proxyProvideLocalDao(DataModule instance, RoomDB database) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAgendaBrileTiaResponseDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
