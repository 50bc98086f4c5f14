package com.draredex.nruler;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.DecimalFormat;

import javax.swing.JFrame;

/**
 * NRuler > RulerVertical
 * This is the main frame of the vertical (height side) ruler.
 */
public class RulerVertical extends JFrame implements MouseMotionListener, MouseListener, KeyListener, FocusListener {

    // Variables for drag
    protected Point loc = new Point();
    /**
     * Last press or hover point in frame coordinates. It is the drag anchor and the place where
     * the right-click menu opens.
     */
    protected Point mouse;
    // The ruler's menu
    protected MenuVert menu;
    // Settings Variables
    protected Settings config;
    // 2 Decimal format
    protected DecimalFormat twoDecims = new DecimalFormat("0.00");
    // Reference to the parent nruler
    protected NRuler parent;

    protected RulerPanVert rulerPane;

    /**
     * Constructor
     */
    public RulerVertical(NRuler parent) {
        super("NRuler Vertical");
        // Use the parent's settings
        config = parent.config;
        this.parent = parent;

        // Frame Config
        setUndecorated(true);
        setFocusable(true);
        addFocusListener(this);
        setBackground(new Color(249, 246, 35));
        

        setSize(config.getVerticalWidth(), config.getVerticalHeight());
        rulerPane = new RulerPanVert(this);
        setContentPane(rulerPane);
        setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        setLocation(config.getVerticalLocation());
        setAlwaysOnTop(config.getVerticalAlwaysOnTop());
        addMouseMotionListener(this);
        addMouseListener(this);
        
        setVisible(config.getVerticalVisible());

        // Create ruler menu
        menu = new MenuVert(this);
        
        addKeyListener(this);
    }

    // Action Methods
    // Get click position and make cursor a move cursor
    public void mousePressed(MouseEvent e) {
        mouse = e.getPoint();
        loc = getLocation();
        setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }

    // on drag move the frame to the new position 
    public void mouseDragged(MouseEvent e) {
        // e.getPoint() returns the position relative to the current frame
        loc.x += (e.getX() - mouse.x);
        loc.y += (e.getY() - mouse.y);
        setLocation(loc);
    }

    // Update position in the label, shown in the ruler's current unit
    public void mouseMoved(MouseEvent e) {
        mouse = e.getPoint();

        // Unit names must match these strings exactly, and any other value leaves the label
        // unchanged. rulerPane.ppi, the value the menu sets, is a float, so these are not integer
        // divisions. At 96 pixels per inch and y = 192 the label shows 2.00 in Inches, 5.08 in
        // Centimeters and 12.00 in Picas.
        if (rulerPane.unit.equals("Pixels")) {
            rulerPane.posLabel.setText(e.getY() + "");
        } else if (rulerPane.unit.equals("Inches")) {
            rulerPane.posLabel.setText(twoDecims.format(e.getY() / rulerPane.ppi) + "");
        } else if (rulerPane.unit.equals("Centimeters")) {
            rulerPane.posLabel.setText(twoDecims.format(e.getY() / (rulerPane.ppi / 2.54f)) + "");
        } else if (rulerPane.unit.equals("Picas")) {
            rulerPane.posLabel.setText(twoDecims.format((e.getY() / rulerPane.ppi) * 6f) + "");
        }
    }

    // Unused action Methods
    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    // On button release return cursor to crosshair and show menu on right click
    public void mouseReleased(MouseEvent e) {
        setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));

        // BUTTON3 is the right button. The menu opens at the point stored by the last press.
        if (e.getButton() == MouseEvent.BUTTON3) {
            menu.show(this, mouse.x, mouse.y);
        }
    }

    public void keyTyped(KeyEvent e) {
            
    }

    public void keyPressed(KeyEvent e) {
        // Shortcuts fire the menu items through doClick, so each key runs the same handler as
        // choosing that item from the menu.
        switch (e.getKeyCode()) {
            case KeyEvent.VK_H:
                menu.mHorizontal.doClick();
                break;
            case KeyEvent.VK_V:
                menu.mVertical.doClick();
                break;
            case KeyEvent.VK_S:
                menu.mSide0.doClick();
                break;
            case KeyEvent.VK_T:
                menu.mAlwaysOnTop.doClick();
                break;
            case KeyEvent.VK_I:
                menu.mInches.doClick();
                break;
            case KeyEvent.VK_C:
                menu.mCMs.doClick();
                break;
            case KeyEvent.VK_P:
                menu.mPixels.doClick();
                break;
            case KeyEvent.VK_A:
                menu.mPicas.doClick();
                break;
            // Ctrl+Up runs the menu's move item. Plain Up shortens the ruler by one pixel and
            // plain Down lengthens it by one.
            case KeyEvent.VK_UP:
                if(e.isControlDown()) {
                menu.mMoveUp.doClick();
                } else {
                    this.setSize(getSize().width, getSize().height - 1);
                }
                break;
            case KeyEvent.VK_DOWN:
                if(e.isControlDown()) {
                menu.mMoveDown.doClick();
                } else {
                    this.setSize(getSize().width, getSize().height + 1);
                }
                break;
            // Left and Right act only with Ctrl held. Without it the width stays unchanged.
            case KeyEvent.VK_LEFT:
                if(e.isControlDown()) {
                menu.mMoveLeft.doClick();
                }
                break;
            case KeyEvent.VK_RIGHT:
                if(e.isControlDown()) {
                menu.mMoveRight.doClick();
                }
                break;
            case KeyEvent.VK_U:
                menu.mUC.doClick();
                break;
            case KeyEvent.VK_M:
                menu.mMarkHere.doClick();
                break;
            case KeyEvent.VK_R:
                menu.mMarkCenter.doClick();
                break;
            default:
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * The stronger yellow, also set in the constructor, marks the focused ruler. focusLost
     * switches to a paler shade so the user can see which ruler receives the shortcuts.
     */
    public void focusGained(FocusEvent e) {
        setBackground(new Color(249, 246, 35));
        repaint();
    }

    public void focusLost(FocusEvent e) {
        setBackground(new Color(251, 255, 155));
        repaint();
    }
}
