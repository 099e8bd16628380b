/*
 * Describes one sort choice: an id, a name and a read-only checked flag. It is made Parcelable by
 * hand, so writeToParcel and CREATOR have to agree on field order.
 */
package com.quaderel.app.model.sort

import android.os.Parcel
import android.os.Parcelable

data class SortItem(val id: Int, val name: String, val isChecked: Boolean) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(name)
            // The flag is stored as 1 or 0. On read, any nonzero value becomes true.
            writeInt(if (isChecked) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortItem> {
            override fun createFromParcel(parcel: Parcel): SortItem {
                // The fields are read back in the same order they were written: id, name, flag. A
                // null name throws at the !! instead of producing a SortItem with a null name.
                return SortItem(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SortItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
