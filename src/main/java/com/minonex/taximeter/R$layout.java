package com.minonex.taximeter;

/**
 * Layout ids for inflating screens and list rows. They rise in name order, grouping the activity_,
 * fragment_, item_ and layout_ prefixes only through sorting.
 */
public final class R$layout {
    public static final int activity_advance = 2131492892;
    public static final int activity_caculate = 2131492893;
    public static final int activity_cash_out = 2131492894;
    public static final int activity_drive_rout = 2131492895;
    public static final int activity_fragment_container = 2131492896;
    public static final int activity_invitees = 2131492897;
    public static final int activity_main = 2131492898;
    public static final int activity_mode_detail = 2131492899;
    public static final int activity_mode_meter = 2131492900;
    public static final int activity_multi_meter = 2131492901;
    public static final int activity_qrcode_pay = 2131492902;
    public static final int activity_record_detail = 2131492903;
    public static final int activity_route_detail = 2131492904;
    public static final int activity_search_map_point = 2131492905;
    public static final int activity_select_city = 2131492906;
    public static final int activity_wallet = 2131492907;
    public static final int fragment_home = 2131492925;
    public static final int fragment_login = 2131492926;
    public static final int fragment_main_get_vip = 2131492927;
    public static final int fragment_main_mine = 2131492928;
    public static final int fragment_mine_about_us = 2131492929;
    public static final int fragment_mine_qrcode = 2131492930;
    public static final int fragment_mine_setting = 2131492931;
    public static final int fragment_mode_list = 2131492932;
    public static final int fragment_record_detail = 2131492933;
    public static final int fragment_record_list = 2131492934;
    public static final int fragment_web_view = 2131492935;
    public static final int item_calculate_result = 2131492936;
    public static final int item_cash_out_record = 2131492937;
    public static final int item_city_list = 2131492938;
    /**
     * item_get_vip 2131492941 follows item_city_list 2131492938. 2131492939 and 2131492940 are not
     * fields here, so row layouts cannot be picked by offset.
     */
    public static final int item_get_vip = 2131492941;
    public static final int item_invitee = 2131492942;
    public static final int item_list_dialog = 2131492943;
    public static final int item_map_point = 2131492944;
    public static final int item_mode_args = 2131492945;
    public static final int item_mode_list = 2131492946;
    public static final int item_mode_meter = 2131492947;
    public static final int item_payment_type = 2131492948;
    public static final int item_price_record_list_dialog = 2131492949;
    public static final int item_record_list = 2131492950;
    public static final int item_wallet_record = 2131492951;
    public static final int layout_bottom_input_dialog = 2131492952;
    public static final int layout_bottom_list_dialog = 2131492953;
    public static final int layout_bottom_payment = 2131492954;
    public static final int layout_calculate_head = 2131492955;
    public static final int layout_dialog_aleart = 2131492956;
    public static final int layout_float_meter = 2131492972;
    public static final int layout_loading_dialog = 2131492973;
    public static final int layout_long_distance = 2131492974;
    public static final int layout_price_meter_records = 2131492975;
    public static final int layout_privacy_show = 2131492976;
    public static final int layout_qrcode_dialog = 2131492977;
    /**
     * pay_result jumps to 2131493032 and view_meter_amap to 2131493055, far past
     * layout_qrcode_dialog 2131492977. Never derive one layout id from another.
     */
    public static final int pay_result = 2131493032;
    public static final int view_meter_amap = 2131493055;

    private R$layout() {
    }
}
