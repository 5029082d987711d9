// Stands in for the vendor's thrift struct TripConfiguration (absent from the sources): the per-transport-mode trip settings in SdkConfiguration. It carries no fields;
// fields of other writers are skipped on read.
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class TripConfiguration implements Struct {
    public static final Adapter<TripConfiguration, Builder> ADAPTER = new TripConfigurationAdapter();

    @Override
    public boolean equals(Object other) {
        return other instanceof TripConfiguration;
    }

    @Override
    public int hashCode() {
        return 16777619;
    }

    @Override
    public String toString() {
        return "TripConfiguration{}";
    }

    public static final class Builder {
        public TripConfiguration build() {
            return new TripConfiguration();
        }
    }

    private static final class TripConfigurationAdapter implements Adapter<TripConfiguration, Builder> {
        @Override
        public TripConfiguration read(Protocol protocol) throws IOException {
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return new Builder().build();
                }
                ProtocolUtil.skip(protocol, field.typeId);
            }
        }

        @Override
        public void write(Protocol protocol, TripConfiguration struct) throws IOException {
            protocol.a();
        }
    }
}
