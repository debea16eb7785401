package track.response;

/**
 * 失败
 */
@SuppressWarnings("unused")
public class FailureResponse extends ApiResponse {
    /**
     * 构造函数
     *
     * @param errMsg 错误消息
     */
    public FailureResponse(String errMsg) {
        // The code is always 3001, so isOk is false. errMsg fills both message and data.
        super(3001, errMsg, errMsg);
    }
}
