package com.draredex.nruler;

import java.awt.Point;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * NRuler > Settings
 * Settings Class that controls saving the ruler settings to the
 * settings file and loading the ruler settings from the settings file
 * on ruler startup. Includes defaults in-case settings file is deleted.
 */
public class Settings {

    // File and IO Variables
    boolean settingFileFound = false;
    // Properties to store settings
    Properties userProps = new Properties();
    // File Input and Output
    FileInputStream in;
    FileOutputStream out;
    // Reference to the ruler
    NRuler ruler;

    /**
     * Constructor
     * Reads in settings from file
     * If no settings file exists loads default settings
     */
    protected Settings(NRuler ruler) {
        // Get reference to the ruler object
        this.ruler = ruler;
        
        // Load Default Settings into RulerSettings first
        loadDefaultSettings(userProps);
        // Try to load setting file and read in settings
        try {
            in = new FileInputStream("NRuler.settings");
            // Set before load. Any IOException, including a missing file, resets it to false and
            // leaves the defaults in place.
            settingFileFound = true;
            // load overlays the file onto the defaults already in userProps, so keys missing from
            // the file keep their default values.
            userProps.load(in);
            in.close();
        } catch (IOException ex) {
            System.out.println("Error: " + ex.getMessage());
            ex.printStackTrace();
            settingFileFound = false;
        }
    }

    // Simple get methods for getting each of the settings
    // Methods return the value stored in the userProps or
    // return the default value for a particular setting
    protected boolean getHorizontalVisible() {
        // The key is always present because defaults were loaded first. The match is
        // case-sensitive: only "True" gives true, so "true" reads as false.
        if(userProps.getProperty("HorizontalVisible").equals("True")) {
            return true;
        }
        return false;
    }
    
