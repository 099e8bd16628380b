/*
 * Holds one attachment row: its file URL, two thumbnail URLs, content type, pixel height and
 * width, and size, with a hand-written toString.
 */
package app.attachment

data class AttachmentDB(val id: Int,
                        val fileUrl: String,
                        val thumbnail200Url: String,
                        val thumbnail750Url: String,
                        val contentType: String,
                        val height: Int,
                        val width: Int,
                        val size: Double) {

    /** The id the generated DAOs bind as the attachment column. */
    val attachmentId: Int get() = id

    /**
     * Lists every constructor field in declaration order; attachmentId is left out because it only
     * mirrors id.
     */
    override fun toString(): String {
        return "AttachmentDB(id=" + this.id + ", fileUrl=" + this.fileUrl + ", thumbnail200Url=" + this.thumbnail200Url + ", thumbnail750Url=" + this.thumbnail750Url + ", contentType=" + this.contentType + ", height=" + this.height + ", width=" + this.width + ", size=" + this.size + ")"
    }
}
