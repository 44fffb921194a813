package com.beltavex.unique_shayris.util;

/**
 * An entry of the more-apps list; MoreAppFragment keeps a list of this type.
 */
public class AddBean {
}
