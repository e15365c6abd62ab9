package app.dispatch;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;

/**
 * Tracks constraints as a flow of their state and answers retry and availability questions
 * against a given work spec.
 */
public interface ResultSource {

    Flow toResult(Constraints spec);

    boolean canRetry(WorkSpec latest);

    boolean isAvailable(WorkSpec state);
}
