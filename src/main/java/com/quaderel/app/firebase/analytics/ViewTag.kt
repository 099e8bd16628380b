/*
 * Defines a closed set of screen tags: each nested singleton carries one fixed string in `name`,
 * and each can be put into a Parcel, for example as an Intent or Bundle extra. When a tag is
 * written with Parcel.writeParcelable, the framework first stores the concrete class name, then
 * writeToParcel adds a single int. Reading resolves the class from that name, finds its CREATOR by
 * reflection, and createFromParcel consumes the int and returns the same singleton. So both
 * identity and name survive a round trip without any name text in the payload. The companion's
 * fromComponentName turns a component name string into one of these tags and throws for any string
 * it does not list.
 */
package com.quaderel.app.firebase.analytics

import android.os.Parcel
import android.os.Parcelable

sealed class ViewTag(val name: String) : Parcelable {
    /**
     * Each object repeats one shape: the singleton with its name, a CREATOR, describeContents and
     * writeToParcel. Keep a new object to that shape, because Parcel looks up CREATOR per concrete
     * class, and the writer and reader in one object must agree on exactly one int.
     */
    object DashboardViewTag : ViewTag("dashboard_view") {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardViewTag> = object : Parcelable.Creator<DashboardViewTag> {
            // Runs once Parcel.readParcelable has resolved this class from the stored name, with
            // the read position resting on the int that writeToParcel put there.
            override fun createFromParcel(parcel: Parcel): DashboardViewTag {
                // Consumes that int so the read position ends just past this tag. Without the
                // read, four bytes would stay behind and every later value in the same parcel
                // would come out shifted. The value itself is never compared, so a parcel holding
                // 1 or any other int reads the same.
                parcel.readInt()
                // Hands back the existing singleton instead of building anything, so after a round
                // trip `tag === DashboardViewTag` is true and a `when` over ViewTag takes the same
                // branch as before parcelling.
                return DashboardViewTag
            }

            // Used when a typed array of this tag is read back; the framework fills the null slots
            // afterwards with the length it read from the parcel. A length of 0 yields an empty
            // array, and a negative one makes arrayOfNulls throw NegativeArraySizeException.
            override fun newArray(size: Int): Array<DashboardViewTag?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero is the bit mask for content with no file descriptors; the single int written below
         * holds none, so the CONTENTS_FILE_DESCRIPTOR bit stays clear.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The name is not written, because the reader recovers it from the singleton; the payload
         * is one int, four bytes, however long the name is. flags is ignored, since the object has
         * no state that PARCELABLE_WRITE_RETURN_VALUE could change.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Any int keeps the parcel in step with createFromParcel, which reads exactly one.
            // Writing more or fewer values means the reader in the same object has to change to
            // match.
            out.writeInt(1)
        }
    }

    /**
     * Dashboard screens have two tags, this one and DashboardViewTag; their names differ, so
     * comparing `name` keeps the two screens apart.
     */
    object DashboardSeeAllEventsViewTag : ViewTag("dashboard_see_all_events_view") {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardSeeAllEventsViewTag> = object : Parcelable.Creator<DashboardSeeAllEventsViewTag> {
            override fun createFromParcel(parcel: Parcel): DashboardSeeAllEventsViewTag {
                parcel.readInt()
                return DashboardSeeAllEventsViewTag
            }

