package app.db.converter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for Gson deserialization.
public final class StringListTypeToken extends TypeToken<List<? extends String>>
{
}
