// Stand-in for the two servers the game talks to and that can't be had here: the ad and
// remote-config server (c_AdManager.m_dataURL) and the voucher server (c_VoucherManager).
// Run: java stubs/StubServer.java [port] [data folder]   (defaults 8765 and stubs/data)
// GET  /<file>               a file of the data folder (the config "com.valritor.wordcabin.1", icons)
// POST /validate_voucher/    {code, app, language, market} -> {statusCode, body}; body is the JSON
//                            text {code, result, message}: 0 ok, 1 invalid, 2 already used, 3 wrong app.
//                            Codes and their apps come from vouchers.txt ("CODE app" a line); each
//                            code is redeemable once while the server runs.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
	static final Map<String, String> codes = new HashMap<>();
	static final Set<String> used = new HashSet<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		Path data = Path.of(args.length > 1 ? args[1] : "stubs/data");
		for (String line : Files.readAllLines(data.resolve("vouchers.txt"))) {
			String[] p = line.trim().split("\\s+");
			if (p.length == 2) codes.put(p[0].toUpperCase(), p[1]);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/validate_voucher/", ex -> send(ex, 200, validate(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
		server.createContext("/", ex -> {
			Path file = data.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
			if (!file.startsWith(data) || !Files.isRegularFile(file)) send(ex, 404, "not found".getBytes());
			else send(ex, 200, Files.readAllBytes(file));
		});
		server.start();
		System.out.println("stub server on 127.0.0.1:" + port);
	}

	static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|-?\\d+)").matcher(json);
		return !m.find() ? "" : m.group(2) != null ? m.group(2) : m.group(1);
	}

	static synchronized byte[] validate(String request) {
		String code = field(request, "code").toUpperCase(), app = codes.get(code);
		int result = app == null ? 1 : !app.equals(field(request, "app")) ? 3 : used.add(code) ? 0 : 2;
		String[] messages = {"ok", "invalid code", "code already used", "code of another app"};
		String body = "{\"code\":\"" + code + "\",\"result\":" + result + ",\"message\":\"" + messages[result] + "\"}";
		return ("{\"statusCode\":200,\"body\":\"" + body.replace("\"", "\\\"") + "\"}").getBytes(StandardCharsets.UTF_8);
	}

	static void send(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
