/*
 * Draws the horizontal ruler: the controls built by Controls and a position label in a row at the
 * top left, and tick marks rising from the bottom edge in pixels, inches, centimeters or picas.
 * paintComponent keeps the Graphics in comp2D, clears the area, then picks one paint helper by
 * comparing unit to four fixed names. Afterwards it overlays a red center line when centerMark is
 * set and a blue line at doMarkPoint when that is not null. RulerHorizontal writes its pointer
 * readout into posLabel and reads unit and ppi from here.
 */
package com.draredex.nruler;

import java.awt.Color;
import java.awt.FlowLayout;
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

public class RulerPanHoriz extends JPanel{
    /**
     * Graphics of the paint in progress. paintComponent sets it before calling any helper, and the
     * helpers draw through it.
     */
    Graphics2D comp2D;
    protected String unit;
    protected RulerHorizontal rh;
    Controls cont = new Controls();
    /**
     * Read from config when the panel is built; the menu's "Pixel per inch=" item changes it.
     */
    protected float ppi;
    protected boolean centerMark = false;
    protected Point doMarkPoint;
    protected JLabel posLabel;
    
    /**
     * The argument must be a RulerHorizontal whose config is already set, or the cast or the
     * config reads fail. unit and ppi are copied from that config once, here.
     */
    protected RulerPanHoriz(JFrame rh){
        super();
        this.rh = (RulerHorizontal) rh;
        unit = this.rh.config.getHorizontalUnit();
        ppi = this.rh.config.getPixelPerInch();
        this.setSize(this.rh.config.getHorizontalWidth(), this.rh.config.getHorizontalHeight());
        // Leading alignment with a 1 px horizontal gap and no vertical gap lines the four controls
        // up from the left edge in the order they are added.
        FlowLayout flow = new FlowLayout(FlowLayout.LEADING,1,0);
        this.setLayout(flow);
        JLabel closeIcon = cont.getCloseIcon(this.rh.config, "Horizontal");
        JLabel minIcon = cont.getMinimizeIcon();
        JSlider sizer = cont.getHorizSlider(this);
        posLabel = new JLabel();
        posLabel.setFont(new Font("Tahoma", Font.BOLD, 10));
        posLabel.setForeground(new Color(160,26,0));
        this.add(closeIcon);
        this.add(minIcon);
        this.add(sizer);
        this.add(posLabel);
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
        // instanceof is false for null, so the blue mark appears only once a point is set. Both
        // marks are drawn after the ticks, so they lie on top of them.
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
        float shortStartY = height - 9;
        float medStartY = height - 14.5f;
        float longStartY = height - 18.5f;
        // Ticks every 2 px: multiples of 20 are long and labelled, other multiples of 10 medium,
        // and the rest short. For example, 40 is labelled "40", 30 is medium and 32 is short. Each
        // label is shifted left by half its width to centre it, with its baseline 2 px above the
        // long tick's top.
        int interval = 2;
        for(int i = 0; i < width; i += interval){
            if(i % 20 == 0){
                Line2D.Float line = new Line2D.Float(i, longStartY, i, height);
                comp2D.draw(line);
                comp2D.drawString(i+"", i-metrics.stringWidth(i+"")/2, longStartY-2);
            }
            else if(i % 10 == 0){
                Line2D.Float line = new Line2D.Float(i, medStartY, i, height);
                comp2D.draw(line);
            }
            else{
                Line2D.Float line = new Line2D.Float(i, shortStartY, i, height);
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
        float shortStartY = height - 7;
        float medStartY = height - 13;
        float longStartY = height - 16.5f;
        // Eighth-inch steps. With ppi 96 the step is 12 px, every 24 px is a medium tick, and
        // every 48 px a long tick labelled with i/ppi as a float, so 48 shows "0.5" and 96 shows
        // "1.0".
        float interval = ppi/8;
        float interMed = ppi/4;
        float interLong = ppi/2;
        for(float i = 0; i < width; i += interval){            
            if(i % interLong == 0){
                Line2D.Float line = new Line2D.Float(i, longStartY, i, height);
                comp2D.draw(line);
                comp2D.drawString((i/ppi)+"", i-metrics.stringWidth((i/ppi)+"")/2, longStartY-4);
            }
            else if(i % interMed == 0){
                Line2D.Float line = new Line2D.Float(i, medStartY, i, height);
                comp2D.draw(line);
            }
            else{
                Line2D.Float line = new Line2D.Float(i, shortStartY, i, height);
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
        float shortStartY = height - 8;
        float medStartY = height - 13;
        // 5.08 is 2 × 2.54, so the step is half a centimetre, about 18.9 px at 96 ppi. alternate
        // flips on each step: even steps get medium ticks labelled 0, 1, 2 … from count, and odd
        // steps get short half-centimetre ticks.
        double interMed = ppi / 5.08;
        int alternate = 0;
        int count = 0;
        for(double i = 0; i < width; i += interMed){
            if(alternate == 0){
                Line2D.Float line = new Line2D.Float((float)i,
                                         medStartY,
                                         (float)i,
                                         height);
                comp2D.draw(line);
                comp2D.drawString(count+"",
                                  (float)i-metrics.stringWidth(count+"")/2,
                                  medStartY - 2);
                alternate = 1;
                count++;
            }
            else if(alternate == 1){
                Line2D.Float line = new Line2D.Float((float)i,
                                         shortStartY,
                                         (float)i,
                                         height);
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
        float medStartY = height - 13;
        float shortStartY = height - 7;
        // Half-pica steps in exact pixels: 96 ppi gives 8 px, 90 ppi 7.5 px. Every second step is a
        // labelled pica tick; rounding the step count absorbs the float error of the sum. ppi must
        // be above 0, or the loop never ends.
        double interShort = ppi / 12.0;
        // count numbers the pica ticks from 0; at 96 ppi the tick at 16 px is labelled "1".
        int count = 0;
        for(double i = 0; i < width; i += interShort){
            if(Math.round(i / interShort) % 2 == 0){                
                Line2D.Float line = new Line2D.Float((float) i, medStartY, (float)i, height);
                comp2D.draw(line);
                comp2D.drawString(count+"", (float)i-metrics.stringWidth(count+"")/2, medStartY - 2);
                count++;
            }                        
            else{
                Line2D.Float line = new Line2D.Float((float)i, shortStartY, (float)i, height);
                comp2D.draw(line);
            }
        }
    }
    
    protected void markCenter(){
        comp2D.setColor(new Color(255, 0, 0));
        comp2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Width is halved as a double, so an odd width such as 301 puts the red line at 150.5.
        Line2D.Float line = new Line2D.Float((float)(getSize().getWidth()/2), 0, (float)(getSize().getWidth()/2), getSize().height);
        comp2D.draw(line);
    }
    
    protected void markHere(){
        comp2D.setColor(new Color(0, 0, 255));
        comp2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Writes the mark's x to standard output on each repaint that draws it.
        System.out.println(doMarkPoint.x+"");        
        // Only x of the point is used, and the line spans the full height.
        Line2D.Float line = new Line2D.Float(doMarkPoint.x, 0, doMarkPoint.x, getSize().height);
        comp2D.draw(line);
    }
}
