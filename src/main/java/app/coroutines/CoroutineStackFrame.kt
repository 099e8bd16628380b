/*
 * A coroutine stack frame that may expose its caller frame and a stack-trace element.
 */
package app.coroutines

public interface CoroutineStackFrame {
    public val callerFrame: CoroutineStackFrame?
    public val stackTraceElement: StackTraceElement?
}
