/*
 * Factory for MutableValue that, like setValue, stores a null initial state as NullValue so the
 * holder never keeps a raw null.
 */
package app.state;

import flowinternal.NullValue;

import symbols.Sentinel;

public abstract class StateFlows {

    private static final Sentinel pendingMarker = new Sentinel("PENDING");

    private static final Sentinel noneMarker = new Sentinel("NONE");

    public static MutableValue create(Object initialState) {
        if (initialState == null) {
            return new StateFlowImpl(NullValue.INSTANCE);
        }
        return new StateFlowImpl(initialState);
    }

}
