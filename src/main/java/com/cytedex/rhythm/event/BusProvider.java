package com.cytedex.rhythm.event;

import com.blankj.rxbus.RxBus;

/**
 * The app's one event bus, handing the work to RxBus. Callbacks are added by subscribe, so
 * register has nothing to do; unregister drops every callback of the subscriber.
 */
public class BusProvider implements IBus {

    private static final BusProvider BUS = new BusProvider();

    public static BusProvider getBus() {
        return BUS;
    }

    @Override
    public void register(Object object) {
    }

    @Override
    public void unregister(Object object) {
        RxBus.getDefault().unregister(object);
    }

    @Override
    public void post(AbsEvent event) {
        RxBus.getDefault().post(event);
    }

    @Override
    public void postSticky(AbsEvent event) {
        RxBus.getDefault().postSticky(event);
    }

    public <T> void subscribe(Object subscriber, RxBus.Callback<T> callback) {
        RxBus.getDefault().subscribe(subscriber, callback);
    }
}
