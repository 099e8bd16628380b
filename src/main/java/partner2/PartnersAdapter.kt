/*
 * Shows a list of Partner items in a RecyclerView, where each row comes from a layout id the
 * caller supplies and each tap is reported through a callback. onCreateViewHolder inflates a row,
 * and onBindViewHolder hands the partner at that position to PartnerViewHolder.bind. bind fills
 * the name and scope texts when a config flag allows it. It then loads the logo from Picasso's
 * cache alone and falls back to a normal load if that fails. Last, it wires the row's click to the
 * partner.
 */
package partner2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.AppConfig
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import partnermodel.Partner
import pl.icevents.events.R

class PartnersAdapter(
    private val partners: List<Partner>,
    private val layoutId: Int,
    private val onPartnerClickListener: (index: Partner) -> Unit
) : RecyclerView.Adapter<PartnersAdapter.PartnerViewHolder>() {

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        holder.bind(partners[position], onPartnerClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's params are applied.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return PartnerViewHolder(view)
    }

    override fun getItemCount() = partners.size

    class PartnerViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(partner: Partner, onPartnerClickListener: (index: Partner) -> Unit) {
            // When the flag is off, neither text view is touched, so both keep the visibility
            // their layout gives them.
            if (AppConfig.SHOW_SPONSORS_NAME_AND_SCOPE) {
                with(itemView.findViewById<TextView>(R.id.partner_name_text_view)) {
                    if (!partner.name.isBlank()) {
                        makeVisible()
                        this.text = partner.name
                    } else {
                        makeGone()
                    }
                }

                with(itemView.findViewById<TextView>(R.id.partner_scope_text_view)) {
                    // Unlike name, scope is checked with isNullOrBlank, so a null scope hides the
                    // view too.
                    if (!partner.scope.isNullOrBlank()) {
                        makeVisible()
                        this.text = partner.scope
                    } else {
                        makeGone()
                    }
                }
            }

            val imageView = itemView.findViewById<ImageView>(R.id.partner_logo_image_view)
            // Clips the drawn logo to the view's outline, such as a rounded background shape.
            imageView.clipToOutline = true

            Picasso.get()
                .load(partner.logo?.thumbnail200Url)
                .fit()
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(
                    imageView,
                    object : Callback {
                        override fun onSuccess() {}
                        // On a cache miss or other failure, the logo is reloaded with the default
                        // network policy. The triangles placeholder shows while it loads and stays
                        // if this load fails too.
                        override fun onError(e: Exception?) {
                            itemView.findViewById<ImageView>(R.id.partner_logo_image_view)
                                ?.let { imageView ->
                                    Picasso.get()
                                        .load(partner.logo?.thumbnail200Url)
                                        .placeholder(R.drawable.placeholder_photo_triangles)
                                        .error(R.drawable.placeholder_photo_triangles)
                                        .into(imageView)
                                }
                        }
                    }
                )

            // Each bind replaces the earlier listener, so a recycled row reports the partner it
            // now shows.
            itemView.setOnClickListener {
                onPartnerClickListener(partner)
            }
        }
    }


}
