package com.smart.socket.exception;

/**
 * A message could not be encoded from the values given.
 */
public class CodecException extends Exception {

    public CodecException(String message) {
        super(message);
    }
}
