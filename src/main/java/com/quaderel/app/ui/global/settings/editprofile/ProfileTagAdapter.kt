/*
 * Backs an autocomplete list of profile tags, with each row showing the tag's colored chip and its
 * event's logo and title. The ArrayAdapter base gets only tag names, but getCount, getItem and
 * getView read the tags field instead. TagFilter replaces that field: performFiltering matches
 * against the full list, and publishResults swaps in the result and notifies the view. getTagAt
 * maps a chosen row back to its full model.
 */
package com.quaderel.app.ui.global.settings.editprofile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import app.navigation.directions.ViewIds
import com.quaderel.app.ui.widget.tag.MeetingTag
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.squareup.picasso.Picasso
import pl.icevents.events.R
import java.util.Locale

class ProfileTagAdapter(
    context: Context,
    private val layoutResource: Int,
    _tagList: List<ProfileTagWithEventDomainModel>,
): ArrayAdapter<String>(context, 0, _tagList.map { it.tag.name }) {
    // allTags stays the unfiltered source for every search, and tags is the current filtered list
    // that every position indexes into.
    private val allTags = _tagList
    private var tags = _tagList
    private val filter = TagFilter()

    inner class TagFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val results = FilterResults()

            // A null or empty query restores the full list, for example after the text is cleared.
            if (charSequence.isNullOrEmpty()) {
                results.values = allTags
                results.count = allTags.size
            } else {
                // Both sides are lowercased in the default locale and compared by substring, so
                // "mus" matches "Music Club".
                val filterString = charSequence.toString().lowercase(Locale.getDefault())
                val filteredList = allTags.filter {
                    it.tag.name.lowercase(Locale.getDefault()).contains(filterString)
                }
                results.values = ArrayList(filteredList)
                results.count = filteredList.size
            }

            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence?, results: FilterResults) {
            // Null values leave an empty list, so getCount returns 0.
            tags = if (results.values != null) {
                results.values as List<ProfileTagWithEventDomainModel>
            } else {
                emptyList()
            }
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    // The position refers to the filtered list, so it is only valid until the next publishResults.
    fun getTagAt(position: Int): ProfileTagWithEventDomainModel {
        return tags[position]
    }

    override fun getItem(position: Int): String? {
        return tags[position].tag.name
    }

    override fun getCount(): Int {
        return tags.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

        val item = tags[position]
        val tag = view.findViewById<MeetingTag>(ViewIds.profileTagChip)
        tag.text = item.tag.name
        // Color.parseColor throws IllegalArgumentException if colorHex is not a color string it
        // accepts.
        tag.backgroundTintList = ColorStateList.valueOf(Color.parseColor(item.tag.colorHex))
        tag.isClickable = false
        tag.isFocusable = false

        val logoImageView = view.findViewById<ImageView>(ViewIds.profileTagEventLogo)
        logoImageView.clipToOutline = true

        // A missing logo gives a null URL, and Picasso then shows the placeholder, which is also
        // used when loading fails.
        Picasso.get()
            .load(item.event.logo?.thumbnail200Url)
            .placeholder(R.drawable.icon_event_logo_placeholder)
            .error(R.drawable.icon_event_logo_placeholder)
            .into(logoImageView)

        val eventNameTextView = view.findViewById<TextView>(ViewIds.profileTagEventName)
        eventNameTextView.text = item.event.title

        return view
    }
}
