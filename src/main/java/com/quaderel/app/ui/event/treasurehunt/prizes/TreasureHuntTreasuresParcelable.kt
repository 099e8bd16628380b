/*
 * Carries a list of treasure models across a Parcel by writing a count followed by each model as a
 * Serializable.
 */
package com.quaderel.app.ui.event.treasurehunt.prizes

import android.os.Parcel
import android.os.Parcelable
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel

data class TreasureHuntTreasuresParcelable(
    val leaderBoardEntries: List<TreasureHuntTreasureDomainModel>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The count must come first because createFromParcel reads it to know how many entries follow,
     * so an empty list writes just 0. Each model goes through Java serialization and must be
     * Serializable at runtime.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(leaderBoardEntries.size)
        leaderBoardEntries.forEach {
            writeSerializable(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreasureHuntTreasuresParcelable> = object : Parcelable.Creator<TreasureHuntTreasuresParcelable> {
            // Reads the count, then exactly that many serialized models in write order, casting
            // each back to the treasure model.
            override fun createFromParcel(parcel: Parcel): TreasureHuntTreasuresParcelable {
                return TreasureHuntTreasuresParcelable(
                    (0 until parcel.readInt()).map { _ ->
                        parcel.readSerializable() as TreasureHuntTreasureDomainModel
                    }
                )
            }

            override fun newArray(size: Int): Array<TreasureHuntTreasuresParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
