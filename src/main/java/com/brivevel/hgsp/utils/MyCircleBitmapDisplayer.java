package com.brivevel.hgsp.utils;

import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Shows an image-loader picture cropped to a circle (head pictures).
 */
public class MyCircleBitmapDisplayer extends CircleBitmapDisplayer {
}
