/*
 * End-to-end tests, one for each task a user performs. Each builds the rulers through start(),
 * sends key and mouse events or clicks menu items on the event thread, and then asserts on window
 * bounds, labels, menu check states and, for drawing, on screen captures or offscreen paints.
 * Modal dialogs are opened with later() so the test thread can answer them. Calls that end the JVM
 * run under exit(), which turns System.exit into an exception. The default layout assumed
 * throughout is a 400 by 60 horizontal ruler at (300, 240) and a 60 by 400 vertical ruler at (240,
 * 300).
 */
package com.draredex.nruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * One test for each job a user does with the rulers, each through new NRuler() as main starts it.
 */
public class JobsTest extends RulerTestBase {

    /**
     * Background colours expected for the ruler that has the focus and for the other one.
     */
    static final Color STRONG = new Color(249, 246, 35), PALE = new Color(251, 255, 155);

    @Test
    public void startShowsBothRulersWithTheirControls() throws Exception {
        start();
        // Defaults with no settings file: the horizontal ruler spans x 300 to 700 and the vertical
        // one spans y 300 to 700, so the two touch only at the corner point (300, 300).
        assertEquals(new Rectangle(300, 240, 400, 60), nr.hr.getBounds());
        assertEquals(new Rectangle(240, 300, 60, 400), nr.vr.getBounds());
        for (JFrame ruler : new JFrame[] { nr.hr, nr.vr }) {
            assertTrue(ruler.isVisible() && ruler.isUndecorated());
            Container pane = ruler.getContentPane();
            // Component order is fixed: close mark, minimize mark, slider, position label; later
            // tests reach the slider as rulerPane.getComponent(2) and the minimize mark as
            // component 1.
            assertEquals("X", ((JLabel) pane.getComponent(0)).getText());
            assertEquals("_", ((JLabel) pane.getComponent(1)).getText());
            assertTrue(pane.getComponent(2) instanceof JSlider);
            assertTrue(pane.getComponent(3) instanceof JLabel);
        }
        assertEquals("Pixels", nr.hr.rulerPane.unit);
        assertEquals("Pixels", nr.vr.rulerPane.unit);
        assertTrue(nr.hr.menu.mPixels.isSelected() && nr.vr.menu.mPixels.isSelected());
        assertTrue(nr.hr.menu.mHorizontal.isSelected() && nr.hr.menu.mVertical.isSelected());
        assertTrue(nr.vr.menu.mHorizontal.isSelected() && nr.vr.menu.mVertical.isSelected());
        assertFalse(nr.hr.menu.mAlwaysOnTop.isSelected() || nr.vr.menu.mAlwaysOnTop.isSelected());
        assertFalse(nr.hr.isAlwaysOnTop() || nr.vr.isAlwaysOnTop());
    }

    @Test
    public void mouseOverARulerShowsItsPosition() throws Exception {
        start();
        mouse(nr.hr, MouseEvent.MOUSE_MOVED, 192, 50, MouseEvent.NOBUTTON);
        // The horizontal ruler reads the x coordinate and names the unit, while the vertical one
        // reads y and shows the number alone; both are 192 here, in pixels.
        assertEquals("192 Pixels", nr.hr.rulerPane.posLabel.getText());
        mouse(nr.vr, MouseEvent.MOUSE_MOVED, 30, 192, MouseEvent.NOBUTTON);
        assertEquals("192", nr.vr.rulerPane.posLabel.getText());
    }

    @Test
    public void unitKeysAndMenuItemsChangeTheUnit() throws Exception {
        start();
        BufferedImage pixels = shot(nr.hr);
        key(nr.hr, KeyEvent.VK_I, 0);
        assertEquals("Inches", nr.hr.rulerPane.unit);
        assertTrue(nr.hr.menu.mInches.isSelected());
        // The screen is captured before and after, and the repaint is awaited by polling rather
        // than asserted at once, because painting happens later on the event thread.
        waitFor("ticks repainted in inches", () -> !same(pixels, shot(nr.hr)));

        edt(nr.vr.menu.mPicas::doClick);
        assertEquals("Picas", nr.vr.rulerPane.unit);
        assertTrue(nr.vr.menu.mPicas.isSelected() && !nr.vr.menu.mPixels.isSelected());
    }

