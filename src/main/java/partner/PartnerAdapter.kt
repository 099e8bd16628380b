/*
 * Shows Partner items in a RecyclerView, one item_partner_search row per partner. Assigning
 * partners redraws every row; each bind fills the photo, name and subname and sends a row tap to
 * the listener passed to the constructor.
 */
package partner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import com.quaderel.app.extension.loadImage
import com.squareup.picasso.Picasso
import partnermodel.Partner
import pl.icevents.events.R
import kotlin.properties.Delegates

class PartnerAdapter(private val onClickListener: (Partner) -> Unit) : RecyclerView.Adapter<PartnerAdapter.PartnerViewHolder>() {

    /**
     * Any assignment, even of an equal list, refreshes every row, because the observer ignores the
     * old and new values.
     */
    var partners by Delegates.observable(emptyList<Partner>()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        holder.bindPartner(partners[position], onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        val converstationView = LayoutInflater.from(parent.context).inflate(R.layout.item_partner_search, parent, false)
        return PartnerViewHolder(converstationView)
    }

    override fun getItemCount(): Int = partners.size

    class PartnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindPartner(partner: Partner, onClickListener: (Partner) -> Unit) {
            itemView.findViewById<ImageView>(ViewIds.item_partner_search_image_view).clipToOutline = true

            // When pictureAttachment is null the url passed is null, and loadImage also gets the
            // placeholder drawable.
            Picasso.get().loadImage(partner.pictureAttachment?.thumbnail200Url, itemView.findViewById<ImageView>(ViewIds.item_partner_search_image_view), R.drawable.placeholder_photo_triangles)
            itemView.findViewById<TextView>(ViewIds.item_partner_search_name_text_view).text = partner.name
            itemView.findViewById<TextView>(ViewIds.item_partner_search_subname_text_view).text = partner.subname
            // The listener is set again on each bind, so a recycled row reports the partner it now
            // shows.
            itemView.setOnClickListener {
                onClickListener(partner)
            }
        }
    }
}
