// Stands in for the news backend (the app's API server, which can't be had): an HTTP server on
// 127.0.0.1 that answers every call the app makes, each answer computed from the data files under
// /backend/ on the test class path (configuration, articles, page layouts, users, images, files).
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsBackend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d");
    private static final String NEWS = "NewsContentType";

    private final HttpServer mServer;
    private final String mBase;
    private final NotificationServer mNotifications;
    private final JsonObject mConfiguration = load("configuration.json");
    private final JsonObject mPages = load("pages.json");
    private final List<JsonObject> mArticles = new ArrayList<>();
    private final Map<String, JsonObject> mUsers = new HashMap<>();
    private final Map<String, Map<Long, Long>> mBookmarks = new HashMap<>();
    private final Map<Long, Integer> mVotes = new HashMap<>();
    private final List<JsonObject> mReports = new CopyOnWriteArrayList<>();
    private final List<String> mNewsletters = new CopyOnWriteArrayList<>();
    private final List<String> mRequests = new CopyOnWriteArrayList<>();
    private volatile boolean mRefusing;
    private long mLastBookmark;

    private NewsBackend() throws IOException {
        for (JsonElement a : load("articles.json").getAsJsonArray("Articles")) mArticles.add(a.getAsJsonObject());
        mArticles.sort((a, b) -> str(b, "DteInit").compareTo(str(a, "DteInit")));
        for (JsonElement u : load("users.json").getAsJsonArray("Users")) mUsers.put(str(u, "Token"), u.getAsJsonObject().getAsJsonObject("User"));
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        mBase = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
        Filter filter = new Filter() {
            @Override
            public void doFilter(HttpExchange ex, Chain chain) throws IOException {
                mRequests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
                if (mRefusing) send(ex, 503, "text/plain; charset=utf-8", "Serviço indisponível".getBytes(StandardCharsets.UTF_8));
                else chain.doFilter(ex);
            }

            @Override
            public String description() {
                return "requests and refusal";
            }
        };
        mServer.createContext("/", this::handle).getFilters().add(filter);
        mServer.createContext("/notif/", mNotifications = new NotificationServer()).getFilters().add(filter);
        mServer.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "news-backend");
            t.setDaemon(true);
            return t;
        }));
        mServer.start();
    }

    /** Starts a backend on a free port of 127.0.0.1. */
    public static NewsBackend start() {
        try {
            return new NewsBackend();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the base of every URL it serves. */
    public String url() {
        return mBase;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** While true, every request gets HTTP 503. */
    public void setRefusing(boolean refusing) {
        mRefusing = refusing;
    }

    /** "METHOD /path?query" of each request received, in order. */
    public List<String> requests() {
        return mRequests;
    }

    public NotificationServer notifications() {
        return mNotifications;
    }

    /** The served configuration; changes show in the next answer. */
    public JsonObject configuration() {
        return mConfiguration;
    }

    /** The user that a token signs in, as served (alerts included); null for an unknown token. */
    public JsonObject user(String token) {
        return mUsers.get(token);
    }

    /** The reader-reporter submissions accepted, as posted. */
    public List<JsonObject> reports() {
        return mReports;
    }

    /** The e-mails signed up to the newsletter. */
    public List<String> newsletters() {
        return mNewsletters;
    }

    private void handle(HttpExchange ex) throws IOException {
        Object answer;
        try {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, List<String>> q = params(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) q.putAll(params(body));
            synchronized (this) {
                answer = answer(ex.getRequestURI().getPath().substring(1).split("/"), q, body);
            }
        } catch (Status s) {
            answer = s;
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new Status(400);
        }
        if (answer instanceof Status) send(ex, ((Status) answer).mCode, "text/plain", new byte[0]);
        else if (answer instanceof Raw) send(ex, 200, ((Raw) answer).mType, ((Raw) answer).mBody);
        else send(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) answer).replace("{base}", mBase).getBytes(StandardCharsets.UTF_8));
    }

    private Object answer(String[] p, Map<String, List<String>> q, String body) throws IOException {
        switch (p[0]) {
            case "configuration":
                return mConfiguration;
            case "feed":
                return page(p[1], null, p.length > 2 ? Integer.parseInt(p[2]) : 0, q, "/feed/" + p[1], false);
            case "columnist":
                return page("columnist", Long.valueOf(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : 0, q, "/columnist/" + p[1], false);
            case "article": {
                JsonObject a = article(Long.parseLong(p[1]));
                String kind = "detail-" + str(a, "Kind");
                return page(mPages.has(kind) ? kind : "detail", Long.valueOf(p[1]), 0, q, null, p.length > 2);
            }
            case "live":
                return page("live", null, 0, q, null, false);
            case "search":
                return search(need(q, "Query"));
            case "newsletter": {
                String email = need(q, "Email");
                boolean ok = EMAIL.matcher(email).matches();
                if (ok) mNewsletters.add(email);
                return success(ok, null);
            }
            case "vote":
                return vote(Long.parseLong(need(q, "survey")), Long.parseLong(need(q, "option")));
            case "user":
                return known(p[1]);
            case "alerts":
                return alerts(p.length > 1 ? p[1] : "", q);
            case "favourites":
                return favourites(p.length > 1 ? p[1] : "", q);
            case "newcontents": {
                String since = need(q, "UtcDate");
                if (!DATE.matcher(since).matches()) throw new Status(400);
                long n = 0;
                for (JsonObject a : mArticles) if (a.has(NEWS) && str(a, "DteInit").compareTo(since) > 0) n++;
                return new JsonPrimitive(n);
            }
            case "purchase": {
                JsonObject r = new JsonObject();
                r.addProperty("IsValid", false);
                r.addProperty("ProductStartDate", "/Date(0+0000)/");
                r.addProperty("ProductEndDate", "/Date(0+0000)/");
                return r;
            }
            case "reporter":
                return report(new JsonParser().parse(body).getAsJsonObject());
            case "epaper":
                return epaper(known(p[1]), p[3]);
            case "site":
                return site(article(Long.parseLong(p[1])));
            case "img":
            case "files":
                return file(p[0] + "/" + p[1]);
            case "analytics":
                return new JsonObject();
            default:
                throw new Status(404);
        }
    }

    /**
     * Builds a page of pages.json: its widgets on the first page, then only the Feed widget's next
     * slice, with a LoadMoreUrl "more/next" (relative, its fourth '/' part the next start) while
     * more remain. A posted Areas/Topics filter narrows the feed.
     */
    private JsonObject page(String name, Long arg, int start, Map<String, List<String>> q, String more, boolean light) {
        JsonObject spec = mPages.getAsJsonObject(name);
        if (spec == null) throw new Status(404);
        int total = q.containsKey("Total") ? Integer.parseInt(q.get("Total").get(0)) : spec.has("Total") ? spec.get("Total").getAsInt() : 1000;
        if (q.containsKey("StartIndex")) start = Integer.parseInt(q.get("StartIndex").get(0));
        JsonArray widgets = new JsonArray();
        String loadMore = null;
        for (JsonElement e : spec.getAsJsonArray("Widgets")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            boolean feed = w.remove("Feed") != null;
            JsonElement select = w.remove("Select");
            if ((start > 0 && !feed) || (light && "Detail".equals(str(w, "Template")))) continue;
            if (select != null) {
                List<JsonObject> found = select(select.getAsJsonObject(), arg, q, feed);
                if (feed) {
                    int end = (int) Math.min((long) start + total, found.size());
                    if (end < found.size()) loadMore = more + "/" + end;
                    found = found.subList(Math.min(start, end), end);
                    if (found.isEmpty() && start == 0 && spec.has("Empty")) w = spec.getAsJsonObject("Empty");
                }
                if (!w.has("Contents")) {
                    JsonArray contents = new JsonArray();
                    for (JsonObject a : found) contents.add(item(a, true));
                    w.add("Contents", contents);
                }
            }
            widgets.add(w);
        }
        JsonObject homepage = new JsonObject();
        homepage.add("Widgets", widgets);
        if (loadMore != null) homepage.addProperty("LoadMoreUrl", loadMore);
        return homepage;
    }

    private List<JsonObject> select(JsonObject s, Long arg, Map<String, List<String>> q, boolean feed) {
        List<JsonObject> found = new ArrayList<>();
        if (s.has("Ids")) {
            for (JsonElement id : s.getAsJsonArray("Ids")) found.add(article(id.getAsLong()));
        } else if (s.has("Saved")) {
            for (Map.Entry<Long, Long> b : bookmarks(need(q, "LoginToken")).entrySet()) {
                JsonObject a = article(b.getValue()).deepCopy();
                a.addProperty("FavouriteNewsId", b.getKey());
                found.add(a);
            }
        } else {
            Set<String> areas = new HashSet<>(), topics = new HashSet<>();
            if (feed && q.containsKey("Topics")) topics.addAll(q.get("Topics"));
            if (feed && q.containsKey("Areas")) for (JsonElement m : mConfiguration.getAsJsonArray("Menu"))
                if (q.get("Areas").contains(str(m, "AreaId"))) areas.add(str(m, "Name"));
            boolean filtered = feed && (q.containsKey("Areas") || q.containsKey("Topics"));
            for (JsonObject a : mArticles) {
                if (s.has("Kinds") ? !s.getAsJsonArray("Kinds").contains(a.get("Kind")) : !a.has(NEWS)) continue;
                if (s.has("Area") && !names(a, "Areas", "Name").contains(str(s, "Area"))) continue;
                if (s.has("Self") && arg != a.get("ContentId").getAsLong()) continue;
                if (s.has("Author") && !names(a, "Autores", "ContentId").contains(String.valueOf(arg))) continue;
                if (filtered && Collections.disjoint(areas, names(a, "Areas", "Name")) && Collections.disjoint(topics, keywords(a))) continue;
                found.add(a);
            }
            if (s.has("Next")) {
                int i = found.indexOf(article(arg));
                found = i < 0 || i + 1 >= found.size() ? new ArrayList<>() : found.subList(i + 1, i + 2);
            }
        }
        if (s.has("Count")) found = found.subList(0, Math.min(found.size(), s.get("Count").getAsInt()));
        return found;
    }

    /** An article as the app gets it: with its URLs, related news and the votes counted here. */
    private JsonObject item(JsonObject a, boolean related) {
        JsonObject c = a.deepCopy();
        long id = c.get("ContentId").getAsLong();
        c.remove("Kind");
        JsonElement relatedIds = c.remove("RelatedIds");
        if (c.has(NEWS)) {
            c.addProperty("Url", "{base}article/" + id);
            c.addProperty("LightUrl", "{base}article/" + id + "/light");
            c.addProperty("SiteUrl", "{base}site/" + id);
        }
        if (relatedIds != null && related) {
            JsonArray news = new JsonArray();
            for (JsonElement r : relatedIds.getAsJsonArray()) news.add(item(article(r.getAsLong()), false));
            c.add("NoticiasRelacionadas", news);
        }
        if (c.has("Sondagens")) for (JsonElement poll : c.getAsJsonArray("Sondagens")) {
            for (JsonElement r : poll.getAsJsonObject().getAsJsonArray("Respostas")) {
                JsonObject answer = r.getAsJsonObject();
                Integer votes = mVotes.get(answer.get("ContentId").getAsLong());
                if (votes != null) answer.addProperty("Votos", answer.get("Votos").getAsInt() + votes);
            }
        }
        return c;
    }

    private JsonObject search(String query) {
        long began = System.currentTimeMillis();
        String needle = query.trim().toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonObject a : mArticles) {
            if (!a.has(NEWS)) continue;
            StringBuilder text = new StringBuilder(str(a, "Title")).append(' ').append(str(a, "Lead"));
            for (JsonElement part : a.getAsJsonArray("TextParts")) text.append(' ').append(str(part, "Text").replaceAll("<[^>]*>", " "));
            if (text.toString().toLowerCase().contains(needle)) found.add(item(a, true));
        }
        JsonObject result = new JsonObject();
        result.add("Contents", found);
        result.addProperty("TotalResult", found.size());
        result.addProperty("FirstResultIndex", found.size() > 0 ? 1 : 0);
        result.addProperty("LastResultIndex", found.size());
        result.addProperty("ElaspedMilliseconds", System.currentTimeMillis() - began);
        return result;
    }

    private JsonElement vote(long survey, long option) {
        for (JsonElement poll : article(survey).getAsJsonArray("Sondagens")) {
            for (JsonElement r : poll.getAsJsonObject().getAsJsonArray("Respostas")) {
                if (r.getAsJsonObject().get("ContentId").getAsLong() == option) {
                    mVotes.merge(option, 1, Integer::sum);
                    return item(article(survey), false).get("Sondagens");
                }
            }
        }
        throw new Status(404);
    }

    /** alerts?token (the list), alerts/add and alerts/remove (?token&term&externalId): kept in the user's first publication. */
    private JsonElement alerts(String action, Map<String, List<String>> q) {
        JsonObject publication = known(need(q, "token")).getAsJsonArray("PublicationPersonalized").get(0).getAsJsonObject();
        JsonArray alerts = publication.getAsJsonArray("Alerts");
        if (action.isEmpty()) return alerts;
        String term = need(q, "term");
        boolean had = false;
        for (int i = alerts.size() - 1; i >= 0; i--) {
            if (term.equals(str(alerts.get(i), "AlertText"))) {
                alerts.remove(i);
                had = true;
            }
        }
        if (action.equals("remove")) return new JsonPrimitive(had);
        if (!action.equals("add") || term.isEmpty()) throw new Status(400);
        JsonObject alert = new JsonObject();
        alert.addProperty("AlertText", term);
        if (q.containsKey("externalId") && !q.get("externalId").get(0).isEmpty()) alert.addProperty("ExternalID", q.get("externalId").get(0));
        alert.add("PublicationID", publication.get("PublicationID"));
        alerts.add(alert);
        return new JsonPrimitive(true);
    }

    /** favourites?LoginToken (the saved list), favourites/add?token&url, favourites/remove?token&id. */
    private JsonElement favourites(String action, Map<String, List<String>> q) {
        if (action.isEmpty()) return page("guardados", null, 0, q, null, false);
        Map<Long, Long> saved = bookmarks(need(q, "token"));
        if (action.equals("remove")) return new JsonPrimitive(saved.remove(Long.valueOf(need(q, "id"))) != null);
        Matcher m = Pattern.compile("/site/(\\d+)").matcher(need(q, "url"));
        if (!action.equals("add") || !m.find()) throw new Status(400);
        Long id = Long.valueOf(m.group(1));
        article(id);
        if (!saved.containsValue(id)) saved.put(++mLastBookmark, id);
        return new JsonPrimitive(true);
    }

    private Map<Long, Long> bookmarks(String token) {
        known(token);
        return mBookmarks.computeIfAbsent(token, t -> new LinkedHashMap<>());
    }

    /** Checks the token (md5 of "cmjornal" and today's yyyyMMdd), the fields and the media, and keeps the report. */
    private JsonObject report(JsonObject r) {
        boolean ok = md5("cmjornal" + new SimpleDateFormat("yyyyMMdd").format(new Date())).equals(str(r, "Token"))
                && !str(r, "Name").trim().isEmpty() && !str(r, "City").trim().isEmpty()
                && !str(r, "Description").trim().isEmpty() && EMAIL.matcher(str(r, "Email")).matches();
        try {
            if (r.has("PhotosBase64")) for (JsonElement photo : r.getAsJsonArray("PhotosBase64")) Base64.getMimeDecoder().decode(photo.getAsString());
            Base64.getMimeDecoder().decode(str(r, "VideoBase64"));
        } catch (IllegalArgumentException e) {
            ok = false;
        }
        if (ok) mReports.add(r);
        return success(ok, ok ? "Reportagem recebida. Obrigado!" : "Reportagem recusada: verifique o nome, a localidade, o e-mail e a descrição.");
    }

    /** epaper/token/key/yyyyMMdd: the edition's file, for a user with an active subscription. */
    private Raw epaper(JsonObject user, String day) throws IOException {
        boolean active = false;
        long now = System.currentTimeMillis();
        if (user.has("UserSubscriptions")) for (JsonElement s : user.getAsJsonArray("UserSubscriptions"))
            active |= millis(str(s, "Dte_Init")) < now && now < millis(str(s, "Dte_End"));
        if (!active) throw new Status(403);
        for (JsonObject a : mArticles) {
            if ("epaper".equals(str(a, "Kind")) && str(a, "DteInit").replace("-", "").startsWith(day))
                return file("files/" + str(a.getAsJsonArray("Files").get(0), "FriendlyUrl"));
        }
        throw new Status(404);
    }

    /** The article's page on the site (share, comments and "see on the site" links open it). */
    private Raw site(JsonObject a) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"pt\"><head><meta charset=\"utf-8\"><title>")
                .append(str(a, "Title")).append("</title></head><body><h1>").append(str(a, "Title"))
                .append("</h1><p><b>").append(str(a, "Lead")).append("</b></p>");
        if (a.has("TextParts")) for (JsonElement part : a.getAsJsonArray("TextParts")) html.append(str(part, "Text"));
        html.append("<h2 id=\"comments\">Comentários</h2><p>Ainda não há comentários.</p></body></html>");
        return new Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Raw file(String name) throws IOException {
        InputStream in = NewsBackend.class.getResourceAsStream("/backend/" + name);
        if (in == null) throw new Status(404);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf" : "text/html; charset=utf-8";
        return new Raw(type, readAll(in));
    }

    private JsonObject article(long id) {
        for (JsonObject a : mArticles) if (a.get("ContentId").getAsLong() == id) return a;
        throw new Status(404);
    }

    private JsonObject known(String token) {
        JsonObject user = mUsers.get(token);
        if (user == null) throw new Status(401);
        return user;
    }

    private static JsonObject success(boolean ok, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Success", ok);
        if (message != null) r.addProperty("Message", message);
        return r;
    }

    private static Set<String> names(JsonObject a, String list, String key) {
        Set<String> names = new HashSet<>();
        if (a.has(list)) for (JsonElement e : a.getAsJsonArray(list)) names.add(str(e, key));
        return names;
    }

    private static Set<String> keywords(JsonObject a) {
        Set<String> words = new HashSet<>(Collections.singleton(str(a, "Tema")));
        for (String k : str(a, "Keywords").split(",")) words.add(k.trim());
        return words;
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String need(Map<String, List<String>> q, String key) {
        if (!q.containsKey(key)) throw new Status(400);
        return q.get(key).get(0);
    }

    private static long millis(String jsonDate) {
        Matcher m = Pattern.compile("\\((-?\\d+)").matcher(jsonDate);
        return m.find() ? Long.parseLong(m.group(1)) : 0;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query or form fields; a '+' stays a '+' (the app's URLs carry it literally). */
    private static Map<String, List<String>> params(String raw) throws IOException {
        Map<String, List<String>> fields = new HashMap<>();
        if (raw != null && !raw.isEmpty()) for (String field : raw.split("&")) {
            int i = field.indexOf('=');
            String key = URLDecoder.decode((i < 0 ? field : field.substring(0, i)).replace("+", "%2B"), "UTF-8");
            fields.computeIfAbsent(key, k -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(field.substring(i + 1).replace("+", "%2B"), "UTF-8"));
        }
        return fields;
    }

    private static JsonObject load(String name) {
        InputStream in = NewsBackend.class.getResourceAsStream("/backend/" + name);
        if (in == null) throw new IllegalStateException("missing /backend/" + name + " on the class path");
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    private static final class Raw {
        final String mType;
        final byte[] mBody;

        Raw(String type, byte[] body) {
            mType = type;
            mBody = body;
        }
    }

    private static final class Status extends RuntimeException {
        final int mCode;

        Status(int code) {
            super("HTTP " + code, null, false, false);
            mCode = code;
        }
    }
}
