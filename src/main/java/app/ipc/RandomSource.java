/*
 * Exposes one Random, created at class load and shared by every caller.
 */
package app.ipc;

import java.util.Random;

public abstract class RandomSource {

    public static final Random RANDOM = new Random();

}
