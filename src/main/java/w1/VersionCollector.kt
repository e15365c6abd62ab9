package w1

import kotlinx.coroutines.flow.FlowCollector

/** Collects the table version counters. */
fun interface VersionCollector : FlowCollector<IntArray>
