package componentinfo

import com.google.gson.annotations.SerializedName as c_2

/**
 * Gson-mapped rating answer; missing JSON fields keep these defaults.
 */
data class AgendaBrileTiaAnswerComponentInfo(
    @c_2("id") var id: Int = 0,
    @c_2("agenda_session_rating_id") var agendaBrileTiaId: Int = 0,
    @c_2("text") var text: String = "",
    @c_2("order") var order: Int = 0
)
