/*
 * Sends three patrol requests of BusinessApi (start, finish and the in-progress lookup) and passes
 * each result to a ResultCallbackAdapter. All of them share PatrolObserver. It turns data into
 * onSuccess, a display error into onErrorSpan and an expired token into onFinish. Nothing is
 * disposed here; the caller gets the Disposable through onSubscribe and owns cancelling.
 */
package app.net.service

import android.text.SpannableString
import app.network.ErrorHandlingObserver
import app.network.ResultCallbackAdapter
import com.hm.river.platform.bean.EndPatrolBean
import com.hm.river.platform.bean.InspectDetail
import com.hm.river.platform.bean.RiverPatrolBean
import com.hm.river.platform.bean.request.StarPatrol
import com.hm.river.platform.bean.request.StopRiverReq
import d.g.a.b.net.api.BusinessApi
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Starts, finishes and looks up the patrol in progress.
 */
class RiverLogRepo2(private val clientRetrofitMethod: BusinessApi) {

    fun startPatrol(req: StarPatrol, onDataBackService: ResultCallbackAdapter<RiverPatrolBean>) {
        clientRetrofitMethod.startPatrol(req).subscribe(PatrolObserver(onDataBackService))
    }

    /**
     * stopRiver, endPatrol and stopRiverLog all send the same finishPatrol request, so a change
     * here changes all three.
     */
    fun stopRiver(req: StopRiverReq, onDataBackService: ResultCallbackAdapter<EndPatrolBean>) {
        clientRetrofitMethod.finishPatrol(req).subscribe(PatrolObserver(onDataBackService))
    }

    fun endPatrol(req: StopRiverReq, onDataBackService: ResultCallbackAdapter<EndPatrolBean>) = stopRiver(req, onDataBackService)

    fun stopRiverLog(req: StopRiverReq, onDataBackService: ResultCallbackAdapter<EndPatrolBean>) = stopRiver(req, onDataBackService)

    fun getInspectDetail(onDataBackService: ResultCallbackAdapter<InspectDetail>) {
        clientRetrofitMethod.underInspection.subscribe(PatrolObserver(onDataBackService))
    }

    /**
     * Hands the subscription on first, so the caller can show its loading state before any result.
     */
    private class PatrolObserver<T : Any>(private val onDataBackService: ResultCallbackAdapter<T>) : ErrorHandlingObserver<T>() {
        override fun onSubscribe(d: Disposable) {
            // Calling super first keeps whatever ErrorHandlingObserver does on subscribe. The
            // caller then receives the same Disposable and can cancel the request with it.
            super.onSubscribe(d)
            onDataBackService.onSubscribe(d)
        }

        override fun onTokenExpired() {
            // In this observer an expired token reaches the caller only as onFinish, with no
            // onSuccess or onErrorSpan.
            onDataBackService.onFinish()
        }

        override fun showError(error: SpannableString) {
            onDataBackService.onErrorSpan(error)
        }

        override fun onData(t: T) {
            onDataBackService.onSuccess(t)
        }
    }
}
