/*
 * Rebuilds the meeting screen's four required arguments from a navigation Bundle. fromBundle reads
 * component, person, type and navigation_origin in that fixed order. For each key it checks that
 * the key exists and that the declared type implements Parcelable or Serializable, then casts the
 * stored value and rejects null. The first failing check throws, so later keys are never examined.
 * Only when all four pass is the args object built.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/**
 * Every property is non-null with no default, so fromBundle throws rather than return an instance
 * with a missing or null value.
 */
data class PelraVanMeetingFragmentArgs(
    val component: ComponentDomainModel,
    val person: IPerson,
    val type: PelraVanMeetingFragmentType,
    val navigationOrigin: PelraVanMeetingNavigationOrigin
) : NavArgs {
    /**
     * Covers Bundle.get(String), the deprecated untyped getter used for every key below.
     */
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVanMeetingFragmentArgs {
            // Set before the first read so that Parcelable values are unpacked with the class
            // loader that knows this app's model classes.
            bundle.classLoader = PelraVanMeetingFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // The check is on the declared class, not the stored value. For example, if
                // ComponentDomainModel implemented neither interface, every call would throw
                // UnsupportedOperationException here, even with a valid value in the Bundle.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    // The cast accepts null, but a non-null value of another class makes it throw
                    // ClassCastException.
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey can be true while the stored value is null, so the key being present
                // does not by itself satisfy the non-null rule.
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            val __person : IPerson?
            if (bundle.containsKey("person")) {
                if (Parcelable::class.java.isAssignableFrom(IPerson::class.java) ||
                    Serializable::class.java.isAssignableFrom(IPerson::class.java)) {
                    __person = bundle.get("person") as IPerson?
                } else {
                    throw UnsupportedOperationException(IPerson::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__person == null) {
                    throw IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
            }
            val __type : PelraVanMeetingFragmentType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(PelraVanMeetingFragmentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PelraVanMeetingFragmentType::class.java)) {
                    __type = bundle.get("type") as PelraVanMeetingFragmentType?
                } else {
                    throw UnsupportedOperationException(PelraVanMeetingFragmentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __navigationOrigin : PelraVanMeetingNavigationOrigin?
            if (bundle.containsKey("navigation_origin")) {
                if (Parcelable::class.java.isAssignableFrom(PelraVanMeetingNavigationOrigin::class.java) ||
                    Serializable::class.java.isAssignableFrom(PelraVanMeetingNavigationOrigin::class.java)) {
                    __navigationOrigin = bundle.get("navigation_origin") as PelraVanMeetingNavigationOrigin?
                } else {
                    throw UnsupportedOperationException(PelraVanMeetingNavigationOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__navigationOrigin == null) {
                    throw IllegalArgumentException("Argument \"navigation_origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navigation_origin\" is missing and does not have an android:defaultValue")
            }
            return PelraVanMeetingFragmentArgs(__component, __person, __type, __navigationOrigin)
        }
    }
}
