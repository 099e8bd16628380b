/*
 * Keeps a local Room store of quizzes, questions, answers, responses and results in step with the
 * REST service, and exposes them as RxJava streams. Read paths map DAO rows through
 * DataModelMapper into domain models. Write paths wrap DAO calls in Single.fromCallable and emit
 * true once the call returns. Syncing and submitting share the same tables: a sync rewrites a
 * component's quizzes, questions and answers in one transaction while carrying responses over, and
 * a submission reads the stored responses and correct-answer count, posts them, then stores the
 * result and marks the quiz filled.
 */
package app.quiz2

import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest
import app.database.quiz.QuizDB as QuizEntity
import app.session.source.SessionFavoriteSource
import app.session.source.SpeakerSource
import app.session.source.EventDaySource
import app.session.source.AttachmentSource
import app.session.source.SessionSource
import quiz.QuizListItem
import app.quiz.domain.DeleteQuizDomainBody
import app.quiz.domain.DeleteQuizzesFromComponentDomainBody
import app.quiz.domain.GetQuizResultDomainBody
import app.quiz.domain.LoadQuizzesDomainBody
import app.quiz.domain.ObserveQuizQuestionsDomainBody
import app.quiz.domain.ObserveQuizzesDomainBody
import app.quiz.domain.QuizQuestionDomainModel
import app.quiz.domain.ResetQuizProgressDomainBody
import app.quiz.domain.SaveQuizResponseDomainBody
import app.quiz.domain.SubmitQuizDomainBody
import io.reactivex.schedulers.Schedulers
import repository.QuizResultRepository
import app.valrodor.convert.ListUtils

/**
 * The RoomDB is used only to group several DAO calls into one transaction; every other dependency
 * is reached through the DAO and REST calls below.
 */
