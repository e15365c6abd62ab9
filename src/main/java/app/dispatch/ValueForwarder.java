/*
 * Maps each incoming value to an outcome: a Found with the checker's value when the checker
 * matches, otherwise the shared Missing instance. It sends the outcome through the sink, which
 * must be a ResultChannel or the cast throws.
 */
package app.dispatch;

import app.channel.ResultChannel;
import app.channel.ResultSink;
import app.outcome.Found;
import app.outcome.Missing;
import app.outcome.Outcome;

public final class ValueForwarder {

    public final Checker checker;
    public final ResultSink sink;

    public ValueForwarder(Checker checker, ResultSink sink) {
        this.checker = checker;
        this.sink = sink;
    }

    public final void accept(Object value) {
        Outcome mapped = checker.matches(value)
                ? new Found(checker.value())
                : Missing.INSTANCE;
        ((ResultChannel) sink).send(mapped);
    }
}
