// Stand-in for the runtime's random source.
package random;

import java.util.Random;

public interface RandomProvider {
    Random getRandom();
}
