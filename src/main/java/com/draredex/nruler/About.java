/*
 * Dialog that shows the program's name in bold over a one-line description, with an OK button that
 * disposes it. The constructor builds everything, sizes the window with pack and centres it on the
 * parent, so the caller only has to make it visible; modal tells whether that call blocks until OK
 * is pressed.
 */
package com.draredex.nruler;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * NRuler > About
 * Dialog that names the program and tells what it does.
 */
public class About extends JDialog {

    public About(Frame parent, boolean modal) {
        super(parent, "About", modal);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setResizable(false);

        JLabel name = new JLabel("NRuler (Screen Ruler)");
        name.setFont(new Font("Tahoma", Font.BOLD, 14));
        JLabel what = new JLabel("Two on-screen rulers that show the mouse position in pixels, inches, centimeters or picas.");
        // Two rows, one label each, with 6 px between them; the empty border leaves 10 px on three
        // sides and 6 px above the button row.
        JPanel text = new JPanel(new GridLayout(2, 1, 0, 6));
        text.setBorder(BorderFactory.createEmptyBorder(10, 10, 6, 10));
        text.add(name);
        text.add(what);

        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(ok);

        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
    }
}
