package com.brivevel.hgsp.utils;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Shows an image-loader picture with corners rounded by radius pixels.
 */
public class MyRoundBitmapDisplayer extends RoundedBitmapDisplayer {

    public MyRoundBitmapDisplayer(int radius) {
        super(radius);
    }
}
