package com.draredex.nruler;

/**
 * NRuler > RulerVerticalMac
 * Vertical ruler that NRuler creates on Mac OS. The Mac default of 72 pixels per inch comes from
 * Settings.
 */
public class RulerVerticalMac extends RulerVertical {

    public RulerVerticalMac(NRuler parent) {
        super(parent);
    }
}
