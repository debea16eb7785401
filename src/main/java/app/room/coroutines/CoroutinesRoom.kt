/*
 * Runs a Room database callable from a coroutine and returns its result. When the database is open
 * and already in a transaction, the callable runs directly on the calling thread. Otherwise it is
 * launched on one of the database's executors while the caller suspends. Cancelling the suspended
 * caller cancels both the launched job and the optional CancellationSignal.
 */
package app.room.coroutines

import android.os.Build
import android.os.CancellationSignal
import kotlinx.coroutines.asCoroutineDispatcher
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteCompat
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
            db: RoomDatabase,
            boolean: Boolean,
            signal: CancellationSignal?,
            callable: Callable<R>
        ): R {
            // Inside an open transaction the callable runs without switching threads.
            return if (db.isOpen && db.inTransaction()) {
                callable.call()
            } else {
                executeSuspend(db, boolean, signal, callable)
            }

        }

        private suspend fun <R> executeSuspend(
            db: RoomDatabase,
            boolean: Boolean,
            signal: CancellationSignal?,
            callable: Callable<R>
        ): R {
            // The transaction executor when the flag is set, else the query executor
            val context = if (boolean) {
                db.transactionExecutor.asCoroutineDispatcher()
            } else {
                db.queryExecutor.asCoroutineDispatcher()
            }
            // The launched job resumes the caller with the callable's result, or with its
            // exception so the failure is rethrown to the caller.
            return suspendCancellableCoroutine { co ->
                val job = GlobalScope.launch(context) {
                    try {
                        co.resume(callable.call())
                    } catch (th: Throwable) {
                        co.resumeWithException(th)
                    }
                }
                val listener = CancellationListener(signal, job)
                // Runs only when the waiting caller is cancelled.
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
                // The signal is cancelled only on API 16 or later and only if it is non-null, but
                // the job is cancelled in every case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    signal?.let { SupportSQLiteCompat.Api16Impl.cancel(it) }
                }
                job.cancel()
            }
        }
    }
}
