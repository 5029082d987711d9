// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;

/** The payloads one source yields, each with the callback to tell. */
public abstract class PayloadSource implements Iterable<Pair<Payload, PayloadCallback>> {
}
