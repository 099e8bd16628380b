package bralavo.body

import bralavo.EditBralaVoCommentDomainBody
import bralavo.LoadBralaVoCommentsDomainBody
import bralavo.LoadBralaVoThreadsDomainBody

/** Editing a comment's text. */
typealias UpdateBralaVoCommentDomainBody = EditBralaVoCommentDomainBody

/** The resend-comment body under the name the favourite use case takes. */
typealias FavoriteBralaVoDomainBody = feedwallbody.ResendBralaVoCommentDomainBody

/** Loading one page of a thread's comments. */
typealias GetBralaVoCommentsDataDomainBody = LoadBralaVoCommentsDomainBody

/** Loading one page of a channel's threads. */
typealias GetBralaVoThreadsDataDomainBody = LoadBralaVoThreadsDomainBody
