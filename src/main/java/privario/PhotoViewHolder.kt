/*
 * Binds a photo model to a list row by showing its image and forwarding clicks to the adapter's
 * host callbacks. bind finds the image view, loads the photo URL, and registers listeners: a click
 * passes the photo id to the host and a long click passes the whole photo. Image loading first
 * tries the Picasso cache only, and if that fails it loads again with a placeholder.
 */
package privario

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.quaderel.domain.privario.PrivaRioDomainModel as PhotoBoothDomainModel
import pl.icevents.events.R

class PhotoViewHolder constructor(item: View) : RecyclerView.ViewHolder(item) {

    fun bind(photo: PhotoBoothDomainModel, hostCallbacks: PrivaRioAdapter.HostCallbacks) {
        val imageView = this.itemView.findViewById<ImageView>(ViewIds.photo_item_image_view)

        this.loadImage(imageView, photo.image.url)

        this.itemView.setOnClickListener { view: View ->
            this.handleItemClick(hostCallbacks, photo, view)
        }

        this.itemView.setOnLongClickListener { view: View ->
            this.handleItemLongClick(hostCallbacks, photo, view)
        }
    }

    private fun handleItemClick(
        hostCallbacks: PrivaRioAdapter.HostCallbacks,
        photo: PhotoBoothDomainModel,
        view: View,
    ) {
        hostCallbacks.onPhotoIdClicked(photo.id)
    }

    private fun handleItemLongClick(
        hostCallbacks: PrivaRioAdapter.HostCallbacks,
        photo: PhotoBoothDomainModel,
        view: View,
    ): Boolean {
        hostCallbacks.onPhotoLongClicked(photo)
        return true
    }

    private fun loadImage(imageView: ImageView, url: String) {
        Picasso.get()
            .load(url)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(imageView, object : Callback {
                override fun onSuccess() {
                    // Nothing to do
                }

                // The retry drops the offline policy, so it may use the network, and it shows the
                // triangles placeholder while loading and on failure.
                override fun onError(e: Exception?) {
                    Picasso.get().load(url)
                        .placeholder(R.drawable.placeholder_photo_triangles)
                        .error(R.drawable.placeholder_photo_triangles)
                        .into(imageView)
                }
            })
    }
}
