package entries;

/** One value of a picker. */
public final class PickerEntry {
    public final int value;

    public PickerEntry(int value) {
        this.value = value;
    }
}
