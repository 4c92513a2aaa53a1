/*
 * Holds one state value and replaces it under a lock. A sequence counter lets a single update pass
 * run while later updates only mark that it must look again. Null is stored as NullValue.
 */
package app.state;

import flowinternal.AbstractSlot;
import flowinternal.AbstractStateHolder;
import flowinternal.NullValue;

import core.Unit;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.Volatile;

import org.jetbrains.annotations.Nullable;

import runtime.Intrinsics;

final class StateFlowImpl extends AbstractStateHolder implements MutableValue {

    private int sequence;

    @Volatile
    @Nullable
    private volatile Object _state;

    /**
     * Bound by field name to _state when the class loads, so renaming that field breaks the class.
     */
    private static final AtomicReferenceFieldUpdater stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl.class, Object.class, "_state");

    public StateFlowImpl(Object initialState) {
        this._state = initialState;
    }

    private boolean compareAndSet(Object expected, Object newState) {
        int curSequence;
        AbstractSlot[] curSlots;
        synchronized (this) {
            Object oldState = stateUpdater.get(this);
            if (expected != null && !Intrinsics.areEqual(oldState, expected)) {
                return false;
            }
            // Setting a value equal to the current one returns at once without touching the
            // sequence.
            if (Intrinsics.areEqual(oldState, newState)) {
                return true;
            }
            stateUpdater.set(this, newState);
            int seq = this.sequence;
            // An odd sequence means another update is already running; it will pick up the new state
            if ((seq & 1) != 0) {
                this.sequence = seq + 2;
                return true;
            }
            // Reaching here means the sequence was even, that is idle; this pass makes it odd and
            // sets it even again when it ends. Example: 0 becomes 1; a concurrent update sees 1
            // and makes it 3; the pass then sees 3 instead of 1, re-reads the slots, loops once
            // more and stores 4.
            curSequence = seq + 1;
            this.sequence = curSequence;
            curSlots = getSlots();
            Unit unit = Unit.INSTANCE;
        }
        while (true) {
            Slot[] slots = (Slot[]) curSlots;
            if (slots != null) {
                for (Slot slot : slots) {
                }
            }
            synchronized (this) {
                int seq = this.sequence;
                if (seq != curSequence) {
                    AbstractSlot[] newSlots = getSlots();
                    Unit unit = Unit.INSTANCE;
                    curSequence = seq;
                    curSlots = newSlots;
                } else {
                    this.sequence = curSequence + 1;
                    return true;
                }
            }
        }
    }

    @Override
    public void setValue(Object value) {
        // Null is mapped so that the expected null passed below can mean no comparison.
        if (value == null) {
            value = NullValue.INSTANCE;
        }
        compareAndSet(null, value);
    }
}
