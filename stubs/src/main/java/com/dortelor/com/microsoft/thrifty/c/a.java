// Stands in for the shaded Thrifty runtime's protocol utility (vendor-obfuscated name of ProtocolUtil).
package com.dortelor.com.microsoft.thrifty.c;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.c;
import com.dortelor.com.microsoft.thrifty.a.d;
import com.dortelor.com.microsoft.thrifty.a.e;

import java.io.IOException;

public final class a {
    private a() {
    }

    // skip: reads past one value of the given type id
    public static void a(e protocol, byte typeId) throws IOException {
        switch (typeId) {
            case 2: protocol.f(); break;
            case 3: protocol.g(); break;
            case 4: protocol.k(); break;
            case 6: protocol.h(); break;
            case 8: protocol.i(); break;
            case 10: protocol.j(); break;
            case 11: protocol.l(); break;
            case 12:
                while (true) {
                    b field = protocol.b();
                    if (field.b == 0) {
                        break;
                    }
                    a(protocol, field.b);
                }
                break;
            case 13:
                d map = protocol.c();
                for (int i = 0; i < map.c; i++) {
                    a(protocol, map.a);
                    a(protocol, map.b);
                }
                break;
            case 14:
            case 15:
                // a set has the same header as a list in the binary encoding
                c list = protocol.d();
                for (int i = 0; i < list.b; i++) {
                    a(protocol, list.a);
                }
                break;
            default:
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unrecognized type id: " + typeId);
        }
    }
}
