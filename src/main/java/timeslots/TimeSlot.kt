package timeslots

/** Parts of the day. */
enum class TimeSlot { NIGHT, MORNING, AFTERNOON, EVENING }
