/*
 * Maps a requested value of 0, 1 or 2 onto 1, 2 or 3 by matching it against each table entry minus
 * one. Anything else, such as 5 or -1, yields 1.
 */
package app.util2;

public abstract class SampleSizeResolverSmall {
    public static int resolveScale(int requestedSize) {
        int[] targetsSmall = {1, 2, 3};
        for (int i = 0; i < 3; ++i) {
            int target = targetsSmall[i];
            int scale = target - 1;
            if (target == 0) {
                throw null;
            }
            if (scale == requestedSize) {
                return target;
            }
        }
        return 1;
    }
}
