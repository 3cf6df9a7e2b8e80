// Stand-in for the banner server that Splash1 posts its package name to: the maker's server can't
// be had here. It answers from a catalogue file (package name -> banner1..banner4 app lists) and
// serves one placeholder icon, on 127.0.0.1.
package banner;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class BannerServer {
    public static final String PATH = "/super_admin/app_responces/getbanner_two";
    public static final File CATALOGUE = new File("stubs/banner/catalogue.json");
    static final File ICON = new File("stubs/banner/banner.png");

    private final File catalogue;
    private HttpServer server;

    public BannerServer(File catalogue) {
        this.catalogue = catalogue;
    }

    /** Starts on 127.0.0.1 at port (0 for any free one); returns the URL that the app posts to. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> answer(exchange, "application/json", banners(exchange)));
        server.createContext("/banner.png", exchange -> answer(exchange, "image/png", read(new FileInputStream(ICON))));
        server.start();
        return base() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** statusN is 1 with bannerN for each slot of the package that has apps, 0 for the others. */
    private byte[] banners(HttpExchange exchange) throws IOException {
        String packageName = null;
        for (String pair : new String(read(exchange.getRequestBody()), "UTF-8").split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals("package_name")) {
                packageName = URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        try {
            JSONObject apps = packageName == null ? null
                    : new JSONObject(new String(read(new FileInputStream(catalogue)), "UTF-8")).optJSONObject(packageName);
            JSONObject response = new JSONObject();
            for (int n = 1; n <= 4; n++) {
                JSONArray slot = apps == null ? null : apps.optJSONArray("banner" + n);
                if (slot == null || slot.length() == 0) {
                    response.put("status" + n, 0);
                    continue;
                }
                JSONArray banner = new JSONArray();
                for (int i = 0; i < slot.length(); i++) {
                    JSONObject app = slot.getJSONObject(i);
                    banner.put(new JSONObject().put("app_name", app.getString("app_name"))
                            .put("banner", base() + app.getString("banner"))
                            .put("ads_link", app.getString("ads_link")));
                }
                response.put("status" + n, 1).put("banner" + n, banner);
            }
            return response.toString().getBytes("UTF-8");
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void answer(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
