/*
 * An exception that keeps one fixed int code beside its message, read back through getCode.
 */
package com.obvadex.network.exception;

/**
 * A failed request: the envelope's non-zero code and msg, the HTTP status, or a local code for
 * network and parse failures.
 */
public class ApiException extends Exception {

    /** Local codes: the server could not be reached, or its answer could not be read. */
    public static final int NETWORK_ERROR = 1001;
    public static final int PARSE_ERROR = 1002;

    /**
     * Set once by the constructor. Any int is accepted, so a server code could equal 1001 or 1002.
     */
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
