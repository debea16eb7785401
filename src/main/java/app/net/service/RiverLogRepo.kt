/*
 * Wraps BusinessApi calls for inspection logs, issue categories and subordinate lists, and passes
 * each result to a ResultCallbackAdapter. Each method subscribes an ErrorHandlingObserver that
 * maps its callbacks onto the adapter. Token expiry becomes onFinish, errors become onErrorSpan,
 * and data becomes onSuccess. The issue-category method also keeps a local copy in AppDatabase, so
 * callers get cached rows first and network rows later.
 */
package app.net.service

import android.text.SpannableString
import d.g.a.b.net.api.BusinessApi
import app.network.ErrorHandlingObserver
import app.network.ResultCallbackAdapter
import com.hm.river.platform.bean.HttpGenBean
import com.hm.river.platform.bean.ProblemBean
import com.hm.river.platform.bean.SupSubBean
import com.hm.river.platform.bean.request.AddInsLogReq
import com.hm.river.platform.db.AppDatabase
import io.reactivex.rxjava3.disposables.Disposable

class RiverLogRepo(private val clientRetrofitMethod: BusinessApi, private val db: AppDatabase)  {

    fun addInsLog(addInsLog: AddInsLogReq, onDataBackService: ResultCallbackAdapter<HttpGenBean>) {
        clientRetrofitMethod.addInspectionLog(addInsLog).subscribe(
            object :
                ErrorHandlingObserver<HttpGenBean>() {
                // The disposable is passed on so the caller can cancel the upload.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onDataBackService.onSubscribe(d)
                }

                // Token expiry only ends the caller's flow through onFinish; no success or error
                // callback follows it.
                public override fun onTokenExpired() {
                    onDataBackService.onFinish()
                }

                public override fun showError(error: SpannableString) {
                    onDataBackService.onErrorSpan(error)
                }

                public override fun onComplete() {
                    super.onComplete()
                    onDataBackService.onStart()
                }

                public override fun onData(t: HttpGenBean) {
                    onDataBackService.onSuccess(t)
                }
            })
    }

    suspend fun getIssueCategories(onDataBackService: ResultCallbackAdapter<List<ProblemBean>>) {
            val riverDao = db.channelDao()
            // Cached rows are delivered before the network request is made, so onSuccess can fire
            // twice: once from the database and once from the network. On a first run, the cached
            // list may be empty.
            onDataBackService.onSuccess(riverDao.getAll())
            clientRetrofitMethod.getIssueCategoryTree().subscribe(object :
                ErrorHandlingObserver<List<ProblemBean>>() {
                override fun onTokenExpired() {
                    onDataBackService.onFinish()
                }

                override fun showError(error: SpannableString) {
                    onDataBackService.onErrorSpan(error)
                }

                override fun onData(t: List<ProblemBean>) {
                    // The table is cleared with raw SQL before the new rows go in, so categories
                    // missing from the response don't stay in the cache.
                    db.openHelper.writableDatabase.execSQL("DELETE FROM problem_river")
                    // The insert runs inside the observer callback, on whatever thread BusinessApi
                    // delivers on.
                    riverDao.insert(*t.toTypedArray())
                    onDataBackService.onSuccess(t)
                }

            })
    }

    fun getSupSubList(riverCode: String, onDataBackService: ResultCallbackAdapter<List<SupSubBean>>) {
        clientRetrofitMethod.listSubordinateSeat(riverCode).subscribe(object : ErrorHandlingObserver<List<SupSubBean>>(){
            public override fun onData(t: List<SupSubBean>) {
                onDataBackService.onSuccess(t)
            }

            public override fun onTokenExpired() {
                onDataBackService.onFinish()
            }

            public override fun showError(error: SpannableString) {
                onDataBackService.onErrorSpan(error)
            }
        })
    }
}