    @Test
    public void dragKeysAndEdgeMoveARuler() throws Exception {
        start();
        mouse(nr.hr, MouseEvent.MOUSE_PRESSED, 300, 50, MouseEvent.BUTTON1);
        mouse(nr.hr, MouseEvent.MOUSE_DRAGGED, 305, 57, MouseEvent.BUTTON1);
        // Dragging moves the frame by the mouse's offset from the press point: pressed at (300,
        // 50) and dragged to (305, 57), so (300, 240) becomes (305, 247); Ctrl+Right then adds 1
        // to x.
        assertEquals(new Point(305, 247), nr.hr.getLocation());
        key(nr.hr, KeyEvent.VK_RIGHT, InputEvent.CTRL_DOWN_MASK);
        assertEquals(new Point(306, 247), nr.hr.getLocation());
        // S sends the horizontal ruler to x 0 and the vertical one to y 0, keeping the other
        // coordinate as it was.
        key(nr.hr, KeyEvent.VK_S, 0);
        assertEquals(new Point(0, 247), nr.hr.getLocation());
        key(nr.vr, KeyEvent.VK_UP, InputEvent.CTRL_DOWN_MASK);
        assertEquals(new Point(240, 299), nr.vr.getLocation());
        key(nr.vr, KeyEvent.VK_S, 0);
        assertEquals(new Point(240, 0), nr.vr.getLocation());
        // The vertical drag from (30, 100) to (33, 104) moves (240, 0) by (3, 4) to (243, 4).
        mouse(nr.vr, MouseEvent.MOUSE_PRESSED, 30, 100, MouseEvent.BUTTON1);
        mouse(nr.vr, MouseEvent.MOUSE_DRAGGED, 33, 104, MouseEvent.BUTTON1);
        assertEquals(new Point(243, 4), nr.vr.getLocation());
    }

    @Test
    public void arrowsAndSlidersResizeARuler() throws Exception {
        start();
        // Plain Left shortens the horizontal ruler by 1 px (400 to 399) and plain Down lengthens
        // the vertical one (400 to 401); the sliders then set the length outright while the
        // location stays.
        key(nr.hr, KeyEvent.VK_LEFT, 0);
        assertEquals(399, nr.hr.getWidth());
        key(nr.vr, KeyEvent.VK_DOWN, 0);
        assertEquals(401, nr.vr.getHeight());
        edt(() -> ((JSlider) nr.hr.rulerPane.getComponent(2)).setValue(250));
        assertEquals(new Rectangle(300, 240, 250, 60), nr.hr.getBounds());
        edt(() -> ((JSlider) nr.vr.rulerPane.getComponent(2)).setValue(300));
        assertEquals(new Rectangle(240, 300, 60, 300), nr.vr.getBounds());
    }

    @Test
    public void marksDrawBlueAtTheMouseAndRedAcrossTheMiddle() throws Exception {
        start();
        // M stores the last mouse point; the blue is sampled at x 100 half-way down the 60 px
        // ruler (y 25), and R's red on the vertical ruler is sampled at y 200, the middle of its
        // 400 px.
        mouse(nr.hr, MouseEvent.MOUSE_MOVED, 100, 50, MouseEvent.NOBUTTON);
        key(nr.hr, KeyEvent.VK_M, 0);
        assertEquals(new Point(100, 50), nr.hr.rulerPane.doMarkPoint);
        waitFor("blue mark", () -> new Color(shot(nr.hr).getRGB(100, 25)).equals(Color.BLUE));
        key(nr.vr, KeyEvent.VK_R, 0);
        waitFor("red mark", () -> new Color(shot(nr.vr).getRGB(5, 200)).equals(Color.RED));
    }

