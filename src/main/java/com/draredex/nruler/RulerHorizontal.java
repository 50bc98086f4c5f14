/*
 * Runs the horizontal ruler as a borderless window whose size, location, top-most state and
 * visibility come from its NRuler parent's Settings, while a RulerPanHoriz content pane does the
 * drawing. The frame listens to its own mouse, key and focus events. Pressing and dragging moves
 * the window. Moving the pointer writes its x position, in the pane's current unit, into the
 * pane's label. A right-button release opens the MenuHoriz popup, and keys either change the width
 * by a pixel or click menu items. Focus changes switch the background between two yellows.
 */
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

public class RulerHorizontal extends JFrame implements MouseMotionListener, 
                                                       MouseListener, 
                                                       KeyListener, 
                                                       FocusListener{
    /**
     * Window position that drag deltas are added to. mousePressed sets it to the window's
     * location, so a drag starts from where the ruler stands.
     */
    protected Point loc = new Point();
    /**
     * Last pointer position in window coordinates, set by mousePressed and mouseMoved.
     * mouseDragged measures offsets from it and mouseReleased places the popup at it.
     */
    protected Point mouse;
    protected MenuHoriz menu;
    protected Settings config;    
    protected DecimalFormat twoDecims = new DecimalFormat("0.00");    
    protected NRuler parent;
    protected RulerPanHoriz rulerPane;
    
    public RulerHorizontal(NRuler parent){
        super("NRuler Horizontal");
        // config must be assigned before the pane is built, because RulerPanHoriz reads the size,
        // unit and ppi from this frame's config.
        this.config = parent.config;
        this.parent = parent;
        this.setUndecorated(true);
        this.setFocusable(true);
        this.addFocusListener(this);
        this.setBackground(new Color(249, 246, 35));
        this.setSize(config.getHorizontalWidth(), config.getHorizontalHeight());
        rulerPane = new RulerPanHoriz(this);
        this.setContentPane(rulerPane);
        this.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        this.setLocation(config.getHorizontalLocation());
        this.setAlwaysOnTop(config.getHorizontalAlwaysOnTop());
        this.addMouseMotionListener(this);
        this.addMouseListener(this);
        this.setVisible(config.getHorizontalVisible());
        // The popup menu is handed this frame, so it is created only after the frame and its pane
        // are set up.
        menu = new MenuHoriz(this);
        this.addKeyListener(this);
    }

    @Override
    public void mousePressed(MouseEvent e){
        mouse = e.getPoint();
        loc = this.getLocation();
        this.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }

    @Override
    public void mouseDragged(MouseEvent e){
        // Event coordinates are relative to the window, which moves on each call, so each event
        // adds just the new offset. Grabbed at (10,5), an event at (14,5) moves the window 4 px
        // right, and the grab point is again under the pointer.
        loc.x += e.getX()-mouse.x;
        loc.y += e.getY()-mouse.y;
        this.setLocation(loc);
    }
    
    @Override
    public void mouseMoved(MouseEvent e){
        // The readout uses the pointer's x offset inside the window. With ppi 96 and x 144, Inches
        // gives 144/96 = 1.50, Centimeters 144/(96/2.54) = 3.81, and Picas 144/96*6 = 9.00. A unit
        // outside these four leaves the label unchanged.
        mouse = e.getPoint();
        if(rulerPane.unit.equals("Pixels"))
            rulerPane.posLabel.setText(e.getX()+" Pixels");
        else if(rulerPane.unit.equals("Inches")){
            rulerPane.posLabel.setText(twoDecims.format(e.getX() / rulerPane.ppi)+" Inches");
        }
        else if(rulerPane.unit.equals("Centimeters")){
            rulerPane.posLabel.setText(twoDecims.format(e.getX() / (rulerPane.ppi / 2.54f))+" Centimeters");
        }
        else if(rulerPane.unit.equals("Picas")){
            rulerPane.posLabel.setText(twoDecims.format(e.getX() / rulerPane.ppi * 6.0f)+" Picas");
        }
            
    }

    @Override
    public void mouseClicked(MouseEvent e){}

    @Override
    public void mouseEntered(MouseEvent e){}

    @Override
    public void mouseExited(MouseEvent e){}

    @Override
    public void mouseReleased(MouseEvent e){
        this.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        // Only the right button opens the menu. It opens at the last pressed or moved point, which
        // during a drag stays the press point.
        if(e.getButton() == MouseEvent.BUTTON3)
            menu.show(this, mouse.x, mouse.y);
    }

    @Override
    public void keyTyped(KeyEvent e){}

    @Override
    public void keyPressed(KeyEvent e){
        // Left and Right without Ctrl shrink or grow the width by 1 px and keep the height, while
        // Up and Down act only with Ctrl. Letter keys click menu items whatever modifiers are
        // held, so each shortcut runs the same action as picking the item.
        switch(e.getKeyCode()){
            case KeyEvent.VK_LEFT:
                if(e.isControlDown())
                    menu.mMoveLeft.doClick();
                else
                    this.setSize(this.getSize().width - 1, this.getSize().height);
                break;
            case KeyEvent.VK_RIGHT:
                if(e.isControlDown())
                    menu.mMoveRight.doClick();
                else
                    this.setSize(this.getSize().width + 1, this.getSize().height);
                break;
            case KeyEvent.VK_UP:
                if(e.isControlDown())
                    menu.mMoveUp.doClick();
                break;
            case KeyEvent.VK_DOWN:
                if(e.isControlDown())
                    menu.mMoveDown.doClick();
                break;
            case KeyEvent.VK_A :
                menu.mPicas.doClick();
                break;
            case KeyEvent.VK_C :
                menu.mCMs.doClick();
                break;
            case KeyEvent.VK_H :
                menu.mHorizontal.doClick();
                break;
            case KeyEvent.VK_I :
                menu.mInches.doClick();
                break;
            case KeyEvent.VK_M :
                menu.mMarkHere.doClick();
                break;
            case KeyEvent.VK_P :
                menu.mPixels.doClick();
                break;
            case KeyEvent.VK_R :
                menu.mMarkCenter.doClick();
                break;
            case KeyEvent.VK_S :
                menu.mSide0.doClick();
                break;
            case KeyEvent.VK_T :
                menu.mAlwaysOnTop.doClick();
                break;
            case KeyEvent.VK_U :
                menu.mUC.doClick();
                break;
            case KeyEvent.VK_V :
                menu.mVertical.doClick();
                break;
            default : break;
        }
    }

    @Override
    public void keyReleased(KeyEvent e){}

    @Override
    public void focusGained(FocusEvent e){
        // The stronger yellow shows which ruler has focus and so receives the key shortcuts;
        // focusLost swaps in a paler one.
        this.setBackground(new Color(249, 246, 35));
        this.repaint();
    }

    @Override
    public void focusLost(FocusEvent e){
        this.setBackground(new Color(251, 255, 155));
        this.repaint();
    }

    

}
