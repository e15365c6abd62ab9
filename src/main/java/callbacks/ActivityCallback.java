package callbacks;

/** Marks the activity that the picker's sections call back into (CustomizationPickerActivity). */
public interface ActivityCallback {
}
