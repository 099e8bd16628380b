package componentinfo

import com.google.gson.annotations.SerializedName

/**
 * Component info.
 *
 * @property id The rating id.
 * @property componentId The component id.
 * @property type The rating type.
 * @property order The rating order.
 * @property title The rating title.
 * @property answers The rating answers.
 */
data class AgendaBrileTiaComponentInfo(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("agenda_component_id") var componentId: Int = 0,
    @SerializedName("rating_type") var type: String = "",
    @SerializedName("order") var order: Int = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("agenda_session_rating_answers") var answers: List<AgendaBrileTiaAnswerComponentInfo>? = null
)
