/*
 * Failed work result whose equality depends only on its output data, so any two Failure instances
 * are equal because both hold Data.EMPTY.
 */
package app.work;

import androidx.work.Data;

/**
 * Result signalling that the work failed; carries {@link Data#EMPTY} as output data.
 */
public final class Failure extends WorkResult {

    public final Data outputData;

    public Failure() {
        this.outputData = Data.EMPTY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Failure failure = (Failure) o;

        return outputData.equals(failure.outputData);
    }

    @Override
    public final int hashCode() {
        // Seeding with the class name hash makes a Failure and a Success with the same output data
        // hash differently.
        int result = Failure.class.getName().hashCode();
        result = 31 * result + outputData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Failure {" + "mOutputData=" + outputData + '}';
    }
}
