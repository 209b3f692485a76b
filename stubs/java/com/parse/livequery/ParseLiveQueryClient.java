package com.parse.livequery;

import com.parse.LiveQueryCodec;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.net.URI;

/**
 * Stand-in (stubs/) for the LiveQuery client library: subscribes Parse queries on Parse Server's
 * LiveQuery server and hands each event to the subscription's callbacks.
 */
public interface ParseLiveQueryClient {

    <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query);

    /** Ends a subscription; a null handling (nothing subscribed) does nothing. */
    <T extends ParseObject> void unsubscribe(ParseQuery<T> query, SubscriptionHandling<T> subscriptionHandling);

    void connectIfNeeded();

    void disconnect();

    final class Factory {
        private Factory() {
        }

        /** A client for the LiveQuery server at the Parse server's address (ws:// for http://). */
        public static ParseLiveQueryClient getClient() {
            return getClient(URI.create(LiveQueryCodec.server().replaceFirst("^http", "ws")));
        }

        public static ParseLiveQueryClient getClient(URI uri) {
            return new WebSocketLiveQueryClient(uri.toString());
        }
    }
}
