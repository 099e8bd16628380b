/*
 * A Logger that formats its caller's class and method, then drops the message.
 */
package app.logging

class StackTraceLogger : Logger {

  override fun logCaller() {
    Logger.CallerLogger.logCaller(this)
  }

  override fun log(message: String) {
    // Messages are discarded.
  }
}
