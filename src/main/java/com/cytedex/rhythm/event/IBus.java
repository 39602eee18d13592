/*
 * Event bus contract: objects register and unregister themselves, and AbsEvent subclasses, each
 * identified by an int tag, are posted normally or sticky.
 */
package com.cytedex.rhythm.event;

public interface IBus {
    void register(Object object);

    void unregister(Object object);

    void post(AbsEvent event);

    void postSticky(AbsEvent event);

    abstract class AbsEvent {
        public abstract int getTag();
    }
}
