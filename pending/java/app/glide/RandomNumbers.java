package app.glide;

import java.util.Iterator;
import java.util.List;

public abstract class RandomNumbers {

    // Five digits, each picked at random from 1 to 9.
    public static final int buildRandomNumber() {
        // Only 1 to 9 are candidates, so no digit is zero and the result always lies between 11111
        // and 99999.
        List items = v4.m_2.h(1, 2, 3, 4, 5, 6, 7, 8, 9);
        int number = 0;
        // The range 1..5 only counts five rounds; its value is read and dropped.
        Iterator iterator = new k5.c_2(1, 5).iterator();
        while (iterator.hasNext()) {
            ((v4.c0_2) iterator).b();
            number = number * 10 + ((Number) v4.m_2.B(items, i5.c_2.m)).intValue();
        }
        return number;
    }

    public static final int absoluteValue(int receiver) {
        return Math.abs(receiver);
    }
}
