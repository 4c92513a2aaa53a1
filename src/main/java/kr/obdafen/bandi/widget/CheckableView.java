package kr.obdafen.bandi.widget;

import android.widget.Checkable;

/**
 * A view with a checked state, as click handlers read it from the clicked view.
 */
public interface CheckableView extends Checkable {
}
