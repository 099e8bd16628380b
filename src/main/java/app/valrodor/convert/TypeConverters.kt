/*
 * Room type converters turn domain enums, sealed states and lists into values Room can store, and
 * turn them back. Each writer pairs with a reader: sealed and enum types become fixed strings or
 * integer codes, and lists become Gson JSON. Readers in this class throw IllegalStateException on
 * an unknown string or code instead of returning a default. Two readers delegate to
 * RestModelMapper, so the strings they accept are set there. The unannotated methods at the end
 * only forward to annotated ones under other names.
 */
package app.valrodor.convert

import androidx.room.TypeConverter
import banner.BannerPlacement
import pelravan.model.PelraVanViewState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel
import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import com.quaderel.domain.resources.ResourceType
import app.interactivemap.db.InteractiveMapVector2D as InteractiveMapPoint
import app.friends3.InvitationState
import interactive.map.ShapeKind
import app.attachment.TagDB
import app.tags.model.UserTag as UserTagDB

class TypeConverters {

  @TypeConverter
  fun resourceTypeToString(resourceType: ResourceType): String {
    return resourceType.value
  }

  @TypeConverter
  fun stringToResourceType(string: String): ResourceType {
    return ResourceType.fromValue(string)
  }

  /**
   * The strings written here must match the ones stringToBannerPlacement reads; changing either
   * side breaks rows that are already stored.
   */
  @TypeConverter
  fun bannerPlacementToString(bannerPlacement: BannerPlacement): String {
    return when (bannerPlacement) {
      is BannerPlacement.BottomPlacement -> "bottom"
      is BannerPlacement.PopupPlacement -> "popup"
      is BannerPlacement.TopPlacement -> "top"
    }
  }

  @TypeConverter
  fun stringToBannerPlacement(type: String): BannerPlacement {
    return when (type) {
      "bottom" -> BannerPlacement.BottomPlacement
      "popup" -> BannerPlacement.PopupPlacement
      "top" -> BannerPlacement.TopPlacement
      else -> throw IllegalStateException("Unknown InteractiveMapShape type.")
    }
  }

  /**
   * Gson writes a null list as the text "null", and jsonToIntegerList reads that back as null, so
   * null survives the round trip; the list [1, 2] becomes "[1,2]".
   */
  @TypeConverter
  fun integerListToJson(list: List<Int>?): String {
    return Gson().toJson(list)
  }

  @TypeConverter
  fun jsonToIntegerList(value: String): List<Int>? {
    // The anonymous TypeToken subclass keeps the List<Int> element type at runtime, which type
    // erasure would otherwise lose.
    val listType = object : TypeToken<List<Int>>() {}.type
    return Gson().fromJson<List<Int>>(value, listType)
  }

  /**
   * Finds the constant whose code equals the stored integer; a code with no matching constant
   * throws instead of returning a default.
   */
  @TypeConverter
  fun inboxMessageStateFromCode(code: Int): InboxMessageState {
    return InboxMessageState.values().firstOrNull { it.code == code }
      ?: throw IllegalStateException("Unknown inbox message state")
  }

  @TypeConverter
  fun inboxMessageStateToCode(state: InboxMessageState) = state.code

  /**
   * CircleKind is stored as "ellipse", not "circle", and stringToInteractiveMapShape maps
   * "ellipse" back to CircleKind.
   */
  @TypeConverter
  fun interactiveMapShapeToString(interactiveMapShapeTypeDomainModel: ShapeKind): String {
    return when (interactiveMapShapeTypeDomainModel) {
      is ShapeKind.CircleKind -> "ellipse"
      is ShapeKind.PolygonKind -> "polygon"
      is ShapeKind.RectangleKind -> "rectangle"
    }
  }

  @TypeConverter
  fun stringToInteractiveMapShape(type: String): ShapeKind {
    return when (type) {
      "ellipse" -> ShapeKind.CircleKind
      "polygon" -> ShapeKind.PolygonKind
      "rectangle" -> ShapeKind.RectangleKind
      else -> throw IllegalStateException("Unknown InteractiveMapShape type.")
    }
  }

