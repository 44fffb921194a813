package com.beltavex.unique_shayris;

/**
 * Callback pair notified when the menu identified by menuID opens or closes.
 */
public interface OnItemCycleMenuStateChangedListener {

    /**
     * called when open
     *
     * @param menuID which is opened
     */
    void onOpen(int menuID);

    /**
     * called when close
     *
     * @param menuID which is closed
     */
    void onClose(int menuID);

}
