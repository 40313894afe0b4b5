// Stands in for the app maker's ad-config server (not to be had): a small HTTP server on 127.0.0.1 that
// answers every GET with the config JSON read from a file given to it ({"Flags":{key:{"value":...}}}, the
// shape ApiCallTask parses). It stops by itself after its lifetime. The app is pointed at it through the
// system property diary.baseUrl, which the native-lib stand-in returns from SplashActivity.baseURL().
package adconfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdConfigServer implements AutoCloseable {

    private final ServerSocket socket;
    private final File configFile;
    /** The request lines served so far ("GET /api/ad-config?package_name=... HTTP/1.1"). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private AdConfigServer(File configFile, long lifetimeMillis) throws IOException {
        this.configFile = configFile;
        this.socket = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        this.socket.setSoTimeout((int) Math.max(1, lifetimeMillis));
        final long end = System.currentTimeMillis() + lifetimeMillis;
        Thread thread = new Thread(() -> {
            while (!socket.isClosed() && System.currentTimeMillis() < end) {
                try (Socket client = socket.accept()) {
                    serve(client);
                } catch (IOException ignored) {
                    // accept timed out or the client went away
                }
            }
            close();
        }, "AdConfigServer");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts serving the file on a free port of 127.0.0.1; it stops by itself after lifetimeMillis. */
    public static AdConfigServer start(File configFile, long lifetimeMillis) throws IOException {
        return new AdConfigServer(configFile, lifetimeMillis);
    }

    /** The server's base address, e.g. "http://127.0.0.1:40123/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    private void serve(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        if (requestLine == null) return;
        for (String line = in.readLine(); line != null && line.length() > 0; line = in.readLine()) {
            // headers are not needed
        }
        requests.add(requestLine);
        byte[] body;
        String status;
        if (configFile.isFile()) {
            body = Files.readAllBytes(configFile.toPath());
            status = "200 OK";
        } else {
            body = new byte[0];
            status = "404 Not Found";
        }
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** java adconfig.AdConfigServer config.json [seconds]: serves the file and prints the base address. */
    public static void main(String[] args) throws Exception {
        long seconds = args.length > 1 ? Long.parseLong(args[1]) : 600;
        AdConfigServer server = start(new File(args[0]), seconds * 1000);
        System.out.println(server.baseUrl());
        Thread.sleep(seconds * 1000);
    }
}
