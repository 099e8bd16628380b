/*
 * Carries one integer attachment id, the argument AttachmentCheckUseCase passes to the repository.
 */
package attachment

data class AttachmentIdDomainBody (val attachmentId: Int)
