package bralavo

import bralavo.body.PostBralaVoThreadDomainBody
import bralavo.body.RateBralaVoThreadDomainBody

/** The resend-comment body the repository's isQuestionValid takes. */
typealias BralaVoQuestionDomainBody = feedwallbody.ResendBralaVoCommentDomainBody

/** Posting a thread, as the repository's isResultSaved takes it. */
typealias BralaVoResultDomainBody = PostBralaVoThreadDomainBody

/** Liking a thread, as the repository's isTimerSet takes it. */
typealias BralaVoTimerDomainBody = RateBralaVoThreadDomainBody