    @Test
    public void keysShowAndHideTheRulers() throws Exception {
        start();
        // H toggles the horizontal ruler from either ruler; the vertical ruler's menu clears its
        // Horizontal item when that ruler hides, and a second H from the vertical ruler shows it
        // again with both menus checked.
        key(nr.hr, KeyEvent.VK_H, 0);
        assertFalse(nr.hr.isVisible());
        assertTrue(nr.vr.isVisible());
        assertFalse(nr.vr.menu.mHorizontal.isSelected());
        key(nr.vr, KeyEvent.VK_H, 0);
        assertTrue(nr.hr.isVisible());
        assertTrue(nr.hr.menu.mHorizontal.isSelected() && nr.hr.menu.mVertical.isSelected());
        edt(nr.hr.menu.mVertical::doClick);
        assertFalse(nr.vr.isVisible());
    }

    @Test
    public void alwaysOnTopFollowsTheCheckbox() throws Exception {
        start();
        // The T key and the menu item toggle the same state, and only the ruler whose key or menu
        // is used changes; the vertical one stays as it was.
        key(nr.hr, KeyEvent.VK_T, 0);
        assertTrue(nr.hr.menu.mAlwaysOnTop.isSelected() && nr.hr.isAlwaysOnTop());
        edt(nr.hr.menu.mAlwaysOnTop::doClick);
        assertFalse(nr.hr.menu.mAlwaysOnTop.isSelected() || nr.hr.isAlwaysOnTop());
        assertFalse(nr.vr.isAlwaysOnTop());
    }

    @Test
    public void pixelsPerInchAsksAgainOnBadTextAndSetsBothRulers() throws Exception {
        start();
        // The pixels-per-inch prompt is modal, so it is opened with later(); "ninety" is answered
        // with an error message pane, after which the prompt comes back and takes 72.
        FutureTask<Void> click = later(nr.hr.menu.mPPI::doClick);
        answer("ninety", "OK");
        assertEquals(JOptionPane.ERROR_MESSAGE, answer(null, "OK").getMessageType());
        answer("72", "OK");
        click.get(10, TimeUnit.SECONDS);
        // Both rulers take the new value and both menu items show it, printed here as 72, while
        // the Mac default in the last test reads 72.0; at 72 ppi, 144 px is 2.00 inches.
        assertEquals(72f, nr.hr.rulerPane.ppi, 0);
        assertEquals(72f, nr.vr.rulerPane.ppi, 0);
        assertEquals("Pixel per inch=72", nr.hr.menu.mPPI.getText());
        assertEquals("Pixel per inch=72", nr.vr.menu.mPPI.getText());
        edt(nr.hr.menu.mInches::doClick);
        edt(nr.vr.menu.mInches::doClick);
        mouse(nr.hr, MouseEvent.MOUSE_MOVED, 144, 50, MouseEvent.NOBUTTON);
        assertEquals("2.00 Inches", nr.hr.rulerPane.posLabel.getText());
        mouse(nr.vr, MouseEvent.MOUSE_MOVED, 30, 144, MouseEvent.NOBUTTON);
        assertEquals("2.00", nr.vr.rulerPane.posLabel.getText());

        click = later(nr.vr.menu.mPPI::doClick);
        // Cancel leaves the value at 72 and the menu text unchanged.
        answer("50", "Cancel");
        click.get(10, TimeUnit.SECONDS);
        assertEquals(72f, nr.hr.rulerPane.ppi, 0);
        assertEquals("Pixel per inch=72", nr.vr.menu.mPPI.getText());

        // at 90 ppi a pica is 15 px, and each one gets its labelled tick on both rulers
        click = later(nr.vr.menu.mPPI::doClick);
        answer("90", "OK");
        click.get(10, TimeUnit.SECONDS);
        key(nr.hr, KeyEvent.VK_A, 0);
        key(nr.vr, KeyEvent.VK_A, 0);
        // The panes are painted into offscreen images of the default sizes instead of being
        // captured from the screen, so the check does not depend on what is drawn over or around
        // the windows.
        BufferedImage h = new BufferedImage(400, 60, BufferedImage.TYPE_INT_RGB);
        BufferedImage v = new BufferedImage(60, 400, BufferedImage.TYPE_INT_RGB);
        edt(() -> nr.hr.rulerPane.paintComponent(h.createGraphics()));
        edt(() -> nr.vr.rulerPane.paintComponent(v.createGraphics()));
        // Positions 15, 30 and so on up to 390, each multiple of 15 below 400, are sampled at row
        // 50 of the horizontal ruler and column 50 of the vertical one.
        for (int p = 15; p < 400; p += 15) {
            // a tick differs from the background 4 px on
            assertTrue("pica tick at " + p, h.getRGB(p, 50) != h.getRGB(p + 4, 50));
            assertTrue("pica tick at " + p, v.getRGB(50, p) != v.getRGB(50, p + 4));
        }
    }

