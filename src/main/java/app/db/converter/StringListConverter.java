package app.db.converter;

import com.google.gson.Gson;

import h.y.d.l_2;

import java.util.List;

/**
 * Stores a string list as one JSON array string, so a list of a and b becomes ["a","b"].
 */
public final class StringListConverter
{
    public final List<String> fromJson(String value) {
        l_2.g(value, "value");
        Object fromJson = new Gson().fromJson(value, new StringListTypeToken().getType());
        l_2.f(fromJson, "Gson().fromJson(value, o\u2026ng>>() {\n\n        }.type)");
        return (List)fromJson;
    }

    public final String toJson(List<String> child) {
        l_2.g(child, "child");
        String json = new Gson().toJson(child);
        l_2.f(json, "Gson().toJson(child)");
        return json;
    }
}