class QuizRepositoryImpl(
  private val _roomDB: RoomDB,
  private val _restDataRepository: RestDataRepository,
  private val _quizDao: SpeakerSource,
  private val _quizQuestionDao: EventDaySource,
  private val _quizAnswerDao: SessionFavoriteSource,
  private val _quizResponseDao: AttachmentSource,
  private val _quizResultDao: SessionSource
) : QuizResultRepository {

  override fun isResultValid(
    domainBody: DomainRequest
  ): Single<Boolean> {
    // Emits true when the request's component has at least one stored quiz, and false when it has
    // none.
    return _quizDao.getAllQuizzesSingle(domainBody.component.id).map { it.isNotEmpty() }
  }

  override fun getQuizAnswers(
    domainBody: ObserveQuizQuestionsDomainBody
  ): Observable<List<QuizQuestionDomainModel>> {
    return _quizQuestionDao.getQuizQuestions(domainBody.quizId).map { DataModelMapper.toQuizQuestionDomainModel(it) }
  }

  override fun isAnswerSubmitted(
    domainBody: SaveQuizResponseDomainBody
  ): Single<Boolean> {
    // Errors thrown by the DAO calls reach the subscriber as an error instead of true.
    return Single.fromCallable {
      // The old responses for the question are deleted and the new ones inserted in one
      // transaction, so a failed insert rolls back the delete and the earlier answers stay.
      _roomDB.runInTransaction {
        _quizResponseDao.deleteQuizResponsesByQuestionId(domainBody.quizQuestionId)
        _quizResponseDao.insertQuizResponses(
          DataModelMapper.toQuizResponseEntities(
            domainBody.quizResponses,
            domainBody.quizQuestionId
          )
        )
      }
    }.map { true }
  }

  override fun getQuizResult(
    domainBody: GetQuizResultDomainBody
  ): Single<QuizResultDomainModel> {
    // A stored result is returned without a network call, and only the first row is used if
    // several come back. Only when none exists is the correct-answer count read and sent to
    // getEventMap; the returned result is stored through insertIfNew before mapping.
    return _quizResultDao.getQuizResult(domainBody.quizId)
      .flatMap {
        if (it.isEmpty()) {
          _quizAnswerDao.getNumberOfCorrectAnswers(domainBody.quizId)
            .flatMap { numberOfCorrectAnswers ->
              _restDataRepository.getEventMap(domainBody, numberOfCorrectAnswers)
                .doOnSuccess { quizResult ->
                  _quizResultDao.insertIfNew(quizResult)
                }
            }
        } else {
          Single.just(it.first())
        }
      }
      .map { DataModelMapper.toQuizResultDomainModel(it) }
  }

  override fun getQuizScores(domainBody: ObserveQuizzesDomainBody): Observable<List<QuizListItem>> {
    return _quizDao
      .observeQuizzesForComponent(
        domainBody.componentId,
        domainBody.completed,
        domainBody.activeFilters
      )
      .map(DataModelMapper::toQuizListItems)
  }

  override fun isAttemptSaved(domainBody: DeleteQuizzesFromComponentDomainBody): Single<Boolean> {
    return Single.fromCallable {
      _quizDao.deleteQuizzesFromComponent(domainBody.componentId)
    }.map { true }
  }

  override fun isResultCleared(domainBody: ResetQuizProgressDomainBody): Single<Boolean> {
    return Single.fromCallable {
      _quizResponseDao.deleteQuizResponsesByQuizId(domainBody.quizId)
    }.map { true }
  }

  /**
   * The single id is wrapped in a list so the same bulk delete used by the sync can serve it.
   */
  override fun isResultStored(domainBody: DeleteQuizDomainBody): Single<Boolean> {
    return Single.fromCallable {
      _quizDao.deleteQuizzes(listOf(domainBody.quizId))
    }.map { true }
  }

  override fun isResultSynced(domainBody: LoadQuizzesDomainBody): Single<Boolean> {
    // The network call is subscribed on the io scheduler, and the database work in doOnSuccess
    // runs on whichever thread delivers that success.
    return _restDataRepository.getEventSessions(domainBody.eventId, domainBody.componentId)
      .subscribeOn(Schedulers.io())
      .doOnSuccess { quizzesWithQuizQuestions ->
        _roomDB.runInTransaction {
          val allQuizzes = _quizDao.getQuizzes(domainBody.componentId)
          val allQuizIds = allQuizzes.map(QuizEntity::id)
          val newQuizIds = quizzesWithQuizQuestions.map { it.quiz.id }
          // Ids of stored quizzes that the server no longer sends are deleted, and the filter
          // below drops them, so the merge only compares quizzes the server still has.
          val quizIdsToDelete = ListUtils.subtractIntegers(allQuizIds, newQuizIds)
          if (quizIdsToDelete.isNotEmpty()) {
            _quizDao.deleteQuizzes(quizIdsToDelete)
          }

          val quizzes = allQuizzes.filter { quiz ->
            quizIdsToDelete.none { quizId -> quizId == quiz.id }
          }

          // A newer quiz from the server replaces the stored one; otherwise the local filled state is kept
          val filledQuizzes = quizzesWithQuizQuestions.map {
            val existingQuiz =
              quizzes.firstOrNull { quiz -> quiz.id == it.quiz.id }
            when {
              existingQuiz == null -> it.quiz
              // For example, stored updatedAt 5 and server 7: the stored row is deleted and the
              // server quiz is taken as is. With equal values, both 7, the server quiz is kept
              // with the stored isFilled flag copied onto it.
              existingQuiz.updatedAt < it.quiz.updatedAt -> {
                _quizDao.deleteQuizzes(listOf(existingQuiz.id))
                it.quiz
              }
              else -> {
                it.quiz.copy(isFilled = existingQuiz.isFilled)
              }
            }
          }

          // REPLACE deletes each stored quiz's row and with it its questions, answers and responses: the
          // responses to the quizzes kept are read first and stored again once their answers are back.
          val responses = quizzes.flatMap { _quizResponseDao.getQuizResponses(it.id).blockingGet() }
          // Quizzes are written before their questions and answers, which the cascade described
          // above ties to them.
          _quizDao.insertQuizzes(filledQuizzes)

          val existingQuizIds = _quizQuestionDao.getQuizQuestionIds(domainBody.componentId)

          val quizQuestions = quizzesWithQuizQuestions.map { it.quizQuestionsWithAnswersDB.quizQuestions }.flatten()
          val newQuizQuestionsIds = quizQuestions.map { it.id }


          // Question ids stored for the component but missing from the server's list are removed
          // before the full new set is inserted; answers are handled the same way below.
          val idsQToDelete = ListUtils.subtractIntegers(
            existingQuizIds,
            newQuizQuestionsIds
          )

          if (idsQToDelete.isNotEmpty()) _quizQuestionDao.deleteQuizQuestions(idsQToDelete)

          _quizQuestionDao.insertQuizQuestions(quizQuestions)

          val quizAnswers = quizzesWithQuizQuestions.map { it.quizQuestionsWithAnswersDB.quizAnswers }.flatten()
          val existingQuizAnswerIds = _quizAnswerDao.getQuizAnswerIds(domainBody.componentId)

          val newQuizAnswerIds = quizAnswers.map { it.id }
          val idsQAToDelete = ListUtils.subtractIntegers(
            existingQuizAnswerIds,
            newQuizAnswerIds
          )

          if (idsQAToDelete.isNotEmpty()) _quizAnswerDao.deleteQuizAnswers(idsQAToDelete)

          _quizAnswerDao.insertQuizAnswers(quizAnswers)
          // Only responses whose answer still exists are restored. For example, a saved response
          // to answer 12 is dropped when the server no longer sends answer 12.
          _quizResponseDao.insertQuizResponses(responses.filter { it.quizAnswerId in newQuizAnswerIds })
        }
      }
      .map { true }
  }

  override fun getFinalResult(domainBody: SubmitQuizDomainBody): Single<QuizResultDomainModel> {
    // zip waits for both the correct-answer count and the stored responses before building the
    // submit call. flatMap then subscribes to that call, which marks the quiz as submitting, so
    // the mark is set only after both reads succeed.
    return Single.zip(
      _quizAnswerDao.getNumberOfCorrectAnswers(domainBody.quizId),
      _quizResponseDao.getQuizResponses(domainBody.quizId)
    ) { result, responses ->
      _restDataRepository.submitQuiz(
        domainBody.eventId,
        domainBody.componentId,
        domainBody.quizId,
        responses,
        result,
        domainBody.visibleResult
      ).doOnSubscribe { _quizDao.markQuizSubmitting(domainBody.quizId) }
    }.flatMap { it }
      .doOnSuccess { quizResult ->
        _roomDB.runInTransaction {
          // Storing the result and marking the quiz filled share one transaction, so a later
          // getQuizResult can find the stored result instead of calling getEventMap.
          _quizResultDao.insertIfNew(quizResult)
          _quizDao.markQuizFilled(domainBody.quizId)
        }
      }
      .map { quizResultDB ->
        DataModelMapper.toQuizResultDomainModel(quizResultDB)
      }
  }
}
