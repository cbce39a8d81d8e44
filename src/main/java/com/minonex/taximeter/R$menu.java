package com.minonex.taximeter;

/**
 * The single menu id. Its value lies above every R$layout value.
 */
public final class R$menu {
    public static final int menu_bottom_navigation = 2131558400;

    private R$menu() {
    }
}
