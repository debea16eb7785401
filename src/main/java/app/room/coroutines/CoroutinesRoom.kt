package app.room.coroutines

import android.os.Build
import android.os.CancellationSignal
import app.room.coroutines.b0
import app.room.coroutines.s0
import app.room.coroutines.z0
import c.y.a.b_2
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("BlockingMethodInNonBlockingContext")
class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(
            db: s0,
            boolean: Boolean,
            signal: CancellationSignal?,
            callable: Callable<R>
        ): R {
            // When both checks on db pass, the callable runs on the caller's thread with no
            // dispatch or suspension.
            return if (db.v() && db.p()) {
                callable.call()
            } else {
                executeSuspend(db, boolean, signal, callable)
            }

        }

        private suspend fun <R> executeSuspend(
            db: s0,
            boolean: Boolean,
            signal: CancellationSignal?,
            callable: Callable<R>
        ): R {
            // Prefer the dispatcher of an enclosing transaction, else pick one by the flag
            val context = coroutineContext[z0.f]?.a() ?: if (boolean) {
                b0.b(db)
            } else {
                b0.a(db)
            }
            // Runs the blocking call in its own job on the chosen context, then resumes the caller
            // with its result or rethrows its exception there.
            return suspendCancellableCoroutine { co ->
                val job = GlobalScope.launch(context) {
                    try {
                        co.resume(callable.call())
                    } catch (th: Throwable) {
                        co.resumeWithException(th)
                    }
                }
                val listener = CancellationListener(signal, job)
                // Cancelling the caller also cancels the job and passes the signal on.
                // job.cancel() does not interrupt a callable that is already running.
                co.invokeOnCancellation {
                    listener.cancelAll()
                }
            }

        }


        private class CancellationListener(
            val signal: CancellationSignal?,
            val job: Job
        ) {

            fun cancelAll() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    b_2.a(signal)
                }
                job.cancel()
            }
        }
    }
}
