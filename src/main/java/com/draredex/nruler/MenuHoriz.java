/*
 * Builds the right-click popup menu of the horizontal ruler and serves as the single
 * ActionListener for all its items, which actionPerformed tells apart by reference. The
 * constructor wires listeners, accelerators and item order. setInitialState must then be called,
 * after both rulers exist, to match the check marks and unit radio to the ruler's state. The
 * handlers change the frame and its ruler pane directly, and the visibility and pixel-per-inch
 * items also reach the vertical ruler and its menu through frame.parent.vr, so both menus keep
 * matching labels and check marks.
 */
package com.draredex.nruler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

public class MenuHoriz extends JPopupMenu implements ActionListener {
	Settings config;

	protected JCheckBoxMenuItem mHorizontal = new JCheckBoxMenuItem("Horizontal"), mVertical = new JCheckBoxMenuItem(
			"Vertical");

	protected JMenuItem mMarkHere = new JMenuItem("Mark Here", KeyEvent.VK_M),
	mMarkCenter = new JMenuItem("Mark Center", KeyEvent.VK_R);
	protected JMenu mMove = new JMenu("Move");
	protected JMenuItem mMoveRight = new JMenuItem("1 pixel right",
			KeyEvent.VK_RIGHT), mMoveLeft = new JMenuItem("1 pixel left",
			KeyEvent.VK_LEFT), mMoveUp = new JMenuItem("1 pixel up",
			KeyEvent.VK_UP), mMoveDown = new JMenuItem("1 pixel down",
			KeyEvent.VK_DOWN), mSide0 = new JMenuItem("Move to edge",
			KeyEvent.VK_S);

	protected JCheckBoxMenuItem mAlwaysOnTop = new JCheckBoxMenuItem(
			"Always on top");
	protected JRadioButtonMenuItem mPixels = new JRadioButtonMenuItem("Pixels"),
			mCMs = new JRadioButtonMenuItem("Centimeters"), mInches = new JRadioButtonMenuItem(
					"Inches"), mPicas = new JRadioButtonMenuItem("Picas");
	/**
	 * Groups the four unit radio items so selecting one deselects the others.
	 */
	protected ButtonGroup unitBG = new ButtonGroup();

	/**
	 * mPPI is created in the constructor instead of here because its label needs
	 * config.getPixelPerInch(), and config is only known once the frame is set.
	 */
	protected JMenuItem mPPI,
			mUC = new JMenuItem("Unit Converter"),
			mHelp = new JMenuItem("Help...", KeyEvent.VK_HELP),
	mAbout = new JMenuItem("About..."), mExit = new JMenuItem("Exit");

	private RulerHorizontal frame;

