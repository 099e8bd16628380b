/*
 * Assembles a QuizResultRepository through DataModule.provideQuizRepository. Its seven inputs are
 * the Room database, the speaker, event-day, favourite, attachment and session sources, and the
 * REST repository. EventDaySource and AttachmentSource are the types that EventDaySourceFactory
 * and AttachmentSourceFactory produce. Each get resolves every Provider in field order and passes
 * the values to the static provide method, which throws NullPointerException instead of returning
 * null.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.QuizResultRepository;
import app.session.source.AttachmentSource;
import app.session.source.EventDaySource;
import app.session.source.SessionFavoriteSource;
import app.session.source.SessionSource;
import app.session.source.SpeakerSource;

public final class QuizResultRepositoryFactory implements Factory<QuizResultRepository> {
  private final DataModule module;

  /**
   * Room database handed to the module as its first argument.
   */
  private final Provider<RoomDB> roomDbProvider;

  /**
   * Source of the SpeakerSource; like every Provider here, it is resolved only inside get.
   */
  private final Provider<SpeakerSource> speakerProvider;

  /**
   * Supplies the EventDaySource that the module receives as its third argument.
   */
  private final Provider<EventDaySource> eventDayProvider;

  private final Provider<SessionFavoriteSource> favoriteProvider;

  private final Provider<AttachmentSource> attachmentProvider;

  private final Provider<SessionSource> sessionProvider;

  /**
   * REST repository passed last to the module.
   */
  private final Provider<RestDataRepository> apiProvider;

  /**
   * Keeps every Provider unresolved, so construction itself has no side effects on the
   * dependencies.
   */
  public QuizResultRepositoryFactory(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<SpeakerSource> speakerProvider, Provider<EventDaySource> eventDayProvider,
      Provider<SessionFavoriteSource> favoriteProvider,
      Provider<AttachmentSource> attachmentProvider, Provider<SessionSource> sessionProvider,
      Provider<RestDataRepository> apiProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.speakerProvider = speakerProvider;
    this.eventDayProvider = eventDayProvider;
    this.favoriteProvider = favoriteProvider;
    this.attachmentProvider = attachmentProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Static factory method; its arguments and their order are the same as the constructor's.
   */
  public static QuizResultRepositoryFactory create(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<SpeakerSource> speakerProvider, Provider<EventDaySource> eventDayProvider,
      Provider<SessionFavoriteSource> favoriteProvider,
      Provider<AttachmentSource> attachmentProvider, Provider<SessionSource> sessionProvider,
      Provider<RestDataRepository> apiProvider) {
    return new QuizResultRepositoryFactory(module, roomDbProvider, speakerProvider, eventDayProvider, favoriteProvider, attachmentProvider, sessionProvider, apiProvider);
  }

  /**
   * Callers that already hold every dependency can use this without the Providers.
   */
  public static QuizResultRepository provideQuizResultRepository(DataModule module,
      RoomDB roomDB, SpeakerSource speakerSource, EventDaySource dayDaySource,
      SessionFavoriteSource favoriteSource, AttachmentSource attachmentSource,
      SessionSource sessionSource, RestDataRepository restApi) {
    // The module result and the non-@Nullable message are handed to Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideQuizRepository(roomDB, speakerSource, dayDaySource, favoriteSource, attachmentSource, sessionSource, restApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuizResultRepository get() {
    // Two calls resolve every Provider twice, so reuse of the repository or its sources depends on
    // how they are scoped.
    return provideQuizResultRepository(module, roomDbProvider.get(), speakerProvider.get(), eventDayProvider.get(), favoriteProvider.get(), attachmentProvider.get(), sessionProvider.get(), apiProvider.get());
  }
}
