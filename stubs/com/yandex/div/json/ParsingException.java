// Stand-in for DivKit (not served by the registries here): a parsing failure with its reason.
package com.yandex.div.json;

public class ParsingException extends RuntimeException {
    private final ParsingExceptionReason reason;

    public ParsingException(ParsingExceptionReason reason, String message) {
        super(message);
        this.reason = reason;
    }

    public ParsingExceptionReason getReason() {
        return reason;
    }
}
