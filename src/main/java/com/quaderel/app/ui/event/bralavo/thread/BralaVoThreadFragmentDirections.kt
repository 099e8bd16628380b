/*
 * Builds the navigation action from the thread screen to the post screen. It packs the component,
 * channel id and thread id into a Bundle under the same keys that
 * BralaVoThreadFragmentArgs.fromBundle reads. Callers use create, which hides the private action
 * class behind NavDirections.
 */
package com.quaderel.app.ui.event.bralavo.thread

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

class BralaVoThreadFragmentDirections {

    private data class ActionBralaVoThreadFragmentToPostBralaVoThreadFragment(
        val component: ComponentDomainModel,
        val channelId: Int,
        val threadId: Int,
    ) : NavDirections {
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type implementing both is stored
                // as a Parcelable; a type implementing neither throws when the arguments are
                // requested.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    result.putParcelable("component", this.component as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    result.putSerializable("component", this.component as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // No shared transition key is written, so a reader such as fromBundle would leave
                // it null.
                result.putInt("channel_id", this.channelId)
                result.putInt("thread_id", this.threadId)
                return result
            }
        override fun getActionId(): Int = pl.icevents.events.R.id.action_bralaVoThreadFragment_to_postBralaVoThreadFragment
    }

    companion object {
        fun create(component: ComponentDomainModel, channelId: Int, threadId: Int): NavDirections {
            return ActionBralaVoThreadFragmentToPostBralaVoThreadFragment(component, channelId, threadId)
        }
    }
}
