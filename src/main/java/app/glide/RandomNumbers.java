/*
 * Builds a five-digit int whose digits each fall in 1 to 9, never 0.
 */
package app.glide;

import java.util.Arrays;
import java.util.List;

public abstract class RandomNumbers {

    // Five digits, each picked at random from 1 to 9.
    public static final int buildRandomNumber() {
        List<Integer> items = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9);
        int number = 0;
        for (int round = 0; round < 5; round++) {
            // Each round shifts one decimal place left: digits 3, 7, 1, 9, 2 give 37192, always
            // within 11111 to 99999.
            number = number * 10 + items.get(kotlin.random.Random.Default.nextInt(items.size()));
        }
        return number;
    }
}
