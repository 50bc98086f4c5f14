/*
 * Draws the vertical ruler, the column counterpart of RulerPanHoriz. The controls built by
 * Controls and a position label are stacked at the top, and tick marks reach in from the right
 * edge in pixels, inches, centimeters or picas. paintComponent keeps the Graphics in comp2D,
 * clears the area, then picks one paint helper by comparing unit to four fixed names. It then
 * overlays a red line across the middle when centerMark is set and a blue line at doMarkPoint's y
 * when that is not null. Labels sit to the left of their ticks, right-aligned against them.
 */
package com.draredex.nruler;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SpringLayout;

public class RulerPanVert extends JPanel{
    /**
     * Graphics of the paint in progress. paintComponent sets it before calling any helper, and the
     * helpers draw through it.
     */
    Graphics2D comp2D;
    protected String unit;
    protected RulerVertical rv;
    Controls cont = new Controls();
    /**
     * Read from config when the panel is built; the menu's "Pixel per inch=" item changes it.
     */
    float ppi;
    protected boolean centerMark = false;
    protected Point doMarkPoint;
    protected JLabel posLabel;
    
    /**
     * The argument must be a RulerVertical whose config is already set. unit and ppi are copied
     * from that config once, here.
     */
    protected RulerPanVert(JFrame rv){
        super();
        this.rv = (RulerVertical) rv;
        unit = this.rv.config.getVerticalUnit();
        ppi = this.rv.config.getPixelPerInch();
        this.setSize(this.rv.config.getVerticalWidth(), this.rv.config.getVerticalHeight());
        // Only top edges are constrained. The minimize icon, slider and label each sit 1 px below
        // the control above, starting under the close icon, which gets no constraint.
        SpringLayout sl = new SpringLayout();
        this.setLayout(sl);
        JLabel closeIcon = cont.getCloseIcon(this.rv.config, "Vertical");
        JLabel minIcon = cont.getMinimizeIcon();
        JSlider sizer = cont.getVertSlider(this);
        posLabel = new JLabel();
        posLabel.setFont(new Font("Tahoma", Font.BOLD, 10));
        posLabel.setForeground(new Color(160,26,0));
        this.add(closeIcon);
        this.add(minIcon);
        this.add(sizer);
        this.add(posLabel);
        sl.putConstraint(SpringLayout.NORTH, minIcon, 1, SpringLayout.SOUTH, closeIcon);
        sl.putConstraint(SpringLayout.NORTH, sizer, 1, SpringLayout.SOUTH, minIcon);
        sl.putConstraint(SpringLayout.NORTH, posLabel, 1, SpringLayout.SOUTH, sizer);        
    }
    
    @Override
    public void paintComponent(Graphics comp){
        comp2D = (Graphics2D) comp;
        comp2D.clearRect(0, 0, getSize().width, getSize().height);
        if(unit.equals("Pixels"))
            paintPixel();
        else if(unit.equals("Inches"))
            paintInch();
        else if(unit.equals("Centimeters"))
            paintCentimeter();
        else if(unit.equals("Picas"))
            paintPica();
        if(centerMark)
            markCenter();
        // instanceof is false for null, so the blue mark appears only once a point is set. Marks
        // are drawn after the ticks so they lie over them.
        if(doMarkPoint instanceof Point)
            markHere();
    }
    
    private void paintPixel(){        
        comp2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        comp2D.setColor(new Color(41, 96, 7));        
        Font tahoma = new Font("Tahoma", Font.PLAIN , 10);
        FontMetrics metrics = this.getFontMetrics(tahoma);
        comp2D.setFont(tahoma);        
        float width = getSize().width;
        float height = getSize().height;
        float shortStartX = width - 9;
        float medStartX = width - 14.5f;
        float longStartX = width - 18.5f;        
        // Ticks every 2 px down the height: multiples of 20 are long and labelled, other multiples
        // of 10 medium, and the rest short. Each label ends 2 px left of the long tick. Its
        // baseline is a third of the font height below the tick, using integer division, so a 12
        // px font puts it 4 px lower.
        int interval = 2;
        for(int i = 0; i < height; i += interval){
            if(i % 20 == 0){
                Line2D.Float line = new Line2D.Float(longStartX, i, width, i);
                comp2D.draw(line);
                comp2D.drawString(i+"", longStartX-metrics.stringWidth(i+"")-2, i+metrics.getHeight()/3);
            }
            else if(i % 10 == 0){
                Line2D.Float line = new Line2D.Float(medStartX, i, width, i);
                comp2D.draw(line);
            }
            else{
                Line2D.Float line = new Line2D.Float(shortStartX, i, width, i);
                comp2D.draw(line);
            }
        }        
    }
    
