/* Stand-in for the maker's base library (served by no registry): a failed request. */
package com.viterbi.common.exception;

public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
