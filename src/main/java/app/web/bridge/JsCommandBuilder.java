/*
 * Builds javascript: URL strings that call functions in the loaded page.
 */
package app.web.bridge;

import com.google.gson.Gson;
import com.hm.river.platform.bean.UpLoadFileBean;

import java.util.List;

/**
 * 主动调用 H5 的 JS 脚本构造工具。
 */
public final class JsCommandBuilder {

    public static final JsCommandBuilder INSTANCE = new JsCommandBuilder();

    public String reloadPageScript() {
        return "javascript:reloadPage()";
    }

    public String fileListScript(List<UpLoadFileBean> imgs) {
        String fileListToJson = new Gson().toJson(imgs);
        // The file list is sent as Gson JSON inside a single-quoted string argument.
        return "javascript:getFileList('" + fileListToJson + "')";
    }
}
