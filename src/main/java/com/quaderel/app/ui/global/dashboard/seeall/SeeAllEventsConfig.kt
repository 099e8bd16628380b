/*
 * Passes the settings for a list of events between screens as a Parcelable: a title, the list
 * type, an optional list id and optional user coordinates. writeToParcel and CREATOR must handle
 * the fields in the same order (title, type name, id flag with id, then coordinates), or the
 * values read back are shifted.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import android.os.Parcel
import android.os.Parcelable
import com.quaderel.app.ui.widget.eventlist.EventListType

data class SeeAllEventsConfig(
    val title: String,
    val eventListType: EventListType,
    val eventListId: Int? = null,
    val userCoordinates: Pair<Double, Double>? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SeeAllEventsConfig> =
            object : Parcelable.Creator<SeeAllEventsConfig> {

                override fun createFromParcel(parcel: Parcel): SeeAllEventsConfig {
                    // Reads in write order. The first readInt is the presence flag, so id 7
                    // arrives as 1 then 7, while a flag of 0 means no id is read at all. An
                    // unknown type name makes valueOf throw.
                    return SeeAllEventsConfig(
                        parcel.readString()!!,
                        EventListType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readSerializable() as Pair<Double, Double>?
                    )
                }

                override fun newArray(size: Int): Array<SeeAllEventsConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            writeString(eventListType.name)
            // A 0 marks a missing id; otherwise 1 is followed by the id itself
            if (eventListId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(eventListId)
            }
            // Kotlin's Pair is Serializable, and a null value is written and read back as null.
            writeSerializable(userCoordinates)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
