// Stand-in API server (stands in for the company's backend): one request's parameters from the query string,
// an urlencoded body or multipart parts; multipart file parts are saved under the upload folder.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
	final String method;
	final String path;
	final Store store;
	final Map<String, String> params = new LinkedHashMap<>();
	/** form name -> stored path relative to /Public/Uploads/ */
	final Map<String, String> files = new LinkedHashMap<>();

	Req(HttpExchange ex, Store store) throws IOException {
		this.method = ex.getRequestMethod();
		this.path = ex.getRequestURI().getPath();
		this.store = store;
		parseUrlEncoded(ex.getRequestURI().getRawQuery());
		byte[] body = readAll(ex.getRequestBody());
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct == null) ct = "";
		String lct = ct.toLowerCase();
		if (lct.startsWith("multipart/")) {
			parseMultipart(body, boundary(ct));
		} else if (body.length > 0 && !lct.contains("json")) {
			parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
		}
	}

	/** First non-empty value among the given names ("" if none). */
	String s(String... names) {
		for (String n : names) {
			String v = params.get(n);
			if (v != null && !v.isEmpty()) return v.trim();
		}
		return "";
	}

	boolean has(String name) {
		return params.containsKey(name);
	}

	int i(String... names) {
		return (int) Json.parse(s(names));
	}

	double d(String... names) {
		return Json.parse(s(names));
	}

	int page() {
		return Math.max(1, i("page", "p"));
	}

	private void parseUrlEncoded(String q) {
		if (q == null || q.isEmpty()) return;
		for (String pair : q.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String k = dec(eq < 0 ? pair : pair.substring(0, eq));
			String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
			put(k, v);
		}
	}

	/** Later values win, except that an empty value does not hide an earlier one (orderFrom is sent twice). */
	private void put(String k, String v) {
		if (v.isEmpty() && params.containsKey(k)) return;
		params.put(k, v);
	}

	private static String dec(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static String boundary(String ct) {
		for (String part : ct.split(";")) {
			part = part.trim();
			if (part.toLowerCase().startsWith("boundary=")) {
				String b = part.substring(9);
				if (b.startsWith("\"") && b.endsWith("\"") && b.length() > 1) b = b.substring(1, b.length() - 1);
				return b;
			}
		}
		return "";
	}

	private void parseMultipart(byte[] body, String boundary) throws IOException {
		if (boundary.isEmpty()) return;
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
			int next = indexOf(body, delim, start);
			if (next < 0) break;
			int end = next;
			if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
			part(body, start, end);
			pos = next;
		}
	}

	private void part(byte[] body, int start, int end) throws IOException {
		int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
		if (hdrEnd < 0 || hdrEnd > end) return;
		String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
		int dataStart = hdrEnd + 4;
		String name = null;
		String filename = null;
		for (String line : headers.split("\r\n")) {
			if (!line.toLowerCase().startsWith("content-disposition")) continue;
			name = attr(line, "name");
			filename = attr(line, "filename");
		}
		if (name == null) return;
		if (filename == null) {
			put(name, new String(body, dataStart, Math.max(0, end - dataStart), StandardCharsets.UTF_8));
			return;
		}
		byte[] data = new byte[Math.max(0, end - dataStart)];
		System.arraycopy(body, dataStart, data, 0, data.length);
		files.put(name, store.saveUpload(filename, data));
	}

	private static String attr(String line, String key) {
		for (String p : line.split(";")) {
			p = p.trim();
			if (p.startsWith(key + "=")) {
				String v = p.substring(key.length() + 1);
				if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
				return v;
			}
		}
		return null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
			return i;
		}
		return -1;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
		return out.toByteArray();
	}

	static byte[] read(Path p) throws IOException {
		return Files.readAllBytes(p);
	}
}
