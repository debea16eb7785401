package app.db.converter;

import com.google.gson.reflect.TypeToken;
import com.hm.river.platform.bean.Children;

import java.util.List;

// Captures the generic list type for Gson deserialization.
public final class ChildrenTypeToken extends TypeToken<List<? extends Children>>
{
}
