package app.work

import androidx.work.WorkRequest
import androidx.work.impl.model.WorkSpec
import java.util.UUID

/** A built work request: its id, spec and tags. */
class WallpaperFeedViewHolder(id: UUID, spec: WorkSpec, tags: Set<String>) : WorkRequest(id, spec, tags)
