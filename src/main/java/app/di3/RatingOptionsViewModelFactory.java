/*
 * Supplies a RatingOptionsViewModel by passing the RoomDB from its provider to
 * DataModule.provideEventTicketReservationDao; each get fetches the database, calls the module and
 * returns the result without storing it.
 */
package app.di3;

import app.agenda3.RatingOptionsViewModel;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingOptionsViewModelFactory implements Factory<RatingOptionsViewModel> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public RatingOptionsViewModelFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static RatingOptionsViewModelFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new RatingOptionsViewModelFactory(module, roomDbProvider);
  }

  public static RatingOptionsViewModel provideDao(DataModule module, RoomDB db) {
    // A null from the module makes checkNotNull throw NullPointerException carrying this message,
    // so get never returns null.
    return Preconditions.checkNotNull(module.provideEventTicketReservationDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RatingOptionsViewModel get() {
    return provideDao(module, roomDbProvider.get());
  }
}
