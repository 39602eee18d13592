/*
 * Event with tag 2 that carries no data.
 */
package com.cytedex.rhythm.event;

public class PlayerChangeEvent extends IBus.AbsEvent{

    @Override
    public int getTag() {
        return 2;
    }

}
