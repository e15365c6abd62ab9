package pickerbar;

/** An activity that holds the picker's bottom action bar for its fragments (BottomBarFragment). */
public interface PickerBarHost {
}
