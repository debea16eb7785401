/*
 * Builds OkHttp request bodies for API calls: a map serialized to a JSON body, or a single file
 * wrapped as a one-part multipart form. The class holds no state and exposes one shared instance
 * under three field names.
 */
package app.network;

import com.google.gson.Gson;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.Map;

public final class RequestBodyFactory {

    public static final RequestBodyFactory instance = new RequestBodyFactory();

    public static final RequestBodyFactory INSTANCE = instance;

    public static final RequestBodyFactory Companion = instance;

    /**
     * API接口需要一个json字符串，这个字符串是需要的一些参数列表
     * 将一个map集合组织，然后转成json字符串作为参数，生成一个请求体
     */

    public final RequestBody toRequestBody(Map<String, ?> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        // Gson writes the map as a JSON object, e.g. {"page":1,"size":20}, sent with type
        // application/json;charset=UTF-8.
        String param = (new Gson()).toJson(map);
        RequestBody.Companion bodyFactory = RequestBody.Companion;
        return bodyFactory.create(param, MediaType.Companion.parse("application/json;charset=UTF-8"));
    }

    //将一个文件封装为多部份请求
    public final MultipartBody toFilePart(String key, File file) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(file, "file");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String fName = StringsKt.substringAfterLast(file.getName(), ".", file.getName());
        String fType;
        switch (fName) {
            case "3gp":
                fType = "video/*";
                break;
            case "flv":
                fType = "video/*";
                break;
            case "jpg":
                fType = "image/*";
                break;
            case "mp4":
                fType = "video/*";
                break;
            case "mpg":
                fType = "video/*";
                break;
            case "png":
                fType = "image/*";
                break;
            case "wmv":
                fType = "video/*";
                break;
            case "jpeg":
                fType = "image/*";
                break;
            default:
                fType = "multipart/form-data";
                break;
        }

        // The form field is named by key and the part's filename is the file's own name; the file
        // content is read when the body is written.
        builder.addPart(MultipartBody.Part.Companion.createFormData(key, file.getName(), RequestBody.Companion.create(file, MediaType.Companion.parse(fType))));

        return builder.build();
    }
}
