/*
 * Binds one user row with name, department and avatar; a click on the whole row passes that user
 * to the listener.
 */
package app.user.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.user.UserDomainModel
import kotlinx.android.synthetic.main.item_user.view.*

internal class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(user: UserDomainModel, listener: (UserDomainModel) -> Unit) {
        // The listener is set again on every bind, so a recycled row reports the user it now
        // shows.
        itemView.setOnClickListener { onItemClick(listener, user, it) }
        itemView.firstNameTextView.text = user.firstName
        itemView.departmentTextView.text = user.department
        itemView.avatarView.setPersonAvatar(user)
    }

    private fun onItemClick(listener: (UserDomainModel) -> Unit, user: UserDomainModel, view: View) {
        listener(user)
    }
}
