/*
 * Stand-in for AlertView's OnItemClickListener: gets the AlertView and the chosen item's position
 * (destructive items first, then the others; -1 for the cancel button).
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
