// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.Style (the SDK is not served here): a loaded
// style document. Nothing is drawn; the document is checked against the parts of the style
// specification that every style needs (version 8, a sources object, a layers array whose layers
// have an id and a type and name only sources that exist).
package com.mapbox.maps;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Set;

public final class Style {

    /** Called on the main thread once a style has loaded. */
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private Style() {
    }

    /** Throws IllegalArgumentException, with the reason, for a document that is not a usable style. */
    static Style parse(String styleJson) {
        if (styleJson == null) throw new IllegalArgumentException("style JSON is null");
        JsonElement root;
        try {
            root = JsonParser.parseString(styleJson);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("style JSON does not parse: " + e.getMessage(), e);
        }
        if (!root.isJsonObject()) throw new IllegalArgumentException("style JSON is not an object");
        JsonObject style = root.getAsJsonObject();
        JsonElement version = style.get("version");
        if (version == null || !version.isJsonPrimitive() || !version.getAsJsonPrimitive().isNumber() || version.getAsInt() != 8) {
            throw new IllegalArgumentException("style version must be 8");
        }
        JsonElement sources = style.get("sources");
        if (sources == null || !sources.isJsonObject()) throw new IllegalArgumentException("style has no sources object");
        JsonElement layers = style.get("layers");
        if (layers == null || !layers.isJsonArray()) throw new IllegalArgumentException("style has no layers array");
        Set<String> ids = new HashSet<>();
        for (JsonElement element : layers.getAsJsonArray()) {
            if (!element.isJsonObject()) throw new IllegalArgumentException("a layer is not an object");
            JsonObject layer = element.getAsJsonObject();
            String id = string(layer, "id");
            if (id == null) throw new IllegalArgumentException("a layer has no id");
            if (!ids.add(id)) throw new IllegalArgumentException("layer id " + id + " is used twice");
            if (string(layer, "type") == null) throw new IllegalArgumentException("layer " + id + " has no type");
            String source = string(layer, "source");
            if (source != null && !sources.getAsJsonObject().has(source)) {
                throw new IllegalArgumentException("layer " + id + " names the missing source " + source);
            }
        }
        return new Style();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() ? value.getAsString() : null;
    }
}
