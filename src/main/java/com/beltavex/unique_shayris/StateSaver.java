package com.beltavex.unique_shayris;

/**
 * Only menuPosition is documented; position and handler pass through as given.
 */
public interface StateSaver {

    /**
     * called to save the state of the menu at a list position
     *
     * @param menuPosition position in list
     **/
    void saveState(int menuPosition, int position, double handler);

}
