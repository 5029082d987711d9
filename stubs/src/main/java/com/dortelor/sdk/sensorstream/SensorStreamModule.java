// Stand-in for the Dortelor SDK's SensorStreamModule (renamed vendor code, missing from the tree), written from the
// events its callers post: SENSORS_START (1, with an EventsHelper.SensorConfig) streams the configured sensors
// through the SensorStreamController, SENSORS_STOP (2) ends it.
package com.dortelor.sdk.sensorstream;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.EventListener;
import com.dortelor.sdk.events.EventsHelper;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.util.Config;

import java.util.Map;

@InjectUsing(handlerName = "sensor-stream")
public class SensorStreamModule implements Module {

    public final EventBus2 eventBus;
    public final Config handler;
    public final SensorStreamController controller;

    public SensorStreamModule(EventBus2 eventBus, Config handler, SensorStreamController controller) {
        this.eventBus = eventBus;
        this.handler = handler;
        this.controller = controller;
    }

    @Override
    public void subscribe() {
        EventListener listener = new EventListener(handler, "sensor-stream") {
            @Override
            public void onEvent(Event event) {
                if (event.getType() == 1 && event.getPayload() instanceof EventsHelper.SensorConfig) {
                    controller.start((EventsHelper.SensorConfig) event.getPayload());
                } else if (event.getType() == 2) {
                    controller.stop();
                }
            }
        };
        eventBus.subscribe(1, listener);
        eventBus.subscribe(2, listener);
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    @Override
    public void onKillswitchActivated() {
        controller.stop();
    }
}
