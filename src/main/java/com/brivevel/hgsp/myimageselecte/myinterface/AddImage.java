package com.brivevel.hgsp.myimageselecte.myinterface;

/**
 * A grid cell that may be the "add picture" button instead of a picture.
 */
public interface AddImage {
    boolean isAdd();
}
