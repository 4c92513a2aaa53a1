/*
 * Maps the three Priority constants to the ints 0, 1 and 2 and back. The static block fills the
 * HashMap first, then copies each pair into the SparseArray with the value as key, so both lookups
 * agree.
 */
package priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import types.Priority;

public abstract class PriorityMapping {

    private static SparseArray priorityByValue = new SparseArray();
    private static HashMap valueByPriority = new HashMap();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    /**
     * Throws IllegalStateException for null or any Priority outside the three mapped ones.
     */
    public static int toValue(Priority priority) {
        Integer value = (Integer) valueByPriority.get(priority);
        if (value != null) {
            return value.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    /**
     * e.g. 2 gives HIGHEST, while 3 or -1 throws IllegalArgumentException.
     */
    public static Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
