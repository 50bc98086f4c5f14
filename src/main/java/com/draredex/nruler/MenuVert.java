/*
 * Vertical ruler's popup menu, laid out like the horizontal one, with every item reporting to this
 * object and dispatched by reference in actionPerformed. The constructor takes a RulerVertical
 * directly, so no cast is needed, but frame.config must be set before construction. Move to edge
 * goes to the top of the screen, keeping x. The visibility and pixel-per-inch items reach the
 * horizontal ruler and its menu through frame.parent.hr.
 */
package com.draredex.nruler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

public class MenuVert extends JPopupMenu implements ActionListener {

	Settings config;

	protected JCheckBoxMenuItem mHorizontal = new JCheckBoxMenuItem(
			"Horizontal"), mVertical = new JCheckBoxMenuItem("Vertical");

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
	 * Lets only one of the four unit items be selected at a time.
	 */
	protected ButtonGroup unitBG = new ButtonGroup();
	/**
	 * mPPI is built in the constructor because its label reads config.getPixelPerInch(), which
	 * needs frame to be set first.
	 */
	protected JMenuItem mPPI,
	mUC = new JMenuItem("Unit Converter"),
	mHelp = new JMenuItem("Help...", KeyEvent.VK_HELP),
	mAbout = new JMenuItem("About..."), mExit = new JMenuItem("Exit");

	private RulerVertical frame;

	protected MenuVert(RulerVertical f) {
		frame = f;
		config = frame.config;
		mPPI = new JMenuItem("Pixel per inch=" + config.getPixelPerInch());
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
		// add shortcuts:
		mMoveRight.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,
				InputEvent.CTRL_MASK));
		mMoveLeft.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,
				InputEvent.CTRL_MASK));
		mMoveUp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP,
				InputEvent.CTRL_MASK));
		mMoveDown.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,
				InputEvent.CTRL_MASK));
		// Letter accelerators take no modifier key, unlike the Ctrl+arrow moves above.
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
		// add items to their parents
		mMove.add(mMoveRight);
		mMove.add(mMoveLeft);
		mMove.add(mMoveUp);
		mMove.add(mMoveDown);
		mMove.add(mSide0);
		unitBG.add(mPixels);
		unitBG.add(mInches);
		unitBG.add(mCMs);
		unitBG.add(mPicas);

		// Items show in the order they are added, with separators splitting the mark, window,
		// unit, tools and help groups.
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
	 * Must run after both rulers exist, since it reads frame.parent.hr to set the Horizontal check
	 * mark.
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

		// Nothing here clears a check mark, and a unit string matching none of the four names
		// leaves every unit radio unselected.
		if (frame.isAlwaysOnTop())
			mAlwaysOnTop.setSelected(true);
		// make sure the menu shows the correct state of the ruler
		if (frame.isVisible())
			mVertical.setSelected(true);
		if (frame.parent.hr.isVisible())
			mHorizontal.setSelected(true);

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Sources are compared by identity; an event from any other object matches no branch and
		// does nothing.
		Object source = e.getSource();
		if (source == mExit) {
			// Saving has to come before System.exit, which stops the JVM at once.
			frame.config.saveSettings();
			System.exit(0);
		} else if (source == mMarkCenter) {
			// mark the center
			frame.rulerPane.centerMark = true;
			frame.rulerPane.repaint();
		} else if (source == mMoveRight) {
			frame.setLocation(frame.getLocation().x + 1,
					frame.getLocation().y);
		} else if (source == mMoveLeft) {
			frame.setLocation(frame.getLocation().x - 1,
					frame.getLocation().y);
		} else if (source == mMoveUp) {
			// One-pixel nudges on a single axis: a frame at (10, 200) moves to (10, 199) with Move
			// up.
			frame.setLocation(frame.getLocation().x, frame.getLocation().y - 1);
		} else if (source == mMoveDown) {
			frame.setLocation(frame.getLocation().x, frame.getLocation().y + 1);
		} else if (source == mSide0) {
			// move to the top edge of the screen
			frame.setLocation(frame.getLocation().x,
					0);
		} else if (source == mAlwaysOnTop) {
			// The checkbox has already toggled when this fires, so isSelected is the wanted new
			// state.
			if (mAlwaysOnTop.isSelected())
				frame.setAlwaysOnTop(true);
			else
				frame.setAlwaysOnTop(false);
		} else if (source == mInches) {
			// The strings must equal the names setInitialState tests, or no unit radio would be
			// selected for them.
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
		} else if (source == mHorizontal) {
			// This item only toggles the other ruler. When it is shown, its menu gets both check
			// marks because this ruler is still visible.
			if (frame.parent.hr.isVisible()) {
				frame.parent.hr.setVisible(false);
			} else {
				frame.parent.hr.setVisible(true);
				frame.parent.hr.menu.mHorizontal.setSelected(true);
				frame.parent.hr.menu.mVertical.setSelected(true);
			}
		} else if (source == mVertical) {
			// Hiding this ruler brings up the horizontal one, so this item never leaves both
			// hidden.
			if (frame.isVisible()) {
				// show horizontal
				frame.setVisible(false);
				frame.parent.hr.setVisible(true);
				frame.parent.hr.menu.mHorizontal.setSelected(true);
				// set the vertical/mVertical option to false
				frame.parent.hr.menu.mVertical.setSelected(false);
			} else {
				// show myself
				frame.setVisible(true);
				// set mVertical to selected
				frame.menu.mVertical.setSelected(true);
			}
		} else if (source == mPPI) {
			try {
				// Prefilled with the current ppi; Cancel yields null and nothing changes.
				String input = JOptionPane
						.showInputDialog(
								"Please enter the pixel per inch value you want to use. The default is 96 on Windows and 72 on Mac.",
								frame.rulerPane.ppi + "");
				if (input != null) {
					// The parse runs before any field changes, so invalid text throws with both
					// rulers untouched. A value such as "96.5" goes to both panes, and both labels
					// show the raw input.
					frame.rulerPane.ppi = Float.parseFloat(input);
					frame.rulerPane.repaint();
					mPPI.setText("Pixel per inch=" + input);
					frame.parent.hr.rulerPane.ppi = Float.parseFloat(input);
					frame.parent.hr.rulerPane.repaint();
					frame.parent.hr.menu.mPPI.setText("Pixel per inch=" + input);
				}
			} catch (NumberFormatException ex) {
				// After the error, doClick re-runs this branch, so the prompt keeps returning
				// until a valid number is entered or the user cancels.
				JOptionPane
						.showMessageDialog(frame,
								"You must enter a valid number in the Pixel Per Inch box.",
								"Error: Wrong value entered",
								JOptionPane.ERROR_MESSAGE);
				// start over, again, so the user can put in a value
				mPPI.doClick();
			}
		} else if (source == mMarkHere) {
			// mark the mouse-down point for later reference
			frame.rulerPane.doMarkPoint = frame.mouse.getLocation();
			// Repaint so the pane draws the mark taken from frame.mouse at the moment of the
			// click.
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
