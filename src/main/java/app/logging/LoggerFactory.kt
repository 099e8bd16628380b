/*
 * Supplies the Logger implementation for callers, always a StackTraceLogger.
 */
@file:JvmName("LoggerFactory")

package app.logging

fun createLogger(): Logger {
  return StackTraceLogger()
}
