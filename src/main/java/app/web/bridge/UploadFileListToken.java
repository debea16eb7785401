/*
 * Gives Gson the generic list-of-UpLoadFileBean type that erasure would otherwise drop.
 */
package app.web.bridge;

import com.google.gson.reflect.TypeToken;
import com.hm.river.platform.bean.UpLoadFileBean;

import java.util.List;

public final class UploadFileListToken extends TypeToken<List<? extends UpLoadFileBean>> {
}
