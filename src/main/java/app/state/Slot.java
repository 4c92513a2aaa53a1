/*
 * Package-local base type for the slots that StateFlowImpl walks after updates.
 */
package app.state;

import flowinternal.AbstractSlot;

abstract class Slot extends AbstractSlot {

}
