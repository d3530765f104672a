/*
 * Maps a requested value of 0 to 5 onto 1 to 6 by matching it against each table entry minus one.
 * Any other value, such as 7 or -1, yields 1.
 */
package app.util2;

public abstract class SampleSizeResolverLarge {
  public static int resolveScale(int requestedSize) {
    int[] targetsLarge = {1, 2, 3, 4, 5, 6};
    for (int s = 0; s < 6; s++) {
      int target = targetsLarge[s];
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
