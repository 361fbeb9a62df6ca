/*
 * Empties the internal and external cache directories of the app context but keeps the
 * directories.
 */
package app.settings

import base.BaseApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deletes the app's cache (the cache directories' contents). */
class ClearCacheCoroutine(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = BaseApplication.getContext()
        // listOfNotNull drops the external cache when it is null, for example when there is no
        // external storage.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
