/*
 * Checks Messages.format, which puts one argument in place of {0}, and checks localize when there
 * is no resource bundle.
 */
package app.resource;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void formatPutsTheArgumentInPlaceOfItsPlaceholder() {
        assertEquals("axb", Messages.format("x", "a{0}b"));
    }

    @Test
    public void formatMarksNullAndMissingArgumentsAndKeepsEscapedBraces() {
        assertEquals("a<null>b", Messages.format(null, "a{0}b"));
        // {0} is filled, and {1}, which has no argument, becomes a marker.
        assertEquals("x<missing argument>", Messages.format("x", "{0}{1}"));
        assertEquals("{0}=x", Messages.format("x", "\\{0}={0}"));
        // The first brace stays as text and the second opens the placeholder; in the next case,
        // the unclosed {0 stays as text.
        assertEquals("{x", Messages.format("x", "{{0}"));
        assertEquals("x{0", Messages.format("x", "{0}{0"));
    }

    @Test
    public void withoutABundleLocalizeGivesBackTheKey() {
        assertEquals("clipboard.error", Messages.localize("clipboard.error"));
    }
}
