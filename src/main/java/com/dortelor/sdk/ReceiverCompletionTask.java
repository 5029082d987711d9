/*
 * Posted by ReceiverRequest.dispatch onto the receiver's thread handler. It runs handleReceive
 * only when an intent arrived, then undoes what dispatch set up.
 */
package com.dortelor.sdk;

public final class ReceiverCompletionTask implements Runnable {
    public final BaseReceiver.ReceiverRequest request;

    public ReceiverCompletionTask(BaseReceiver.ReceiverRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (BaseReceiver.ReceiverRequest.getIntent(request) != null) {
            BaseReceiver.ReceiverRequest.getReceiver(request).handleReceive(BaseReceiver.ReceiverRequest.getContext(request), BaseReceiver.ReceiverRequest.getIntent(request));
        }

        // Cancelling first keeps the scheduled ReceiverDelayCheck from firing and reporting a
        // delay for handling that has already ended.
        BaseReceiver.ReceiverRequest.cancelPendingDelayCheck(request);

        BaseReceiver.ReceiverRequest.releaseWakeLock(request);

        BaseReceiver.ReceiverRequest.finishResult(request);

        BaseReceiver.ReceiverRequest.logIfSlow(request);
    }
}
