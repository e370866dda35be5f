/*
 * Stands in for TianAPI (apis.tianapi.com), the text and lookup service that
 * com.galvivex.module_tianxing.RequestAPIUtil calls, which can't be had here. A small HTTP server on
 * 127.0.0.1 that answers the paths RequestService names in TianAPI's JSON shape,
 * {"code":200,"msg":"success","result":{...}}: text drawn at random from lines.txt beside this file,
 * lookups computed from their parameters. A wrong key answers code 230, a bad parameter code 250.
 *
 * On its own:  java stubs/tianapi/standin/TianApiStandIn.java PORT [KEY]
 * then run the app with -Dlib_net.baseUrl=http://127.0.0.1:PORT/
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads tab-separated kind and text pairs from the data file, skipping lines that start with # or
 * have no tab, then serves every path on a loopback port through handle. handle decodes the query,
 * strips the leading slash and trailing /index to get the api name, and counts the request. It
 * then answers 503 with no body if refuseRequest marked that count, code 230 if the key parameter
 * differs from key, and otherwise what result builds, wrapped by reply. A bad sign, animal, number
 * or date becomes code 250, and an api with no case and no lines becomes an empty 404. Horoscopes
 * are seeded by sign and date so the same query repeats, compatibility follows index arithmetic,
 * and other text is a random line of that kind.
 */
public final class TianApiStandIn {
    public static final String DEFAULT_KEY = "YOUR_TIANAPI_KEY";
    static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    static final String[] ELEMENTS = {"火象", "土象", "风象", "水象"};
    static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    static final String[] COLOURS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色"};
    /** The day of each month on which a sign starts, and the sign (index into SIGNS) that starts then. */
    static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    static final int[] SIGN_STARTING = {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    /** The only key accepted; any other gets code 230. */
    public volatile String key;
    private final HttpServer server;
    private final Map<String, List<String>> lines = new HashMap<>();
    private final Random random = new Random();
    private final AtomicInteger requests = new AtomicInteger();
    private final Set<Integer> refused = ConcurrentHashMap.newKeySet();

    public TianApiStandIn(int port, String key, Path data) throws IOException {
        this.key = key;
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] kv = line.split("\t", 2);
            if (kv.length == 2 && !line.startsWith("#")) lines.computeIfAbsent(kv[0], k -> new ArrayList<>()).add(kv[1]);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** How many requests have come in. */
    public int requestCount() {
        return requests.get();
    }

    /** Answers the [nth] request from now with HTTP 503, as if the service were down, so that a caller's failure path can be reached. */
    public void refuseRequest(int nth) {
        refused.add(requests.get() + nth);
    }

    public static void main(String[] args) throws IOException {
        TianApiStandIn standIn = new TianApiStandIn(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DEFAULT_KEY,
                Path.of("stubs/tianapi/standin/lines.txt"));
        System.out.println("TianAPI stand-in on http://127.0.0.1:" + standIn.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String path = exchange.getRequestURI().getPath();
        String api = path.endsWith("/index") ? path.substring(1, path.length() - "/index".length()) : path;
        String body;
        boolean refuse = refused.remove(requests.incrementAndGet());
        if (refuse) {
            body = null;
        } else if (!key.equals(q.get("key"))) {
            body = reply(230, "key错误或为空", null);
        } else {
            try {
                String result = result(api, q);
                body = result == null ? null : reply(200, "success", result);
            } catch (IllegalArgumentException | DateTimeException e) {
                body = reply(250, "参数错误: " + e.getMessage(), null);
            }
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(refuse ? 503 : body == null ? 404 : 200, body == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The result object of one api, or null for a path that TianAPI doesn't have. */
    private String result(String api, Map<String, String> q) {
        switch (api) {
            case "star": {
                int sign = sign(q.get("astro"));
                String date = LocalDate.parse(q.getOrDefault("date", "")).toString();
                Random day = new Random((SIGNS[sign] + date).hashCode());
                return obj("astro", SIGNS[sign], "date", date) + ",\"list\":["
                        + "{" + obj("type", "综合指数", "content", (60 + day.nextInt(41)) + "%") + "},"
                        + "{" + obj("type", "幸运颜色", "content", COLOURS[day.nextInt(COLOURS.length)]) + "},"
                        + "{" + obj("type", "幸运数字", "content", String.valueOf(1 + day.nextInt(9))) + "},"
                        + "{" + obj("type", "今日概述", "content", pick("star")) + "}]";
            }
            case "birthday": {
                int m = number(q.get("m")), d = number(q.get("d"));
                LocalDate.of(2000, m, d); // a leap year: throws for a day the month doesn't have
                int sign = d >= SIGN_START_DAY[m - 1] ? SIGN_STARTING[m - 1] : SIGN_STARTING[(m + 10) % 12];
                return "\"m\":" + m + ",\"d\":" + d + "," + obj("astro", SIGNS[sign],
                        "content", m + "月" + d + "日出生的" + SIGNS[sign] + "：" + pick("birthday-" + ELEMENTS[sign % 4]));
            }
            case "xingzuo": {
                int me = sign(q.get("me")), he = sign(q.get("he"));
                int a = me % 4, b = he % 4;
                String grade = a == b ? "★★★★★" : (a + b) % 2 == 0 ? "★★★★" : "★★";
                String content = a == b ? "同属" + ELEMENTS[a] + "星座，" + pick("xingzuo-same")
                        : ELEMENTS[a] + "与" + ELEMENTS[b] + "，" + pick((a + b) % 2 == 0 ? "xingzuo-good" : "xingzuo-hard");
                return obj("title", SIGNS[me] + "与" + SIGNS[he], "grade", grade, "content", content);
            }
            case "shengxiao": {
                int me = animal(q.get("me")), he = animal(q.get("he"));
                String grade = me == he ? "同属相" : (me + he) % 12 == 1 ? "六合" : Math.abs(me - he) == 6 ? "相冲"
                        : Math.abs(me - he) % 4 == 0 ? "三合" : "一般";
                return obj("title", ANIMALS[me] + "与" + ANIMALS[he], "grade", grade, "content", pick("shengxiao-" + grade));
            }
            case "qingshi": {
                String[] p = pick(api).split("\\|");
                return obj("content", p[0], "source", p[1], "author", p[2]);
            }
            case "pyqwenan": {
                String[] p = pick(api).split("\\|");
                return obj("content", p[0], "source", p[1]);
            }
            default:
                return lines.containsKey(api) ? obj("content", pick(api)) : null;
        }
    }

    private String pick(String kind) {
        List<String> all = lines.get(kind);
        return all.get(random.nextInt(all.size()));
    }

    private static int sign(String name) {
        for (int i = 0; i < SIGNS.length; i++) {
            if (SIGNS[i].equals(name) || SIGNS[i].equals(name + "座")) return i;
        }
        throw new IllegalArgumentException("没有这个星座: " + name);
    }

    private static int animal(String name) {
        for (int i = 0; i < ANIMALS.length; i++) {
            if (ANIMALS[i].equals(name)) return i;
        }
        throw new IllegalArgumentException("没有这个生肖: " + name);
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(value);
        }
    }

    private static String reply(int code, String msg, String result) {
        return "{\"code\":" + code + "," + obj("msg", msg) + (result == null ? "" : ",\"result\":{" + result + "}") + "}";
    }

    /** "name":"value" pairs, the values escaped for JSON. */
    private static String obj(String... namesAndValues) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (i > 0) json.append(',');
            json.append('"').append(namesAndValues[i]).append("\":\"")
                    .append(namesAndValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.toString();
    }
}
