/*
 * Event with tag 4; MainActivity posts it just before exiting the process.
 */
package com.cytedex.rhythm.event;

public class FinishEvent extends IBus.AbsEvent {

    @Override
    public int getTag() {
        return 4;
    }

}
