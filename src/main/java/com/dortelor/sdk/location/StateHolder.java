/*
 * Holds one State value, which starts as State.of(null) and returns to it on reset.
 */
package com.dortelor.sdk.location;

import com.dortelor.sdk.util.State;

public class StateHolder {
    public State state;

    public StateHolder() {
        this.state = State.of(null);
    }

    public final State getState() {
        return this.state;
    }

    public final void setState(State state) {
        this.state = state;
    }

    public final void reset() {
        this.state = State.of(null);
    }
}
