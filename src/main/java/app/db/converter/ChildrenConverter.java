/*
 * Converts a Children list to Gson JSON text and back, so ProblemDao_Impl can keep it in one text
 * column; both methods throw on a null argument or a null Gson result.
 */
package app.db.converter;

import com.google.gson.Gson;
import com.hm.river.platform.bean.Children;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChildrenConverter
{
    public final String toJson(List<Children> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        String json = new Gson().toJson(child);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(child)");
        return json;
    }

    /**
     * ChildrenTypeToken keeps the element type, so Gson builds Children objects instead of generic
     * maps; the cast to List is unchecked, and the input text null yields null and throws.
     */
    public final List<Children> fromJson(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Object fromJson = new Gson().fromJson(value, new ChildrenTypeToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(value, o\u2026en>>() {\n\n        }.type)");
        return (List)fromJson;
    }
}
