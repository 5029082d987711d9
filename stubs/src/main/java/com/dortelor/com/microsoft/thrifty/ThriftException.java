// Stands in for the shaded Thrifty runtime's ThriftException: malformed or unknown data met while reading.
package com.dortelor.com.microsoft.thrifty;

public class ThriftException extends RuntimeException {
    public final Kind kind;

    public ThriftException(Kind kind, String message) {
        super(message);
        this.kind = kind;
    }

    /**
     * Thrifty's Kind has many more values; this stub has only PROTOCOL_ERROR.
     */
    public enum Kind {
        PROTOCOL_ERROR
    }
}
