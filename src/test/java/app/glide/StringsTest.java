/*
 * Checks that every Strings.Key gives non-empty text for both language indexes, 0 and 1, given two
 * sample arguments.
 */
package app.glide;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class StringsTest {

    @Test
    public void everyKeyHasTextInBothLanguages() {
        for (Strings.Key key : Strings.Key.values()) {
            for (int persian = 0; persian < 2; persian++) {
                assertFalse(key + " in language " + persian, Strings.lookup(persian, key, "a", "b").isEmpty());
            }
        }
    }
}
