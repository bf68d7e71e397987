// Stand-in for the runtime's default random: the current thread's Random.
package random;

import java.util.concurrent.ThreadLocalRandom;

public final class Randoms {
    public static final RandomProvider defaultProvider = ThreadLocalRandom::current;
}