    private void paintInch(){
        comp2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        comp2D.setColor(new Color(41, 96, 7));        
        Font tahoma = new Font("Tahoma", Font.PLAIN , 11);
        FontMetrics metrics = this.getFontMetrics(tahoma);
        comp2D.setFont(tahoma);        
        float width = getSize().width;
        float height = getSize().height;
        float shortStartX = width - 7;
        float medStartX = width - 13;
        float longStartX = width - 16.5f;        
        // Eighth-inch steps as on the horizontal ruler: at ppi 96 the step is 12 px, every 24 px
        // is medium, and every 48 px is long and labelled i/ppi, so 96 shows "1.0".
        float interval = ppi/8;
        float interMed = ppi/4;
        float interLong = ppi/2;
        for(float i = 0; i < height; i += interval){            
            if(i % interLong == 0){
                Line2D.Float line = new Line2D.Float(longStartX, i, width, i);
                comp2D.draw(line);
                comp2D.drawString((i/ppi)+"", longStartX-metrics.stringWidth((i/ppi)+"")-2, i+metrics.getHeight()/3);
            }
            else if(i % interMed == 0){
                Line2D.Float line = new Line2D.Float(medStartX, i, width, i);
                comp2D.draw(line);
            }
            else{
                Line2D.Float line = new Line2D.Float(shortStartX, i, width, i);
                comp2D.draw(line);
            }
        }    
    }
    
    private void paintCentimeter(){
        comp2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        comp2D.setColor(new Color(41, 96, 7));        
        Font tahoma = new Font("Tahoma", Font.PLAIN , 11);
        FontMetrics metrics = this.getFontMetrics(tahoma);
        comp2D.setFont(tahoma);        
        float width = getSize().width;
        float height = getSize().height;
        float shortStartX = width - 8;
        float medStartX = width - 13;
        // Half-centimetre steps, since 5.08 = 2 × 2.54, about 18.9 px at 96 ppi. alternate makes
        // even steps medium ticks labelled 0, 1, 2 … and odd steps short ticks.
        double interMed = ppi / 5.08;
        int alternate = 0;
        int count = 0;
        for(double i = 0; i < height; i += interMed){
            if(alternate == 0){
                Line2D.Float line = new Line2D.Float(medStartX,
                                         (float)i,
                                         width,
                                         (float)i);
                comp2D.draw(line);
                comp2D.drawString(count+"",
                                  medStartX-metrics.stringWidth(count+"")-2,
                                  (float)i+metrics.getHeight()/3);
                alternate = 1;
                count++;
            }
            else if(alternate == 1){
                Line2D.Float line = new Line2D.Float(shortStartX,
                                         (float)i,
                                         width,
                                         (float)i);
                comp2D.draw(line);    
                alternate = 0;
            }
        }    
    }
    
    private void paintPica(){
        comp2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        comp2D.setColor(new Color(41, 96, 7));        
        Font tahoma = new Font("Tahoma", Font.PLAIN , 10);
        FontMetrics metrics = this.getFontMetrics(tahoma);
        comp2D.setFont(tahoma);        
        float width = getSize().width;
        float height = getSize().height;
        float medStartX = width - 13;
        float shortStartX = width - 7;
        // Half-pica steps in exact pixels: 96 ppi gives 8 px, 90 ppi 7.5 px. Every second step is a
        // labelled pica tick; rounding the step count absorbs the float error of the sum. ppi must
        // be above 0, or the loop never ends.
        double interShort = ppi / 12.0;
        // count numbers pica ticks from 0 down the ruler; at 96 ppi the tick at 16 px is labelled
        // "1".
        int count = 0;
        for(double i = 0; i < height; i += interShort){
            if(Math.round(i / interShort) % 2 == 0){
                Line2D.Float line = new Line2D.Float(medStartX, (float)i, width, (float)i);
                comp2D.draw(line);
                comp2D.drawString(count+"",
                                  medStartX-metrics.stringWidth(count+"")-2,
                                  (float)i+metrics.getHeight()/3);
                count++;
            }
            else{
                Line2D.Float line = new Line2D.Float(shortStartX, (float)i, width, (float)i);
                comp2D.draw(line);
            }
        }
    }
    
    protected void markCenter(){
        comp2D.setColor(new Color(255, 0, 0));
        comp2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Red line across the full width at half the height.
        Line2D.Float line = new Line2D.Float(0,
                             (float)(getSize().getHeight()/2),
                             getSize().width,
                             getSize().height/2);
        comp2D.draw(line);
    }
    
    protected void markHere(){
        comp2D.setColor(new Color(0, 0, 255));
        comp2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Only y of the point is used, and the line spans the full width.
        Line2D.Float line = new Line2D.Float(0, doMarkPoint.y, getSize().width, doMarkPoint.y);
        comp2D.draw(line);
    }
}
