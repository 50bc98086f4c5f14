/*
 * Shows a small dialog that converts one length between pixels, inches, centimeters, picas and
 * points. Whichever of the five unit fields has focus is parsed on every caret update, and the
 * other four are rewritten from it, with inches as the common step: pixels are divided by ppi, and
 * inches are multiplied by 2.54, 6 or 72. The ppi field is the only state that all handlers share.
 * It is filled in the constructor before the components are built, and it can then be edited in
 * its own field. The focus checks keep each rewrite from feeding back into the fields it rewrites.
 * A main method opens the dialog on its own, with a plain frame as its owner.
 */
package com.draredex.nruler;

import java.awt.event.ActionEvent;
import java.text.DecimalFormat;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.event.CaretEvent;

/**
 * Builds the dialog and owns all its components. Its only conversion state is ppi, and each caret
 * handler reads that value at the moment it runs, so a new ppi affects only conversions made after
 * it is set.
 */
public class UnitConverter extends javax.swing.JDialog {
  
    /**
     * Pixels per inch, used by every conversion. It is copied from the parent ruler's pane, or
     * from the settings when there is no ruler, at construction and afterwards changed only by
     * txt_ppi. Nothing here writes it back to the ruler.
     */
    double ppi;
    /**
     * The pattern always gives exactly four decimals and at least one integer digit, so 0.5 shows
     * as "0.5000" and 192 / 96 shows as "2.0000". DecimalFormat rounds half-even by default.
     */
    protected DecimalFormat fourDecims = new DecimalFormat("0.0000");
    
    /**
     * Reads ppi before building the components, because initComponents puts the ppi value into
     * txt_ppi. Calling them the other way round would show 0.0 while conversions used the real
     * value.
     */
    public UnitConverter(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        this.setLocationRelativeTo(parent);
        // the parent is a horizontal ruler, a vertical ruler, or main's plain JFrame
        try {
            // Any owner that is not a RulerHorizontal makes this cast throw, and control goes to
            // the catch. A null owner passes the cast but then throws when rulerPane is read, so
            // it also ends in the catch and falls through to the settings branch.
            ppi = ((RulerHorizontal)parent).rulerPane.ppi;
        } catch (Exception e) {
            if (parent instanceof RulerVertical) {
                ppi = ((RulerVertical)parent).rulerPane.ppi;
            } else {
                // Any other owner, such as main's plain JFrame: ppi comes from the settings, as
                // the rulers get it.
                ppi = new Settings(null).getPixelPerInch();
            }
        }
        // Must come after ppi is set. See the txt_ppi.setText call inside.
        initComponents();
    }

