package com.minonex.taximeter;

/**
 * Within each class, the values rise in the same order as the names sort as strings, e.g.
 * page_margin 2131165785, then page_margin_level1 2131165786. Android resource ids are not stable
 * between builds, so keep using the field names and never store these numbers in preferences,
 * files or requests.
 */
public final class R$dimen {
    public static final int amap_margin_bottom = 2131165266;
    public static final int customactivityoncrash_activity_horizontal_margin = 2131165307;
    public static final int customactivityoncrash_activity_vertical_margin = 2131165308;
    public static final int customactivityoncrash_error_activity_error_details_text_size = 2131165309;
    public static final int meter_btn_height = 2131165574;
    public static final int mine_item_height = 2131165575;
    public static final int page_margin = 2131165785;
    public static final int page_margin_level1 = 2131165786;
    public static final int page_margin_level2 = 2131165787;
    public static final int page_margin_level3 = 2131165788;
    public static final int page_margin_level4 = 2131165789;
    public static final int page_margin_level5 = 2131165790;
    public static final int page_margin_level6 = 2131165791;
    /**
     * qr_code_size 2131165792 directly follows page_margin_level6 2131165791 only because of name
     * order. Adjacent values say nothing about related meaning.
     */
    public static final int qr_code_size = 2131165792;
    public static final int record_btn_height = 2131165793;
    public static final int text_size_dark_mode = 2131165807;
    public static final int text_size_dark_mode_large = 2131165808;
    public static final int text_size_dark_mode_large1 = 2131165809;
    public static final int text_size_dark_normal_micro = 2131165810;
    public static final int text_size_dark_normal_mini = 2131165811;
    public static final int text_size_max = 2131165812;
    public static final int text_size_max1 = 2131165813;
    public static final int text_size_max2 = 2131165814;
    public static final int text_size_max3 = 2131165815;
    public static final int text_size_meter_amount = 2131165816;
    public static final int text_size_meter_amount_holder = 2131165817;
    public static final int text_size_meter_arg = 2131165818;
    public static final int text_size_meter_arg_holder = 2131165819;
    public static final int text_size_micro = 2131165820;
    public static final int text_size_micro_mini = 2131165821;
    public static final int text_size_mini = 2131165822;
    public static final int text_size_multi_meter_amount = 2131165823;
    public static final int text_size_normal = 2131165824;
    public static final int text_size_normal1 = 2131165825;
    public static final int text_size_tab_size = 2131165826;
    public static final int title_bar_height = 2131165827;

    private R$dimen() {
    }
}
