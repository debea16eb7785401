/*
 * Uploads files as multipart parts named "file" and reports the replies through a
 * ResultCallbackAdapter. uploadFile and uploadFileDetails use the observable endpoint and report
 * through an ErrorHandlingObserver. The suspend methods run the blocking uploadFileCall on
 * Dispatchers.IO and check the HTTP status themselves. On every path, token expiry or a 401 ends
 * with onFinish instead of onSuccess or onErrorSpan.
 */
package app.net.service

import android.text.SpannableString
import app.map.overlay.UrlBuilder
import app.network.ErrorHandlingObserver
import app.network.RequestBodyFactory
import app.network.ResultCallbackAdapter
import com.hm.river.platform.bean.UpLoadFileBean
import com.hm.river.platform.bean.request.AddInsLogReq
import d.g.a.b.net.api.BusinessApi
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class FileUpRepo(val clientRetrofitMethod: BusinessApi) {

    fun uploadFile(file: File, onDataBackService: ResultCallbackAdapter<String>) {
        val requestFile = RequestBodyFactory.instance.toFilePart("file", file)
        clientRetrofitMethod.uploadFile(requestFile).subscribe(object : ErrorHandlingObserver<List<UpLoadFileBean>>() {
            override fun onTokenExpired() {
                onDataBackService.onFinish()
            }

            override fun onData(t: List<UpLoadFileBean>) {
                // The reply must hold at least one entry, and only the first entry's fullFilename
                // becomes the URL given to onSuccess.
                var url = UrlBuilder.buildFileUrl(t.get(0).fullFilename)
                onDataBackService.onSuccess(url)
            }

            override fun showError(error: SpannableString) {
                onDataBackService.onErrorSpan(error)
            }

        })
    }

    /**
     * Runs the same upload as uploadFile but passes on the whole reply list. The in-projection
     * accepts a callback for any supertype of the list.
     */
    fun uploadFileDetails(file: File, onDataBackService: ResultCallbackAdapter<in List<UpLoadFileBean>>) {
        val requestFile = RequestBodyFactory.instance.toFilePart("file", file)
        clientRetrofitMethod.uploadFile(requestFile).subscribe(object : ErrorHandlingObserver<List<UpLoadFileBean>>() {
            override fun onTokenExpired() {
                onDataBackService.onFinish()
            }

            override fun onData(t: List<UpLoadFileBean>) {
                onDataBackService.onSuccess(t)
            }

            override fun onSubscribe(e: Disposable) {
                super.onSubscribe(e)
                // The base handling runs first, then the subscription is handed on to the caller.
                onDataBackService.onSubscribe(e)
            }

            override fun showError(error: SpannableString) {
                onDataBackService.onErrorSpan(error)
            }

        })
    }

    suspend fun uploadSingleFileOrigin(file: File, callback: ResultCallbackAdapter<List<UpLoadFileBean>>) {
        val requestFile = RequestBodyFactory.instance.toFilePart("file", file)

        withContext(Dispatchers.IO) {
            try {
                val setFileResp = clientRetrofitMethod.uploadFileCall(requestFile).execute()
                // 200 reports success, 401 ends via onFinish, and any other status reports an
                // error.
                when (setFileResp.code()) {
                    200 -> {
                        // A 200 with a null body is reported as an empty list.
                        callback.onSuccess(setFileResp.body() ?: emptyList())
                    }
                    401 -> {
                        callback.onFinish()
                    }
                    else -> {
                        callback.onErrorSpan(SpannableString("文件上传失败"))
                    }
                }
            } catch (e: Exception) {
                // Exceptions from execute, such as I/O failures, give the same message as an
                // unexpected status.
                callback.onErrorSpan(SpannableString("文件上传失败"))
            }
        }
    }

    /**
     * Uploads the files one at a time and keeps the upload order in the collected list. Each
     * server entry becomes one AttachmentsBean with four copied fields.
     */
    suspend fun uploadFilesOriginSync(fileList:List<File>, callback: ResultCallbackAdapter<List<AddInsLogReq.AttachmentsBean>>) {
        val resultList = withContext(Dispatchers.IO) {

            val uploadedList = mutableListOf<AddInsLogReq.AttachmentsBean>()

            fileList.forEach { file ->

                val requestFile = RequestBodyFactory.instance.toFilePart("file", file)

                try {
                    val setFileResp = clientRetrofitMethod.uploadFileCall(requestFile).execute()
                    when (setFileResp.code()) {
                        200 -> {
                            // A 200 with no body makes !! throw, and the catch below reports that
                            // as an upload error.
                            uploadedList.addAll(setFileResp.body()!!.map {
                                AddInsLogReq.AttachmentsBean().apply {
                                    fileTag = it.fileTag
                                    fullFilename = it.fullFilename
                                    origiName = it.origiName
                                    thumbnail = it.thumbnail
                                }
                            })
                        }
                        401 -> {
                            callback.onFinish()
                            // A 401 stops the loop at once, and the null returned from withContext
                            // makes the last line return without calling onSuccess.
                            return@withContext null
                        }
                        else -> {
                            // An unexpected status or an exception affects only that file, and the
                            // loop goes on. For example, with three files where the second gets a
                            // 500, onErrorSpan fires once and onSuccess gets the entries from the
                            // first and third.
                            callback.onErrorSpan(SpannableString("文件上传失败"))
                        }
                    }
                } catch (e: Exception) {
                    callback.onErrorSpan(SpannableString("文件上传失败"))
                }
            }
            uploadedList
        }

        // onSuccess is skipped only after a 401. An empty fileList still gives onSuccess with an
        // empty list.
        callback.onSuccess(resultList ?: return)
    }
}