    /**
     * Creates every component, sets up the window, links each text field to its handlers, lays out
     * the grid and packs the dialog. Each caret handler touches all five unit fields and
     * lbl_error, so everything is created before any listener is registered.
     */
    private void initComponents() {

        lbl_pixels = new javax.swing.JLabel();
        lbl_inches = new javax.swing.JLabel();
        lbl_CMs = new javax.swing.JLabel();
        lbl_picas = new javax.swing.JLabel();
        lbl_points = new javax.swing.JLabel();
        txt_pixels = new javax.swing.JTextField();
        txt_inches = new javax.swing.JTextField();
        txt_CMs = new javax.swing.JTextField();
        txt_picas = new javax.swing.JTextField();
        txt_points = new javax.swing.JTextField();
        lbl_ppi = new javax.swing.JLabel();
        btn_close = new javax.swing.JButton();
        lbl_error = new javax.swing.JLabel();
        txt_ppi = new javax.swing.JTextField();

        // Closing the window only disposes this dialog and leaves the owning ruler running. The
        // Close button does the same through dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Unit Converter");
        setLocationByPlatform(true);
        setResizable(false);

        lbl_pixels.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)); // NOI18N
        lbl_pixels.setText("Pixels");

        lbl_inches.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)); // NOI18N
        lbl_inches.setText("Inches");

        lbl_CMs.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)); // NOI18N
        lbl_CMs.setText("Centimeters");

        lbl_picas.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)); // NOI18N
        lbl_picas.setText("Picas");

        lbl_points.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)); // NOI18N
        lbl_points.setText("Points");

        // Each unit field gets both an action listener and a caret listener. Only the caret
        // listener does the work, and it fires on every insert, delete and caret move, so results
        // update while typing and are recomputed when the caret moves even though nothing changed.
        txt_pixels.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txt_pixelsActionPerformed(evt);
            }
        });
        txt_pixels.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                txt_pixelsCaretUpdate(evt);
            }
        });

        txt_inches.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txt_inchesActionPerformed(evt);
            }
        });
        txt_inches.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                txt_inchesCaretUpdate(evt);
            }
        });

        txt_CMs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txt_CMsActionPerformed(evt);
            }
        });
        txt_CMs.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                txt_CMsCaretUpdate(evt);
            }
        });

        txt_picas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txt_picasActionPerformed(evt);
            }
        });
        txt_picas.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                txt_picasCaretUpdate(evt);
            }
        });

        txt_points.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txt_pointsActionPerformed(evt);
            }
        });
        txt_points.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                txt_pointsCaretUpdate(evt);
            }
        });

        lbl_ppi.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 12)); // NOI18N
        lbl_ppi.setText("Pixels per inch");

        btn_close.setText("Close");
        btn_close.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_closeActionPerformed(evt);
            }
        });

        // Starts empty and is the only feedback channel. The handlers set it to a red prompt on
        // bad input or after a ppi change, and clear it after a successful conversion.
        lbl_error.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)); // NOI18N
        lbl_error.setForeground(new java.awt.Color(255, 0, 0));

        // The pale yellow background sets the ppi field apart from the five unit fields. Those
        // switch between white and light blue at run time.
        txt_ppi.setBackground(new java.awt.Color(255, 255, 204));
        txt_ppi.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 12)); // NOI18N
        // Set before the caret listener is attached below, so loading the starting value does not
        // run txt_ppiCaretUpdate.
        txt_ppi.setText(ppi+"");
        txt_ppi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txt_ppiActionPerformed(evt);
            }
        });
        txt_ppi.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                txt_ppiCaretUpdate(evt);
            }
        });

        // GroupLayout puts the error label on top, the five label and field rows (each 125 px
        // wide) in the middle, and the ppi label, the 47 px ppi field and Close along the bottom.
        // The gap before Close can stretch from 62 px.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(lbl_ppi)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(txt_ppi, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 62, Short.MAX_VALUE)
                                .addComponent(btn_close))
                            .addComponent(lbl_error, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(32, 32, 32)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(lbl_points)
                                .addGap(18, 18, 18)
                                .addComponent(txt_points, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(layout.createSequentialGroup()
                                            .addGap(37, 37, 37)
                                            .addComponent(lbl_pixels))
                                        .addGroup(GroupLayout.Alignment.LEADING, layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(lbl_picas)
                                            .addComponent(lbl_CMs)))
                                    .addComponent(lbl_inches))
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(txt_inches, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(txt_CMs, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(txt_picas, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(layout.createSequentialGroup()
                                        .addGap(20, 20, 20)
                                        .addComponent(txt_pixels, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)))))))
                    .addContainerGap()));
        // Rows are aligned on their text baselines. The flexible 36 px gap is the only stretchable
        // space between the points row and the bottom row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbl_error, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_pixels, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_pixels))
                .addGap(11, 11, 11)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_inches, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_inches))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_CMs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_CMs))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_picas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_picas))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_points, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbl_points))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 36, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbl_ppi)
                    .addComponent(txt_ppi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn_close))
                .addContainerGap()));
        // Sizes the dialog to the layout's preferred size. Since setResizable(false) is set above,
        // that size stays fixed.
        pack();
    }

    private void txt_pixelsActionPerformed(ActionEvent evt) {
        
    }

    private void txt_inchesActionPerformed(ActionEvent evt) {
        
    }

    private void txt_CMsActionPerformed(ActionEvent evt) {
        
    }

    private void txt_picasActionPerformed(ActionEvent evt) {
        
    }

    private void txt_pointsActionPerformed(ActionEvent evt) {
        
    }

    /**
     * Releases the dialog's window resources. Nothing is written back to the owner.
     */
    private void btn_closeActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * Converts from pixels. The caret listener of the focused field is the only one that acts.
     */
    private void txt_pixelsCaretUpdate(CaretEvent evt) {
        // The setText calls below move the caret in the other fields and fire their caret
        // listeners. Those fields lack focus, so their handlers do nothing, which stops one edit
        // from cascading into a chain of rewrites.
        if (txt_pixels.hasFocus()) {
            try {
                // White marks the field being typed into, and light blue (218, 240, 255) marks the
                // fields that were computed from it.
                txt_pixels.setBackground(new java.awt.Color(255, 255, 255));
                // Example at ppi 96 and 192 pixels: inches is 192 / 96 = "2.0000", centimeters
                // 5.0800, picas 12.0000 and points 144.0000. parseDouble trims surrounding
                // whitespace and also accepts forms such as "1e2".
                txt_inches.setText(fourDecims.format(Double.parseDouble(txt_pixels.getText())/ppi));
                txt_inches.setBackground(new java.awt.Color(218, 240, 255));
                txt_CMs.setText(fourDecims.format(Double.parseDouble(txt_pixels.getText())/ppi*2.54));
                txt_CMs.setBackground(new java.awt.Color(218, 240, 255));
                txt_picas.setText(fourDecims.format(Double.parseDouble(txt_pixels.getText())/ppi*6));
                txt_picas.setBackground(new java.awt.Color(218, 240, 255));
                txt_points.setText(fourDecims.format(Double.parseDouble(txt_pixels.getText())/ppi*72));
                txt_points.setBackground(new java.awt.Color(218, 240, 255));
                lbl_error.setText("");
            } catch (Exception e) {
                txt_inches.setText("");
                txt_CMs.setText("");
                txt_picas.setText("");
                txt_points.setText("");
                lbl_error.setText("Enter a valid number in any of fields below:");
            }
        }
    }

    /**
     * Converts from inches, the common unit, so only pixels needs ppi. For example, 1.5 inches at
     * ppi 96 gives 144.0000 pixels.
     */
    private void txt_inchesCaretUpdate(CaretEvent evt) {
        if (txt_inches.hasFocus()) {
            try {
                txt_inches.setBackground(new java.awt.Color(255, 255, 255));
                txt_pixels.setText(fourDecims.format(Double.parseDouble(txt_inches.getText())*ppi));
                txt_pixels.setBackground(new java.awt.Color(218, 240, 255));
                // The fixed factors are 2.54 centimeters, 6 picas and 72 points per inch. The
                // other handlers use the same constants.
                txt_CMs.setText(fourDecims.format(Double.parseDouble(txt_inches.getText())*2.54));
                txt_CMs.setBackground(new java.awt.Color(218, 240, 255));
                txt_picas.setText(fourDecims.format(Double.parseDouble(txt_inches.getText())*6));
                txt_picas.setBackground(new java.awt.Color(218, 240, 255));
                txt_points.setText(fourDecims.format(Double.parseDouble(txt_inches.getText())*72));
                txt_points.setBackground(new java.awt.Color(218, 240, 255));
                lbl_error.setText("");
            } catch (Exception e) {
                txt_pixels.setText("");
                txt_CMs.setText("");
                txt_picas.setText("");
                txt_points.setText("");
                lbl_error.setText("Enter a valid number in any of fields below:");
            }
        }
    }

    /**
     * Converts centimeters to inches first by dividing by 2.54, then scales from inches.
     */
    private void txt_CMsCaretUpdate(CaretEvent evt) {
        if (txt_CMs.hasFocus()) {
            try {
                txt_CMs.setBackground(new java.awt.Color(255, 255, 255));
                txt_inches.setText(fourDecims.format(Double.parseDouble(txt_CMs.getText())/2.54));
                txt_inches.setBackground(new java.awt.Color(218, 240, 255));
                // Example: 2.54 cm becomes 1 inch, which is 96.0000 pixels at ppi 96. At ppi 72 it
                // would be 72.0000.
                txt_pixels.setText(fourDecims.format(Double.parseDouble(txt_CMs.getText())/2.54*ppi));
                txt_pixels.setBackground(new java.awt.Color(218, 240, 255));
                txt_picas.setText(fourDecims.format(Double.parseDouble(txt_CMs.getText())/2.54*6));
                txt_picas.setBackground(new java.awt.Color(218, 240, 255));
                txt_points.setText(fourDecims.format(Double.parseDouble(txt_CMs.getText())/2.54*72));
                txt_points.setBackground(new java.awt.Color(218, 240, 255));
                lbl_error.setText("");
            } catch (Exception e) {
                txt_inches.setText("");
                txt_pixels.setText("");
                txt_picas.setText("");
                txt_points.setText("");
                lbl_error.setText("Enter a valid number in any of fields below:");
            }
        }
    }

    /**
     * Changes only the stored ppi. No unit field is recomputed, so values on screen stay as they
     * were until the user edits a unit field again.
     */
    private void txt_ppiCaretUpdate(CaretEvent evt) {
        if (txt_ppi.hasFocus()) {
            try {
                // parseDouble also accepts 0 and negative numbers, and stores them as they are.
                // Those values then reach the divisions and multiplications in every unit handler.
                ppi = Double.parseDouble(txt_ppi.getText());
                // Only txt_pixels is checked as evidence that a conversion is on screen. The
                // prompt stays until a unit handler succeeds and clears lbl_error.
                if (!txt_pixels.getText().isEmpty()) {
                    lbl_error.setText("Enter your number again to update:");
                }
            } catch (Exception e) {
                // On unparsable text, ppi keeps its previous value. So a half-typed entry such as
                // "9." still parses, but an emptied field leaves the old ppi in effect.
                lbl_error.setText("Enter a valid number in any of fields below:");
            }
        }
    }

    /**
     * Converts picas to inches by dividing by 6, then scales from inches. For example, 12 picas is
     * 2 inches, 5.0800 cm and 144.0000 points.
     */
    private void txt_picasCaretUpdate(CaretEvent evt) {
        if (txt_picas.hasFocus()) {
            try {
                txt_picas.setBackground(new java.awt.Color(255, 255, 255));
                txt_inches.setText(fourDecims.format(Double.parseDouble(txt_picas.getText())/6));
                txt_inches.setBackground(new java.awt.Color(218, 240, 255));
                txt_pixels.setText(fourDecims.format(Double.parseDouble(txt_picas.getText())/6*ppi));
                txt_pixels.setBackground(new java.awt.Color(218, 240, 255));
                txt_CMs.setText(fourDecims.format(Double.parseDouble(txt_picas.getText())/6*2.54));
                txt_CMs.setBackground(new java.awt.Color(218, 240, 255));
                txt_points.setText(fourDecims.format(Double.parseDouble(txt_picas.getText())/6*72));
                txt_points.setBackground(new java.awt.Color(218, 240, 255));
                lbl_error.setText("");
            } catch (Exception e) {
                txt_inches.setText("");
                txt_pixels.setText("");
                txt_CMs.setText("");
                txt_points.setText("");
                lbl_error.setText("Enter a valid number in any of fields below:");
            }
        }
    }

    /**
     * Converts points to inches by dividing by 72, then scales from inches.
     */
    private void txt_pointsCaretUpdate(CaretEvent evt) {
        if (txt_points.hasFocus()) {
            try {
                txt_points.setBackground(new java.awt.Color(255, 255, 255));
                txt_inches.setText(fourDecims.format(Double.parseDouble(txt_points.getText())/72));
                txt_inches.setBackground(new java.awt.Color(218, 240, 255));
                // Example: 36 points is 0.5 inch, which is 48.0000 pixels at ppi 96, 3.0000 picas
                // and 1.2700 cm.
                txt_pixels.setText(fourDecims.format(Double.parseDouble(txt_points.getText())/72*ppi));
                txt_pixels.setBackground(new java.awt.Color(218, 240, 255));
                txt_picas.setText(fourDecims.format(Double.parseDouble(txt_points.getText())/72*6));
                txt_picas.setBackground(new java.awt.Color(218, 240, 255));
                txt_CMs.setText(fourDecims.format(Double.parseDouble(txt_points.getText())/72*2.54));
                txt_CMs.setBackground(new java.awt.Color(218, 240, 255));
                lbl_error.setText("");
            } catch (Exception e) {
                txt_inches.setText("");
                txt_pixels.setText("");
                txt_picas.setText("");
                txt_CMs.setText("");
                lbl_error.setText("Enter a valid number in any of fields below:");
            }
        }
    }

    private void txt_ppiActionPerformed(ActionEvent evt) {
        
    }

    /**
     * Opens the converter as a standalone program, scheduled on the Swing event thread through
     * invokeLater.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The plain JFrame owner is neither ruler type, so the constructor reads ppi from
                // Settings. Because the dialog is modal, setVisible blocks this runnable until the
                // dialog is hidden.
                UnitConverter dialog = new UnitConverter(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // Runs only when the window's own close control is used. Close calls dispose
                    // directly and does not pass through windowClosing.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    /**
     * Assigned in initComponents, so they are null until the constructor calls it. No handler can
     * fire before that, because the listeners are attached there too.
     */
    private javax.swing.JButton btn_close;
    private javax.swing.JLabel lbl_CMs;
    private javax.swing.JLabel lbl_error;
    private javax.swing.JLabel lbl_inches;
    private javax.swing.JLabel lbl_picas;
    private javax.swing.JLabel lbl_pixels;
    private javax.swing.JLabel lbl_points;
    private javax.swing.JLabel lbl_ppi;
    private javax.swing.JTextField txt_CMs;
    private javax.swing.JTextField txt_inches;
    private javax.swing.JTextField txt_picas;
    private javax.swing.JTextField txt_pixels;
    private javax.swing.JTextField txt_points;
    private javax.swing.JTextField txt_ppi;
}
