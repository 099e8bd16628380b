package app.logging

interface Logger {

  fun logCaller()
  fun log(message: String)

  class CallerLogger {

    companion object {
      /**
       * Builds "SimpleClass: method" for the frame two above this one and hands it to the given
       * logger.
       */
      fun logCaller(logger: Logger) {
        // Index 2 skips this function and the logger's logCaller() to reach the actual caller.
        val callerStackTrace: StackTraceElement = Exception().stackTrace[2]
        val fullyQualifiedClassName = callerStackTrace.className
        // Keeps the part after the last dot, so "app.x.Foo" becomes "Foo"; a name with no dot is
        // kept whole.
        val simpleClassName = fullyQualifiedClassName.split('.').last()
        val functionName = callerStackTrace.methodName
        logger.log("$simpleClassName: $functionName")
      }
    }
  }
}
