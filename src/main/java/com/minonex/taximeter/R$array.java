package com.minonex.taximeter;

/**
 * Its one value lies above every R$anim value, so ids from the two classes never collide.
 */
public final class R$array {
    public static final int in_colors_light = 2130903040;

    private R$array() {
    }
}
