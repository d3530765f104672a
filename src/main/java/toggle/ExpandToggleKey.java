/*
 * Immutable value pairing an id with an index. Two keys are equal exactly when both fields match,
 * so the type can serve as a key in hash maps and sets.
 */
package toggle;

import helpers.StringBuilderHelper;

public final class ExpandToggleKey {
    public final int id;
    public final int index;

    public ExpandToggleKey(int id, int index) {
        this.id = id;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpandToggleKey)) {
            return false;
        }
        ExpandToggleKey key = (ExpandToggleKey) other;
        // The id is compared first, and the index only when the ids agree.
        if (this.id != key.id) {
            return false;
        }
        return this.index == key.index;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * id + index, which is consistent with equals. For example, id 2 and index 3
        // give 65, since Integer.hashCode returns the int itself.
        return Integer.hashCode(this.index) + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb;
        sb = new StringBuilder("ToggleExpandCollapse(id=");
        sb.append(this.id);
        sb.append(", index=");
        return StringBuilderHelper.append(sb, this.index, ")");
    }
}
