/*
 * Serves channels cache-first: getNewChannels gives the callback the rows stored through
 * riverDetailDao, then asks BusinessApi for fresh rows and, when they arrive, replaces the
 * channel_list table with them and passes them on too, so the callback can get onSuccess twice.
 */
package app.net.service

import android.text.SpannableString
import d.g.a.b.net.api.BusinessApi
import app.network.ErrorHandlingObserver
import app.network.ResultCallbackAdapter
import com.hm.river.platform.bean.ChannelList
import com.hm.river.platform.bean.request.GetChannel
import com.hm.river.platform.db.AppDatabase

class ChannelRepo(private val clientRetrofitMethod: BusinessApi, private val db: AppDatabase) {
    suspend fun getNewChannels(getChannel: GetChannel, onDataBackService: ResultCallbackAdapter<List<ChannelList>>) {
        val dao = db.riverDetailDao()
        onDataBackService.onSuccess(dao.getAll())
        clientRetrofitMethod.listInspectSectionSeat(getChannel).subscribe(object :
            ErrorHandlingObserver<List<ChannelList>>() {
            // An expired token ends with onFinish and leaves the stored rows untouched.
            override fun onTokenExpired() {
                onDataBackService.onFinish()
            }

            override fun showError(error: SpannableString) {
                onDataBackService.onErrorSpan(error)
            }

            override fun onData(t: List<ChannelList>) {
                // Emptying the table first keeps only the latest reply's rows.
                db.openHelper.writableDatabase.execSQL("DELETE FROM channel_list")
                dao.insert(*t.toTypedArray())
                onDataBackService.onSuccess(t)
            }

        })
    }

}
