// Stands in for the vendor's thrift enum TimeSeriesType (absent from the sources): the sensor a time series was sampled from. Wire numbers chosen here.
package com.dortelor.core.model.thrift;

public enum TimeSeriesType {
    ACCELEROMETER(0),
    GYROSCOPE(1),
    MAGNETOMETER(2),
    BAROMETER(3);

    public final int value;

    TimeSeriesType(int value) {
        this.value = value;
    }

    public static TimeSeriesType findByValue(int value) {
        for (TimeSeriesType constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
