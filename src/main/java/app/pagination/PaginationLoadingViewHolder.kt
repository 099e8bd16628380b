/*
 * Holds an inflated pagination loading row, adding no state or behaviour.
 */
package app.pagination

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaginationLoadingViewHolder constructor(itemView : View) : RecyclerView.ViewHolder(itemView)
