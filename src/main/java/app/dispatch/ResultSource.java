package app.dispatch;

import app.request.WorkRequest;
import app.spec.RequestSpec;
import app.state.StateSource;

/**
 * Turns a spec into a work request and answers retry and availability questions against a given
 * state.
 */
public interface ResultSource {

    WorkRequest toResult(RequestSpec spec);

    boolean canRetry(StateSource latest);

    boolean isAvailable(StateSource state);
}
