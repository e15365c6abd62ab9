package com.android.customization.model.color;

/** A colour pick queued in ColorSectionController.pending: while one waits, a finished pick redraws every grid. */
public final class PendingOperation {
}
