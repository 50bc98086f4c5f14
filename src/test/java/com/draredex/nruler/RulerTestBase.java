/*
 * Shared harness for the ruler tests. Each test starts with no settings file, builds an NRuler the
 * way main does, and drives it by dispatching synthetic key and mouse events and by running
 * actions on the Swing event thread. Helpers wait for windows and conditions with a bounded poll,
 * find components by walking container trees, and answer JOptionPane dialogs. After each test
 * every window is disposed and the settings file deleted, so state written by one test never
 * reaches the next.
 */
package com.draredex.nruler;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the rulers as main does, with no NRuler.settings in the working directory (target/),
 * drives them with events, and disposes every window afterwards.
 */
public abstract class RulerTestBase {

    /**
     * A relative path, so it resolves against the working directory the tests run in.
     */
    static final File SETTINGS = new File("NRuler.settings");

    NRuler nr;

    interface Action {
        void run() throws Exception;
    }

    @Before
    public void removeSettings() {
        SETTINGS.delete();
    }

    @After
    public void removeWindowsAndSettings() throws Exception {
        disposeWindows();
        SETTINGS.delete();
    }

    static void disposeWindows() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    NRuler start() {
        nr = new NRuler();
        return nr;
    }

    /**
     * invokeAndWait cannot pass a checked exception out of the Runnable, so it is caught on the
     * event thread, kept in the one-slot array and rethrown on the calling thread; runtime
     * exceptions take this path too.
     */
    static void edt(Action action) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /** Runs an action that opens a modal dialog; get() waits until the dialog is closed. */
    static FutureTask<Void> later(Runnable action) {
        // invokeLater returns at once, so the test thread stays free to answer the modal dialog
        // while the event thread is held inside it.
        FutureTask<Void> task = new FutureTask<>(action, null);
        SwingUtilities.invokeLater(task);
        return task;
    }

    /**
     * Polls up to 200 times, 25 ms apart, about five seconds, then asserts once more so that a
     * condition still false fails with the given text.
     */
    static void waitFor(String what, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static <T extends Window> T showing(Class<T> type) throws Exception {
        waitFor(type.getSimpleName() + " showing", () -> find(type) != null);
        return find(type);
    }

    private static <T extends Window> T find(Class<T> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> T child(Container c, Class<T> type, Predicate<T> test) {
        // Depth-first: a matching component is returned before its own children are searched, and
        // the first match in component order wins; the result is null when nothing matches.
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && test.test((T) k)) {
                return (T) k;
            }
            if (k instanceof Container) {
                T found = child((Container) k, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void press(Container c, String button) throws Exception {
        AbstractButton b = child(c, AbstractButton.class, k -> button.equals(k.getText()));
        edt(b::doClick);
    }

    /** Answers the option pane dialog that is showing: types text (when given), then presses a button. */
    static JOptionPane answer(String text, String button) throws Exception {
        JDialog dialog = showing(JDialog.class);
        JOptionPane pane = child(dialog, JOptionPane.class, p -> true);
        if (text != null) {
            JTextField field = child(pane, JTextField.class, f -> true);
            edt(() -> field.setText(text));
        }
        press(pane, button);
        waitFor("option pane closed", () -> !dialog.isShowing());
        return pane;
    }

    static void key(Component target, int code, int modifiers) throws Exception {
        edt(() -> target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), modifiers, code, KeyEvent.CHAR_UNDEFINED)));
    }

    static void mouse(Component target, int id, int x, int y, int button) throws Exception {
        edt(() -> target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(), 0,
                x, y, 1, false, button)));
    }
}
