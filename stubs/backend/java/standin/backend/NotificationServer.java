/**
 * Stands in for the notification server of the news backend, mounted at "/notif/". It answers the
 * JSON POSTs of closer.com.notiflib.ws.EasyNotificationClient (device, click, inapp, location, quiz:
 * bodies with AppID, DeviceID, AppUserID and the call's own fields) and keeps each body it received.
 * An in-app request gets the first message of /backend/inapp.json whose DataBegin..DataFinish holds
 * its Date ({} when none), with {base} in the Link replaced by this backend's base URL.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationServer implements HttpHandler {
    private final JsonArray mMessages;
    private final Map<String, List<JsonObject>> mReceived = new HashMap<>();

    public NotificationServer() {
        mMessages = new JsonParser().parse(new InputStreamReader(NotificationServer.class.getResourceAsStream("/backend/inapp.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        for (String yPath : new String[]{"device", "click", "inapp", "location", "quiz"}) {
            mReceived.put(yPath, new CopyOnWriteArrayList<JsonObject>());
        }
    }

    @Override
    public void handle(HttpExchange pExchange) throws IOException {
        final String yPath = pExchange.getRequestURI().getPath().substring("/notif/".length());
        final List<JsonObject> yReceived = mReceived.get(yPath);
        String yAnswer = "\"OK\"";
        int yCode = 200;

        if (yReceived == null || !pExchange.getRequestMethod().equals("POST")) {
            yCode = 404;
        } else {
            final JsonObject yBody = new JsonParser().parse(new InputStreamReader(pExchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            yReceived.add(yBody);
            if (yPath.equals("inapp")) {
                yAnswer = inAppMessage(yBody.get("Date").getAsString(), "http://" + pExchange.getRequestHeaders().getFirst("Host") + "/").toString();
            }
        }

        final byte[] yBytes = yAnswer.getBytes(StandardCharsets.UTF_8);
        pExchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        pExchange.sendResponseHeaders(yCode, yBytes.length);
        pExchange.getResponseBody().write(yBytes);
        pExchange.close();
    }

    private JsonObject inAppMessage(final String pDate, final String pBase) {
        for (JsonElement yElement : mMessages) {
            final JsonObject yMessage = yElement.getAsJsonObject().deepCopy();
            if (pDate.compareTo(yMessage.get("DataBegin").getAsString()) >= 0 && pDate.compareTo(yMessage.get("DataFinish").getAsString()) <= 0) {
                yMessage.addProperty("Link", yMessage.get("Link").getAsString().replace("{base}", pBase));
                return yMessage;
            }
        }
        return new JsonObject();
    }

    /** The in-app messages served (from /backend/inapp.json); tests may change them. */
    public JsonArray messages() {
        return mMessages;
    }

    public List<JsonObject> registrations() {
        return mReceived.get("device");
    }

    public List<JsonObject> clicks() {
        return mReceived.get("click");
    }

    public List<JsonObject> inAppRequests() {
        return mReceived.get("inapp");
    }

    public List<JsonObject> locations() {
        return mReceived.get("location");
    }

    public List<JsonObject> quizAnswers() {
        return mReceived.get("quiz");
    }
}
