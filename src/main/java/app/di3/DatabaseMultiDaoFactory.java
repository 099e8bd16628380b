/*
 * Supplies a ProfileRepository that DataModule.provideEventsRepository builds from the RoomDB, a
 * ChannelDataSource, a TicketIdDao, a ThreadDataSource, a CommentDataSource and a
 * RestDataRepository. The constructor and create only store the module and six providers. Each get
 * fetches one value from each provider in that order and passes them to the static provide method,
 * which checks the result for null. Nothing is cached, so every get repeats all six lookups and
 * the module call.
 */
package app.di3;

import app.data.attendee.TicketIdDao;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import app.component.dao.ChannelDataSource;
import app.component.dao.CommentDataSource;
import app.component.dao.ThreadDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.ProfileRepository;

import javax.inject.Provider;

public final class DatabaseMultiDaoFactory implements Factory<ProfileRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  /**
   * Each provider below is passed to the module by position, in the same order it is declared and
   * received in the constructor.
   */
  private final Provider<ChannelDataSource> eventDaoProvider;

  private final Provider<TicketIdDao> ticketIdDaoProvider;

  private final Provider<ThreadDataSource> eventTicketDaoProvider;

  private final Provider<CommentDataSource> eventDayTicketDaoProvider;

  private final Provider<RestDataRepository> restApiProvider;

  public DatabaseMultiDaoFactory(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<ChannelDataSource> eventDaoProvider,
       Provider<TicketIdDao> ticketIdDaoProvider,
       Provider<ThreadDataSource> eventTicketDaoProvider,
       Provider<CommentDataSource> eventDayTicketDaoProvider,
       Provider<RestDataRepository> restApiProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.ticketIdDaoProvider = ticketIdDaoProvider;
    this.eventTicketDaoProvider = eventTicketDaoProvider;
    this.eventDayTicketDaoProvider = eventDayTicketDaoProvider;
    this.restApiProvider = restApiProvider;
  }

  public static DatabaseMultiDaoFactory create(
      DataModule module, 
      Provider<RoomDB> roomDbProvider,
       Provider<ChannelDataSource> eventDaoProvider,
       Provider<TicketIdDao> ticketIdDaoProvider,
       Provider<ThreadDataSource> eventTicketDaoProvider,
       Provider<CommentDataSource> eventDayTicketDaoProvider,
       Provider<RestDataRepository> restApiProvider) {
    return new DatabaseMultiDaoFactory(module, roomDbProvider, eventDaoProvider, ticketIdDaoProvider, eventTicketDaoProvider, eventDayTicketDaoProvider, restApiProvider);
  }

  public static ProfileRepository provideProfileRepository(DataModule module, RoomDB db,
      ChannelDataSource eventDao, TicketIdDao ticketIdDao,
      ThreadDataSource eventTicketDao, CommentDataSource eventDayTicketDao,
      RestDataRepository restApi) {
    // The six arguments go to provideEventsRepository in the order received; a null result makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEventsRepository(db, eventDao, ticketIdDao, eventTicketDao, eventDayTicketDao, restApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileRepository get() {
    // Providers are called left to right, so the database is fetched before the DAOs and the REST
    // repository, and an exception from one provider skips the rest.
    return provideProfileRepository(module, roomDbProvider.get(), eventDaoProvider.get(), ticketIdDaoProvider.get(), eventTicketDaoProvider.get(), eventDayTicketDaoProvider.get(), restApiProvider.get());
  }
}
