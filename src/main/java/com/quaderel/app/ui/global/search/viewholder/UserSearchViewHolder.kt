/*
 * Binds one user row in search results: a status icon for whether the user is checked in, the
 * user's PersonView, and a row click that hands the user to the listener. A null model updates
 * nothing, so a recycled row keeps its earlier content and click handler.
 */
package com.quaderel.app.ui.global.search.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R

class UserSearchViewHolder(item: View) : RecyclerView.ViewHolder(item) {

  fun bind(model: UserDomainModel?, listener: (UserDomainModel) -> Unit) = with(itemView) {
    model?.let {
      updateCheckIcon(it.isCheckedIn)
      findViewById<PersonView>(R.id.item_user_check_in_person_view).setPerson(it)
      setOnClickListener { _ -> notifyUserClicked(listener, it) }
    }
  }

  /**
   * Checked-in users get the accept icon tinted green, and everyone else gets the add icon tinted
   * grey. Each branch sets both the drawable and the tint, so no state carries over from a
   * recycled row.
   */
  private fun updateCheckIcon(checked: Boolean) = with(itemView.findViewById<ImageView>(R.id.statusImageView)) {
    if (checked) {
      setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_accept))
      imageTintList = ColorStateList.valueOf(
        ContextCompat.getColor(context, R.color.snackbar_green_background_color)
      )
    } else {
      setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_add_2))
      imageTintList = ColorStateList.valueOf(
        ContextCompat.getColor(context, R.color.snackbar_grey_background_color)
      )
    }
  }

  private fun notifyUserClicked(listener: (UserDomainModel) -> Unit, user: UserDomainModel) {
    listener(user)
  }

}
