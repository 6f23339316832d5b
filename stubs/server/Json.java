// Stand-in API server (stands in for the company's backend): JSON helpers and the {error,msg,data} envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Json {
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private Json() {
	}

	/** Object from key/value pairs; null values are left out. */
	static JsonObject object(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			if (kv[i + 1] != null) o.add((String) kv[i], element(kv[i + 1]));
		}
		return o;
	}

	static JsonElement element(Object v) {
		if (v == null) return JsonNull.INSTANCE;
		if (v instanceof JsonElement) return (JsonElement) v;
		if (v instanceof String) return new JsonPrimitive((String) v);
		if (v instanceof Number) return new JsonPrimitive((Number) v);
		if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
		if (v instanceof Collection) return toArray((Collection<?>) v);
		if (v instanceof Map) {
			JsonObject o = new JsonObject();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), element(e.getValue()));
			return o;
		}
		return GSON.toJsonTree(v);
	}

	static JsonArray toArray(Collection<?> c) {
		JsonArray a = new JsonArray();
		if (c != null) for (Object x : c) a.add(element(x));
		return a;
	}

	static String text(JsonObject o, String k) {
		if (o == null) return "";
		JsonElement e = o.get(k);
		if (e == null || e.isJsonNull()) return "";
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double number(JsonObject o, String k) {
		return parse(text(o, k));
	}

	static int integer(JsonObject o, String k) {
		return (int) Math.round(number(o, k));
	}

	static double parse(String v) {
		if (v == null) return 0;
		try {
			return Double.parseDouble(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static JsonArray array(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	static List<JsonObject> objects(JsonArray a) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
		return l;
	}

	/** JSON array sent by the app as a string parameter (goodsList ...); [] when empty or broken. */
	static List<JsonObject> parseList(String json) {
		if (json == null || json.trim().isEmpty()) return new ArrayList<>();
		try {
			JsonElement e = JsonParser.parseString(json);
			if (e.isJsonArray()) return objects(e.getAsJsonArray());
			if (e.isJsonObject()) {
				List<JsonObject> l = new ArrayList<>();
				l.add(e.getAsJsonObject());
				return l;
			}
		} catch (RuntimeException ignored) {
		}
		return new ArrayList<>();
	}

	static String money(double v) {
		return String.format(Locale.US, "%.2f", v);
	}

	/** Quantity: integer text when whole. */
	static String qty(double v) {
		if (Math.abs(v - Math.rint(v)) < 1e-9) return String.valueOf((long) Math.rint(v));
		return String.format(Locale.US, "%.2f", v);
	}

	static JsonObject copy(JsonObject o) {
		return o == null ? new JsonObject() : o.deepCopy();
	}

	// ---- envelope ----

	static JsonObject ok(Object data) {
		JsonObject o = object("error", -1, "msg", "成功");
		o.add("data", data == null ? new JsonArray() : element(data));
		return o;
	}

	static JsonObject done(String msg) {
		return object("error", -1, "msg", msg);
	}

	static JsonObject err(int code, String msg) {
		return object("error", code, "msg", msg);
	}

	/** Lists: error -1 with data, or the given "empty" code with data []. */
	static JsonObject list(Collection<?> data, int emptyCode) {
		if (data == null || data.isEmpty()) {
			JsonObject o = object("error", emptyCode, "msg", "暂无数据");
			o.add("data", new JsonArray());
			return o;
		}
		return ok(toArray(data));
	}

	/** One page (1-based) of a list. */
	static <T> List<T> page(List<T> all, int page, int size) {
		int from = Math.max(0, (page - 1) * size);
		if (from >= all.size()) return new ArrayList<>();
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	static int pageCount(int total, int size) {
		return Math.max(1, (total + size - 1) / size);
	}

	static double sum(Collection<JsonObject> docs, String key) {
		double t = 0;
		for (JsonObject d : docs) t += number(d, key);
		return t;
	}

	/** Coordinate text (6 decimals). */
	static String coordinate(double v) {
		return String.format(Locale.US, "%.6f", v);
	}
}
