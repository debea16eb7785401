/*
 * Turns an RxJava stream's outcome into three subclass callbacks: each onNext item goes to onData,
 * failures become a styled message for showError, and authorization failures go to onTokenExpired.
 * onError splits failures by exception type. Retrofit HttpExceptions take a longer path through
 * handleHttpException, which checks the status code, reads a copy of the error body and picks a
 * message depending on whether the request hit the OAuth token path. Every message path ends in
 * onFailedSpan, which appends the code to the text and shrinks it. Subscription and completion
 * events are ignored.
 */
package app.network;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.hm.river.mylibrary.bean.AuthError;
import com.hm.river.mylibrary.bean.HttpErrorBean;

import app.network.json.HttpErrorBeanDeserializer;

import io.reactivex.rxjava3.core.Observer;

import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 处理服务端返回的所有错误
 */
public abstract class ErrorHandlingObserver<T> implements Observer<T> {

    /**
     * Receives every onNext item, and also the parsed AuthError, cast to T, when a token request
     * reports error "200".
     */
    public abstract void onData(T data);

    public abstract void showError(SpannableString error);

    /**
     * Called for HTTP 401, and for token-request errors whose message mentions a refresh token,
     * instead of showError.
     */
    public abstract void onTokenExpired();

    /**
     * 服务消息提示码
     */
    private static final int OTHER_ERROR = 702;
    private static final int JSON_SYNTAX_ERROR = 700;
    private static final int TIMEOUT_ERROR = 701;

    public ErrorHandlingObserver() {
        MapsKt.mapOf(
                TuplesKt.to("700", "JsonSyntaxException"),//解析数据异常
                TuplesKt.to("701", "SocketTimeoutException"),//连接超时异常
                TuplesKt.to("702", "OtherException"),
                TuplesKt.to("704", "takeError"),//网络异常
                TuplesKt.to("503", "内部服务不可用")//服务内部异常
        );
    }

    /**
     * The Disposable is not kept, so this class itself never cancels the upstream.
     */
    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onData(data);
    }

    @Override
    public void onError(Throwable thr) {
        // HTTP status errors are handled separately; every other failure gets the same generic
        // message and differs only in its numeric code.
        if (thr instanceof HttpException) {
            handleHttpException((HttpException) thr);
        } else {
            String code;
            // Parse failures map to 700 and print a stack trace; timeouts map to 701 without one;
            // anything else maps to 702 and is printed.
            if (thr instanceof JsonSyntaxException) {
                if (thr != null) {
                    thr.printStackTrace();
                }
                code = String.valueOf(JSON_SYNTAX_ERROR);
            } else if (thr instanceof SocketTimeoutException) {
                code = String.valueOf(TIMEOUT_ERROR);
            } else {
                if (thr != null) {
                    thr.printStackTrace();
                }
                code = String.valueOf(OTHER_ERROR);
            }
            String msg = "网络异常，请稍后重试！";
            onFailedSpan(code, msg);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Builds the message, one space, then the code. For example, "Timeout" (7 chars) with "701"
     * gives "Timeout 701" (11 chars), and the span over 7..11 draws " 701" at 60% size. With an
     * empty code the text is the message plus a trailing space, and nothing is shrunk.
     */
    public final void onFailedSpan(String errorCode, String errorMsg) {
        RelativeSizeSpan span = new RelativeSizeSpan(0.6F);
        String markStr = errorMsg + ' ' + errorCode;
        SpannableString sp = new SpannableString(markStr);
        // 错误码缩小显示在消息之后
        if (errorCode != null && errorCode.length() != 0) {
            kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(errorMsg.length(), sp.length());
            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the code shrink too,
            // but not text appended after it.
            sp.setSpan(span, range.getStart(), range.getEndInclusive(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        this.showError(sp);
    }

    public final void handleHttpException(HttpException e) {
        // 401 and 503 are decided from the status alone, without reading the body.
        Integer statusCode = e != null ? e.code() : null;
        if (statusCode != null && statusCode == 401) {
            this.onTokenExpired();
        } else if (statusCode != null && statusCode == 503) {
            this.onFailedSpan("503", "网络异常，请稍后重试！");
        } else {
            // Any exception here, such as a body that is not the expected JSON or a null parse
            // result being dereferenced, ends in the catch below and is shown with code 704.
            try {
                Response response = e != null ? e.response() : null;
                ResponseBody errorBody = response != null ? response.errorBody() : null;
                BufferedSource errorSource = errorBody != null ? errorBody.source() : null;
                Buffer errorBuffer = errorSource != null ? errorSource.getBuffer() : null;
                String errorMsg2 = "";
                if (errorBuffer != null) {
                    // Reads from a clone so the source's own buffer keeps its bytes for any other
                    // reader.
                    Buffer bufferCopy = errorBuffer.clone();
                    if (bufferCopy != null) {
                        String text = bufferCopy.readString(Charset.forName("utf-8"));
                        errorMsg2 = text != null ? text : "";
                    }
                }
                boolean isAuth = false;
                okhttp3.Response rawResponse = response != null ? response.raw() : null;
                Request request = rawResponse != null ? rawResponse.request() : null;
                HttpUrl url = request != null ? request.url() : null;
                String urlString = url != null ? url.encodedPath() : null;
                // Only requests whose encoded path contains the OAuth token endpoint are treated
                // as login responses; a missing response or URL leaves isAuth false.
                if (urlString != null) {
                    isAuth = StringsKt.contains(urlString, "oauth/oauth-server/oauth/token", false);
                }

                String errorMsg;
                //获取登录时密码错误返回的信息，包含其它请求的错误码处理
                if (isAuth) {
                    AuthError authError = (AuthError) (new Gson()).fromJson(errorMsg2, AuthError.class);
                    System.out.println("-----authError =" + authError);
                    String msg = authError.getMessage();
                    // Checks run in this order. Error "200" is treated as success and sent to
                    // onData. A message containing "bad" or "用户名" (case-insensitive) becomes the
                    // fixed username-or-password text. Otherwise "refresh token" expires the
                    // session, "Unauthorized" shows code 401, and any other message is shown as-is
                    // with 704.
                    if (authError.getError().equals("200")) {
                        onData((T) authError);
                        return;
                    } else if (!StringsKt.contains(msg, "bad", true) && !StringsKt.contains(msg, "用户名", true)) {
                        if (StringsKt.contains(msg, "refresh token", true)) {
                            this.onTokenExpired();
                            return;
                        } else if (StringsKt.contains(msg, "Unauthorized", true)) {
                            this.onFailedSpan("401", "网络异常，请稍后重试！");
                            return;
                        } else {
                            String errorCode = "704";
                            this.onFailedSpan(errorCode, msg);
                            return;
                        }
                    } else {
                        errorMsg = "用户名或密码错误";
                    }
                } else {
                    // Other endpoints use the custom deserializer, which accepts either an object
                    // or an array body.
                    Gson gson = (new GsonBuilder()).registerTypeAdapter(HttpErrorBean.class, new HttpErrorBeanDeserializer()).create();
                    HttpErrorBean atype = (HttpErrorBean) gson.fromJson(errorMsg2, HttpErrorBean.class);
                    errorMsg = atype.getMsg();
                }

                // An empty code means the server message is shown without a trailing number span.
                this.onFailedSpan("", errorMsg);

            } catch (Exception ex) {
                this.onFailedSpan("704", "网络异常，请稍后重试！");
            }
        }

    }
}
