package track.response;

/**
 * track的回调接口
 */
public interface ResultCallback {

    /**
     * 失败的回调接口
     *
     * @param response 响应
     */
    void onFailure(FailureResponse response);

    /**
     * 成功的回调
     *
     * @param response 响应
     */
    void onTracks(TracksResponse response);
}
