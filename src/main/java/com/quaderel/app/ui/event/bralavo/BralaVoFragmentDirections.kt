/*
 * Builds the navigation actions from one screen to two thread screens. The companion factories
 * return private NavDirections objects, and each object supplies its action id and an argument
 * Bundle. Both actions write the component under "component", plus integer "channel_id" and
 * "thread_id" entries; only the thread action adds "shared_transition_key".
 */
package com.quaderel.app.ui.event.bralavo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.icevents.events.R

class BralaVoFragmentDirections private constructor(
) {
  private data class ActionBralaVoFragmentToBralaVoThreadFragment(
    val component: ComponentDomainModel,
    val channelId: Int,
    val threadId: Int,
    val sharedTransitionKey: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_bralaVoFragment_to_bralaVoThreadFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored with
      // putParcelable. The key strings must match the ones the destination reads.
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("channel_id", this.channelId)
      result.putInt("thread_id", this.threadId)
      // A null sharedTransitionKey is still written, so the key is present in the bundle with a
      // null value.
      result.putString("shared_transition_key", this.sharedTransitionKey)
      return result
    }
  }

  private data class ActionBralaVoFragmentToPostBralaVoThreadFragment(
    val component: ComponentDomainModel,
    val channelId: Int,
    val threadId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_bralaVoFragment_to_postBralaVoThreadFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putParcelable("component", this.component as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
        result.putSerializable("component", this.component as Serializable)
      } else {
        throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This action writes no shared transition key, so the bundle holds exactly three entries.
      result.putInt("channel_id", this.channelId)
      result.putInt("thread_id", this.threadId)
      return result
    }
  }

  companion object {
    /**
     * Returns the private data class typed as NavDirections. Two calls with equal arguments
     * produce equal directions.
     */
    fun actionBralaVoFragmentToBralaVoThreadFragment(
      component: ComponentDomainModel,
      channelId: Int,
      threadId: Int,
      sharedTransitionKey: String?
    ): NavDirections = ActionBralaVoFragmentToBralaVoThreadFragment(component, channelId, threadId,
        sharedTransitionKey)

    /**
     * threadId defaults to -1. For example, a call with only a component and channelId 7 produces
     * channel_id 7 and thread_id -1.
     */
    fun actionBralaVoFragmentToPostBralaVoThreadFragment(
      component: ComponentDomainModel,
      channelId: Int,
      threadId: Int = -1
    ): NavDirections = ActionBralaVoFragmentToPostBralaVoThreadFragment(component, channelId,
        threadId)
  }
}
