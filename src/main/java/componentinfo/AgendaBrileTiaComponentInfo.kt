package componentinfo

import com.google.gson.annotations.SerializedName as c_2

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
    @c_2("id") var id: Int = 0,
    @c_2("agenda_component_id") var componentId: Int = 0,
    @c_2("rating_type") var type: String = "",
    @c_2("order") var order: Int = 0,
    @c_2("title") var title: String = "",
    @c_2("agenda_session_rating_answers") var answers: List<AgendaBrileTiaAnswerComponentInfo>? = null
)
