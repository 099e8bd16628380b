package menu

/**
 * The state holder a navigation drawer reports to and reads from: open or closed, and whether the
 * user may move it.
 */
interface DrawerAdapter {
    fun isClosed(): Boolean

    fun isLocked(): Boolean

    fun open()

    fun close()
}
