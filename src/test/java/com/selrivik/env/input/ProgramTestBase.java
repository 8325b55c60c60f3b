package com.selrivik.env.input;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Starts the program once through its own main (HTTP, MariaDB, then the blocking TCP server) against
 * a test database, with the WeChat API and the platform pointed at a local recorder of requests.
 */
public abstract class ProgramTestBase {
    protected static final int HTTP_PORT = 18080;
    protected static final int TCP_PORT = 19090;
    protected static final String BARRIER = "hm+0+barrier+v1.0+xx+end";
    protected static final JdbcTemplate DB = new JdbcTemplate(new DriverManagerDataSource(
            "jdbc:mariadb://127.0.0.1:3306/selrivik_env_test?createDatabaseIfNotExist=true", "root", ""));
    /** Each request the recorder got, as "METHOD path?query body". */
    protected static final List<String> REQUESTS = new CopyOnWriteArrayList<>();
    private static boolean started;

    @BeforeEach
    void startProgramAndClearData() throws Exception {
        if (!started) {
            int recorderPort = startRecorder();
            String outside = "http://localhost:" + recorderPort;
            Thread program = new Thread(() -> {
                try {
                    SelrivikEnvInputApplication.main(new String[] {"--server.port=" + HTTP_PORT, "--env-input.tcp-port=" + TCP_PORT,
                            "--spring.datasource.url=" + ((DriverManagerDataSource) DB.getDataSource()).getUrl(),
                            "--env-input.upload-cron=-", "--wechat.api-url=" + outside, "--env-input.platform-url=" + outside});
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            program.setDaemon(true);
            program.start();
            awaitTcpServer();
            started = true;
        }
        for (String table : DB.queryForList("SHOW TABLES", String.class)) {
            DB.execute("TRUNCATE TABLE " + table);
        }
        REQUESTS.clear();
    }

    private static int startRecorder() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            REQUESTS.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            byte[] answer = "{\"access_token\":\"recorded\",\"errcode\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    private static void awaitTcpServer() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            try (Socket socket = new Socket("127.0.0.1", TCP_PORT)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("TCP server did not start");
    }

    /**
     * Sends each piece as its own write on one connection, then an unknown command as a barrier:
     * the connection's commands run in order, so once its answer is in, the earlier ones are done.
     *
     * @param answers how many answers the pieces get
     * @return the answers read before the barrier's
     */
    protected static String exchange(int answers, String... pieces) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", TCP_PORT)) {
            socket.setSoTimeout(20000);
            OutputStream out = socket.getOutputStream();
            for (String piece : pieces) {
                out.write(piece.getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(300);
            }
            out.write(BARRIER.getBytes(StandardCharsets.UTF_8));
            out.flush();
            StringBuilder read = new StringBuilder();
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[1024];
            while (read.toString().split("end", -1).length <= answers + 1) {
                int n = in.read(buffer);
                if (n < 0) {
                    break;
                }
                read.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
            }
            return read.substring(0, read.lastIndexOf("hm+4+1+end"));
        }
    }

    /**
     * Farm 5 with building 10 "一号楼" and its pen 11 "一号楼3栏"; gateway GW1 in that pen, its
     * terminal GW11 and port GW111; one account of farm 5 subscribed, one of farm 6.
     */
    protected static void seedFarm() {
        DB.update("INSERT INTO base_farm(id) VALUES (5), (6)");
        DB.update("INSERT INTO base_pigpen(id, build_name, other2, lng, lat) VALUES (10, '一号楼', '5', '113.1', '23.2'), (11, '一号楼3栏', '5,10', '113.1', '23.2')");
        DB.update("INSERT INTO gateway(device_code, location_id) VALUES ('GW1', 11)");
        DB.update("INSERT INTO terminal(id, device_code) VALUES (1, 'GW11')");
        DB.update("INSERT INTO terminal_port(device_code, terminal_id, location_id, farm_id) VALUES ('GW111', 1, 11, 5)");
        DB.update("INSERT INTO sys_account_multilevel(last_farm_id, wechat_id, subscribe) VALUES (5, 'open-5', 1), (6, 'open-6', 1)");
    }

    protected static String get(String path) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + HTTP_PORT + path)).build(), HttpResponse.BodyHandlers.ofString());
        return response.body();
    }

    protected static List<String> requestsTo(String path) {
        return REQUESTS.stream().filter(r -> r.split(" ")[1].startsWith(path)).collect(java.util.stream.Collectors.toList());
    }
}
