/*
 * Lets native code fetch the current sample buffer and report when a buffer is full.
 */
package com.dortelor.sdk.sensorstream;

import com.dortelor.sdk.DontObfuscate;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBuffer;

@DontObfuscate
public interface NativeSensorDataHandler {

    SensorDataBuffer getSensorDataBuffer();

    void onSensorDataBufferFull(SensorDataBuffer sensorDataBuffer);
}
