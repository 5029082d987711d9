// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// callers: the SDK's writer is the Thrift binary protocol.
package com.dortelor.sdk.util;

import com.dortelor.com.microsoft.thrifty.protocol.BinaryProtocol;
import com.dortelor.com.microsoft.thrifty.transport.Transport;

public class ThriftProtocol extends BinaryProtocol {

    public ThriftProtocol(Transport transport) {
        super(transport);
    }
}
