package app.glide;

import java.util.Iterator;
import java.util.List;

public abstract class RandomNumbers {

    // Five digits, each picked at random from 1 to 9.
    public static final int buildRandomNumber() {
        // Only 1 to 9 are candidates, so no digit is zero and the result always lies between 11111
        // and 99999.
        List items = kotlin.collections.CollectionsKt.listOf(1, 2, 3, 4, 5, 6, 7, 8, 9);
        int number = 0;
        // The range 1..5 only counts five rounds; its value is read and dropped.
        Iterator iterator = new kotlin.ranges.IntRange(1, 5).iterator();
        while (iterator.hasNext()) {
            ((kotlin.collections.IntIterator) iterator).nextInt();
            number = number * 10 + ((Number) kotlin.collections.CollectionsKt.random(items, kotlin.random.Random.Default)).intValue();
        }
        return number;
    }

    public static final int absoluteValue(int receiver) {
        return Math.abs(receiver);
    }
}
