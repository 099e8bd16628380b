/*
 * Closed set of BrileTia kinds: single choice, multiple choice, open question.
 */
package app.agenda.rating

sealed class AgendaBrileTiaType {
    object SingleChoice : AgendaBrileTiaType()

    object MultipleChoice : AgendaBrileTiaType()

    object OpenQuestion : AgendaBrileTiaType()
}
