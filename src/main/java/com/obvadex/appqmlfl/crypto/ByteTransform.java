/*
 * Contract for a transform that maps a byte array to another, given an extra int mem.
 */
package com.obvadex.appqmlfl.crypto;

public interface ByteTransform {
    byte[] transform(byte[] input, int mem) ;
}
