/*
 * Holds one byte array for the frequency-domain render path.
 */
package com.cytedex.rhythm.view;

public class FFTData {
    public byte[] bytes;
    public FFTData(byte[] bytes) {
        this.bytes = bytes;
    }
}
