// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.events;

import com.dortelor.sdk.services.ServiceForegroundMode;

import java.util.Arrays;
import java.util.Map;

public class EventsHelper {

    /** Which sensors to stream (1 accelerometer, 2 gyroscope, 3 magnetic field), at which rates, how long. */
    public static final class SensorConfig {

        public final byte[] sensorTypes;
        public final Map<Byte, Short> sensorRates;
        public final long durationMillis;

        public SensorConfig(byte[] sensorTypes, Map<Byte, Short> sensorRates, long durationMillis) {
            this.sensorTypes = sensorTypes;
            this.sensorRates = sensorRates;
            this.durationMillis = durationMillis;
        }

        public byte[] getSensorTypes() {
            return sensorTypes;
        }

        public Map<Byte, Short> getSensorRates() {
            return sensorRates;
        }

        public long getDurationMillis() {
            return durationMillis;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SensorConfig && Arrays.equals(sensorTypes, ((SensorConfig) o).sensorTypes)
                    && sensorRates.equals(((SensorConfig) o).sensorRates) && durationMillis == ((SensorConfig) o).durationMillis;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(sensorTypes) * 31 + sensorRates.hashCode();
        }
    }

    public static final class ServiceEventFactory {

        public static com.dortelor.sdk.events.ServiceEventFactory create(String name, ServiceForegroundMode mode) {
            return com.dortelor.sdk.events.ServiceEventFactory.create(name, mode);
        }
    }
}
