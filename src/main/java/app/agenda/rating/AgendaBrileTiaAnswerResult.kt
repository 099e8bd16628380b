/*
 * Tags an answer as Answered or Replaced; both subclasses only forward it to the shared answer
 * property.
 */
package app.agenda.rating

sealed class AgendaBrileTiaAnswerResult(val answer: AgendaBrileTiaAnswerDomainModel) {
    class Answered(
        answer: AgendaBrileTiaAnswerDomainModel
    ) : AgendaBrileTiaAnswerResult(
        answer = answer
    )

    class Replaced(
        answer: AgendaBrileTiaAnswerDomainModel
    ) : AgendaBrileTiaAnswerResult(
        answer = answer
    )
}
