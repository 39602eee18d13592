/*
 * Checked exception declared by the LED manager's creation path; its four constructors only pass
 * an optional message and cause on to Exception.
 */
package com.cytedex.rhythm.utils;

public class CameraOpenException extends Exception {

    public CameraOpenException() {
    }

    public CameraOpenException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public CameraOpenException(String detailMessage) {
        super(detailMessage);
    }

    public CameraOpenException(Throwable throwable) {
        super(throwable);
    }
}
