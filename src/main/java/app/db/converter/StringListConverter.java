/*
 * Converts a string list to Gson JSON text and back, e.g. a list of a and b becomes the text
 * ["a","b"]; both methods throw on a null argument or a null Gson result.
 */
package app.db.converter;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StringListConverter
{
    /**
     * Relies on StringListTypeToken for the element type; the raw cast to List is unchecked.
     */
    public final List<String> fromJson(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Object fromJson = new Gson().fromJson(value, new StringListTypeToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(value, o\u2026ng>>() {\n\n        }.type)");
        return (List)fromJson;
    }

    public final String toJson(List<String> child) {
        Intrinsics.checkNotNullParameter(child, "child");
        String json = new Gson().toJson(child);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(child)");
        return json;
    }
}
