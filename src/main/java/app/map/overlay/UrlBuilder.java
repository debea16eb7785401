/*
 * Assembles file URLs from AppConfig's server URL and file-server path, and appends the access
 * token returned by AppPrefs.getToken. The token is read again on every call, so a newly saved
 * token is used at once.
 */
package app.map.overlay;

import app.system.device.RegexUtils;

/**
 * URL 构建工具类
 * 负责拼接各种带 token 的 URL
 */
public final class UrlBuilder {

    public static final UrlBuilder INSTANCE = new UrlBuilder();

    private UrlBuilder() {}

    /**
     * 获取带 access_token 的 URL
     */
    public String appendAccessToken(String link) {
        // A "?" is always appended, so link must not already carry a query string; an empty token
        // still yields a trailing "?access_token=".
        return link + "?access_token=" + AppPrefs.INSTANCE.getToken();
    }

    /**
     * 构建文件访问 URL
     */
    public static String buildFileUrl(String path) {
        // Unlike buildFileUrlWithToken, no "/" is inserted before path, and no token is added.
        String fileUrl = AppConfig.INSTANCE.getApiServerUrl() + AppConfig.INSTANCE.getFileServerPath() + path;
        return fileUrl;
    }

    /**
     * 构建带 token 的文件访问 URL（指定路径）
     */
    public static String buildFileUrlWithToken(String path) {
        String str = AppConfig.INSTANCE.getApiServerUrl() + AppConfig.INSTANCE.getFileServerPath() + "/" + path + "?access_token=" + AppPrefs.INSTANCE.getToken();
        return str;
    }

    /**
     * 构建完整文件 URL（自动检测路径格式）
     */
    public static String buildFullFileUrl(String path) {
        String baseUrl = path;
        // Takes the text before the first "/", or the whole path when there is none: "x/y.jpg"
        // gives "x", and "y.jpg" gives "y.jpg". When RegexUtils.isYearMonth accepts that segment,
        // "files/" is prefixed before the "/" and the token are added.
        String dir = kotlin.text.StringsKt.substringBefore(path, "/", path);
        boolean isYearMonth = RegexUtils.INSTANCE.isYearMonth(dir);
        if (isYearMonth) {
            baseUrl = "files/" + path;
        }
        return buildFileUrlWithToken(baseUrl);
    }
}
