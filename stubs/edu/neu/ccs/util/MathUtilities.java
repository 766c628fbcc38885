/* Stand-in for the Java Power Tools library's MathUtilities. */
package edu.neu.ccs.util;

import java.util.concurrent.ThreadLocalRandom;

public class MathUtilities {

    // a random int from low to high, both included
    public static int randomInt(int low, int high) {
        return ThreadLocalRandom.current().nextInt(low, high + 1);
    }
}
