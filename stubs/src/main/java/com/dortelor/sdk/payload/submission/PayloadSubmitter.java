// Stand-in for the Dortelor SDK's PayloadSubmitter (renamed vendor code, missing from the tree), written from its
// callers: the events the SDK publishes are queued and uploaded, one gzip'd binary Thrift CorrelatedEvent per
// POST to <sdk_base_url>events with the SDK user's bearer token; what fails stays queued for the next submission.
// Submission runs when 50 events are queued, on PAYLOAD_FORCE_SUBMISSION (31), SUBMIT_BATCHED_PAYLOADS (57) and
// on EventBus.flush().
package com.dortelor.sdk.payload.submission;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.core.model.event.CorrelatedEvent;
import com.dortelor.okhttp3.Callback;
import com.dortelor.okhttp3.Response;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.EventListener;
import com.dortelor.sdk.injection.ServiceLocator;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.net.HttpClientManager;
import com.dortelor.sdk.net.request.RequestFactory;
import com.dortelor.sdk.util.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@InjectUsing(componentName = "PayloadSubmitter", handlerName = "payload-submitter")
public class PayloadSubmitter implements Module {

    public static final int BATCH_SIZE = 50;

    /** A payload announced with PAYLOAD_READY (30): its type and the payload itself. */
    public static final class SubmissionPayload {

        public final String type;
        public final Object payload;

        public SubmissionPayload(String type, Object payload) {
            this.type = type;
            this.payload = payload;
        }
    }

    public final Config handler;
    public final Logger logger;
    private final List<CorrelatedEvent> queue = new ArrayList<>();
    private boolean submitting;

    public PayloadSubmitter(Config handler, Logger logger) {
        this.handler = handler;
        this.logger = logger;
    }

    public void enqueue(CorrelatedEvent event) {
        boolean full;
        synchronized (this) {
            queue.add(event);
            full = queue.size() >= BATCH_SIZE;
        }
        if (full) {
            submit();
        }
    }

    public synchronized int getQueuedCount() {
        return queue.size();
    }

    public void submit() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendNext();
            }
        });
    }

    private void sendNext() {
        final CorrelatedEvent event;
        synchronized (this) {
            if (submitting || queue.isEmpty()) {
                return;
            }
            submitting = true;
            event = queue.get(0);
        }
        RequestFactory requests = ServiceLocator.get(RequestFactory.class);
        ServiceLocator.get(HttpClientManager.class)
                .execute(requests.buildAuthorizedRequest("events", event, CorrelatedEvent.ADAPTER))
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Response response) {
                        done(event, true);
                    }

                    @Override
                    public void onFailure(IOException e) {
                        logger.warn(e, "Event upload failed");
                        done(event, false);
                    }
                });
    }

    private void done(CorrelatedEvent event, boolean delivered) {
        synchronized (this) {
            submitting = false;
            if (!delivered) {
                return;
            }
            queue.remove(event);
        }
        submit();
    }

    @Override
    public void subscribe() {
        EventListener listener = new EventListener(handler, "payload-submitter") {
            @Override
            public void onEvent(Event event) {
                sendNext();
            }
        };
        ServiceLocator.get(EventBus2.class).subscribe(31, listener);
        ServiceLocator.get(EventBus2.class).subscribe(57, listener);
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    @Override
    public synchronized void onKillswitchActivated() {
        queue.clear();
    }
}
