package com.iflytek.network.core;

/**
 * A request's result; getData() gives what it carries for the screen.
 */
public interface NetworkResult {
    /**
     * Callers cast the returned object to the bean they expect.
     */
    Object getData();
}