    @Test
    public void converterFillsTheOtherFields() throws Exception {
        start();
        key(nr.hr, KeyEvent.VK_U, 0);
        UnitConverter uc = showing(UnitConverter.class);
        // Each value is the same length, 1.5 inches at 96 ppi: 144 px, 3.81 cm, 9 picas at 6 per
        // inch and 108 points at 72 per inch. Typing any one must fill all the others, each with
        // four decimals.
        Map<String, String> inch = new LinkedHashMap<>();
        inch.put("txt_pixels", "144.0000");
        inch.put("txt_inches", "1.5000");
        inch.put("txt_CMs", "3.8100");
        inch.put("txt_picas", "9.0000");
        inch.put("txt_points", "108.0000");
        for (String typed : inch.keySet()) {
            type(uc, typed, inch.get(typed));
            for (String other : inch.keySet()) {
                assertEquals(typed + " -> " + other, inch.get(other), field(uc, other, JTextField.class).getText());
            }
        }
        // Text that is not a number clears the other fields and shows a red error label; after ppi
        // is set to 72, 144 px reads 2.0000 inches.
        type(uc, "txt_pixels", "12a");
        assertEquals("", field(uc, "txt_inches", JTextField.class).getText());
        assertEquals(Color.RED, field(uc, "lbl_error", JLabel.class).getForeground());
        assertTrue(field(uc, "lbl_error", JLabel.class).getText().startsWith("Enter a valid number"));
        type(uc, "txt_ppi", "72");
        type(uc, "txt_pixels", "144");
        assertEquals("2.0000", field(uc, "txt_inches", JTextField.class).getText());
    }

    @Test
    public void converterOnItsOwnTakesThePpiFromTheSettings() throws Exception {
        // Started on its own through main, the converter shows the ppi from the settings, and with
        // no settings file that is 96.0; 144 px is then 1.5000 inches.
        UnitConverter.main(new String[0]);
        UnitConverter uc = showing(UnitConverter.class);
        assertEquals("96.0", field(uc, "txt_ppi", JTextField.class).getText());
        type(uc, "txt_pixels", "144");
        assertEquals("1.5000", field(uc, "txt_inches", JTextField.class).getText());
    }

    @Test
    public void helpTellsHowTheRulersAreUsedAndCloses() throws Exception {
        start();
        edt(nr.hr.menu.mHelp::doClick);
        Help help = showing(Help.class);
        // Each phrase must appear in the help text; the trailing space ties a single key letter
        // such as "S " to its entry in the key list.
        String text = child(help, JTextArea.class, t -> true).getText();
        for (String told : new String[] { "Drag", "Right-click", "Left / Right", "Up / Down",
                "Ctrl + arrows", "S ", "H / V", "T ", "P, I, C, A", "M ", "R ", "U ", "Pixel per inch" }) {
            assertTrue(told, text.contains(told));
        }
        press(help, "Close");
        assertFalse(help.isShowing());
    }

