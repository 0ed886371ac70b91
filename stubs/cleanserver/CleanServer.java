// Stand-in for the app's server (http://laundry.example/CleanServer/), which can't be had here.
// It listens on 127.0.0.1 and is reached through the JVM's http proxy settings, so the app's URLs stay:
// Advertisement/findadvlast4 answers the last four ads of ads.jsonl (one ad a line) as a JSON array,
// any other path the file of that name in this folder, and 404 where there is none. No cache headers.
package cleanserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class CleanServer implements HttpHandler {
	private static final String BASE = "/CleanServer/";
	private static final File ROOT = new File("stubs/cleanserver");

	// Starts the server on a free port and points the JVM's http proxy at it.
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new CleanServer());
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.startsWith(BASE) ? path.substring(BASE.length()) : "";
		File file = new File(ROOT, name);
		byte[] body = null;
		if (name.equals("Advertisement/findadvlast4")) {
			List<String> ads = Files.readAllLines(new File(ROOT, "ads.jsonl").toPath());
			String last4 = String.join(",", ads.subList(Math.max(0, ads.size() - 4), ads.size()));
			body = ("[" + last4 + "]").getBytes(StandardCharsets.UTF_8);
		} else if (file.isFile()) {
			body = Files.readAllBytes(file.toPath());
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
		}
		exchange.close();
	}
}