  /**
   * The when has no else branch, so adding a status without a case here stops the build. Reading
   * goes through RestModelMapper.toPelraVanMeetingStatus, so stored rows only read back if that
   * method accepts these four strings.
   */
  @TypeConverter
  fun bussinessMatchingStatusToString(domainModel: PelraVanMeetingStatusDomainModel): String {
    return when (domainModel) {
      PelraVanMeetingStatusDomainModel.Accepted -> "accepted"
      PelraVanMeetingStatusDomainModel.Pending -> "pending"
      PelraVanMeetingStatusDomainModel.Rescheduled -> "rescheduled"
      PelraVanMeetingStatusDomainModel.Declined -> "declined"
    }
  }

  @TypeConverter
  fun stringToPelraVanStatus(status: String): PelraVanMeetingStatusDomainModel {
    return RestModelMapper.toPelraVanMeetingStatus(status)
  }

  /**
   * The written strings are read back by RestModelMapper.toPelraVanMode, so both sides must agree
   * on "semi", "strict" and "free".
   */
  @TypeConverter
  fun accessLevelToString(domainModel: PelraVanViewState): String {
    return when (domainModel) {
      PelraVanViewState.EmptyState -> "semi"
      PelraVanViewState.ErrorState -> "strict"
      PelraVanViewState.LoadingState -> "free"
    }
  }

  @TypeConverter
  fun stringToAccessLevel(status: String): PelraVanViewState {
    return RestModelMapper.toPelraVanMode(status)
  }

  @TypeConverter
  fun friendInvitationTypeToString(invitationType: InvitationState): String {
    return when (invitationType) {
      is InvitationState.IdleState -> "pending"
      is InvitationState.LoadingState -> "requested"
    }
  }

  /**
   * Only "pending" and "requested" are accepted; any other stored text throws.
   */
  @TypeConverter
  fun stringToFriendInvitationType(invitationType: String): InvitationState {
    return when (invitationType) {
      "pending" -> InvitationState.IdleState
      "requested" -> InvitationState.LoadingState
      else -> throw IllegalStateException("Unknown FriendInvitation type.")
    }
  }

  @TypeConverter
  fun tagListToJson(list: List<TagDB>): String = Gson().toJson(list)

  @TypeConverter
  fun userTagListToJson(list: List<UserTagDB>): String = Gson().toJson(list)

  /**
   * A null list is stored as an empty string rather than "null", and jsonToSearchResultList treats
   * any blank value as null. This keeps null and empty distinct: null becomes "" and reads back as
   * null, while an empty list becomes "[]" and reads back as an empty list.
   */
  @TypeConverter
  fun searchResultListToJson(list: List<InteractiveMapPoint>?): String {
    return if (list == null) "" else Gson().toJson(list)
  }

  @TypeConverter
  fun jsonToTagList(value: String): List<TagDB> {
    val listType = object : TypeToken<List<TagDB>>() {}.type
    return Gson().fromJson<List<TagDB>>(value, listType)
  }

  @TypeConverter
  fun jsonToUserTagList(value: String): List<UserTagDB> {
    val listType = object : TypeToken<List<UserTagDB>>() {}.type
    return Gson().fromJson<List<UserTagDB>>(value, listType)
  }

  @TypeConverter
  fun jsonToSearchResultList(value: String): List<InteractiveMapPoint>? {
    return if (value.isBlank()) return null
    else {
      val listType = object : TypeToken<List<InteractiveMapPoint>>() {}.type
      Gson().fromJson<List<InteractiveMapPoint>?>(value, listType)
    }
  }

  /**
   * Uses the same lookup as the inbox states, so an unknown code throws.
   */
  @TypeConverter
  fun quizQuestionModeFromCode(code: Int): QuizQuestionModeDomainModel {
    return QuizQuestionModeDomainModel.values().firstOrNull { it.code == code }
      ?: throw IllegalStateException("Unknown quizQuestion question mode")
  }

  @TypeConverter
  fun quizQuestionModeToCode(questionMode: QuizQuestionModeDomainModel) = questionMode.code

  // The generated DAOs call some converters by these names; they do the same as the ones above.

  fun toTagList(value: String): List<TagDB> = jsonToTagList(value)

  fun fromTagList(list: List<TagDB>): String = tagListToJson(list)

  fun toUserTagList(value: String): List<UserTagDB> = jsonToUserTagList(value)

  fun pelraVanStatusToString(domainModel: PelraVanMeetingStatusDomainModel): String =
    bussinessMatchingStatusToString(domainModel)

}
