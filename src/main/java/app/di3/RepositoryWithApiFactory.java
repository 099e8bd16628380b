/*
 * Supplies a ChatRepository that DataModule.providePartnersRepository builds from the RoomDB, a
 * RestDataRepository and three DAOs: QuizQuestionDao, QuizDao and QuizAnswerDao. The constructor
 * and create only keep the module and five providers. Each get fetches one value from every
 * provider in that order and hands them to the static provide method, which rejects a null result.
 * Nothing is cached here.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import partner.dao.QuizAnswerDao;
import partner.dao.QuizDao;
import partner.dao.QuizQuestionDao;
import repository.ChatRepository;

import javax.inject.Provider;

public final class RepositoryWithApiFactory implements Factory<ChatRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<RestDataRepository> restApiProvider;

  private final Provider<QuizQuestionDao> quizQuestionDaoProvider;

  private final Provider<QuizDao> quizDaoProvider;

  private final Provider<QuizAnswerDao> quizAnswerDaoProvider;

  public RepositoryWithApiFactory(DataModule module,
      Provider<RoomDB> roomDbProvider,
      Provider<RestDataRepository> restApiProvider, Provider<QuizQuestionDao> quizQuestionDaoProvider,
      Provider<QuizDao> quizDaoProvider, Provider<QuizAnswerDao> quizAnswerDaoProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.restApiProvider = restApiProvider;
    this.quizQuestionDaoProvider = quizQuestionDaoProvider;
    this.quizDaoProvider = quizDaoProvider;
    this.quizAnswerDaoProvider = quizAnswerDaoProvider;
  }

  public static RepositoryWithApiFactory create(
      DataModule module, 
      Provider<RoomDB> roomDbProvider,
       Provider<RestDataRepository> restApiProvider,
       Provider<QuizQuestionDao> quizQuestionDaoProvider,
       Provider<QuizDao> quizDaoProvider,
       Provider<QuizAnswerDao> quizAnswerDaoProvider) {
    return new RepositoryWithApiFactory(module, roomDbProvider, restApiProvider, quizQuestionDaoProvider, quizDaoProvider, quizAnswerDaoProvider);
  }

  /**
   * Usable directly when the five inputs already exist; it forwards them in the order received to
   * providePartnersRepository.
   */
  public static ChatRepository provideRepositoryWithApi(
      DataModule module,
      RoomDB db,
      RestDataRepository restApi,
      QuizQuestionDao quizQuestionDao,
      QuizDao quizDao,
      QuizAnswerDao quizAnswerDao) {
    // A null repository makes checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(module.providePartnersRepository(db, restApi, quizQuestionDao, quizDao, quizAnswerDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatRepository get() {
    // Providers are called left to right, so the database is fetched first and an exception from
    // any provider prevents the module call.
    return provideRepositoryWithApi(module, roomDbProvider.get(), restApiProvider.get(), quizQuestionDaoProvider.get(), quizDaoProvider.get(), quizAnswerDaoProvider.get());
  }
}
