/*
 * Stores one subscription's query, request id and callbacks; the client fires them through the did
 * methods.
 */
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in (stubs/) for the LiveQuery client library: the callbacks of one subscription. Every
 * callback runs on the main thread.
 */
public class SubscriptionHandling<T extends ParseObject> {

    public enum Event { CREATE, ENTER, UPDATE, LEAVE, DELETE }

    public interface HandleEventCallback<T extends ParseObject> {
        void onEvent(ParseQuery<T> query, T object);
    }

    public interface HandleEventsCallback<T extends ParseObject> {
        void onEvents(ParseQuery<T> query, Event event, T object);
    }

    public interface HandleErrorCallback<T extends ParseObject> {
        void onError(ParseQuery<T> query, LiveQueryException exception);
    }

    public interface HandleSubscribeCallback<T extends ParseObject> {
        void onSubscribe(ParseQuery<T> query);
    }

    public interface HandleUnsubscribeCallback<T extends ParseObject> {
        void onUnsubscribe(ParseQuery<T> query);
    }

    final ParseQuery<T> query;
    final int requestId;
    private final Map<Event, HandleEventCallback<T>> eventCallbacks = new EnumMap<>(Event.class);
    private HandleEventsCallback<T> eventsCallback;
    private HandleErrorCallback<T> errorCallback;
    private HandleSubscribeCallback<T> subscribeCallback;
    private HandleUnsubscribeCallback<T> unsubscribeCallback;

    SubscriptionHandling(ParseQuery<T> query, int requestId) {
        this.query = query;
        this.requestId = requestId;
    }

    /**
     * Each setter here replaces the callback set before for its slot, unlike the LiveQuery
     * library, where every call adds another callback and all of them run.
     */
    public SubscriptionHandling<T> handleEvent(Event event, HandleEventCallback<T> callback) {
        eventCallbacks.put(event, callback);
        return this;
    }

    public SubscriptionHandling<T> handleEvents(HandleEventsCallback<T> callback) {
        eventsCallback = callback;
        return this;
    }

    public SubscriptionHandling<T> handleError(HandleErrorCallback<T> callback) {
        errorCallback = callback;
        return this;
    }

    public SubscriptionHandling<T> handleSubscribe(HandleSubscribeCallback<T> callback) {
        subscribeCallback = callback;
        return this;
    }

    public SubscriptionHandling<T> handleUnsubscribe(HandleUnsubscribeCallback<T> callback) {
        unsubscribeCallback = callback;
        return this;
    }

    void didEvent(Event event, T object) {
        HandleEventCallback<T> callback = eventCallbacks.get(event);
        if (callback != null) {
            callback.onEvent(query, object);
        }
        if (eventsCallback != null) {
            eventsCallback.onEvents(query, event, object);
        }
    }

    void didError(LiveQueryException exception) {
        if (errorCallback != null) {
            errorCallback.onError(query, exception);
        }
    }

    void didSubscribe() {
        if (subscribeCallback != null) {
            subscribeCallback.onSubscribe(query);
        }
    }

    void didUnsubscribe() {
        if (unsubscribeCallback != null) {
            unsubscribeCallback.onUnsubscribe(query);
        }
    }
}
