package com.draredex.nruler;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Master ruler: creates the horizontal and vertical rulers, using the Mac
 * variants on Mac OS
 */
public class NRuler {
	/**
	 * Created before the constructor body runs, so Settings receives an NRuler whose rulers are
	 * still null.
	 */
	Settings config = new Settings(this);

	RulerVertical vr;

	RulerHorizontal hr;

	/**
	 * Both rulers must exist before either menu's setInitialState runs, because each menu reads
	 * the other ruler's visibility.
	 */
	public NRuler() {
		// print the JVM version
		System.out.println(System.getProperty("java.version"));

		// set the look & feel of the rulers to the look&feel of the platform
		if (!System.getProperty("os.name").contains("nix")
				&& !System.getProperty("os.name").contains("nux"))
			try {
				// Skipped when os.name contains "nix" or "nux". Elsewhere, a failure to load the
				// system look and feel keeps the default.
				UIManager.setLookAndFeel(UIManager
						.getSystemLookAndFeelClassName());
			} catch (UnsupportedLookAndFeelException e) {
				// keep the default look & feel
			} catch (ClassNotFoundException e) {
			} catch (InstantiationException e) {
			} catch (IllegalAccessException e) {
			}

		// load the Mac or the default horizontal ruler
		if (System.getProperty("os.name").contains("Mac"))
			hr = new RulerHorizontalMac(this);
		else
			hr = new RulerHorizontal(this);

		// load the Mac or the default vertical ruler
		if (System.getProperty("os.name").contains("Mac"))
			vr = new RulerVerticalMac(this);
		else
			vr = new RulerVertical(this);

		// set the correct initial state of the horizontal ruler
		hr.menu.setInitialState();
		// set the correct initial state of the vertical ruler
		vr.menu.setInitialState();
	}

	public static void main(String args[]) {
		new NRuler();
	}
}
