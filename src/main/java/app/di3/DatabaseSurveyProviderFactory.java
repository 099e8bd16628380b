/*
 * Builds a ComponentFilesRepository from a DataModule and seven stored providers: the RoomDB, the
 * REST repository and five DAO-style sources. The constructor and create only store them. get()
 * resolves all seven in order and passes them through the static provide to provideMapRepository,
 * which must not return null. The argument order everywhere is db, api, survey, answer, question,
 * result, event.
 */
package app.di3;

import app.interactivemap.ItemRemover;
import app.interactivemap.CategoryRepository;
import app.interactivemap.DetailRepository;
import app.interactivemap.ItemRepository;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import app.valrodor.dao.SessionDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import repository.ComponentFilesRepository;

import javax.inject.Provider;

public final class DatabaseSurveyProviderFactory implements Factory<ComponentFilesRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<ItemRepository> surveyProvider;

  private final Provider<ItemRemover> answerProvider;

  private final Provider<DetailRepository> questionProvider;

  private final Provider<SessionDao> resultProvider;

  /**
   * Typed as CategoryRepository, the type DatabaseEventProviderFactory supplies from a RoomDB.
   */
  private final Provider<CategoryRepository> eventProvider;

  /**
   * Stores the providers unchanged; none is called here, so building the factory builds no
   * dependency.
   */
  public DatabaseSurveyProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<RestDataRepository> apiProvider, Provider<ItemRepository> surveyProvider,
      Provider<ItemRemover> answerProvider, Provider<DetailRepository> questionProvider,
      Provider<SessionDao> resultProvider, Provider<CategoryRepository> eventProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.apiProvider = apiProvider;
    this.surveyProvider = surveyProvider;
    this.answerProvider = answerProvider;
    this.questionProvider = questionProvider;
    this.resultProvider = resultProvider;
    this.eventProvider = eventProvider;
  }

  public static DatabaseSurveyProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider, Provider<RestDataRepository> apiProvider,
      Provider<ItemRepository> surveyProvider,
      Provider<ItemRemover> answerProvider,
      Provider<DetailRepository> questionProvider, Provider<SessionDao> resultProvider,
      Provider<CategoryRepository> eventProvider) {
    return new DatabaseSurveyProviderFactory(module, roomDbProvider, apiProvider, surveyProvider, answerProvider, questionProvider, resultProvider, eventProvider);
  }

  public static ComponentFilesRepository provide(DataModule instance, RoomDB db, RestDataRepository api,
      ItemRepository survey, ItemRemover answer, DetailRepository question,
      SessionDao result, CategoryRepository event) {
    // A null from provideMapRepository raises NullPointerException with this message, so a
    // completed call always returns a repository.
    return Preconditions.checkNotNull(instance.provideMapRepository(db, api, survey, answer, question, result, event), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ComponentFilesRepository get() {
    // The arguments are resolved left to right, from the RoomDB first to the CategoryRepository
    // last. An exception from any provider stops the rest from being asked, and
    // provideMapRepository is never called.
    return provide(module, roomDbProvider.get(), apiProvider.get(), surveyProvider.get(), answerProvider.get(), questionProvider.get(), resultProvider.get(), eventProvider.get());
  }
}
