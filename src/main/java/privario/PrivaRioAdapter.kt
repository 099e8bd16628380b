package privario

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagedListAdapter
import com.quaderel.domain.privario.PrivaRioDomainModel as PhotoBoothDomainModel
import pl.icevents.events.R

/**
 * List adapter for photo booth items. Clicks and long clicks go to the host through HostCallbacks.
 */
class PrivaRioAdapter constructor(
    private val _hostCallbacks: HostCallbacks,
) : PagedListAdapter<PhotoBoothDomainModel, PhotoViewHolder>(diffCallback) {

    /**
     * Callbacks to be invoked by this adapter to communicate with the host.
     */
    interface HostCallbacks {

        /**
         * The photo identified by [id] has been clicked.
         */
        fun onPhotoIdClicked(id: Int)

        /**
         * Long click event occurred on the photo.
         */
        fun onPhotoLongClicked(photo: PhotoBoothDomainModel)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // The item can be null, and then the holder is left unbound.
        val photo: PhotoBoothDomainModel? = getItem(position)
        photo?.let {
            holder.bind(it, _hostCallbacks)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo_booth, parent, false)
        return PhotoViewHolder(itemView)
    }

    companion object {

        /**
         * DiffUtil callback instance that verifies which results had changed/removed/added
         * when the photo list has been refreshed.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PhotoBoothDomainModel>() {
            override fun areContentsTheSame(
                oldItem: PhotoBoothDomainModel,
                newItem: PhotoBoothDomainModel
            ): Boolean =
                oldItem.uuid == newItem.uuid

            override fun areItemsTheSame(
                oldItem: PhotoBoothDomainModel,
                newItem: PhotoBoothDomainModel
            ): Boolean =
                oldItem.id == newItem.id
        }
    }
}
