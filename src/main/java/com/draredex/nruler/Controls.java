package com.draredex.nruler;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * NRuler > Controls
 * Builds the controls that sit on each ruler: the close mark, the minimize mark and the size
 * slider.
 */
public class Controls {

    /**
     * Close mark. A click saves the settings and ends the program, like the menu's Exit.
     */
    protected JLabel getCloseIcon(final Settings config, String ruler) {
        JLabel close = new JLabel("X");
        close.setFont(close.getFont().deriveFont(10f));
        close.setToolTipText("Exit NRuler (" + ruler + " ruler)");
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Settings are saved first because System.exit ends the JVM.
                config.saveSettings();
                System.exit(0);
            }
        });
        return close;
    }

    /**
     * Minimize mark. A click iconifies the ruler window that holds it.
     */
    protected JLabel getMinimizeIcon() {
        final JLabel min = new JLabel("_");
        min.setFont(min.getFont().deriveFont(10f));
        min.setToolTipText("Minimize");
        min.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                ((Frame) SwingUtilities.getWindowAncestor(min)).setExtendedState(Frame.ICONIFIED);
            }
        });
        return min;
    }

    /**
     * Slider that sets the width of the horizontal ruler, from the 60 px that Settings allows at
     * least to the screen's width.
     */
    protected JSlider getHorizSlider(final RulerPanHoriz pane) {
        int width = pane.rh.getSize().width;
        final JSlider sizer = getSlider(JSlider.HORIZONTAL, width,
                Toolkit.getDefaultToolkit().getScreenSize().width);
        sizer.setPreferredSize(new Dimension(100, 16));
        sizer.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                pane.rh.setSize(sizer.getValue(), pane.rh.getSize().height);
            }
        });
        return sizer;
    }

    /**
     * Slider that sets the height of the vertical ruler, from 60 px to the screen's height.
     */
    protected JSlider getVertSlider(final RulerPanVert pane) {
        int height = pane.rv.getSize().height;
        final JSlider sizer = getSlider(JSlider.VERTICAL, height,
                Toolkit.getDefaultToolkit().getScreenSize().height);
        sizer.setPreferredSize(new Dimension(16, 100));
        // Longer downwards, as the ruler grows.
        sizer.setInverted(true);
        sizer.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                pane.rv.setSize(pane.rv.getSize().width, sizer.getValue());
            }
        });
        return sizer;
    }

    private JSlider getSlider(int orientation, int length, int screen) {
        // A saved length may be longer than the screen, and the slider must still hold it.
        JSlider sizer = new JSlider(orientation, 60, Math.max(screen, length), length);
        // Keys must reach the ruler frame's KeyListener, and the ruler's yellow shows through.
        sizer.setFocusable(false);
        sizer.setOpaque(false);
        return sizer;
    }
}
