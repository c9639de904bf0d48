// Stand-in for kotlinx-coroutines' internal ThreadContext functions: sets the context's
// ThreadContextElements (real kotlinx elements, e.g. ThreadLocal.asContextElement) on the current
// thread around a resume, and puts the old values back afterwards.
package dispatch

import coroutines.UndispatchedCompletion
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.ThreadContextElement

object ThreadContext {
    /** The old value when the context has no thread-context elements: nothing to restore. */
    val UNDEFINED = Any()

    fun countElements(context: CoroutineContext): Int =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

    /** countOrElement is the element count taken when the continuation was made. */
    @Suppress("UNCHECKED_CAST")
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        if (countOrElement == 0) return UNDEFINED
        val saved = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()
        context.fold(Unit) { _, element ->
            if (element is ThreadContextElement<*>) {
                val e = element as ThreadContextElement<Any?>
                saved.add(e to e.updateThreadContext(context))
            }
        }
        return if (saved.isEmpty()) UNDEFINED else saved
    }

    @Suppress("UNCHECKED_CAST")
    fun restoreThreadContext(context: CoroutineContext, oldValue: Any?) {
        if (oldValue === UNDEFINED) return
        for ((element, old) in (oldValue as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed()) {
            element.restoreThreadContext(context, old)
        }
    }

    /** The UndispatchedCompletion among the continuation's caller frames, handed oldValue; null if none. */
    @JvmStatic
    fun undispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? {
        var frame: Any? = continuation
        while (frame !is UndispatchedCompletion && frame is CoroutineStackFrame) frame = frame.callerFrame
        if (frame !is UndispatchedCompletion) return null
        frame.saveThreadContext(context, oldValue)
        return frame
    }
}
