package com.tordefen.recordlib.gpufilter.helper;

/**
 * The camera filters, in the order a sideways swipe steps through them.
 */
public enum MagicFilterType {
    NONE, WARM, COOL, SEPIA, GRAY
}
