/*
 * Bundles four exhibitor-related entity lists so they can be passed together as one insert
 * payload.
 */
package app.valrodor.model

data class BravanoDBInsertModel (
    val bravanoDB : List<ExhibitorDB>,
    val contactPersonsDB : List<ExhibitorContactPersonDB>,
    val valroDorDB : List<ExhibitorContactUserDB>,
    val attachmentsDB : List<ExhibitorAttachmentDB>
){}
