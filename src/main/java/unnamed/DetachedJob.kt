package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** A job that completes only when told to; with a null parent it belongs to no other job. */
class DetachedJob(parent: Job?) : CompletableJob by Job(parent)
