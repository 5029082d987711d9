// Stand-in for the sensor aggregator the Dortelor SDK uses without its native resampling library (missing from the
// tree), written from its caller SensorStreamController: listens to one sensor at the given rate (Hz) on its own
// thread and hands full chunks to BaseSensorAggregator.
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.sensorstream.BaseSensorAggregator;
import com.dortelor.sdk.util.Clock;

public class SimpleSensorAggregator extends BaseSensorAggregator {

    private final SensorManager sensorManager;
    private final Guard guard;
    private final int rate;
    private HandlerThread thread;

    public SimpleSensorAggregator(Context context, byte type, Sensor sensor, Logger logger, Clock clock,
                                  EventBus2 eventBus, Guard guard, ThriftUtil thriftUtil, int rate) {
        super(sensor, eventBus, type, logger, thriftUtil, clock, rate);
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.guard = guard;
        this.rate = rate;
    }

    @Override
    public synchronized void startInternal() {
        if (thread != null) {
            return;
        }
        guard.acquire();
        thread = new HandlerThread("sent:SimpleSensor");
        thread.start();
        sensorManager.registerListener(this, getSensor(), 1000000 / rate, new Handler(thread.getLooper()));
    }

    @Override
    public synchronized void stopInternal(StopCallback callback) {
        if (thread == null) {
            return;
        }
        sensorManager.unregisterListener(this);
        dispatchSensorData(true);
        thread.quitSafely();
        thread = null;
        guard.release();
        callback.onStop();
    }
}
