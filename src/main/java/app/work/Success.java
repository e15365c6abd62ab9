/*
 * Successful work result that compares by output data only; since every instance holds Data.EMPTY,
 * any two Success objects are equal and share one hash code.
 */
package app.work;

import androidx.work.Data;

/**
 * Result signalling that the work completed successfully; carries {@link Data#EMPTY} as
 * output data.
 */
public final class Success extends WorkResult {

    public final Data outputData;

    public Success() {
        this.outputData = Data.EMPTY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a Success never equals a Failure, even with identical output
        // data.
        if (o == null || getClass() != o.getClass()) return false;

        Success success = (Success) o;

        return outputData.equals(success.outputData);
    }

    @Override
    public final int hashCode() {
        int result = Success.class.getName().hashCode();
        result = 31 * result + outputData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Success {" + "mOutputData=" + outputData + '}';
    }
}
