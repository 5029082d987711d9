// Stand-in for co.metalab.asyncawait (async/await for Android): `async` runs its block as a coroutine on the
// calling (main) thread; `await` runs a function on a background thread and resumes the block with its result on
// the main thread. A failure in the block is rethrown on the main thread.
package co.metalab.asyncawait

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

private val mainHandler = Handler(Looper.getMainLooper())

private val background = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "asyncawait").apply { isDaemon = true }
}

fun Any.async(block: suspend AsyncController.() -> Unit) {
    block.startCoroutine(AsyncController(), Continuation(EmptyCoroutineContext) { result ->
        result.exceptionOrNull()?.let { throw it }
    })
}

class AsyncController {
    suspend fun <V> await(f: () -> V): V = suspendCoroutine { continuation ->
        background.execute {
            val result = runCatching(f)
            mainHandler.post { continuation.resumeWith(result) }
        }
    }
}
