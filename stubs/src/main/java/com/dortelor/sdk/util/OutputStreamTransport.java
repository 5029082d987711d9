// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import com.dortelor.com.microsoft.thrifty.transport.StreamTransport;

import java.io.OutputStream;

public class OutputStreamTransport extends StreamTransport {

    public OutputStreamTransport(OutputStream out) {
        super(null, out);
    }
}
