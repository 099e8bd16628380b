/*
 * Describes one filter choice with an id, a name, a colour and a checked flag that can be changed.
 * It is Parcelable by hand, so it can travel through a Parcel: writeToParcel writes the fields,
 * and CREATOR reads them back in the same order.
 */
package com.quaderel.app.model.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterItem(
        val id: String,
        val name: String,
        val color: String,
        var isChecked: Boolean = true) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(color)
            // Parcel has no Boolean write here, so the flag is stored as 1 or 0, and a read treats
            // any nonzero value as checked.
            writeInt(if (isChecked) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterItem> {
            override fun createFromParcel(parcel: Parcel): FilterItem {
                // The reads must follow the write order of id, name, color and flag. The !! makes
                // a null string throw instead of building an item with null fields.
                return FilterItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
