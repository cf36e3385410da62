package com.tordefen.recordlib;

/**
 * Screen size in pixels, set by Record.init; the recorders map focus taps with it.
 */
public class Constants {

    public static int screenWidth;

    public static int screenHeight;
}
