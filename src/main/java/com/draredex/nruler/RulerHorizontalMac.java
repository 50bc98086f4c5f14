package com.draredex.nruler;

/**
 * NRuler > RulerHorizontalMac
 * Horizontal ruler that NRuler creates on Mac OS. The Mac default of 72 pixels per inch comes
 * from Settings.
 */
public class RulerHorizontalMac extends RulerHorizontal {

    public RulerHorizontalMac(NRuler parent) {
        super(parent);
    }
}
