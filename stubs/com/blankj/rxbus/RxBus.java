// Stand-in for com.blankj.rxbus.RxBus (the RxBus library, not served by any registry).
// A small event bus: callbacks are matched to events by the type parameter of RxBus.Callback<T>,
// delivery happens on the main thread, sticky events also reach callbacks that subscribe later.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RxBus {

    public interface Callback<T> {
        void onEvent(T t);
    }

    private static final RxBus DEFAULT = new RxBus();

    private final Map<Object, List<Callback>> subscribers = new HashMap<>();
    private final Map<Class<?>, Object> stickyEvents = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        List<Object> stickies;
        synchronized (this) {
            List<Callback> callbacks = subscribers.get(subscriber);
            if (callbacks == null) {
                callbacks = new ArrayList<>();
                subscribers.put(subscriber, callbacks);
            }
            callbacks.add(callback);
            stickies = new ArrayList<>(stickyEvents.values());
        }
        Class<?> type = eventType(callback);
        for (Object event : stickies) {
            if (type.isInstance(event)) {
                deliver(callback, event);
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<Callback> targets = new ArrayList<>();
        synchronized (this) {
            for (List<Callback> callbacks : subscribers.values()) {
                for (Callback callback : callbacks) {
                    if (eventType(callback).isInstance(event)) {
                        targets.add(callback);
                    }
                }
            }
        }
        for (Callback callback : targets) {
            deliver(callback, event);
        }
    }

    public void postSticky(Object event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Callback callback, final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onEvent(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onEvent(event));
        }
    }

    /** The T of the callback's class, read from its generic superinterface RxBus.Callback<T>. */
    private static Class<?> eventType(Callback callback) {
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Callback.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                return (Class<?>) arg;
            }
        }
        return Object.class;
    }
}
