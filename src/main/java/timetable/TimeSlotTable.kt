package timetable

/** Maps a time of day to the index of its TimeSlot. */
fun interface TimeSlotTable {
    fun slotIndex(hour: Int, minute: Int, minuteOfDay: Int): Int
}
