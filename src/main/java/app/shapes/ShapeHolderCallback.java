package app.shapes;

import app.work.DataBlock;

import kotlin.coroutines.Continuation;

/** A suspending job on a shape named by a string: returns its result, or COROUTINE_SUSPENDED. */
public interface ShapeHolderCallback {
    Object execute(String name, DataBlock block, Continuation<?> continuation);
}
