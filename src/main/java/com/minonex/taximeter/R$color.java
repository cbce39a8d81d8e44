package com.minonex.taximeter;

/**
 * Every field is a compile-time constant, so javac copies the number into each class that reads
 * it. If a value here changes, any caller not recompiled keeps the old number and resolves a
 * different resource or none.
 */
public final class R$color {
    public static final int bg_meter_normal = 2131099686;
    public static final int bg_payment_item_no_selected = 2131099687;
    public static final int bg_payment_item_selected = 2131099688;
    public static final int bg_window_background = 2131099689;
    public static final int black = 2131099690;
    public static final int blue = 2131099703;
    public static final int checkbox_text_color_selector = 2131099716;
    public static final int colorAccent = 2131099718;
    public static final int colorPrimary = 2131099719;
    public static final int colorPrimaryDark = 2131099720;
    public static final int color_green = 2131099721;
    public static final int divider_color = 2131099771;
    public static final int gray = 2131099777;
    public static final int green = 2131099778;
    public static final int header_bg = 2131099779;
    /**
     * map_poly_line_color jumps from header_bg 2131099779 to 2131100100. Treat the ids as opaque
     * keys, not as a dense range for array lookup.
     */
    public static final int map_poly_line_color = 2131100100;
    public static final int meter_args = 2131100205;
    public static final int micro_text_color = 2131100206;
    public static final int new_divider_color = 2131100258;
    public static final int orange = 2131100261;
    public static final int purple_200 = 2131100270;
    public static final int purple_500 = 2131100271;
    public static final int purple_700 = 2131100272;
    public static final int selected_bg_color = 2131100280;
    public static final int selector_bottom_navigation_color = 2131100281;
    public static final int selector_calculate_text_color = 2131100282;
    public static final int selector_invite_state = 2131100283;
    public static final int selector_meter_btn_text_color = 2131100284;
    public static final int selector_meter_state_text_color = 2131100285;
    public static final int selector_meter_text_color = 2131100286;
    public static final int selector_qr_code_name_color = 2131100287;
    public static final int selector_switch_thumb = 2131100288;
    public static final int selector_switch_trace = 2131100289;
    public static final int selector_wallet_amount = 2131100290;
    public static final int swith_normal = 2131100297;
    public static final int teal_200 = 2131100298;
    public static final int teal_700 = 2131100299;
    /**
     * textColor and textColor_green sort before text_color_* because capital C is below underscore
     * in ASCII. They are separate resources with separate ids, 2131100303 against 2131100305.
     */
    public static final int textColor = 2131100303;
    public static final int textColor_green = 2131100304;
    public static final int text_color_btn_meter = 2131100305;
    public static final int text_color_calculate = 2131100306;
    public static final int text_color_meter_value = 2131100307;
    public static final int text_color_red = 2131100308;
    public static final int trans = 2131100311;
    public static final int tv_text_color_selector = 2131100313;
    public static final int white = 2131100314;
    public static final int yellow = 2131100327;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$color() {
    }
}
