/*
 * Event with tag 1 carrying an int states value, fixed by the constructor.
 */
package com.cytedex.rhythm.event;

public class TimeChangeEvent extends IBus.AbsEvent{
    int states;
    public int getStates() {
        return states;
    }

    public TimeChangeEvent(int states) {
        this.states=states;
    }

    @Override
    public int getTag() {
        return 1;
    }
}
