/*
 * Holds one byte array for the time-domain render path.
 */
package com.cytedex.rhythm.view;

public class AudioData {
    public byte[] bytes;
    public AudioData(byte[] bytes) {
        this.bytes = bytes;
    }
}
