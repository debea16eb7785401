/*
 * Gson deserializer for error bodies that arrive either as a JSON object or as an array whose
 * first element holds the error; any other input yields an empty bean with code -1.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hm.river.mylibrary.bean.HttpErrorBean;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

/**
 *
 * 自定义反序列化错误消息，不同的接口有不同的错误信息
 */

public final class HttpErrorBeanDeserializer implements JsonDeserializer<HttpErrorBean> {

    @Override
    public HttpErrorBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {


        // A fresh Gson without this adapter handles the object case, so fields map by default
        // rules instead of calling back into this method.
        if (json != null && json.isJsonObject()) {
            Object fBean = (new Gson()).fromJson(json, typeOfT);
            Intrinsics.checkNotNullExpressionValue(fBean, "Gson().fromJson(json, typeOfT)");
            return (HttpErrorBean) fBean;
        } else if (json != null && json.isJsonArray()) {
            // For [{"msgCode":3,"data":{"errorMsg":"x"}}] the result is HttpErrorBean("x", 3, "",
            // ""). An empty array or a missing field throws, which handleHttpException catches and
            // shows as code 704.
            JsonObject jsonObject = json.getAsJsonArray().get(0).getAsJsonObject();
            String msg = jsonObject.get("data").getAsJsonObject().get("errorMsg").getAsString();
            Intrinsics.checkNotNullExpressionValue(msg, "da.get(\"errorMsg\").asString");
            int msgCode = jsonObject.get("msgCode").getAsInt();
            return new HttpErrorBean(msg, msgCode, "", "");

        } else {
            return new HttpErrorBean("", -1, "", "");
        }
    }

}
