/*
 * Checks the rules that the user tasks rely on: how Settings falls back to defaults when the file
 * is absent or holds bad values, how the position label is formatted for each unit on the two
 * rulers, and how the two rulers' menus stay in step when either ruler is shown or hidden.
 */
package com.draredex.nruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.FileWriter;

import org.junit.Test;

/**
 * The rules the jobs in JobsTest rest on: settings fallbacks, label formats, and both menus kept in step.
 */
public class RulesTest extends RulerTestBase {

    @Test
    public void settingsFallBackToDefaultsAndKeepTheLeastLength() throws Exception {
        Settings none = new Settings(null);
        assertEquals(new Point(240, 300), none.getVerticalLocation());
        assertEquals(96f, none.getPixelPerInch(), 0);

        // A width below 60 is raised to 60 while a height of 30 is kept; a value that does not
        // parse falls back to its default, here 400 and an x of 300; "true" in lower case reads as
        // false while "True" reads as true; keys absent from the file take their defaults.
        try (FileWriter out = new FileWriter(SETTINGS)) {
            out.write("HorizontalWidth=30\nHorizontalHeight=30\nVerticalHeight=tall\n"
                    + "HorizontalLocationX=left\nHorizontalLocationY=10\n"
                    + "HorizontalVisible=true\nVerticalAlwaysOnTop=True\n");
        }
        Settings read = new Settings(null);
        assertEquals(60, read.getHorizontalWidth());
        assertEquals(30, read.getHorizontalHeight());
        assertEquals(400, read.getVerticalHeight());
        assertEquals(new Point(300, 10), read.getHorizontalLocation());
        assertFalse(read.getHorizontalVisible());
        assertTrue(read.getVerticalAlwaysOnTop());
        assertEquals("Pixels", read.getVerticalUnit());
        assertEquals(60, read.getVerticalWidth());
    }

    @Test
    public void labelsShowTheUnitOnTheHorizontalRulerAndTheNumberAloneOnTheVertical() throws Exception {
        start();
        // At the default 96 ppi, 192 px is 2 inches, 5.08 cm and 12 picas at 6 per inch; the
        // horizontal label adds the unit's name, and the vertical one shows the number only.
        String[][] units = { { "I", "2.00 Inches", "2.00" }, { "C", "5.08 Centimeters", "5.08" },
                { "A", "12.00 Picas", "12.00" } };
        for (String[] unit : units) {
            int code = KeyEvent.getExtendedKeyCodeForChar(unit[0].charAt(0));
            key(nr.hr, code, 0);
            key(nr.vr, code, 0);
            mouse(nr.hr, MouseEvent.MOUSE_MOVED, 192, 50, MouseEvent.NOBUTTON);
            mouse(nr.vr, MouseEvent.MOUSE_MOVED, 30, 192, MouseEvent.NOBUTTON);
            assertEquals(unit[1], nr.hr.rulerPane.posLabel.getText());
            assertEquals(unit[2], nr.vr.rulerPane.posLabel.getText());
        }
    }

    @Test
    public void bothMenusFollowWhatTheOtherRulerDoes() throws Exception {
        start();
        // hiding the vertical ruler from its own menu shows the horizontal one
        key(nr.vr, KeyEvent.VK_V, 0);
        assertFalse(nr.vr.isVisible());
        assertTrue(nr.hr.menu.mHorizontal.isSelected());
        assertFalse(nr.hr.menu.mVertical.isSelected());
        // the horizontal menu shows it again
        key(nr.hr, KeyEvent.VK_V, 0);
        assertTrue(nr.vr.isVisible() && nr.hr.isVisible());

        // the vertical menu hides the horizontal ruler and leaves that ruler's menu as it was
        key(nr.vr, KeyEvent.VK_H, 0);
        assertFalse(nr.hr.isVisible());
        assertTrue(nr.hr.menu.mHorizontal.isSelected());
    }
}
