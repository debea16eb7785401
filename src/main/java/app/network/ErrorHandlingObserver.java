package app.network;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.hm.river.mylibrary.bean.AuthError;
import com.hm.river.mylibrary.bean.HttpErrorBean;

import app.network.json.HttpErrorBeanDeserializer;

import f.a.a.b.k_2;

import h.f0.o;
import h.n;
import h.t.z;

import j.e0;
import j.g0;
import j.h0;
import j.y;

import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

import k.f_2;
import k.h_2;

import m.j_2;
import m.t;

/**
 * 处理服务端返回的所有错误
 */
public abstract class ErrorHandlingObserver<T> implements k_2<T> {

    /**
     * Receives successful results. It also receives the parsed AuthError when a token request's
     * error body has error "200".
     */
    public abstract void onData(T data);

    public abstract void showError(SpannableString error);

    /**
     * Called for HTTP 401, and for token-request errors whose message matches "refresh token".
     */
    public abstract void onTokenExpired();

    /**
     * 服务消息提示码
     */
    private static final int OTHER_ERROR = 702;
    private static final int JSON_SYNTAX_ERROR = 700;
    private static final int TIMEOUT_ERROR = 701;

    public ErrorHandlingObserver() {
        z.f(
                n.a("700", "JsonSyntaxException"),//解析数据异常
                n.a("701", "SocketTimeoutException"),//连接超时异常
                n.a("702", "OtherException"),
                n.a("704", "takeError"),//网络异常
                n.a("503", "内部服务不可用")//服务内部异常
        );
    }

    @Override
    public void a(f.a.a.c.b_2 d) {
    }

    @Override
    public void d(T data) {
        onData(data);
    }

    /**
     * A j_2 goes to status-code handling. Every other failure shows the generic message with code
     * 700 for JSON parse errors, 701 for timeouts and 702 otherwise.
     */
    @Override
    public void b(Throwable thr) {
        if (thr instanceof j_2) {
            handleHttpException((j_2) thr);
        } else {
            String code;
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
    public void e() {
    }

    /**
     * Shows the message, then a space, then the code, with the code drawn at 60% size. Example:
     * message "X" and code "704" give "X 704", and the span covers " 704". An empty code leaves a
     * trailing space and no span.
     */
    public final void onFailedSpan(String errorCode, String errorMsg) {
        RelativeSizeSpan span = new RelativeSizeSpan(0.6F);
        String markStr = errorMsg + ' ' + errorCode;
        SpannableString sp = new SpannableString(markStr);
        // 错误码缩小显示在消息之后
        if (errorCode != null && errorCode.length() != 0) {
            h.c0.c_2 range = new h.c0.c_2(errorMsg.length(), sp.length());
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            sp.setSpan(span, range.i(), range.h(), 17);
        }
        this.showError(sp);
    }

    /**
     * 401 means the token expired, and 503 shows the generic message. Any other status is read
     * from the response's error body.
     */
    public final void handleHttpException(j_2 e) {
        Integer statusCode = e != null ? e.a() : null;
        if (statusCode != null && statusCode == 401) {
            this.onTokenExpired();
        } else if (statusCode != null && statusCode == 503) {
            this.onFailedSpan("503", "网络异常，请稍后重试！");
        } else {
            try {
                t response = e != null ? e.c() : null;
                h0 errorBody = response != null ? response.d() : null;
                h_2 errorSource = errorBody != null ? errorBody.s() : null;
                f_2 errorBuffer = errorSource != null ? errorSource.a() : null;
                String errorMsg2 = "";
                if (errorBuffer != null) {
                    // Decodes a clone as UTF-8, so errorBuffer itself is not read.
                    f_2 bufferCopy = errorBuffer.clone();
                    if (bufferCopy != null) {
                        String text = bufferCopy.I(Charset.forName("utf-8"));
                        errorMsg2 = text != null ? text : "";
                    }
                }
                boolean isAuth = false;
                g0 rawResponse = response != null ? response.g() : null;
                e0 request = rawResponse != null ? rawResponse.Q() : null;
                y url = request != null ? request.k() : null;
                String urlString = url != null ? url.d() : null;
                // Token requests are recognised by URL path. Their error body is parsed as
                // AuthError, while all others use HttpErrorBean.
                if (urlString != null) {
                    isAuth = o.J(urlString, "oauth/oauth-server/oauth/token", false, 2, null);
                }

                String errorMsg;
                //获取登录时密码错误返回的信息，包含其它请求的错误码处理
                if (isAuth) {
                    // Any exception from here on falls to the catch and shows code 704. This
                    // includes the null Gson returns for an empty body.
                    AuthError authError = (AuthError) (new Gson()).fromJson(errorMsg2, AuthError.class);
                    System.out.println("-----authError =" + authError);
                    String msg = authError.getMessage();
                    // Error "200" is passed to onData as a result, so T must be able to hold an
                    // AuthError.
                    if (authError.getError().equals("200")) {
                        onData((T) authError);
                        return;
                    } else if (!o.H(msg, "bad", true) && !o.H(msg, "用户名", true)) {
                        if (o.H(msg, "refresh token", true)) {
                            this.onTokenExpired();
                            return;
                        } else if (o.H(msg, "Unauthorized", true)) {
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
                    Gson gson = (new GsonBuilder()).registerTypeAdapter(HttpErrorBean.class, new HttpErrorBeanDeserializer()).create();
                    HttpErrorBean atype = (HttpErrorBean) gson.fromJson(errorMsg2, HttpErrorBean.class);
                    errorMsg = atype.getMsg();
                }

                // Non-auth errors and bad-credential messages are shown with no code, so no size
                // span is applied.
                this.onFailedSpan("", errorMsg);

            } catch (Exception ex) {
                this.onFailedSpan("704", "网络异常，请稍后重试！");
            }
        }

    }
}
