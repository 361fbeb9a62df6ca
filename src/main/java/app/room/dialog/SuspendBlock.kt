package app.room.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a block written as a Java SuspendLambda (a Function2 of the scope and a continuation) in
 * this scope, as withContext runs a Kotlin block.
 */
suspend fun CoroutineScope.runBlock(block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Any? =
    suspendCoroutineUninterceptedOrReturn { block.invoke(this, it) }
