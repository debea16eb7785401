package app.network;

import com.google.gson.Gson;

import h.f0.o;
import h.y.d.g_2;
import h.y.d.l_2;

import j.a0;
import j.b0;
import j.f0;

import java.io.File;
import java.util.Map;

public final class RequestBodyFactory {

    /**
     * Holds no state; each call creates its own Gson or builder.
     */
    public static final RequestBodyFactory instance = new RequestBodyFactory();

    /**
     * API接口需要一个json字符串，这个字符串是需要的一些参数列表
     * 将一个map集合组织，然后转成json字符串作为参数，生成一个请求体
     */

    public final f0 toRequestBody(Map<String, ?> map) {
        l_2.g(map, "map");
        String param = (new Gson()).toJson(map);
        f0.a bodyFactory = f0.a_4;
        return bodyFactory.b(param, a0.f.b("application/json;charset=UTF-8"));
    }

    //将一个文件封装为多部份请求
    public final b0 toFilePart(String key, File file) {
        l_2.g(key, "key");
        l_2.g(file, "file");
        // Builds a multipart form body holding a single file part.
        b0.a builder = new b0.a((String) null, 1, (g_2) null);
        builder.f(b0.h_4);
        String fName = o.A0(file.getName(), ".", null, 2, null);
        String fType;
        // String matching is case-sensitive, so "JPG" or "PNG" falls to multipart/form-data.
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

        // The part carries the original file name and the type chosen above, and key is the form
        // field name.
        builder.d(b0.c_2.c.c(key, file.getName(), f0.a_4.a(file, a0.f.b(fType))));

        return builder.e();
    }
}
