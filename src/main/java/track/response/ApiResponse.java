package track.response;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 接口请求返回的response的类
 */
public class ApiResponse {
    /**
     * 错误代码
     */
    public int code;

    /**
     * 错误简述
     */
    public String message;

    /**
     * 返回的数据
     */
    public String data;

    /**
     * 构造函数
     *
     * @param errcode 错误代码
     * @param errmsg  返回的消息
     * @param errdetail 错误细节
     * @param data    返回的数据
     */
    public ApiResponse(int errcode, String errmsg, String errdetail, String data) {
        this.code = errcode;
        this.message = errmsg;
        this.data = data;
    }

    /**
     * @param errcode 错误代码
     * @param errmsg  返回的消息
     * @param data    返回的数据
     */
    public ApiResponse(int errcode, String errmsg, String data) {
        this.code = errcode;
        this.message = errmsg;
        this.data = data;
    }

    /**
     * 拷贝构造函数
     * @param response 需要被拷贝的ApiResponse
     */
    public ApiResponse(ApiResponse response) {
        // With a null source nothing is copied: code stays 0 and message and data stay null.
        if (null != response) {
            this.code = response.getCode();
            this.message = response.getMessage();
            this.data = response.getData();
        }
    }

    /**
     * 将response的json数据转化为ApiResponse。
     *
     * @param json 返回信息的json语句
     * @return 返回信息的详细数据类
     */
    public static ApiResponse parse(String json) {
        // Null or empty input never throws. It maps to the same code 3003 response as a parse
        // failure.
        if (TextUtils.isEmpty(json)) {
            return new ApiResponse(
                    3003,
                    "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                    "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                    "");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A missing errcode defaults to 3003, so a body without a code counts as failed
                // and isOk is false.
                int errcode = jsonObject.optInt("errcode", 3003);
                String errmsg = jsonObject.optString("errmsg", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                String errdetail = jsonObject.optString("errdetail", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                // A missing data field becomes an empty string rather than null.
                String data = jsonObject.optString("data", "");
                return new ApiResponse(errcode, errmsg, errdetail, data);
            } catch (Throwable e) {
                return new ApiResponse(
                        3003,
                        "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                        "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25",
                        "");
            }
        }
    }

    /**
     * 得到错误代码error code
     *
     * @return 错误代码
     */
    public int getCode() {
        return code;
    }

    /**
     * 得到返回的错误信息代码message
     *
     * @return message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 取得返回的数据
     * @return data
     */
    public String getData() {
        return data;
    }

    /**
     * 是否成功响应
     *
     * @return true,响应成功；false,响应失败
     */
    public boolean isOk() {
        // Only code 10000 is success. 3003, 3001 and 20101 all give false.
        return 10000 == getCode();
    }

    /**
     * 是否过期
     * @return true, 过期；false，没有过期
     */
    public final boolean isSessionInvalid() {
        // 20101 is checked apart from isOk, and such a response is also not ok.
        return 20101 == getCode();
    }

    /**
     * 格式化返回的详细信息。
     *
     * @param sid  sid
     * @param tid  tid
     * @param trid trackID
     * @return 格式化后的字符串
     */
    public static String formatIds(long sid, long tid, long trid) {
        // trid is left out when it is zero or negative. For example, (1, 2, 0) gives " sid=1 ,
        // tid=2" and (1, 2, 3) gives " sid=1 , tid=2 , trid=3".
        if (trid <= 0) {
            return " sid=" + sid + " , tid=" + tid;
        } else {
            return " sid=" + sid + " , tid=" + tid + " , trid=" + trid;
        }
    }

    /**
     * 格式化返回信息。
     *
     * @param sid  sid
     * @param tid  tid
     * @param trid trackID
     * @return 格式化后的信息
     */
    public String formatMessage(long sid, long tid, long trid) {
        // The leading space from formatIds separates the message, e.g. "msg sid=1 , tid=2.". A
        // null message prints as "null".
        return message + ApiResponse.formatIds(sid, tid, trid) + ".";
    }
}