    protected int getHorizontalWidth() {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for bad text, so a
            // missing or non-numeric width gives 400. Any width below 60 is raised to 60.
            int tmp = Integer.parseInt(userProps.getProperty("HorizontalWidth"));
            if(tmp >= 60) {
                return tmp;
            }
            return 60;
        } catch (NumberFormatException ex) {
        }
        return 400;
    }

    protected int getHorizontalHeight() {
        try {
            // No minimum is applied to this height. A missing or non-numeric value gives 60.
            return Integer.parseInt(userProps.getProperty("HorizontalHeight"));
        } catch (NumberFormatException ex) {
        }
        return 60;
    }

    protected Point getHorizontalLocation() {
        int x,  y;
        try {
            // Each coordinate falls back on its own, so one bad value still keeps the other one
            // read from the file.
            x = Integer.parseInt(userProps.getProperty("HorizontalLocationX"));
        } catch (NumberFormatException ex) {
            x = 300;
        }
        try {
            y = Integer.parseInt(userProps.getProperty("HorizontalLocationY"));
        } catch (NumberFormatException ex) {
            y = 240;
        }
        return new Point(x, y);
    }

    protected String getHorizontalUnit() {
        return userProps.getProperty("HorizontalUnit");
    }

    protected boolean getHorizontalAlwaysOnTop() {
        if(userProps.getProperty("HorizontalAlwaysOnTop").equals("True")) {
            return true;
        }
        return false;
    }
    
    protected boolean getVerticalVisible() {
        if(userProps.getProperty("VerticalVisible").equals("True")) {
            return true;
        }
        return false;
    }
    
    protected int getVerticalWidth() {
        try {
            return Integer.parseInt(userProps.getProperty("VerticalWidth"));
        } catch (NumberFormatException ex) {
        }
        return 60;
    }

    protected int getVerticalHeight() {
        try {
            int tmp = Integer.parseInt(userProps.getProperty("VerticalHeight"));
            if(tmp >= 60) {
                return tmp;
            }
            return 60;
        } catch (NumberFormatException ex) {
        }
        return 400;
    }

    protected Point getVerticalLocation() {
        int x,  y;
        try {
            x = Integer.parseInt(userProps.getProperty("VerticalLocationX"));
        } catch (NumberFormatException ex) {
            x = 240;
        }
        try {
            y = Integer.parseInt(userProps.getProperty("VerticalLocationY"));
        } catch (NumberFormatException ex) {
            y = 300;
        }
        return new Point(x, y);
    }

    protected String getVerticalUnit() {
        return userProps.getProperty("VerticalUnit");
    }

    protected boolean getVerticalAlwaysOnTop() {
        if(userProps.getProperty("VerticalAlwaysOnTop").equals("True")) {
            return true;
        }
        return false;
    }
    
    protected float getPixelPerInch() {
        // Unlike the other numeric getters, this parse is not caught, so non-numeric text throws
        // NumberFormatException to the caller.
        return Float.parseFloat(userProps.getProperty("PixelPerInch"));
    }

    /**
     * Method that sets the passed properties object to the defaults
     * settings used in the ruler if no settings file exists or some
     * stored settings are damaged or corrupted
     */
    protected void loadDefaultSettings(Properties props) {
        props.setProperty("HorizontalVisible", "True");
        props.setProperty("HorizontalWidth", "400");
        props.setProperty("HorizontalHeight", "60");
        props.setProperty("HorizontalLocationX", "300");
        props.setProperty("HorizontalLocationY", "240");
        props.setProperty("HorizontalUnit", "Pixels");
        props.setProperty("HorizontalAlwaysOnTop", "False");
        props.setProperty("VerticalVisible", "True");
        props.setProperty("VerticalWidth", "60");
        props.setProperty("VerticalHeight", "400");
        props.setProperty("VerticalLocationX", "240");
        props.setProperty("VerticalLocationY", "300");
        props.setProperty("VerticalUnit", "Pixels");
        props.setProperty("VerticalAlwaysOnTop", "False");
        if(System.getProperty("os.name").contains("Mac")) {
            props.setProperty("PixelPerInch", "72");
        } else {
            props.setProperty("PixelPerInch", "96");
        }
    }

    /**
     * Method to save the current ruler settings to the
     * properties file
     */
    protected void saveSettings() {
        // userProps becomes the defaults table of newProps, so getProperty falls back to it.
        // However, store writes only the keys set directly on newProps below.
        Properties newProps = new Properties(userProps);

        if (ruler.hr.isVisible()) {
            newProps.setProperty("HorizontalVisible", "True");
        } else {
            newProps.setProperty("HorizontalVisible", "False");
        }
        newProps.setProperty("HorizontalWidth", ruler.hr.getSize().width + "");
        newProps.setProperty("HorizontalHeight", ruler.hr.getSize().height + "");
        newProps.setProperty("HorizontalLocationX", ruler.hr.getLocation().x + "");
        newProps.setProperty("HorizontalLocationY", ruler.hr.getLocation().y + "");
        newProps.setProperty("HorizontalUnit", ruler.hr.rulerPane.unit);
        if (ruler.hr.isAlwaysOnTop()) {
            newProps.setProperty("HorizontalAlwaysOnTop", "True");
        } else {
            newProps.setProperty("HorizontalAlwaysOnTop", "False");
        }
        if (ruler.vr.isVisible()) {
            newProps.setProperty("VerticalVisible", "True");
        } else {
            newProps.setProperty("VerticalVisible", "False");
        }
        newProps.setProperty("VerticalWidth", ruler.vr.getSize().width + "");
        newProps.setProperty("VerticalHeight", ruler.vr.getSize().height + "");
        newProps.setProperty("VerticalLocationX", ruler.vr.getLocation().x + "");
        newProps.setProperty("VerticalLocationY", ruler.vr.getLocation().y + "");
        newProps.setProperty("VerticalUnit", ruler.vr.rulerPane.unit);
        if (ruler.vr.isAlwaysOnTop()) {
            newProps.setProperty("VerticalAlwaysOnTop", "True");
        } else {
            newProps.setProperty("VerticalAlwaysOnTop", "False");
        }
        // Only the horizontal ruler's pixels-per-inch value is saved, and the vertical ruler reads
        // the same PixelPerInch key.
        newProps.setProperty("PixelPerInch", ruler.hr.rulerPane.ppi + "");

        // Try to write the properties to the file
        try {
            // Uses the same relative name the constructor reads, so the file lives in the working
            // directory.
            out = new FileOutputStream("NRuler.settings");
            newProps.store(out, "Saved Settings for NRuler (Screen Ruler)");
            out.close();
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "The settings could not be saved: " + ex.getMessage(),
                    "Error: Settings not saved", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Finalize method to make sure the any file connections
     * are properly closed at program end
     */
    @Override
    protected void finalize() throws Throwable {
        // Either stream stays null when its file was never opened.
        if (in != null) {
            in.close();
        }
        if (out != null) {
            out.close();
        }
    }
}
