/*
 * Checks the generated Thrift adapters against the binary protocol in three ways. A nested
 * CrashEvent written to a byte buffer must read back equal. A small OffTheGridStart must produce
 * exactly the standard binary encoding. Hand-built bytes show how TimeSeries reading treats an
 * unknown field and an unknown enum number. Writer and reader share only byte arrays: the writer's
 * StreamTransport gets just an output stream, and reader() gives one with just an input stream.
 */
package com.dortelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.protocol.BinaryProtocol;
import com.dortelor.com.microsoft.thrifty.transport.StreamTransport;
import com.dortelor.core.model.thrift.CrashEvent;
import com.dortelor.core.model.thrift.GeoLocation;
import com.dortelor.core.model.thrift.LocationProvider;
import com.dortelor.core.model.thrift.OffTheGridStart;
import com.dortelor.core.model.thrift.TimeSeries;
import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.core.model.thrift.Waypoint;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ThriftRoundTripTest {

    /**
     * Builds a read-only transport with no output stream; each call starts a fresh read at the
     * first byte.
     */
    private static BinaryProtocol reader(byte[] bytes) {
        return new BinaryProtocol(new StreamTransport(new ByteArrayInputStream(bytes), null));
    }

    @Test
    public void crashEventWithNestedListsAndMapReadsBackEqual() throws IOException {
        // Insertion-ordered map with a negative value, so the i64 values must keep their sign
        // through the map encoding.
        Map<Byte, Long> referencePoints = new LinkedHashMap<>();
        referencePoints.put((byte) 1, 1_700_000_000_123L);
        referencePoints.put((byte) 4, -5L);
        // Covers the edges of the i16 list of lists: both Short extremes, and an empty inner list
        // between two non-empty ones.
        TimeSeries series = new TimeSeries.Builder()
                .setType(TimeSeriesType.GYROSCOPE)
                .setBaseTimestamp(1_700_000_000_000L)
                .setBaseOffsets(Arrays.asList(0, 20, 40))
                .setI16Measurements(Arrays.asList(
                        Arrays.asList((short) 1, (short) -2, Short.MAX_VALUE),
                        Arrays.<Short>asList(),
                        Arrays.asList(Short.MIN_VALUE)))
                .setAndroidSensorTimestampReferencePoints(referencePoints)
                .build();
        GeoLocation location = new GeoLocation.GeoLocationBuilder()
                .setLatitude(50_850_340)
                .setLongitude(4_351_710)
                .setHorizontalAccuracy((short) 12)
                .setProvider(LocationProvider.FUSED)
                .build();
        Waypoint waypoint = new Waypoint.WaypointBuilder()
                .setLocation(location)
                .setTimestamp(1_700_000_000_500L)
                .setSpeed((short) 83)
                .build();
        CrashEvent event = new CrashEvent.CrashEventBuilder()
                .setTimestamp(1_700_000_001_000L)
                .setWaypoint(waypoint)
                .setSensorData(series)
                .build();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BinaryProtocol writer = new BinaryProtocol(new StreamTransport(null, out));
        CrashEvent.ADAPTER.write(writer, event);
        writer.close();

        // Passes only if the read CrashEvent equals the written one by value, down to the
        // Waypoint, GeoLocation and TimeSeries nested in it.
        assertEquals(event, CrashEvent.ADAPTER.read(reader(out.toByteArray())));
    }

    @Test
    public void writesTheThriftBinaryEncoding() throws IOException {
        OffTheGridStart start = new OffTheGridStart.OffTheGridStartBuilder().setStart(258L).setReason((byte) 7).build();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each field is a type byte (10 for i64, 3 for byte), a big-endian two-byte field id and
        // the value. 258 = 1 × 256 + 2, so the eight i64 bytes end in 1, 2, and the final 0 is the
        // stop byte.
        OffTheGridStart.ADAPTER.write(new BinaryProtocol(new StreamTransport(null, out)), start);

        // i64 field 1, byte field 2, stop
        assertArrayEquals(new byte[] {10, 0, 1, 0, 0, 0, 0, 0, 0, 1, 2, 3, 0, 2, 7, 0}, out.toByteArray());
    }

    @Test
    public void unknownFieldsAreSkippedAndAnUnknownEnumNumberIsAProtocolError() throws IOException {
        // field 9 (a list of two strings) is unknown to TimeSeries; field 1 holds TimeSeriesType 1
        byte[] known = {15, 0, 9, 11, 0, 0, 0, 2, 0, 0, 0, 1, 'a', 0, 0, 0, 0, 8, 0, 1, 0, 0, 0, 1, 0};
        // The bytes are type 15 (list), id 9, element type 11 (string) and count 2, then each
        // string as a four-byte length and its bytes ("a", then one of length 0). The reader must
        // skip all of that to reach the i32 (type 8) field 1 and the stop byte.
        TimeSeries series = (TimeSeries) TimeSeries.ADAPTER.read(reader(known));
        assertEquals(TimeSeriesType.GYROSCOPE, series.type);

        // Field 1 as an i32 of 99, a number no TimeSeriesType has, so reading fails with the
        // PROTOCOL_ERROR kind asserted below.
        byte[] unknownType = {8, 0, 1, 0, 0, 0, 99, 0};
        ThriftException error = assertThrows(ThriftException.class, () -> TimeSeries.ADAPTER.read(reader(unknownType)));
        assertEquals(ThriftException.Kind.PROTOCOL_ERROR, error.kind);
    }
}
