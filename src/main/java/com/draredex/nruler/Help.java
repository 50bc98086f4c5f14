/*
 * Non-modal dialog with a fixed, read-only block of text listing the mouse actions and key
 * bindings of the rulers, and a Close button that disposes it. The constructor does all the work:
 * it builds the text area, packs the window to fit the text and places it over the parent, and the
 * caller then shows it. Because it is non-modal, it can stay open while the rulers are used.
 */
package com.draredex.nruler;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * NRuler > Help
 * Non-modal dialog that tells how the rulers are used with the mouse and the keys.
 */
public class Help extends JDialog {

    public Help(Frame parent) {
        super(parent, "Help", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // The columns of key names and actions line up only because the area gets a monospaced
        // font below; JobsTest looks for phrases such as "Left / Right" and "S " in this text, so
        // a change of wording must keep them.
        JTextArea text = new JTextArea(
                "Mouse\n"
                + "  Drag a ruler to move it.\n"
                + "  Right-click a ruler to open its menu.\n"
                + "  The slider sets the ruler's length; X exits, _ minimizes.\n"
                + "\n"
                + "Keys (on the ruler that has the focus)\n"
                + "  Left / Right      horizontal ruler 1 px shorter / longer\n"
                + "  Up / Down         vertical ruler 1 px shorter / longer\n"
                + "  Ctrl + arrows     move the ruler by 1 px\n"
                + "  S                 move the ruler to the screen edge\n"
                + "  H / V             show or hide the horizontal / vertical ruler\n"
                + "  T                 always on top\n"
                + "  P, I, C, A        Pixels, Inches, Centimeters, Picas\n"
                + "  M                 mark the mouse point\n"
                + "  R                 mark the centre\n"
                + "  U                 unit converter\n"
                + "\n"
                + "The menu's \"Pixel per inch=\" item sets the pixels per inch of both rulers.");
        text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        text.setEditable(false);
        text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        JButton close = new JButton("Close");
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(close);

        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
    }
}
