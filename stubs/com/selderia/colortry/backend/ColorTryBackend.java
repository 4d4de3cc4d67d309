// Stand-in for the app's backend server (the real one cannot be had): a small HTTP server (JDK com.sun.net.httpserver)
// on 127.0.0.1 that answers the paths the app's request classes post to, routing on the path alone (a path names the
// same data on every host), and serves the images its replies name (GET /img/...: what was uploaded, else blank.png, a plain placeholder square).
// Replies are always HTTP 200 with status/info, Cache-Control: no-store, no validators, never 304.
// The app is pointed at it with the system property colortry.server = the base URL that start() returns
// (ApiRequest puts it in place of the scheme and host written in the code).
// Run by itself: java -cp <classes>:gson.jar com.selderia.colortry.backend.ColorTryBackend [port]
// In the same JVM (tests, the start program): String base = ColorTryBackend.start(); ... ColorTryBackend.stop();
package com.selderia.colortry.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorTryBackend {

    /** The system property the app reads for the backend's base URL. */
    public static final String PROPERTY = "colortry.server";

    private static ColorTryBackend current;

    private final HttpServer server;
    private final Store store;
    private final Handlers handlers;
    private final String baseUrl;
    private final byte[] blank = Store.blankPng();

    private ColorTryBackend(int port) throws IOException {
        store = new Store(Store.loadSeed());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        handlers = new Handlers(store, baseUrl);
        server.createContext("/", new Dispatcher());
        server.start();
    }

    /** Starts a fresh stand-in (new store from the seed) on a free loopback port; returns its base URL. */
    public static String start() {
        return start(0);
    }

    /** Starts a fresh stand-in on the given port (0 = a free one), stopping any earlier one; returns its base URL. */
    public static synchronized String start(int port) {
        stop();
        try {
            current = new ColorTryBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
        System.out.println("[backend] listening on " + current.baseUrl);
        return current.baseUrl;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.server.stop(0);
            current = null;
        }
    }

    public static synchronized String baseUrl() {
        return current == null ? null : current.baseUrl;
    }

    /** The running stand-in's data (users, saved shades, footprints, card likes, push registrations, ...). */
    public static synchronized Store store() {
        return current == null ? null : current.store;
    }

    /** The last login code "sent" to this mobile (no SMS can be sent: tests read it here; it is also logged). */
    public static String lastCode(String mobile) {
        Store s = store();
        return s == null ? null : s.codeFor(mobile);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] run the app with -D" + PROPERTY + "=" + baseUrl());
    }

    private class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
                if (path.startsWith("/img/")) {
                    byte[] bytes;
                    synchronized (store) {
                        bytes = store.uploaded(path.substring(1));
                    }
                    boolean jpeg = bytes != null;
                    send(ex, jpeg ? "image/jpeg" : "image/png", jpeg ? bytes : blank);
                    return;
                }
                Map<String, String> params = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                readParams(ex, params, files);
                JsonObject reply;
                synchronized (store) {
                    reply = handlers.handle(path, params, files);
                }
                System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + reply.get("status")
                        + (reply.has("data") ? "" : " " + reply.get("info")));
                send(ex, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                e.printStackTrace();
                JsonObject reply = Handlers.object("status", 1, "info", "服务器错误: " + e);
                send(ex, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        if (!head) {
            out.write(body);
        }
        out.close();
    }

    /** Form fields (urlencoded body and query) or multipart/form-data parts (as text in params, as bytes in files). */
    static void readParams(HttpExchange ex, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), params, files);
            }
        } else {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), params);
        }
    }

    private static void parseForm(String s, Map<String, String> params) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, byte[]> files) {
        // bytes kept one char per byte, so that indexes in the string are indexes in the body
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = s.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (s.startsWith("--", start)) {
                break;
            }
            int next = s.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = s.indexOf("\r\n\r\n", start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = s.substring(start, headersEnd);
                byte[] content = s.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    // the app's file parts carry neither filename nor type: every part goes to both maps
                    files.put(name.group(1), content);
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
