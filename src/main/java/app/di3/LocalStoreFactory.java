/*
 * Supplies a PreferencesManager by passing a Context and the RoomDB, each from its provider, to
 * CoreModule.provideStorageManager, and rejects a null result with NullPointerException.
 */
package app.di3;

import android.content.Context;

import app.local.PreferencesManager;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<PreferencesManager> {
  private final CoreModule storageModule;

  private final Provider<Context> context;

  private final Provider<RoomDB> database;

  public LocalStoreFactory(CoreModule storageModule, Provider<Context> context,
      Provider<RoomDB> database) {
    this.storageModule = storageModule;
    this.context = context;
    this.database = database;
  }

  public static LocalStoreFactory create(CoreModule storageModule, Provider<Context> context,
      Provider<RoomDB> database) {
    return new LocalStoreFactory(storageModule, context, database);
  }

  public static PreferencesManager proxyProvideLocalStore(CoreModule storageModule,
      Context context, RoomDB database) {
    return Preconditions.checkNotNull(storageModule.provideStorageManager(context, database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferencesManager get() {
    // Context is requested before the database on each get; if either provider throws,
    // provideStorageManager is never called. No manager is kept here, so each get builds through
    // the module again.
    return proxyProvideLocalStore(storageModule, context.get(), database.get());
  }
}