    @Test
    public void aboutNamesTheProgramAndCloses() throws Exception {
        start();
        // About is modal and owned by the ruler whose menu opened it, so the click is started with
        // later(), and its get() returns only after OK closes the dialog.
        FutureTask<Void> click = later(nr.vr.menu.mAbout::doClick);
        About about = showing(About.class);
        assertTrue(about.isModal());
        assertEquals(nr.vr, about.getOwner());
        assertTrue(child(about, JLabel.class, l -> l.getText().equals("NRuler (Screen Ruler)")) != null);
        press(about, "OK");
        click.get(10, TimeUnit.SECONDS);
        assertFalse(about.isShowing());
    }

    @Test
    public void exitSavesWhatTheNextStartRestores() throws Exception {
        start();
        // A session of changes: width 300, moved right by 1, unit Inches, horizontal always-on-top
        // switched on and off again, vertical always-on-top on, vertical ruler hidden, ppi 72.
        // Exit must save them all.
        edt(() -> ((JSlider) nr.hr.rulerPane.getComponent(2)).setValue(300));
        key(nr.hr, KeyEvent.VK_RIGHT, InputEvent.CTRL_DOWN_MASK);
        key(nr.hr, KeyEvent.VK_I, 0);
        key(nr.hr, KeyEvent.VK_T, 0);
        key(nr.hr, KeyEvent.VK_T, 0);
        key(nr.vr, KeyEvent.VK_T, 0);
        key(nr.hr, KeyEvent.VK_V, 0);
        FutureTask<Void> click = later(nr.hr.menu.mPPI::doClick);
        answer("72", "OK");
        click.get(10, TimeUnit.SECONDS);
        exit(nr.hr.menu.mExit::doClick);
        String saved = new String(Files.readAllBytes(SETTINGS.toPath()));
        // The saved text must hold the key spelled HorizontalAlwaysOnTop and no key spelled
        // HorizontalAwaysOnTop.
        assertTrue(saved, saved.contains("HorizontalAlwaysOnTop=False"));
        assertFalse(saved, saved.contains("HorizontalAwaysOnTop"));

        // A fresh NRuler, started after the windows are disposed, reads the file written by Exit;
        // each saved change must come back, including x 301 from the Ctrl+Right move.
        disposeWindows();
        start();
        assertEquals(new Rectangle(301, 240, 300, 60), nr.hr.getBounds());
        assertEquals("Inches", nr.hr.rulerPane.unit);
        assertTrue(nr.hr.menu.mInches.isSelected());
        assertFalse(nr.hr.isAlwaysOnTop());
        assertTrue(nr.vr.isAlwaysOnTop() && nr.vr.menu.mAlwaysOnTop.isSelected());
        assertFalse(nr.vr.isVisible() || nr.hr.menu.mVertical.isSelected());
        assertEquals(72f, nr.vr.rulerPane.ppi, 0);

        edt(nr.vr.menu.mCMs::doClick);
        // The close mark's tooltip names its ruler, and clicking it saves the settings as Exit
        // does, so the Centimeters unit chosen just before is found in the file.
        JLabel close = (JLabel) nr.vr.rulerPane.getComponent(0);
        assertTrue(close.getToolTipText().contains("Vertical"));
        exit(() -> close.dispatchEvent(new MouseEvent(close, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1)));
        saved = new String(Files.readAllBytes(SETTINGS.toPath()));
        assertTrue(saved, saved.contains("VerticalUnit=Centimeters"));
    }

    @Test
    public void minimizeMarkIconifiesTheRuler() throws Exception {
        start();
        // The click goes to the minimize mark, component 1, and only that mark's own window is
        // iconified.
        mouse(nr.hr.rulerPane.getComponent(1), MouseEvent.MOUSE_CLICKED, 2, 2, MouseEvent.BUTTON1);
        assertEquals(Frame.ICONIFIED, nr.hr.getExtendedState());
        assertEquals(Frame.NORMAL, nr.vr.getExtendedState());
    }

