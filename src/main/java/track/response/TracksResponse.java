/*
 * Wraps an ApiResponse and, when constructed, reads the tracks field of its data JSON into a list
 * of Track objects that getTracks returns.
 */
package track.response;

import common.util.JsonHelper;
import track.model.Track;

import java.util.List;

/**
 * 查询轨迹列表接口响应类
 */
@SuppressWarnings("unused")
public class TracksResponse extends ApiResponse {
    /**
     * 解析得到的轨迹列表
     */
    public List<Track> tracks;

    /**
     * 构造函数
     *
     * @param response ApiResponse
     */
    public TracksResponse(ApiResponse response) {
        // This must run before parseTracks because it copies code, message and data; a null
        // response leaves these fields at their defaults.
        super(response);
        parseTracks();
    }

    /**
     * 解析轨迹列表
     * 读取data中的tracks字段，封装为 List&lt;Track&gt;
     */
    public final void parseTracks() {

        String data = getData();
        JsonHelper jsonHelper = JsonHelper.newInstance();
        jsonHelper.load(data);
        String tracks = jsonHelper.getString("tracks");
        jsonHelper.getInt("counts");
        // Malformed or empty array text gives an empty list rather than an exception.
        this.tracks = Track.parseList(tracks);
    }

    /**
     * 获取轨迹的列表
     *
     * @return List of Track
     */
    public List<Track> getTracks() {
        return this.tracks;
    }
}
