/*
 * Checked exception declared by the LED manager's creation path; its constructors only pass an
 * optional message and cause on to Exception.
 */
package com.cytedex.rhythm.utils;

public class NoCameraException extends Exception {

    public NoCameraException() {
    }

    public NoCameraException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NoCameraException(String detailMessage) {
        super(detailMessage);
    }

    public NoCameraException(Throwable throwable) {
        super(throwable);
    }
}
