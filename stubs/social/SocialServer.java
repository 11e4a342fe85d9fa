// Stand-in for the two web services that the social rewards read: the page object on
// graph.facebook.com, with its "likes" count, and the profile page on twitter.com, with its
// followers count. It serves both host names over HTTPS on this machine with the self-signed
// certificate in stubs/social.p12; the test JVM maps the names to 127.0.0.1 (stubs/hosts) and
// trusts that certificate (surefire's argLine in pom.xml). Counts start at zero; a POST to a
// page, as a like or a follow made in the browser, raises its count by one.
package social;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SocialServer implements HttpHandler {
	private static final String KEYSTORE = "stubs/social.p12";
	private static final char[] PASSWORD = "changeit".toCharArray();

	private final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();
	private HttpsServer server;

	public void start(int port) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEYSTORE)) {
			keyStore.load(in, PASSWORD);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, PASSWORD);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		String page = host + exchange.getRequestURI().getPath();
		int count = exchange.getRequestMethod().equals("POST")
				? counts.merge(page, 1, Integer::sum) : counts.getOrDefault(page, 0);
		String body = host.equals("graph.facebook.com")
				? "{\"id\":\"" + exchange.getRequestURI().getPath().substring(1) + "\",\"likes\":" + count + "}"
				: "<html><body><input type=\"hidden\" value=\"{&quot;screen_name&quot;:&quot;"
						+ exchange.getRequestURI().getPath().substring(1) + "&quot;,&quot;followers_count&quot;:"
						+ count + ",&quot;verified&quot;:false}\"></body></html>";
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
