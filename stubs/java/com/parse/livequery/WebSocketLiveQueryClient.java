/*
 * Subscriptions are kept by request id; opening the socket sends connect, the server's connected
 * answer sends every stored subscription, and later messages find their handling by requestId and
 * run its callbacks posted to the main thread. A failure drops the socket and reports an error to
 * each subscription, so a later connectIfNeeded opens a new socket.
 */
package com.parse.livequery;

import android.os.Handler;
import android.os.Looper;

import com.parse.LiveQueryCodec;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (stubs/) for the LiveQuery client library, over OkHttp's WebSocket. It speaks Parse
 * Server's LiveQuery protocol: connect, then subscribe/unsubscribe by request id; the server
 * answers connected, subscribed, unsubscribed, error, and create/enter/update/leave/delete events.
 */
class WebSocketLiveQueryClient implements ParseLiveQueryClient {
    private final OkHttpClient http = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final String url;
    private final AtomicInteger nextRequestId = new AtomicInteger(1);
    private final Map<Integer, SubscriptionHandling<? extends ParseObject>> subscriptions = new ConcurrentHashMap<>();
    private WebSocket webSocket;
    private volatile boolean connected;

    WebSocketLiveQueryClient(String url) {
        this.url = url;
    }

    @Override
    public <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> handling = new SubscriptionHandling<>(query, nextRequestId.getAndIncrement());
        connectIfNeeded();
        // with the connected answer's resending, so that each subscription is sent once
        synchronized (this) {
            subscriptions.put(handling.requestId, handling);
            if (connected) {
                sendSubscribe(handling);
            }
        }
        return handling;
    }

    @Override
    public <T extends ParseObject> void unsubscribe(ParseQuery<T> query, SubscriptionHandling<T> subscriptionHandling) {
        if (subscriptionHandling == null || subscriptions.remove(subscriptionHandling.requestId) == null) {
            return;
        }
        if (connected) {
            send(message("op", "unsubscribe", "requestId", subscriptionHandling.requestId));
        }
        // This stub reports the unsubscribe at once and ignores the server's unsubscribed answer,
        // whereas the LiveQuery library calls didUnsubscribe only when that answer arrives.
        mainThread.post(subscriptionHandling::didUnsubscribe);
    }

    @Override
    public synchronized void connectIfNeeded() {
        if (webSocket == null) {
            webSocket = http.newWebSocket(new Request.Builder().url(url).build(), new Listener());
        }
    }

    @Override
    public synchronized void disconnect() {
        connected = false;
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    private void sendConnect() {
        JSONObject connect = message("op", "connect", "applicationId", LiveQueryCodec.applicationId(),
                "clientKey", LiveQueryCodec.clientKey());
        putSessionToken(connect);
        send(connect);
    }

    private void sendSubscribe(SubscriptionHandling<? extends ParseObject> handling) {
        JSONObject query = message("className", handling.query.getClassName(), "where", LiveQueryCodec.where(handling.query));
        JSONObject subscribe = message("op", "subscribe", "requestId", handling.requestId, "query", query);
        putSessionToken(subscribe);
        send(subscribe);
    }

    private void putSessionToken(JSONObject message) {
        String token = LiveQueryCodec.sessionToken();
        if (token != null) {
            put(message, "sessionToken", token);
        }
    }

    private synchronized void send(JSONObject message) {
        if (webSocket != null) {
            webSocket.send(message.toString());
        }
    }

    @SuppressWarnings("unchecked")
    private void onMessage(JSONObject message) throws JSONException {
        String op = message.getString("op");
        SubscriptionHandling<ParseObject> handling =
                (SubscriptionHandling<ParseObject>) subscriptions.get(message.optInt("requestId", -1));
        switch (op) {
            case "connected":
                synchronized (this) {
                    connected = true;
                    for (SubscriptionHandling<? extends ParseObject> each : subscriptions.values()) {
                        sendSubscribe(each);
                    }
                }
                break;
            case "subscribed":
                if (handling != null) {
                    mainThread.post(handling::didSubscribe);
                }
                break;
            case "error":
                LiveQueryException error = new LiveQueryException(message.optInt("code"), message.optString("error"));
                if (handling != null) {
                    mainThread.post(() -> handling.didError(error));
                }
                break;
            case "create":
            case "enter":
            case "update":
            case "leave":
            case "delete":
                if (handling != null) {
                    ParseObject object = LiveQueryCodec.decode(message.getJSONObject("object"), handling.query.getClassName());
                    SubscriptionHandling.Event event = SubscriptionHandling.Event.valueOf(op.toUpperCase(Locale.ROOT));
                    mainThread.post(() -> handling.didEvent(event, object));
                }
                break;
            default:
                break;
        }
    }

    private void onFailure(Throwable t) {
        synchronized (this) {
            connected = false;
            webSocket = null;
        }
        LiveQueryException error = new LiveQueryException(-1, String.valueOf(t));
        for (SubscriptionHandling<? extends ParseObject> each : subscriptions.values()) {
            mainThread.post(() -> each.didError(error));
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            sendConnect();
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                WebSocketLiveQueryClient.this.onMessage(new JSONObject(text));
            } catch (JSONException e) {
                WebSocketLiveQueryClient.this.onFailure(e);
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            connected = false;
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            WebSocketLiveQueryClient.this.onFailure(t);
        }
    }

    private static JSONObject message(Object... keysAndValues) {
        JSONObject message = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            put(message, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return message;
    }

    private static void put(JSONObject message, String key, Object value) {
        try {
            message.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