	/**
	 * Constructor for the horizontal context menu
	 * @param frame the horizontal ruler this menu belongs to
	 */
	protected MenuHoriz(JFrame frame) {
		// The cast throws ClassCastException unless a RulerHorizontal (or subclass) is passed, and
		// frame.config must already be set because the next line reads it.
		this.frame = (RulerHorizontal) frame;
		config = this.frame.config;
		mPPI = new JMenuItem("Pixel per inch=" + config.getPixelPerInch());
		// add action listeners
		mVertical.addActionListener(this);
		mHorizontal.addActionListener(this);
		mMoveRight.addActionListener(this);
		mMoveLeft.addActionListener(this);
		mMoveUp.addActionListener(this);
		mMoveDown.addActionListener(this);
		mMarkHere.addActionListener(this);
		mMarkCenter.addActionListener(this);
		mSide0.addActionListener(this);
		mAlwaysOnTop.addActionListener(this);
		mExit.addActionListener(this);
		mInches.addActionListener(this);
		mPixels.addActionListener(this);
		mCMs.addActionListener(this);
		mPicas.addActionListener(this);
		mPPI.addActionListener(this);
		mUC.addActionListener(this);
		mAbout.addActionListener(this);
		mHelp.addActionListener(this);
		// shortcuts:
		mMoveRight.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,
				InputEvent.CTRL_MASK));
		mMoveLeft.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,
				InputEvent.CTRL_MASK));
		mMoveUp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP,
				InputEvent.CTRL_MASK));
		mMoveDown.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,
				InputEvent.CTRL_MASK));
		mMarkCenter.setAccelerator(KeyStroke.getKeyStroke("R"));
		mMarkHere.setAccelerator(KeyStroke.getKeyStroke("M"));
		mSide0.setAccelerator(KeyStroke.getKeyStroke("S"));
		mAlwaysOnTop.setAccelerator(KeyStroke.getKeyStroke("T"));
		mInches.setAccelerator(KeyStroke.getKeyStroke("I"));
		mPixels.setAccelerator(KeyStroke.getKeyStroke("P"));
		mCMs.setAccelerator(KeyStroke.getKeyStroke("C"));
		mPicas.setAccelerator(KeyStroke.getKeyStroke("A"));
		mUC.setAccelerator(KeyStroke.getKeyStroke("U"));
		mVertical.setAccelerator(KeyStroke.getKeyStroke("V"));
		mHorizontal.setAccelerator(KeyStroke.getKeyStroke("H"));

		mMove.add(mMoveRight);
		mMove.add(mMoveLeft);
		mMove.add(mMoveUp);
		mMove.add(mMoveDown);
		mMove.add(mSide0);

		unitBG.add(mPixels);
		unitBG.add(mInches);
		unitBG.add(mCMs);
		unitBG.add(mPicas);

		add(mMarkHere);
		add(mMarkCenter);
		addSeparator();
		add(mHorizontal);
		add(mVertical);
		add(mMove);
		add(mAlwaysOnTop);
		addSeparator();
		add(mPixels);
		add(mInches);
		add(mCMs);
		add(mPicas);
		addSeparator();
		add(mPPI);
		add(mUC);
		addSeparator();
		add(mHelp);
		add(mAbout);
		add(mExit);
	}

	/**
	 * Method to set up the default state of a few buttons
	 */
	protected void setInitialState() {
		// make sure that the correct measuring unit is selected
		if (frame.rulerPane.unit.equals("Pixels"))
			mPixels.setSelected(true);
		else if (frame.rulerPane.unit.equals("Inches"))
			mInches.setSelected(true);
		else if (frame.rulerPane.unit.equals("Centimeters"))
			mCMs.setSelected(true);
		else if (frame.rulerPane.unit.equals("Picas"))
			mPicas.setSelected(true);

		// These checks only ever set items to selected and never clear one. The unit chain above
		// selects no radio when the unit string is not exactly one of the four names.
		if (frame.isAlwaysOnTop())
			mAlwaysOnTop.setSelected(true);
		// make sure the menu shows the correct state
		if (frame.isVisible())
			mHorizontal.setSelected(true);
		// Reads frame.parent.vr, so the vertical ruler must be built before this runs.
		if (frame.parent.vr.isVisible())
			mVertical.setSelected(true);
	}

	/**
	 * Special method to implement ActionListener for JPopupMenu's sub-items
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Items are matched by reference, so each branch handles exactly one menu item; any other
		// source falls through with no effect.
		Object source = e.getSource();
		if (source == mExit) {
			// Settings are saved first because System.exit ends the JVM and nothing after it runs.
			frame.config.saveSettings();
			System.exit(0);
		} else if (source == mMarkCenter) {
			// mark the center
			frame.rulerPane.centerMark = true;
			frame.rulerPane.repaint();
		} else if (source == mMoveRight) {
			// move frame 1px to the right
			frame.setLocation(frame.getLocation().x + 1,
					frame.getLocation().y);
		} else if (source == mMoveLeft) {
			// Each move step shifts one axis by one pixel; a frame at (100, 40) goes to (99, 40)
			// with Move left.
			frame.setLocation(frame.getLocation().x - 1,
					frame.getLocation().y);
		} else if (source == mMoveUp) {
			frame.setLocation(frame.getLocation().x, frame.getLocation().y - 1);
		} else if (source == mMoveDown) {
			frame.setLocation(frame.getLocation().x, frame.getLocation().y + 1);
		} else if (source == mSide0) {
			// move to the left edge of the screen
			frame.setLocation(0,
					frame.getLocation().y);
		} else if (source == mAlwaysOnTop) {
			// A JCheckBoxMenuItem has already flipped its state when the action fires, so
			// isSelected gives the new wanted value.
			if (mAlwaysOnTop.isSelected())
				frame.setAlwaysOnTop(true);
			else
				frame.setAlwaysOnTop(false);
		} else if (source == mInches) {
			// These unit strings must match the names tested in setInitialState, or it would
			// select no radio item for them.
			this.frame.rulerPane.unit = "Inches";
			frame.rulerPane.repaint();
		} else if (source == mPixels) {
			this.frame.rulerPane.unit = "Pixels";
			frame.rulerPane.repaint();
		} else if (source == mCMs) {
			this.frame.rulerPane.unit = "Centimeters";
			frame.rulerPane.repaint();
		} else if (source == mPicas) {
			this.frame.rulerPane.unit = "Picas";
			frame.rulerPane.repaint();
		} else if (source == mAbout) {
			About abt = new About(frame, true);
			abt.setVisible(true);
		} else if (source == mVertical) {
			// Showing the vertical ruler marks both of its menu checkboxes, since this ruler is
			// still visible. Hiding it leaves that menu untouched.
			if (frame.parent.vr.isVisible()) {
				frame.parent.vr.setVisible(false);
			} else {
				frame.parent.vr.setVisible(true);
				frame.parent.vr.menu.mVertical.setSelected(true);
				frame.parent.vr.menu.mHorizontal.setSelected(true);
			}
		} else if (source == mHorizontal) {
			// Hiding this ruler also shows the vertical one, so this item never leaves both
			// hidden; the vertical menu then shows Horizontal unchecked and Vertical checked.
			if (frame.isVisible()) {
				// show vertical
				frame.setVisible(false);
				frame.parent.vr.setVisible(true);
				frame.parent.vr.menu.mHorizontal.setSelected(false);
				frame.parent.vr.menu.mVertical.setSelected(true);
			} else {
				// Shows this ruler again and checks Horizontal in the vertical ruler's menu and
				// Vertical in this frame's menu, without changing the vertical ruler's visibility.
				frame.setVisible(true);
				frame.parent.vr.menu.mHorizontal.setSelected(true);
				frame.menu.mVertical.setSelected(true);
			}
		} else if (source == mPPI) {
			try {
				// The prompt is prefilled with the current ppi, for example "96.0"; pressing
				// Cancel returns null, which skips the update.
				String input = JOptionPane
						.showInputDialog(
								"Please enter the pixel per inch value you want to use. The default is 96 on Windows and 72 on Mac.",
								frame.rulerPane.ppi + "");
				if (input != null) {// update & repaint both rulers when the user pressed "Ok"
					// Parsing comes before any assignment, so bad input throws here and neither
					// ruler changes. Input "72" sets ppi to 72.0 on both panes, while both labels
					// show the raw text "Pixel per inch=72".
					frame.rulerPane.ppi = Float.parseFloat(input);
					frame.rulerPane.repaint();
					mPPI.setText("Pixel per inch=" + input);
					frame.parent.vr.rulerPane.ppi = Float.parseFloat(input);
					frame.parent.vr.rulerPane.repaint();
					frame.parent.vr.menu.mPPI.setText("Pixel per inch=" + input);
				}
			} catch (NumberFormatException ex) {
				// An empty or non-numeric entry ends up here; doClick fires this same branch
				// again, so the prompt repeats until a number is entered or the user cancels.
				JOptionPane
						.showMessageDialog(
								frame,
								"You must enter a valid number in the Pixel Per Inch box.",
								"Error: Wrong value entered",
								JOptionPane.ERROR_MESSAGE);
				// start over, again, so the user can put in a value
				mPPI.doClick();
			}
		} else if (source == mMarkHere) {
			// mark the mouse-down point for later reference
			frame.rulerPane.doMarkPoint = frame.mouse.getLocation();
			// The mark is whatever location frame.mouse holds when the item is chosen.
			frame.rulerPane.repaint();
		} else if (source == mUC) {
			UnitConverter uc = new UnitConverter(frame, false);
			uc.setVisible(true);
		} else if (source == mHelp) {
			Help hlp = new Help(frame);
			hlp.setVisible(true);
		}
	}
}
