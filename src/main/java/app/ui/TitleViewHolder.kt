/*
 * Recycler row holder that writes a title into the row's title TextView, looking the view up on
 * every call.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setTitle(title: String) {
        itemView.findViewById<TextView>(ViewIds.titleText).text = title
    }
}
