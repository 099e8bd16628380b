/*
 * Sealed set of Parcelable search configurations: each subclass fixes a requestCode through its
 * call to the base constructor and carries the arguments its search needs. Every subclass writes
 * its fields to a Parcel in a fixed order, and its CREATOR reads them back in that same order, so
 * writeToParcel and createFromParcel must always be edited together. Singleton objects write a
 * placeholder int and their creators read and discard it, returning the existing instance.
 * Object-typed fields go through Java serialization and are cast back on read. Dashboard,
 * MyEvents, SeeAllEvents and EventsNearYou all pass 419, so only the subclass type tells them
 * apart.
 */
package com.quaderel.app.ui.global.search

import android.os.Parcel
import android.os.Parcelable
import com.quaderel.app.ui.event.attendees.AttendeesSource
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

/**
 * requestCode is never written to the parcel; after unparcelling it is restored because each
 * subclass passes the same constant to this constructor again.
 */
sealed class SearchConfig(val requestCode: Int): Parcelable {

    object DashboardSearchConfig: SearchConfig(419) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The object has no state, so a single placeholder 1 is written; createFromParcel
            // reads exactly one int back to keep both sides aligned.
            out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardSearchConfig> {

            override fun createFromParcel(parcel: Parcel): DashboardSearchConfig {
                // The placeholder value is consumed and ignored; returning the object itself keeps
                // singleton identity, so equality checks still match after a round trip.
                parcel.readInt()
                return DashboardSearchConfig
            }

            override fun newArray(size: Int) = arrayOfNulls<DashboardSearchConfig>(size)
        }
    }

    data class ExhibitorSearchConfig(
        val componentId: Int,
        val initialSearchQuery: String? = null,
    ) : SearchConfig(425) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(componentId)
            // writeString accepts null and readString returns it, so an absent initialSearchQuery
            // comes back as null rather than as a string.
            out.writeString(initialSearchQuery)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExhibitorSearchConfig> {

                // Kotlin evaluates named arguments in the order they are written, so componentId
                // is read before initialSearchQuery, matching the write order.
                override fun createFromParcel(parcel: Parcel) =
                    ExhibitorSearchConfig(
                        componentId = parcel.readInt(),
                        initialSearchQuery = parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<ExhibitorSearchConfig>(size)
            }
        }
    }

    /**
     * Parcels only componentId, as a single int.
     */
    data class PartnersSearchConfig(val componentId: Int) : SearchConfig(442) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(componentId)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<PartnersSearchConfig> {

                override fun createFromParcel(parcel: Parcel) =
                    PartnersSearchConfig(parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<PartnersSearchConfig>(size)
            }
        }
    }

    /**
     * Same placeholder scheme as DashboardSearchConfig, under request code 427.
     */
    object GeneralScheduleSearchConfig: SearchConfig(427) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<GeneralScheduleSearchConfig> {

            override fun createFromParcel(parcel: Parcel): GeneralScheduleSearchConfig {
                parcel.readInt()
                return GeneralScheduleSearchConfig
            }

            override fun newArray(size: Int) = arrayOfNulls<GeneralScheduleSearchConfig>(size)
        }
    }

    data class JalveTecSearchConfig(
        val componentId: Int,
        val eventColors: EventColorsDomainModel
    ): SearchConfig(431) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(componentId)
            // eventColors is written with Java serialization after the int; the creator reads it
            // back in that position.
            out.writeSerializable(eventColors)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<JalveTecSearchConfig> {

                override fun createFromParcel(parcel: Parcel) =
                    JalveTecSearchConfig(
                        componentId = parcel.readInt(),
                        eventColors = parcel.readSerializable() as EventColorsDomainModel
                    )

                override fun newArray(size: Int) = arrayOfNulls<JalveTecSearchConfig>(size)
            }
        }
    }

    data class JalveTecCategorySearchConfig(
        val categoryId: Int,
        val eventColors: EventColorsDomainModel
    ): SearchConfig(433) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(categoryId)
            // This matches JalveTecSearchConfig's layout, with categoryId in place of
            // componentId. The order must stay int first, then the serializable.
            out.writeSerializable(eventColors)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<JalveTecCategorySearchConfig> {

                // Reads categoryId first and eventColors second, mirroring writeToParcel.
                override fun createFromParcel(parcel: Parcel) =
                    JalveTecCategorySearchConfig(
                        categoryId = parcel.readInt(),
                        eventColors = parcel.readSerializable() as EventColorsDomainModel
                    )

                override fun newArray(size: Int) = arrayOfNulls<JalveTecCategorySearchConfig>(size)
            }
        }
    }

    /**
     * Stateless singleton using the placeholder-int scheme, under request code 429.
     */
    object MyScheduleSearchConfig: SearchConfig(429) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<MyScheduleSearchConfig> {

            override fun createFromParcel(parcel: Parcel): MyScheduleSearchConfig {
                parcel.readInt()
                return MyScheduleSearchConfig
            }

            override fun newArray(size: Int) = arrayOfNulls<MyScheduleSearchConfig>(size)
        }
    }

    /**
     * Uses the placeholder-int scheme with the same request code, 419, as DashboardSearchConfig.
     */
    object MyEventsSearchConfig: SearchConfig(419) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<MyEventsSearchConfig> {

            override fun createFromParcel(parcel: Parcel): MyEventsSearchConfig {
                parcel.readInt()
                return MyEventsSearchConfig
            }

            override fun newArray(size: Int) = arrayOfNulls<MyEventsSearchConfig>(size)
        }
    }

    /**
     * Stateless singleton with request code 423; it writes one int and reads one back.
     */
    object FriendsSearchConfig: SearchConfig(423) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<FriendsSearchConfig> {

            override fun createFromParcel(parcel: Parcel): FriendsSearchConfig {
                parcel.readInt()
                return FriendsSearchConfig
            }

            override fun newArray(size: Int) = arrayOfNulls<FriendsSearchConfig>(size)
        }
    }

    /**
     * Stateless singleton with request code 440, using the same single placeholder int.
     */
    object TicketReservationSearchConfig: SearchConfig(440) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketReservationSearchConfig> {

            override fun createFromParcel(parcel: Parcel): TicketReservationSearchConfig {
                parcel.readInt()
                return TicketReservationSearchConfig
            }

            override fun newArray(size: Int) = arrayOfNulls<TicketReservationSearchConfig>(size)
        }
    }

    data class UserCheckInSearchConfig(val source: CheckInUserSourceDomainModel): SearchConfig(441) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The whole parcel payload is this one serialized source; there are no int fields
            // before it.
            out.writeSerializable(source)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<UserCheckInSearchConfig> {

                override fun createFromParcel(parcel: Parcel) =
                    UserCheckInSearchConfig(
                        source = parcel.readSerializable() as CheckInUserSourceDomainModel
                    )

                override fun newArray(size: Int) = arrayOfNulls<UserCheckInSearchConfig>(size)
            }
        }
    }

    data class SpeakersSearchConfig(val componentId: Int) : SearchConfig(435) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // componentId is the only field and is written as one int.
            out.writeInt(componentId)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SpeakersSearchConfig> {

                override fun createFromParcel(parcel: Parcel): SpeakersSearchConfig {
                    return SpeakersSearchConfig(parcel.readInt())
                }

                override fun newArray(size: Int) = arrayOfNulls<SpeakersSearchConfig>(size)
            }
        }
    }

    /**
     * resourceCategoryId defaults to -1 when the caller gives none; it is still written and read
     * like any other int.
     */
    data class ResourcesSearchConfig(
        val componentId: Int,
        val searchFromCategory: Boolean,
        val resourceCategoryId: Int = -1
    ) : SearchConfig(437) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(componentId)
            // The Boolean is stored as an int: true becomes 1 and false becomes 0.
            out.writeInt(if (searchFromCategory) 1 else 0)
            out.writeInt(resourceCategoryId)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<ResourcesSearchConfig> {

                override fun createFromParcel(parcel: Parcel): ResourcesSearchConfig {
                    // Fields are read in write order: componentId, then the flag, then the
                    // category id. A flag of 0 gives false, and any nonzero value gives true. For
                    // example, (12, true, -1) writes 12, 1, -1 and reads back as the same values.
                    return ResourcesSearchConfig(
                        componentId = parcel.readInt(),
                        searchFromCategory = parcel.readInt() != 0,
                        resourceCategoryId = parcel.readInt()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ResourcesSearchConfig>(size)
            }
        }
    }

    data class AttendeesSearchConfig(
        val attendeesSource: AttendeesSource
    ) : SearchConfig(438) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // attendeesSource is passed through writeSerializable, so AttendeesSource has to be
            // Serializable for this call to compile.
            out.writeSerializable(attendeesSource)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<AttendeesSearchConfig> {

                override fun createFromParcel(parcel: Parcel): AttendeesSearchConfig {
                    return AttendeesSearchConfig(
                        attendeesSource = parcel.readSerializable() as AttendeesSource
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<AttendeesSearchConfig>(size)
            }
        }
    }

    data class ComponentAttendeesSearchConfig(
        val eventId: Int,
        val componentId: Int,
    ) : SearchConfig(443) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // eventId is written before componentId; swapping either side without the other would
            // exchange the two ids on read.
            out.writeInt(eventId)
            out.writeInt(componentId)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ComponentAttendeesSearchConfig> {

                // Reads eventId and then componentId, in the order of writeToParcel.
                override fun createFromParcel(parcel: Parcel) =
                    ComponentAttendeesSearchConfig(
                        eventId = parcel.readInt(),
                        componentId = parcel.readInt()
                    )

                override fun newArray(size: Int) = arrayOfNulls<ComponentAttendeesSearchConfig>(size)
            }
        }
    }

    /**
     * Single-int layout: componentId only, under request code 436.
     */
    data class VenuesSearchConfig(val componentId: Int) : SearchConfig(436) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(componentId)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<VenuesSearchConfig> {

                override fun createFromParcel(parcel: Parcel) =
                    VenuesSearchConfig(parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<VenuesSearchConfig>(size)
            }
        }
    }

    /**
     * Carries typeId as its only state while sharing request code 419 with the dashboard and event
     * configurations.
     */
    data class SeeAllEventsSearchConfig(val typeId: Int) : SearchConfig(419) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(typeId)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SeeAllEventsSearchConfig> {

                override fun createFromParcel(parcel: Parcel): SeeAllEventsSearchConfig {
                    // Reads the int that writeToParcel wrote and rebuilds the config from it.
                    val type = parcel.readInt()
                    return SeeAllEventsSearchConfig(type)
                }

                override fun newArray(size: Int) = arrayOfNulls<SeeAllEventsSearchConfig>(size)
            }
        }
    }

    /**
     * The coordinates pair shares request code 419 with the other event-list configurations.
     */
    data class EventsNearYouSearchConfig(
        val coordinates: Pair<Double, Double>
    ) : SearchConfig(419) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // kotlin.Pair is Serializable, so both doubles travel as one serialized object, not as
            // two separate writes. For example, (52.5, 13.4) round-trips as a single Pair.
            out.writeSerializable(coordinates)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<EventsNearYouSearchConfig> {

                override fun createFromParcel(parcel: Parcel) =
                    EventsNearYouSearchConfig(
                        coordinates = parcel.readSerializable() as Pair<Double, Double>
                    )

                override fun newArray(size: Int) = arrayOfNulls<EventsNearYouSearchConfig>(size)
            }
        }
    }

    /**
     * Parcels componentId as one int under request code 439.
     */
    data class InteractiveMapSearchConfig(val componentId: Int) :
        SearchConfig(439) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(componentId)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<InteractiveMapSearchConfig> {

                // Rebuilds the config from the single int written by writeToParcel.
                override fun createFromParcel(parcel: Parcel) =
                    InteractiveMapSearchConfig(parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<InteractiveMapSearchConfig>(size)
            }
        }
    }
}
