/*
 * Immutable parameters of one terminal-track query. All 14 fields are final and are set only by
 * the constructor, in declaration order. Callers must pass the arguments by position in exactly
 * that order, since several neighbouring ones share a type.
 */
package track.response;

/**
 * 查询终端轨迹的请求参数（猎鹰轨迹服务 track/terminal/trsearch）
 * <p>
 * 时间以毫秒计；trackId 不大于 0 时查询该终端在时间段内的所有轨迹。
 */
public final class d_2 {
    public final long serviceId;
    public final long startTime;
    public final long endTime;
    public final long terminalId;
    public final long trackId;
    // 纠偏：去噪、绑路、定位精度过滤阈值(米)、交通方式
    public final int denoise;
    public final int mapMatch;
    public final int threshold;
    public final int driveMode;
    // 补点方式及补点的距离阈值(米)
    public final int recoup;
    public final int gap;
    // 是否返回轨迹点
    public final int isPoints;
    // 轨迹点分页，页码从 1 开始
    public final int page;
    public final int pageSize;

    /**
     * Each argument is stored unchanged; nothing is checked or defaulted here.
     */
    public d_2(long serviceId, long startTime, long endTime, long terminalId, long trackId,
               int denoise, int mapMatch, int threshold, int driveMode, int recoup, int gap,
               int isPoints, int page, int pageSize) {
        this.serviceId = serviceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.terminalId = terminalId;
        this.trackId = trackId;
        this.denoise = denoise;
        this.mapMatch = mapMatch;
        this.threshold = threshold;
        this.driveMode = driveMode;
        this.recoup = recoup;
        this.gap = gap;
        this.isPoints = isPoints;
        this.page = page;
        this.pageSize = pageSize;
    }
}
