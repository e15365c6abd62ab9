package stream

import okio.Buffer
import okio.Sink
import okio.Timeout

/** A sink an editor writes one cache value to. */
typealias RequestBodySink = Sink

/** Drops every byte written to it (an editor that no longer owns its entry writes here). */
class DiscardSink : Sink {
    override fun write(source: Buffer, byteCount: Long) = source.skip(byteCount)
    override fun flush() {}
    override fun timeout(): Timeout = Timeout.NONE
    override fun close() {}
}
