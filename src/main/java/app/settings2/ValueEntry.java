/*
 * Immutable record of a position, a label and the PageSource it belongs to.
 */
package app.settings2;

public final class ValueEntry {

    public final int position;
    public final String label;
    public final PageSource owner;

    public ValueEntry(int position, String label, PageSource owner) {
        this.position = position;
        this.label = label;
        this.owner = owner;
    }
}
