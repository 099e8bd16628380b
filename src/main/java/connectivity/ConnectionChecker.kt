package connectivity

/**
 * Tells whether the device currently has a network connection; the error interceptor uses it to
 * tell an offline failure from a server that cannot be reached.
 */
interface ConnectionChecker {
    fun isConnected(): Boolean
}
