/*
 * Holds one tag row of id, title, priority and color hex string, with a hand-written toString over
 * all four.
 */
package app.attachment

data class TagDB(val id: Int,
                 val title: String,
                 val priority: Int,
                 val colorHex: String) {

    override fun toString(): String {
        return "TagDB(id=" + this.id + ", title=" + this.title + ", priority=" + this.priority + ", colorHex=" + this.colorHex + ")"
    }
}
