package app.perf

/** Network traffic reader that PerfMonitor holds beside its byte baselines; nothing is read from it yet. */
class TrafficLoader
