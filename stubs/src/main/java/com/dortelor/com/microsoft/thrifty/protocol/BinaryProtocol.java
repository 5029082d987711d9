// Stands in for the shaded Thrifty runtime's BinaryProtocol: the Thrift binary encoding (big-endian; field = type
// byte + i16 id, stop = 0; list/set = element type + i32 size; map = key type + value type + i32 size;
// string = i32 length + UTF-8; bool = one byte; double = IEEE 754 bits as i64).
package com.dortelor.com.microsoft.thrifty.protocol;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.transport.Transport;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class BinaryProtocol extends Protocol implements Closeable {
    private final Transport transport;
    private final byte[] buffer = new byte[8];

    /**
     * Takes only the transport: Thrifty's BinaryProtocol also accepts string and container length
     * limits, which this stub never checks; here only negative sizes are rejected.
     */
    public BinaryProtocol(Transport transport) {
        this.transport = transport;
    }

    @Override
    public void a(int fieldId, byte typeId) throws IOException {
        a(typeId);
        a((short) fieldId);
    }

    @Override
    public void a() throws IOException {
        a((byte) 0);
    }

    @Override
    public void a(byte elementType, int size) throws IOException {
        a(elementType);
        a(size);
    }

    @Override
    public void a(byte keyType, byte valueType, int size) throws IOException {
        a(keyType);
        a(valueType);
        a(size);
    }

    @Override
    public void a(boolean value) throws IOException {
        a(value ? (byte) 1 : (byte) 0);
    }

    @Override
    public void a(byte value) throws IOException {
        buffer[0] = value;
        transport.write(buffer, 0, 1);
    }

    @Override
    public void a(short value) throws IOException {
        writeBigEndian(value, 2);
    }

    @Override
    public void a(int value) throws IOException {
        writeBigEndian(value, 4);
    }

    @Override
    public void a(long value) throws IOException {
        writeBigEndian(value, 8);
    }

    @Override
    public void a(double value) throws IOException {
        a(Double.doubleToLongBits(value));
    }

    @Override
    public void a(String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        a(bytes.length);
        transport.write(bytes, 0, bytes.length);
    }

    @Override
    public FieldMetadata b() throws IOException {
        byte typeId = g();
        return new FieldMetadata(typeId, typeId == 0 ? 0 : h());
    }

    @Override
    public MapMetadata c() throws IOException {
        byte keyType = g();
        byte valueType = g();
        return new MapMetadata(keyType, valueType, readSize());
    }

    @Override
    public ListMetadata d() throws IOException {
        byte elementType = g();
        return new ListMetadata(elementType, readSize());
    }

    @Override
    public boolean f() throws IOException {
        return g() == 1;
    }

    @Override
    public byte g() throws IOException {
        readFully(buffer, 1);
        return buffer[0];
    }

    @Override
    public short h() throws IOException {
        return (short) readBigEndian(2);
    }

    @Override
    public int i() throws IOException {
        return (int) readBigEndian(4);
    }

    @Override
    public long j() throws IOException {
        return readBigEndian(8);
    }

    @Override
    public double k() throws IOException {
        return Double.longBitsToDouble(j());
    }

    @Override
    public String l() throws IOException {
        byte[] bytes = new byte[readSize()];
        readFully(bytes, bytes.length);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void flush() throws IOException {
        transport.flush();
    }

    @Override
    public void close() throws IOException {
        transport.close();
    }

    private int readSize() throws IOException {
        int size = i();
        if (size < 0) {
            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Negative size: " + size);
        }
        return size;
    }

    private void writeBigEndian(long value, int count) throws IOException {
        for (int n = 0; n < count; n++) {
            buffer[n] = (byte) (value >>> (8 * (count - 1 - n)));
        }
        transport.write(buffer, 0, count);
    }

    private long readBigEndian(int count) throws IOException {
        readFully(buffer, count);
        long value = 0;
        for (int n = 0; n < count; n++) {
            value = (value << 8) | (buffer[n] & 0xff);
        }
        // sign-extend the narrower types
        int shift = 64 - 8 * count;
        return (value << shift) >> shift;
    }

    private void readFully(byte[] target, int count) throws IOException {
        int done = 0;
        while (done < count) {
            int n = transport.read(target, done, count - done);
            if (n < 0) {
                throw new EOFException();
            }
            done += n;
        }
    }
}
