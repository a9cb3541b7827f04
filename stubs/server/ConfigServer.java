/*
 * Stand-in for the remote config server (not the real one), run as `java ConfigServer.java` from
 * this folder: HTTPS on 127.0.0.1:8443 with a certificate that keytool makes when server.p12 is
 * missing. GET /games/config/{gid}/{version} answers config/{gid}/{version}.json (404 when
 * missing); GET /games/config/ipAddress looks the caller up in ip_table.txt, whose rows may leave
 * the region out. It ends when the process that started it ends.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ConfigServer {
    static final char[] PASSWORD = "changeit".toCharArray();

    public static void main(String[] args) throws Exception {
        File keystore = new File("server.p12");
        if (!keystore.exists()) {
            new ProcessBuilder("keytool", "-genkeypair", "-alias", "config", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=gamesdata.studio.example", "-ext", "san=dns:gamesdata.studio.example",
                    "-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass", new String(PASSWORD))
                    .inheritIO().start().waitFor();
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/games/config/", ConfigServer::handle);
        server.start();
        System.out.println("config server on https://127.0.0.1:8443");
        ProcessHandle.current().parent().ifPresent(p -> p.onExit().thenRun(() -> System.exit(0)));
    }

    static void handle(HttpExchange ex) throws java.io.IOException {
        String[] parts = ex.getRequestURI().getPath().substring("/games/config/".length()).split("/");
        int status = 200;
        String body;
        if (parts.length == 1 && parts[0].equals("ipAddress")) {
            body = "{\"status\":1,\"data\":null}";
            String caller = ex.getRemoteAddress().getAddress().getHostAddress();
            for (String line : Files.readAllLines(Path.of("ip_table.txt"))) {
                String[] row = line.trim().split("\\s+");
                if (row.length >= 2 && row[0].equals(caller)) {
                    body = "{\"status\":0,\"data\":{\"city\":\"" + row[1] + "\""
                            + (row.length > 2 ? ",\"region\":\"" + row[2] + "\"" : "") + "}}";
                }
            }
        } else {
            Path file = Path.of("config", parts[0], (parts.length == 2 ? parts[1] : "") + ".json");
            if (parts.length == 2 && !parts[0].contains("..") && !parts[1].contains("..") && Files.isRegularFile(file)) {
                body = Files.readString(file);
            } else {
                status = 404;
                body = "{\"error\":\"not found\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