    @Test
    public void theFocusedRulerIsStrongYellow() throws Exception {
        start();
        // Focus goes to the horizontal ruler first, so the move to the vertical one is a real
        // change of focus; the colours are polled because focus events arrive later.
        focus(nr.hr);
        focus(nr.vr);
        waitFor("vertical strong", () -> nr.vr.getBackground().equals(STRONG)
                && nr.hr.getBackground().equals(PALE));
        focus(nr.hr);
        waitFor("horizontal strong", () -> nr.hr.getBackground().equals(STRONG)
                && nr.vr.getBackground().equals(PALE));
    }

    @Test
    public void macRulersStartAt72PixelsPerInch() throws Exception {
        // toolkit and fonts come up under the real os.name
        new JLabel().getFontMetrics(new Font("Tahoma", Font.PLAIN, 10));
        String os = System.getProperty("os.name");
        // os.name is changed only around start() and restored in finally, so a failure cannot
        // leave later tests running as if on a Mac.
        System.setProperty("os.name", "Mac OS X");
        try {
            start();
        } finally {
            System.setProperty("os.name", os);
        }
        assertTrue(nr.hr instanceof RulerHorizontalMac);
        assertTrue(nr.vr instanceof RulerVerticalMac);
        assertEquals(72f, nr.vr.rulerPane.ppi, 0);
        // On a Mac the menu text is expected to read 72.0, unlike the 72 that a user types in the
        // ppi test.
        assertEquals("Pixel per inch=72.0", nr.hr.menu.mPPI.getText());
        key(nr.hr, KeyEvent.VK_I, 0);
        mouse(nr.hr, MouseEvent.MOUSE_MOVED, 144, 50, MouseEvent.NOBUTTON);
        assertEquals("2.00 Inches", nr.hr.rulerPane.posLabel.getText());
    }

    /**
     * Captures the screen area under the ruler's bounds, so anything covering the window would be
     * in the image too; Robot's checked AWTException is wrapped so the helper can be called inside
     * lambdas.
     */
    static BufferedImage shot(JFrame ruler) {
        try {
            return new Robot().createScreenCapture(ruler.getBounds());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads every pixel of both images as arrays, using a's width and height, and compares them.
     */
    static boolean same(BufferedImage a, BufferedImage b) {
        int w = a.getWidth(), h = a.getHeight();
        return Arrays.equals(a.getRGB(0, 0, w, h, null, 0, w), b.getRGB(0, 0, w, h, null, 0, w));
    }

    /** Asks for the focus until it comes, as a click on the component gives it. */
    static void focus(Component c) throws Exception {
        // Stops when the component owns the focus, or, for a window, when it is the focused
        // window, or after 100 tries 50 ms apart, about five seconds; it does not fail on its own,
        // so callers must check.
        for (int i = 0; i < 100 && !c.isFocusOwner() && !(c instanceof Window && ((Window) c).isFocused()); i++) {
            edt(c::requestFocus);
            Thread.sleep(50);
        }
    }

    /**
     * Reads a private field of the converter by reflection; the cast throws ClassCastException if
     * the field is not of the asked type.
     */
    static <T> T field(UnitConverter uc, String name, Class<T> type) throws Exception {
        Field f = UnitConverter.class.getDeclaredField(name);
        f.setAccessible(true);
        return type.cast(f.get(uc));
    }

    /** Gives the field the keyboard focus, as a user's click does, then types the text. */
    static void type(UnitConverter uc, String name, String text) throws Exception {
        JTextField f = field(uc, name, JTextField.class);
        focus(f);
        assertTrue(name + " focused", f.hasFocus());
        edt(() -> f.setText(text));
    }

    static void exit(Action action) throws Exception {
        // The current manager is kept so the finally block can put it back.
        SecurityManager none = System.getSecurityManager();
        // checkPermission allows everything, so restoring the old manager and the rest of the test
        // keep working, while checkExit throws instead of ending the JVM; that exception passes
        // through edt and lands in the catch below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            edt(action);
            // Reached only if the action returned without calling System.exit.
            throw new AssertionError("the program did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
    }
}
