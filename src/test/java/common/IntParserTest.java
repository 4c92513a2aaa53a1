package common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Numbers from the web pages and the settings: anything that is not a number gives the caller's default. */
@RunWith(RobolectricTestRunner.class)
public class IntParserTest {

    @Test
    public void parseIntFallsBackToTheDefault() {
        assertEquals(320, IntParser.parseInt("320", -1));
        assertEquals(-1, IntParser.parseInt("", -1));
        // A number followed by other text is not parsed in part; the whole string must be a
        // number.
        assertEquals(-1, IntParser.parseInt("12px", -1));
        assertEquals(-1, IntParser.parseInt(null, -1));
        // Without a default, 0 is returned. parse turns null into an empty string.
        assertEquals(0, IntParser.parseInt("x"));
        assertEquals("", IntParser.parse(null));
    }
}
