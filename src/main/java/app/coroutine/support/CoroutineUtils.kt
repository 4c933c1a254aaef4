package app.coroutine.support

import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object CoroutineUtils {
    /**
     * Fold step: becomes true once any element is a CopyableThreadContextElement, and stays true.
     */
    val ActiveContextChecker = { acc: Boolean, nextElement: CoroutineContext.Element ->
        acc || nextElement.run { this is CopyableThreadContextElement<*> }
    }

    // The returned continuation runs block on receiver when first resumed, then completes completion
    fun <R, T> runUnintercepted(
        receiver: R,
        block: suspend R.() -> T,
        completion: Continuation<T>
    ): Continuation<Unit> =
        block.createCoroutineUnintercepted(receiver, completion)

    /**
     * Fold step for a child context: copyable elements are replaced by their child copy, and +
     * lets later elements override equal keys.
     */
    val CoroutineContextMerger =
        { acc: CoroutineContext, next: CoroutineContext.Element ->
            acc + when (next) {
                is CopyableThreadContextElement<*> -> next.copyForChildCoroutine()
                else -> next
            }
        }
}
