// Stands in for the shaded Thrifty runtime's ProtocolUtil (readable name of c.a).
package com.dortelor.com.microsoft.thrifty.util;

import com.dortelor.com.microsoft.thrifty.c.a;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;

import java.io.IOException;

public final class ProtocolUtil {
    private ProtocolUtil() {
    }

    public static void skip(Protocol protocol, byte typeId) throws IOException {
        a.a(protocol, typeId);
    }
}
