/*
 * Builds IndexNavigator on two abstract step functions, nextOf and previousOf, where -1 means
 * there is no neighbour.
 */
package app.util2;

public abstract class BoundedIndexNavigator implements t1.IndexNavigator {
    @Override
    public int findPreviousValid(int i) {
        // Returns the previous index only if that index has a previous index of its own. If
        // previousOf(5)=4 and previousOf(4)=-1, the result is -1.
        int j = previousOf(i);
        if (j == -1) {
            return -1;
        }
        int k = previousOf(j);
        if (k == -1) {
            return -1;
        }
        return j;
    }

    @Override
    public int findNextValid(int index) {
        int n = nextOf(index);
        if (n == -1) {
            return -1;
        }
        return nextOf(n) == -1 ? -1 : n;
    }

    @Override public int nextIndex(int i) { return nextOf(i); }
    @Override public int previousIndex(int i) { return previousOf(i); }

    // Subclasses must implement these:
    public abstract int nextOf(int i);
    public abstract int previousOf(int i);
}
