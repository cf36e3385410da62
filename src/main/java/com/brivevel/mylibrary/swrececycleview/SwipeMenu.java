/*
 * An ordered list of buttons for one side of a row. The order in which items are added sets the
 * button order and the menuPosition reported on click. getMenuItems returns the list held here.
 */
package com.brivevel.mylibrary.swrececycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons on one side of a row.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public boolean hasMenuItems() {
        return !menuItems.isEmpty();
    }
}
