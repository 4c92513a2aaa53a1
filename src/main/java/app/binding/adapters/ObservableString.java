/*
 * ObservableField for strings; create() starts with an empty string, the no-argument constructor
 * with null.
 */
package app.binding.adapters;

import androidx.databinding.ObservableField;

public class ObservableString extends ObservableField {
    public static ObservableString create() {
        return new ObservableString("");
    }

    public ObservableString() {
    }

    public ObservableString(String value) {
        super(value);
    }
}
