package app.picker.customization;

/** The activity that hosts the picker fragments; BackButtonFragment requires it on attach. */
public interface PickerHost {
}
