package work

import workspec.StateModel

/** The token of one run of a work spec: the processor starts and stops the run by it. */
class WorkToken(@JvmField val id: StateModel)
