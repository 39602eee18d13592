package com.cytedex.rhythm;

/**
 * Binding variable ids, as the generated bindings use them (the data-binding compiler writes this in
 * a normal build).
 */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int click = 2;
    public static final int event = 3;
    public static final int record = 4;
    public static final int vm = 5;
}