            override fun newArray(size: Int): Array<DashboardSeeAllEventsViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object JoinEventViewTag : ViewTag("join_event_view") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JoinEventViewTag> {
            override fun createFromParcel(parcel: Parcel): JoinEventViewTag {
                parcel.readInt()
                return JoinEventViewTag
            }

            override fun newArray(size: Int): Array<JoinEventViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Like the three tags before it, this one and the rest up to SpeakerProfileViewTag are never
     * returned by fromComponentName. The exceptions are AgendaViewTag, AdminViewTag,
     * EventInfoViewTag, EventAttendeesViewTag and SpeakersViewTag.
     */
    object SideMenuViewTag : ViewTag("side_menu_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SideMenuViewTag> = object : Parcelable.Creator<SideMenuViewTag> {
            override fun createFromParcel(parcel: Parcel): SideMenuViewTag {
                parcel.readInt()
                return SideMenuViewTag
            }

            override fun newArray(size: Int): Array<SideMenuViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Its payload matches every other tag's byte for byte, a single int 1. So only the class name
     * that writeParcelable stores before it decides that QrCodeScannerViewTag comes back rather
     * than, say, QrCodePopupViewTag.
     */
    object QrCodeScannerViewTag : ViewTag("qr_code_scanner_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeScannerViewTag> = object : Parcelable.Creator<QrCodeScannerViewTag> {
            override fun createFromParcel(parcel: Parcel): QrCodeScannerViewTag {
                parcel.readInt()
                return QrCodeScannerViewTag
            }

            override fun newArray(size: Int): Array<QrCodeScannerViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Its name has no feature prefix, unlike the names of PrivaRioOnboardingViewTag and
     * TreasureHuntOnboardingViewTag, so an exact match on the bare onboarding name picks only this
     * screen.
     */
    object OnboardingViewTag : ViewTag("onboarding_view") {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingViewTag> = object : Parcelable.Creator<OnboardingViewTag> {
            override fun createFromParcel(parcel: Parcel): OnboardingViewTag {
                parcel.readInt()
                return OnboardingViewTag
            }

            override fun newArray(size: Int): Array<OnboardingViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object UserTagPickerViewTag : ViewTag("user_tag_picker_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTagPickerViewTag> = object : Parcelable.Creator<UserTagPickerViewTag> {
            override fun createFromParcel(parcel: Parcel): UserTagPickerViewTag {
                parcel.readInt()
                return UserTagPickerViewTag
            }

            override fun newArray(size: Int): Array<UserTagPickerViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * When written through writeTypedObject, no class name is stored, only a presence marker
         * followed by this int. Reading that parcel then needs readTypedObject with this object's
         * CREATOR passed in explicitly.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Its overrides come before CREATOR, unlike in the other objects, but Parcel finds CREATOR by
     * field name, so the order has no effect. The class lacks the Tag suffix, and the binary name
     * ending in ViewTag$AvatarPopupView is exactly what writeParcelable stores and what reading
     * resolves.
     */
    object AvatarPopupView : ViewTag("avatar_popup_view") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AvatarPopupView> = object : Parcelable.Creator<AvatarPopupView> {
            override fun createFromParcel(parcel: Parcel): AvatarPopupView {
                parcel.readInt()
                return AvatarPopupView
            }

            override fun newArray(size: Int): Array<AvatarPopupView?> {
                return arrayOfNulls(size)
            }
        }
    }

    object FilterPopupViewTag : ViewTag("filter_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterPopupViewTag> = object : Parcelable.Creator<FilterPopupViewTag> {
            override fun createFromParcel(parcel: Parcel): FilterPopupViewTag {
                parcel.readInt()
                return FilterPopupViewTag
            }

            override fun newArray(size: Int): Array<FilterPopupViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This popup and QrCodeScannerViewTag differ in both their names and their stored class names.
     * Neither a comparison on `name` nor an unparcel mixes them up.
     */
    object QrCodePopupViewTag : ViewTag("qr_code_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodePopupViewTag> = object : Parcelable.Creator<QrCodePopupViewTag> {
            override fun createFromParcel(parcel: Parcel): QrCodePopupViewTag {
                parcel.readInt()
                return QrCodePopupViewTag
            }

            override fun newArray(size: Int): Array<QrCodePopupViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SortPopupViewTag : ViewTag("filter_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SortPopupViewTag> = object : Parcelable.Creator<SortPopupViewTag> {
            override fun createFromParcel(parcel: Parcel): SortPopupViewTag {
                parcel.readInt()
                return SortPopupViewTag
            }

            override fun newArray(size: Int): Array<SortPopupViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object WhiteListPopupViewTag : ViewTag("filter_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<WhiteListPopupViewTag> = object : Parcelable.Creator<WhiteListPopupViewTag> {
            override fun createFromParcel(parcel: Parcel): WhiteListPopupViewTag {
                parcel.readInt()
                return WhiteListPopupViewTag
            }

            override fun newArray(size: Int): Array<WhiteListPopupViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object RegistrationViewTag : ViewTag("registration_view") {
        /**
         * Here CREATOR is declared with a nullable element type, as it is in most objects after
         * this one. createFromParcel still returns the non-null object, which Kotlin accepts as a
         * narrower return type. After erasure Parcel sees the same kind of field as in the objects
         * before, so parcelling works the same way.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationViewTag?> = object : Parcelable.Creator<RegistrationViewTag?> {
            override fun createFromParcel(parcel: Parcel): RegistrationViewTag {
                parcel.readInt()
                return RegistrationViewTag
            }

            override fun newArray(size: Int): Array<RegistrationViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object LoginViewTag : ViewTag("login_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginViewTag?> = object : Parcelable.Creator<LoginViewTag?> {
            // Because CREATOR's static type is Creator<LoginViewTag?>, Kotlin code that calls
            // LoginViewTag.CREATOR.createFromParcel directly gets a LoginViewTag? result. It has
            // to handle null by type, even though this override never returns null.
            override fun createFromParcel(parcel: Parcel): LoginViewTag {
                parcel.readInt()
                return LoginViewTag
            }

            override fun newArray(size: Int): Array<LoginViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TermsGdprViewTag : ViewTag("terms_gdpr_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsGdprViewTag?> = object : Parcelable.Creator<TermsGdprViewTag?> {
            // If the parcel is read with a ClassLoader that cannot see the ViewTag nested classes,
            // resolving the stored class name fails and this method is never reached.
            override fun createFromParcel(parcel: Parcel): TermsGdprViewTag {
                parcel.readInt()
                return TermsGdprViewTag
            }

            override fun newArray(size: Int): Array<TermsGdprViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ForgotPasswordViewTag : ViewTag("forgot_password_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordViewTag?> = object : Parcelable.Creator<ForgotPasswordViewTag?> {
            override fun createFromParcel(parcel: Parcel): ForgotPasswordViewTag {
                parcel.readInt()
                return ForgotPasswordViewTag
            }

            override fun newArray(size: Int): Array<ForgotPasswordViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Equality and hashCode come from Object, and unparcelling returns the same instance. So a tag
     * used as a map or set key still finds its entry after a round trip within one process.
     */
    object MyFriendsViewTag : ViewTag("my_friends_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<MyFriendsViewTag?> = object : Parcelable.Creator<MyFriendsViewTag?> {
            override fun createFromParcel(parcel: Parcel): MyFriendsViewTag {
                parcel.readInt()
                return MyFriendsViewTag
            }

            override fun newArray(size: Int): Array<MyFriendsViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * In another process the read returns that process's own singleton, so identity checks there
     * compare against the local InboxViewTag and still match.
     */
    object InboxViewTag : ViewTag("inbox_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxViewTag?> = object : Parcelable.Creator<InboxViewTag?> {
            override fun createFromParcel(parcel: Parcel): InboxViewTag {
                parcel.readInt()
                return InboxViewTag
            }

            override fun newArray(size: Int): Array<InboxViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The name speaks of messages while the class speaks of a thread, so reports for this screen
     * have to be looked up by the string rather than by the class name.
     */
    object InboxThreadViewTag : ViewTag("inbox_messages_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxThreadViewTag?> = object : Parcelable.Creator<InboxThreadViewTag?> {
            override fun createFromParcel(parcel: Parcel): InboxThreadViewTag {
                parcel.readInt()
                return InboxThreadViewTag
            }

            override fun newArray(size: Int): Array<InboxThreadViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Its name describes a friends list and differs from MyFriendsViewTag's my_friends_view, so
     * the two friend lists stay distinct by name.
     */
    object InboxChooseFriendViewTag : ViewTag("inbox_friends_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxChooseFriendViewTag?> = object : Parcelable.Creator<InboxChooseFriendViewTag?> {
            override fun createFromParcel(parcel: Parcel): InboxChooseFriendViewTag {
                parcel.readInt()
                return InboxChooseFriendViewTag
            }

            override fun newArray(size: Int): Array<InboxChooseFriendViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object NotificationsViewTag : ViewTag("notifications_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsViewTag?> = object : Parcelable.Creator<NotificationsViewTag?> {
            override fun createFromParcel(parcel: Parcel): NotificationsViewTag {
                parcel.readInt()
                return NotificationsViewTag
            }

            override fun newArray(size: Int): Array<NotificationsViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The parcel holds only the one int, so no notification id travels with this tag; which
     * notification was open has to be passed separately.
     */
    object NotificationDetailViewTag : ViewTag("notification_detail_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationDetailViewTag?> = object : Parcelable.Creator<NotificationDetailViewTag?> {
            override fun createFromParcel(parcel: Parcel): NotificationDetailViewTag {
                parcel.readInt()
                return NotificationDetailViewTag
            }

            override fun newArray(size: Int): Array<NotificationDetailViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object MyProfileViewTag : ViewTag("my_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<MyProfileViewTag?> = object : Parcelable.Creator<MyProfileViewTag?> {
            override fun createFromParcel(parcel: Parcel): MyProfileViewTag {
                parcel.readInt()
                return MyProfileViewTag
            }

            override fun newArray(size: Int): Array<MyProfileViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * No user id is carried either: every profile shown under this tag shares the one instance.
     * MyProfileViewTag has a different name, so the two profile screens stay apart.
     */
    object UserProfileViewTag : ViewTag("user_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileViewTag?> = object : Parcelable.Creator<UserProfileViewTag?> {
            override fun createFromParcel(parcel: Parcel): UserProfileViewTag {
                parcel.readInt()
                return UserProfileViewTag
            }

            override fun newArray(size: Int): Array<UserProfileViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SettingsViewTag : ViewTag("settings_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsViewTag?> = object : Parcelable.Creator<SettingsViewTag?> {
            override fun createFromParcel(parcel: Parcel): SettingsViewTag {
                parcel.readInt()
                return SettingsViewTag
            }

            override fun newArray(size: Int): Array<SettingsViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object EditProfileViewTag : ViewTag("edit_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<EditProfileViewTag?> = object : Parcelable.Creator<EditProfileViewTag?> {
            override fun createFromParcel(parcel: Parcel): EditProfileViewTag {
                parcel.readInt()
                return EditProfileViewTag
            }

            override fun newArray(size: Int): Array<EditProfileViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ChangePasswordViewTag : ViewTag("change_password_view") {
        /**
         * The first reflective read of CREATOR triggers this object's class initialization, so the
         * singleton exists before createFromParcel can run and return it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePasswordViewTag?> = object : Parcelable.Creator<ChangePasswordViewTag?> {
            override fun createFromParcel(parcel: Parcel): ChangePasswordViewTag {
                parcel.readInt()
                return ChangePasswordViewTag
            }

            override fun newArray(size: Int): Array<ChangePasswordViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ChangeEmailViewTag : ViewTag("change_email_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeEmailViewTag?> = object : Parcelable.Creator<ChangeEmailViewTag?> {
            override fun createFromParcel(parcel: Parcel): ChangeEmailViewTag {
                parcel.readInt()
                return ChangeEmailViewTag
            }

            override fun newArray(size: Int): Array<ChangeEmailViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AboutApplicationViewTag : ViewTag("about_application_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AboutApplicationViewTag?> = object : Parcelable.Creator<AboutApplicationViewTag?> {
            override fun createFromParcel(parcel: Parcel): AboutApplicationViewTag {
                parcel.readInt()
                return AboutApplicationViewTag
            }

            override fun newArray(size: Int): Array<AboutApplicationViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object LicensesViewTag : ViewTag("licenses_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<LicensesViewTag?> = object : Parcelable.Creator<LicensesViewTag?> {
            override fun createFromParcel(parcel: Parcel): LicensesViewTag {
                parcel.readInt()
                return LicensesViewTag
            }

            override fun newArray(size: Int): Array<LicensesViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * TicketsViewTag and TicketPopupViewTag do not share a name prefix: one name uses the plural
     * tickets_, the other the singular ticket_, so a prefix match on either misses its partner.
     */
    object TicketsViewTag : ViewTag("tickets_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketsViewTag?> = object : Parcelable.Creator<TicketsViewTag?> {
            override fun createFromParcel(parcel: Parcel): TicketsViewTag {
                parcel.readInt()
                return TicketsViewTag
            }

            override fun newArray(size: Int): Array<TicketsViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TicketPopupViewTag : ViewTag("ticket_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketPopupViewTag?> = object : Parcelable.Creator<TicketPopupViewTag?> {
            override fun createFromParcel(parcel: Parcel): TicketPopupViewTag {
                parcel.readInt()
                return TicketPopupViewTag
            }

            override fun newArray(size: Int): Array<TicketPopupViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AvailabilityViewTag : ViewTag("availability_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilityViewTag?> = object : Parcelable.Creator<AvailabilityViewTag?> {
            override fun createFromParcel(parcel: Parcel): AvailabilityViewTag {
                parcel.readInt()
                return AvailabilityViewTag
            }

            override fun newArray(size: Int): Array<AvailabilityViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Its name refers to the session list rather than echoing the class name. fromComponentName
     * returns this tag for AgendaComponent.
     */
    object AgendaViewTag : ViewTag("agenda_sessions_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaViewTag?> = object : Parcelable.Creator<AgendaViewTag?> {
            override fun createFromParcel(parcel: Parcel): AgendaViewTag {
                parcel.readInt()
                return AgendaViewTag
            }

            override fun newArray(size: Int): Array<AgendaViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AgendaMyScheduleViewTag : ViewTag("agenda_my_schedule_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaMyScheduleViewTag?> = object : Parcelable.Creator<AgendaMyScheduleViewTag?> {
            override fun createFromParcel(parcel: Parcel): AgendaMyScheduleViewTag {
                parcel.readInt()
                return AgendaMyScheduleViewTag
            }

            override fun newArray(size: Int): Array<AgendaMyScheduleViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The per-session screens share the agenda_session_ name prefix: this tag and the
     * new-question, description, rating and session-attendees tags. A prefix match on
     * agenda_session without the trailing underscore would also take in AgendaViewTag's
     * agenda_sessions_list_view.
     */
    object AgendaAlreNorView : ViewTag("agenda_session_discussion_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaAlreNorView?> = object : Parcelable.Creator<AgendaAlreNorView?> {
            override fun createFromParcel(parcel: Parcel): AgendaAlreNorView {
                parcel.readInt()
                return AgendaAlreNorView
            }

            override fun newArray(size: Int): Array<AgendaAlreNorView?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AgendaAlreNorNewQuestionView : ViewTag("agenda_session_new_question_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaAlreNorNewQuestionView?> = object : Parcelable.Creator<AgendaAlreNorNewQuestionView?> {
            override fun createFromParcel(parcel: Parcel): AgendaAlreNorNewQuestionView {
                parcel.readInt()
                return AgendaAlreNorNewQuestionView
            }

            override fun newArray(size: Int): Array<AgendaAlreNorNewQuestionView?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AgendaSessionDescriptionView : ViewTag("agenda_session_description_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaSessionDescriptionView?> = object : Parcelable.Creator<AgendaSessionDescriptionView?> {
            override fun createFromParcel(parcel: Parcel): AgendaSessionDescriptionView {
                parcel.readInt()
                return AgendaSessionDescriptionView
            }

            override fun newArray(size: Int): Array<AgendaSessionDescriptionView?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AgendaBrileTia : ViewTag("agenda_session_rating_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaBrileTia?> = object : Parcelable.Creator<AgendaBrileTia?> {
            override fun createFromParcel(parcel: Parcel): AgendaBrileTia {
                parcel.readInt()
                return AgendaBrileTia
            }

            override fun newArray(size: Int): Array<AgendaBrileTia?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This name, like those of AgendaCheckInViewTag and PelraVanMeetingViewTag, has no _view
     * ending, so a match on that suffix misses all three.
     */
    object AdminViewTag : ViewTag("admin_feature_list") {
        @JvmField
        val CREATOR: Parcelable.Creator<AdminViewTag?> = object : Parcelable.Creator<AdminViewTag?> {
            override fun createFromParcel(parcel: Parcel): AdminViewTag {
                parcel.readInt()
                return AdminViewTag
            }

            override fun newArray(size: Int): Array<AdminViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Although the class starts with Agenda, its name starts with admin_, which groups it with
     * AdminViewTag by prefix rather than with the agenda_ tags.
     */
    object AgendaCheckInViewTag : ViewTag("admin_check_in_agenda_session_list") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaCheckInViewTag?> = object : Parcelable.Creator<AgendaCheckInViewTag?> {
            override fun createFromParcel(parcel: Parcel): AgendaCheckInViewTag {
                parcel.readInt()
                return AgendaCheckInViewTag
            }

            override fun newArray(size: Int): Array<AgendaCheckInViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object EventInfoViewTag : ViewTag("event_info_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<EventInfoViewTag?> = object : Parcelable.Creator<EventInfoViewTag?> {
            override fun createFromParcel(parcel: Parcel): EventInfoViewTag {
                parcel.readInt()
                return EventInfoViewTag
            }

            override fun newArray(size: Int): Array<EventInfoViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The name drops the event wording of the class. AgendaSessionAttendeesViewTag uses
     * agenda_session_attendees_view, so the event-wide and per-session attendee lists stay apart.
     */
    object EventAttendeesViewTag : ViewTag("attendees_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<EventAttendeesViewTag?> = object : Parcelable.Creator<EventAttendeesViewTag?> {
            override fun createFromParcel(parcel: Parcel): EventAttendeesViewTag {
                parcel.readInt()
                return EventAttendeesViewTag
            }

            override fun newArray(size: Int): Array<EventAttendeesViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AgendaSessionAttendeesViewTag : ViewTag("agenda_session_attendees_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaSessionAttendeesViewTag?> = object : Parcelable.Creator<AgendaSessionAttendeesViewTag?> {
            override fun createFromParcel(parcel: Parcel): AgendaSessionAttendeesViewTag {
                parcel.readInt()
                return AgendaSessionAttendeesViewTag
            }

            override fun newArray(size: Int): Array<AgendaSessionAttendeesViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SpeakersViewTag : ViewTag("speakers_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeakersViewTag?> = object : Parcelable.Creator<SpeakersViewTag?> {
            override fun createFromParcel(parcel: Parcel): SpeakersViewTag {
                parcel.readInt()
                return SpeakersViewTag
            }

            override fun newArray(size: Int): Array<SpeakersViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Like the other profile tags, it carries no id, so every speaker's profile reports under this
     * one instance and name.
     */
    object SpeakerProfileViewTag : ViewTag("speaker_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeakerProfileViewTag?> = object : Parcelable.Creator<SpeakerProfileViewTag?> {
            override fun createFromParcel(parcel: Parcel): SpeakerProfileViewTag {
                parcel.readInt()
                return SpeakerProfileViewTag
            }

            override fun newArray(size: Int): Array<SpeakerProfileViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The name strings of the feed wall tags write "bralavo" as one word, unlike the two words of
     * the class names.
     */
    object BralaVoViewTag : ViewTag("bralavo_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BralaVoViewTag?> = object : Parcelable.Creator<BralaVoViewTag?> {
            override fun createFromParcel(parcel: Parcel): BralaVoViewTag {
                parcel.readInt()
                return BralaVoViewTag
            }

            override fun newArray(size: Int): Array<BralaVoViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The class says thread, but the name string is "bralavo_comments_view".
     */
    object BralaVoThreadViewTag : ViewTag("bralavo_comments_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BralaVoThreadViewTag?> = object : Parcelable.Creator<BralaVoThreadViewTag?> {
            override fun createFromParcel(parcel: Parcel): BralaVoThreadViewTag {
                parcel.readInt()
                return BralaVoThreadViewTag
            }

            override fun newArray(size: Int): Array<BralaVoThreadViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object BralaVoNewThreadViewTag : ViewTag("bralavo_new_thread_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BralaVoNewThreadViewTag?> = object : Parcelable.Creator<BralaVoNewThreadViewTag?> {
            override fun createFromParcel(parcel: Parcel): BralaVoNewThreadViewTag {
                parcel.readInt()
                return BralaVoNewThreadViewTag
            }

            override fun newArray(size: Int): Array<BralaVoNewThreadViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Its name and AudioVisualCategoryViewTag's both start with audio_visuals_; the category tag's
     * name ends in files_view even though its class says category.
     */
    object JalveTecViewTag : ViewTag("audio_visuals_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<JalveTecViewTag?> = object : Parcelable.Creator<JalveTecViewTag?> {
            override fun createFromParcel(parcel: Parcel): JalveTecViewTag {
                parcel.readInt()
                return JalveTecViewTag
            }

            override fun newArray(size: Int): Array<JalveTecViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AudioVisualCategoryViewTag : ViewTag("audio_visuals_files_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioVisualCategoryViewTag?> = object : Parcelable.Creator<AudioVisualCategoryViewTag?> {
            override fun createFromParcel(parcel: Parcel): AudioVisualCategoryViewTag {
                parcel.readInt()
                return AudioVisualCategoryViewTag
            }

            override fun newArray(size: Int): Array<AudioVisualCategoryViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The name leaves out the social-media wording that appears in this class and in
     * NewsSocialMediaComponent, which maps to this tag.
     */
    object SocialMediaViewTag : ViewTag("news_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialMediaViewTag?> = object : Parcelable.Creator<SocialMediaViewTag?> {
            override fun createFromParcel(parcel: Parcel): SocialMediaViewTag {
                parcel.readInt()
                return SocialMediaViewTag
            }

            override fun newArray(size: Int): Array<SocialMediaViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object BravanoViewTag : ViewTag("bravano_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BravanoViewTag?> = object : Parcelable.Creator<BravanoViewTag?> {
            override fun createFromParcel(parcel: Parcel): BravanoViewTag {
                parcel.readInt()
                return BravanoViewTag
            }

            override fun newArray(size: Int): Array<BravanoViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The class says details but the name says profile. PartnerDetailsViewTag follows the same
     * pattern with partner_profile_view, and ContactPersonViewTag's name also ends in
     * profile_view.
     */
    object ExhibitorDetailsViewTag : ViewTag("exhibitor_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ExhibitorDetailsViewTag?> = object : Parcelable.Creator<ExhibitorDetailsViewTag?> {
            override fun createFromParcel(parcel: Parcel): ExhibitorDetailsViewTag {
                parcel.readInt()
                return ExhibitorDetailsViewTag
            }

            override fun newArray(size: Int): Array<ExhibitorDetailsViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ContactPersonViewTag : ViewTag("contact_person_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactPersonViewTag?> = object : Parcelable.Creator<ContactPersonViewTag?> {
            override fun createFromParcel(parcel: Parcel): ContactPersonViewTag {
                parcel.readInt()
                return ContactPersonViewTag
            }

            override fun newArray(size: Int): Array<ContactPersonViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PartnersViewTag : ViewTag("partners_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnersViewTag?> = object : Parcelable.Creator<PartnersViewTag?> {
            override fun createFromParcel(parcel: Parcel): PartnersViewTag {
                parcel.readInt()
                return PartnersViewTag
            }

            override fun newArray(size: Int): Array<PartnersViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PartnerDetailsViewTag : ViewTag("partner_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerDetailsViewTag?> = object : Parcelable.Creator<PartnerDetailsViewTag?> {
            override fun createFromParcel(parcel: Parcel): PartnerDetailsViewTag {
                parcel.readInt()
                return PartnerDetailsViewTag
            }

            override fun newArray(size: Int): Array<PartnerDetailsViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PrivaRioViewTag : ViewTag("photo_booth_list_view") {
        /**
         * As in JoinEventViewTag, CREATOR's type is inferred with a non-null type argument, unlike
         * the nullable declarations around it. PhotoViewTag, PrivaRioOnboardingViewTag,
         * QuizQuestionViewTag and SurveyQuizCompletionPopupViewTag do the same. After erasure
         * Parcel sees no difference.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrivaRioViewTag> {
            override fun createFromParcel(parcel: Parcel): PrivaRioViewTag {
                parcel.readInt()
                return PrivaRioViewTag
            }

            override fun newArray(size: Int): Array<PrivaRioViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This tag and PrivaRioOnboardingViewTag share the photo_booth_ name prefix with
     * PrivaRioViewTag, but only PrivaRioViewTag comes out of fromComponentName.
     */
    object PhotoViewTag : ViewTag("photo_booth_photo_view") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoViewTag> {
            override fun createFromParcel(parcel: Parcel): PhotoViewTag {
                parcel.readInt()
                return PhotoViewTag
            }

            override fun newArray(size: Int): Array<PhotoViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PrivaRioOnboardingViewTag : ViewTag("photo_booth_onboarding_view") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrivaRioOnboardingViewTag> {
            override fun createFromParcel(parcel: Parcel): PrivaRioOnboardingViewTag {
                parcel.readInt()
                return PrivaRioOnboardingViewTag
            }

            override fun newArray(size: Int): Array<PrivaRioOnboardingViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object InteractiveMapViewTag : ViewTag("interactive_map_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveMapViewTag?> = object : Parcelable.Creator<InteractiveMapViewTag?> {
            override fun createFromParcel(parcel: Parcel): InteractiveMapViewTag {
                parcel.readInt()
                return InteractiveMapViewTag
            }

            override fun newArray(size: Int): Array<InteractiveMapViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object VenuesViewTag : ViewTag("venues_categories_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<VenuesViewTag?> = object : Parcelable.Creator<VenuesViewTag?> {
            override fun createFromParcel(parcel: Parcel): VenuesViewTag {
                parcel.readInt()
                return VenuesViewTag
            }

            override fun newArray(size: Int): Array<VenuesViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object VenueMapViewTag : ViewTag("venues_map_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueMapViewTag?> = object : Parcelable.Creator<VenueMapViewTag?> {
            override fun createFromParcel(parcel: Parcel): VenueMapViewTag {
                parcel.readInt()
                return VenueMapViewTag
            }

            override fun newArray(size: Int): Array<VenueMapViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This tag shares the venues_map_ prefix with VenueMapViewTag, so only an exact name match
     * separates the map screen from the location screen.
     */
    object VenueMapLocationViewTag : ViewTag("venues_map_location_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueMapLocationViewTag?> = object : Parcelable.Creator<VenueMapLocationViewTag?> {
            override fun createFromParcel(parcel: Parcel): VenueMapLocationViewTag {
                parcel.readInt()
                return VenueMapLocationViewTag
            }

            override fun newArray(size: Int): Array<VenueMapLocationViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SurveyQuizzesViewTag : ViewTag("surveys_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyQuizzesViewTag?> = object : Parcelable.Creator<SurveyQuizzesViewTag?> {
            override fun createFromParcel(parcel: Parcel): SurveyQuizzesViewTag {
                parcel.readInt()
                return SurveyQuizzesViewTag
            }

            override fun newArray(size: Int): Array<SurveyQuizzesViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The class speaks of a quiz question, but the name only mentions a survey.
     * SurveyQuizCompletionPopupViewTag's name likewise drops both quiz and popup.
     */
    object QuizQuestionViewTag : ViewTag("survey_view") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizQuestionViewTag> {
            override fun createFromParcel(parcel: Parcel): QuizQuestionViewTag {
                parcel.readInt()
                return QuizQuestionViewTag
            }

            override fun newArray(size: Int): Array<QuizQuestionViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SurveyQuizCompletionPopupViewTag : ViewTag("survey_completion_view") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SurveyQuizCompletionPopupViewTag> {
            override fun createFromParcel(parcel: Parcel): SurveyQuizCompletionPopupViewTag {
                parcel.readInt()
                return SurveyQuizCompletionPopupViewTag
            }

            override fun newArray(size: Int): Array<SurveyQuizCompletionPopupViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object GamificationViewTag : ViewTag("gamification_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<GamificationViewTag?> = object : Parcelable.Creator<GamificationViewTag?> {
            override fun createFromParcel(parcel: Parcel): GamificationViewTag {
                parcel.readInt()
                return GamificationViewTag
            }

            override fun newArray(size: Int): Array<GamificationViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This is the tag returned for TreasureHuntComponent; the onboarding and legend tags share its
     * treasure_hunt_ prefix but are never returned by fromComponentName.
     */
    object TreasureHuntViewTag : ViewTag("treasure_hunt_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TreasureHuntViewTag?> = object : Parcelable.Creator<TreasureHuntViewTag?> {
            override fun createFromParcel(parcel: Parcel): TreasureHuntViewTag {
                parcel.readInt()
                return TreasureHuntViewTag
            }

            override fun newArray(size: Int): Array<TreasureHuntViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TreasureHuntOnboardingViewTag : ViewTag("treasure_hunt_onboarding_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TreasureHuntOnboardingViewTag?> = object : Parcelable.Creator<TreasureHuntOnboardingViewTag?> {
            override fun createFromParcel(parcel: Parcel): TreasureHuntOnboardingViewTag {
                parcel.readInt()
                return TreasureHuntOnboardingViewTag
            }

            override fun newArray(size: Int): Array<TreasureHuntOnboardingViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TreasureHuntLegendViewTag : ViewTag("treasure_hunt_legend_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TreasureHuntLegendViewTag?> = object : Parcelable.Creator<TreasureHuntLegendViewTag?> {
            override fun createFromParcel(parcel: Parcel): TreasureHuntLegendViewTag {
                parcel.readInt()
                return TreasureHuntLegendViewTag
            }

            override fun newArray(size: Int): Array<TreasureHuntLegendViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ResourcesViewTag : ViewTag("www_resources_categories_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourcesViewTag?> = object : Parcelable.Creator<ResourcesViewTag?> {
            override fun createFromParcel(parcel: Parcel): ResourcesViewTag {
                parcel.readInt()
                return ResourcesViewTag
            }

            override fun newArray(size: Int): Array<ResourcesViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The class says category, while the name describes an items list; the categories list name
     * belongs to ResourcesViewTag. All three resource tag names start with www_resources_.
     */
    object ResourceCategoryViewTag : ViewTag("www_resources_items_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceCategoryViewTag?> = object : Parcelable.Creator<ResourceCategoryViewTag?> {
            override fun createFromParcel(parcel: Parcel): ResourceCategoryViewTag {
                parcel.readInt()
                return ResourceCategoryViewTag
            }

            override fun newArray(size: Int): Array<ResourceCategoryViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ResourceHtmlViewTag : ViewTag("www_resources_html_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceHtmlViewTag?> = object : Parcelable.Creator<ResourceHtmlViewTag?> {
            override fun createFromParcel(parcel: Parcel): ResourceHtmlViewTag {
                parcel.readInt()
                return ResourceHtmlViewTag
            }

            override fun newArray(size: Int): Array<ResourceHtmlViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PelraVanViewTag : ViewTag("business_matching_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PelraVanViewTag?> = object : Parcelable.Creator<PelraVanViewTag?> {
            override fun createFromParcel(parcel: Parcel): PelraVanViewTag {
                parcel.readInt()
                return PelraVanViewTag
            }

            override fun newArray(size: Int): Array<PelraVanViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * All three tags in this group have names starting with business_matching_, and only
     * PelraVanViewTag is returned by fromComponentName.
     */
    object PelraVanChoosePersonViewTag : ViewTag("business_matching_attendees_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PelraVanChoosePersonViewTag?> = object : Parcelable.Creator<PelraVanChoosePersonViewTag?> {
            override fun createFromParcel(parcel: Parcel): PelraVanChoosePersonViewTag {
                parcel.readInt()
                return PelraVanChoosePersonViewTag
            }

            override fun newArray(size: Int): Array<PelraVanChoosePersonViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PelraVanMeetingViewTag : ViewTag("business_matching_new_meeting") {
        @JvmField
        val CREATOR: Parcelable.Creator<PelraVanMeetingViewTag?> = object : Parcelable.Creator<PelraVanMeetingViewTag?> {
            override fun createFromParcel(parcel: Parcel): PelraVanMeetingViewTag {
                parcel.readInt()
                return PelraVanMeetingViewTag
            }

            override fun newArray(size: Int): Array<PelraVanMeetingViewTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The lookup is an exact, case-sensitive String comparison over 18 component names, each
     * mapped to one tag; no tag appears twice among the results.
     */
    companion object {
        // Maps a component's name to the view tag of its main screen.
        fun fromComponentName(componentName: String): ViewTag = when (componentName) {
            "GamificationComponent" -> {
                // Worked case: fromComponentName("GamificationComponent").name is
                // gamification_list_view, while the lower-case "gamificationcomponent" matches
                // nothing and throws.
                GamificationViewTag
            }
            "PelraVanComponent" -> {
                // Gives the list tag, named business_matching_list_view; the choose-person and
                // meeting tags are never returned.
                PelraVanViewTag
            }
            "ExhibitorComponent" -> {
                // Here the component name and the tag class differ: exhibitors map to
                // BravanoViewTag, named bravano_list_view, not to ExhibitorDetailsViewTag.
                BravanoViewTag
            }
            "AudioVisualComponent" -> {
                // AudioVisualComponent yields JalveTecViewTag, whose name is
                // audio_visuals_list_view, not the category tag.
                JalveTecViewTag
            }
            "WwwResourcesComponent" -> {
                // The Www in the component name matches the www_resources_ prefix of the returned
                // name, www_resources_categories_list_view.
                ResourcesViewTag
            }
            "BralaVoComponent" -> {
                // Returns the list tag, bralavo_list_view; the thread and new-thread tags are
                // never returned.
                BralaVoViewTag
            }
            "TreasureHuntComponent" -> {
                TreasureHuntViewTag
            }
            "NewsSocialMediaComponent" -> {
                // NewsSocialMediaComponent yields the tag whose name is news_view.
                SocialMediaViewTag
            }
            "SpeakerComponent" -> {
                // The component name is singular while the tag is plural; the result's name is
                // speakers_list_view, never the speaker profile tag's.
                SpeakersViewTag
            }
            "EventInfoComponent" -> {
                EventInfoViewTag
            }
            "VenueComponent" -> {
                // Returns the categories list, venues_categories_list_view, rather than either map
                // tag.
                VenuesViewTag
            }
            "AgendaComponent" -> {
                // Worked case: "AgendaComponent" gives AgendaViewTag, whose name is
                // agenda_sessions_list_view.
                AgendaViewTag
            }
            "AdminComponent" -> {
                AdminViewTag
            }
            "AttendeesComponent" -> {
                // Returns the event-wide list, attendees_list_view, not
                // AgendaSessionAttendeesViewTag.
                EventAttendeesViewTag
            }
            "PrivaRioComponent" -> {
                // Gives the photo_booth_list_view tag; PhotoViewTag and PrivaRioOnboardingViewTag
                // are never returned.
                PrivaRioViewTag
            }
            "PartnerComponent" -> {
                // Gives the plural list tag, partners_list_view; PartnerDetailsViewTag is never
                // returned.
                PartnersViewTag
            }
            "SurveyQuizComponent" -> {
                // Gives surveys_list_view, never the question or completion tag.
                SurveyQuizzesViewTag
            }
            "InteractiveMapComponent" -> {
                InteractiveMapViewTag
            }
            else -> {
                // Any unlisted string lands here, including an empty string or a listed name with
                // different case or extra spaces, so callers with names from data need to check
                // first or catch IllegalStateException. The message does not include the string
                // that was passed.
                throw IllegalStateException("There is no matching view tag for this component name.")
            }
        }
    }
}
