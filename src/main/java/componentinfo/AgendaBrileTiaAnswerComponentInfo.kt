/*
 * Gson-mapped answer option of an agenda session rating, read using the JSON names in its
 * annotations.
 */
package componentinfo

import com.google.gson.annotations.SerializedName

data class AgendaBrileTiaAnswerComponentInfo(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("agenda_session_rating_id") var agendaBrileTiaId: Int = 0,
    @SerializedName("text") var text: String = "",
    @SerializedName("order") var order: Int = 0
)
