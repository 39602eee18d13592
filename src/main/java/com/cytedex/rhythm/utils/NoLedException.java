/*
 * Checked exception declared by the LED manager's creation path; its constructors pass an optional
 * message and cause on to Exception.
 */
package com.cytedex.rhythm.utils;

public class NoLedException extends Exception {

    public NoLedException() {
    }

    public NoLedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NoLedException(String detailMessage) {
        super(detailMessage);
    }

    public NoLedException(Throwable throwable) {
        super(throwable);
    }
}
