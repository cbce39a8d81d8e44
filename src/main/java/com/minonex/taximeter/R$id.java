package com.minonex.taximeter;

/**
 * View ids used to look up views and to tell click sources apart. Being final constants, they can
 * appear as switch case labels. Changing one requires recompiling every class that switches on it,
 * since the old number is copied into those labels.
 */
public final class R$id {
    public static final int bkg = 2131296356;
    public static final int bnve = 2131296358;
    public static final int bottom_layout = 2131296360;
    public static final int box_bkg = 2131296365;
    public static final int box_content = 2131296368;
    public static final int box_custom = 2131296369;
    public static final int box_list = 2131296372;
    public static final int box_root = 2131296374;
    public static final int btn_about_us = 2131296375;
    public static final int btn_alipay = 2131296376;
    public static final int btn_arg_detail = 2131296377;
    public static final int btn_calculate = 2131296378;
    public static final int btn_cancel = 2131296379;
    public static final int btn_cash_out = 2131296380;
    public static final int btn_change_mode = 2131296381;
    public static final int btn_clear_record = 2131296382;
    public static final int btn_close = 2131296383;
    public static final int btn_confirm = 2131296384;
    public static final int btn_debug = 2131296385;
    public static final int btn_delete_account = 2131296386;
    public static final int btn_detail = 2131296387;
    public static final int btn_edit = 2131296388;
    public static final int btn_end_cancel = 2131296389;
    public static final int btn_get_vip = 2131296390;
    public static final int btn_invite = 2131296391;
    public static final int btn_join_qq = 2131296392;
    public static final int btn_legal_statement = 2131296393;
    public static final int btn_logout = 2131296394;
    public static final int btn_member_agreement = 2131296395;
    public static final int btn_meter = 2131296396;
    public static final int btn_mode_setting = 2131296397;
    public static final int btn_multi_meter = 2131296398;
    public static final int btn_pay = 2131296399;
    public static final int btn_payment = 2131296400;
    public static final int btn_privacy_policy = 2131296401;
    public static final int btn_qr_code = 2131296402;
    public static final int btn_selectNegative = 2131296403;
    public static final int btn_selectOther = 2131296404;
    public static final int btn_selectPositive = 2131296405;
    public static final int btn_service_agreement = 2131296406;
    public static final int btn_set_qrcode = 2131296407;
    public static final int btn_setting = 2131296408;
    public static final int btn_show_fee_detail = 2131296409;
    public static final int btn_start_cancel = 2131296410;
    public static final int btn_start_or_end = 2131296411;
    public static final int btn_stop_or_resume = 2131296412;
    public static final int btn_submit = 2131296413;
    public static final int btn_text = 2131296414;
    public static final int btn_wallet = 2131296415;
    public static final int btn_web_home = 2131296416;
    public static final int btn_wechat_pay = 2131296417;
    public static final int cb_debug_location = 2131296423;
    public static final int cb_mock_data_can_loop = 2131296424;
    public static final int cb_mock_location = 2131296425;
    public static final int cb_record_location = 2131296426;
    public static final int cb_starting_waiting_time_fee = 2131296427;
    public static final int cd_amount = 2131296428;
    public static final int cd_end_search = 2131296429;
    public static final int cd_search = 2131296430;
    public static final int cd_start_search = 2131296431;
    public static final int cd_wx = 2131296432;
    public static final int check_box = 2131296441;
    public static final int cl_args_layout = 2131296451;
    public static final int cl_content = 2131296452;
    public static final int cl_debug = 2131296453;
    public static final int cl_fee_detail = 2131296454;
    public static final int content_layout = 2131296467;
    public static final int divider = 2131296501;
    public static final int divider1 = 2131296502;
    public static final int et_amount = 2131296526;
    public static final int et_city = 2131296527;
    public static final int et_input = 2131296528;
    public static final int et_msg = 2131296529;
    public static final int et_start = 2131296530;
    public static final int et_wx_account = 2131296531;
    public static final int fl_content = 2131296546;
    public static final int fragment_container = 2131296550;
    public static final int head_layout = 2131296564;
    public static final int img_tab = 2131296581;
    /**
     * item_home, item_mine and item_record are consecutive, 2131296589 to 2131296591, only because
     * their names sort together.
     */
    public static final int item_home = 2131296589;
    public static final int item_mine = 2131296590;
    public static final int item_record = 2131296591;
    public static final int iv_code_img = 2131296593;
    public static final int iv_gps_state = 2131296594;
    public static final int iv_qr_code = 2131296595;
    public static final int iv_qr_code_holder = 2131296596;
    public static final int ll_actions = 2131296611;
    public static final int ll_amount = 2131296612;
    public static final int ll_amount_detail = 2131296613;
    public static final int ll_args_time = 2131296614;
    public static final int ll_end_search_layout = 2131296615;
    public static final int ll_search_layout = 2131296616;
    public static final int ll_start_layout = 2131296617;
    public static final int ll_state_layout = 2131296618;
    /**
     * After map 2131296619 the next field, phone_area, is 2131296714. Numbers in that gap belong
     * to none of these fields, so no id here can be derived from its neighbour.
     */
    public static final int map = 2131296619;
    public static final int phone_area = 2131296714;
    public static final int phone_layout = 2131296715;
    public static final int progressBar = 2131296719;
    public static final int radio_group = 2131296723;
    public static final int rb_ali_clould = 2131296725;
    public static final int rb_blue_confi = 2131296726;
    public static final int rb_gps = 2131296727;
    public static final int rb_local = 2131296728;
    public static final int rb_network = 2131296729;
    public static final int rb_wechat = 2131296730;
    public static final int refresh_layout = 2131296732;
    public static final int rg_ev = 2131296734;
    public static final int rg_location = 2131296735;
    public static final int root_float = 2131296740;
    public static final int route_map = 2131296742;
    public static final int rv = 2131296744;
    public static final int rv_args = 2131296745;
    public static final int rv_calculate_result = 2131296746;
    public static final int rv_city_modes = 2131296747;
    public static final int scrollView = 2131296756;
    public static final int smart_refresh = 2131296782;
    public static final int sms_layout = 2131296783;
    public static final int sp_ho = 2131296789;
    public static final int sw_auto_open_last_meter = 2131296821;
    public static final int sw_auto_save_record = 2131296822;
    public static final int sw_count_end_mileage_and_waitingtime = 2131296823;
    public static final int sw_enable_voice = 2131296824;
    public static final int sw_metering_change_mode = 2131296825;
    public static final int switch_arg_enable = 2131296826;
    public static final int switch_dark_enable = 2131296827;
    /**
     * R$style also has title_bar, at 2131887154. A view id and a style id of the same name are
     * never interchangeable.
     */
    public static final int title_bar = 2131296867;
    public static final int tv_account = 2131296881;
    public static final int tv_agreement = 2131296882;
    public static final int tv_amount_holder = 2131296883;
    public static final int tv_args_current = 2131296884;
    public static final int tv_args_state = 2131296885;
    public static final int tv_args_time = 2131296886;
    public static final int tv_args_title = 2131296887;
    public static final int tv_balance = 2131296888;
    public static final int tv_begin_location = 2131296889;
    public static final int tv_begin_time = 2131296890;
    public static final int tv_calculate_price = 2131296891;
    public static final int tv_city = 2131296892;
    public static final int tv_confirm = 2131296893;
    public static final int tv_consumed = 2131296894;
    public static final int tv_content1 = 2131296895;
    public static final int tv_content2 = 2131296896;
    public static final int tv_description = 2131296897;
    public static final int tv_end_location = 2131296898;
    public static final int tv_end_point = 2131296899;
    public static final int tv_extra_fee = 2131296900;
    public static final int tv_get_sms = 2131296901;
    public static final int tv_gps_counts = 2131296902;
    public static final int tv_gps_location = 2131296903;
    public static final int tv_gps_speed = 2131296904;
    public static final int tv_last_use = 2131296905;
    public static final int tv_login = 2131296906;
    public static final int tv_long_distance_fee = 2131296907;
    public static final int tv_long_distance_fee_holder = 2131296908;
    public static final int tv_long_distance_fee_rule = 2131296909;
    public static final int tv_long_distance_state = 2131296910;
    public static final int tv_low_speed_state = 2131296911;
    public static final int tv_low_speed_time = 2131296912;
    public static final int tv_member_time = 2131296913;
    /**
     * tv_mileage 2131296914 and tv_millage 2131296918 are distinct ids. A view declared with one
     * is not found through the other.
     */
    public static final int tv_mileage = 2131296914;
    public static final int tv_mileage_fee = 2131296915;
    public static final int tv_mileage_fee_holder = 2131296916;
    public static final int tv_mileage_fee_rule = 2131296917;
    public static final int tv_millage = 2131296918;
    public static final int tv_name = 2131296919;
    public static final int tv_pay_type_holder = 2131296920;
    public static final int tv_payment_type_title = 2131296921;
    public static final int tv_phone = 2131296922;
    public static final int tv_price_original = 2131296923;
    public static final int tv_qr_code_alipay = 2131296924;
    public static final int tv_qr_code_total_amount = 2131296925;
    public static final int tv_qr_code_wechat = 2131296926;
    public static final int tv_really_price = 2131296927;
    public static final int tv_really_price_holder = 2131296928;
    public static final int tv_record_date = 2131296929;
    public static final int tv_result = 2131296930;
    public static final int tv_server_time = 2131296931;
    public static final int tv_server_time_fee = 2131296932;
    public static final int tv_server_time_fee_holder = 2131296933;
    public static final int tv_server_time_fee_rule = 2131296934;
    public static final int tv_speed = 2131296935;
    public static final int tv_start_or_end = 2131296936;
    public static final int tv_starting_fee = 2131296937;
    public static final int tv_starting_fee_holder = 2131296938;
    public static final int tv_starting_fee_rule = 2131296939;
    public static final int tv_starting_waiting_time_fee = 2131296940;
    public static final int tv_stop_or_resume = 2131296941;
    public static final int tv_time = 2131296942;
    public static final int tv_tip = 2131296943;
    public static final int tv_tip_title = 2131296944;
    public static final int tv_title = 2131296945;
    public static final int tv_total_amount = 2131296946;
    public static final int tv_type = 2131296947;
    public static final int tv_waiting_time = 2131296948;
    public static final int tv_waiting_time_fee = 2131296949;
    public static final int tv_waiting_time_fee_holder = 2131296950;
    public static final int tv_waiting_time_fee_rule = 2131296951;
    public static final int tv_wx_holder = 2131296952;
    public static final int txt_dialog_tip = 2131296953;
    public static final int txt_dialog_title = 2131296954;
    public static final int viewPager = 2131296968;
    /**
     * web_view holds the highest value in this class. Every R$id value lies above every R$drawable
     * value and below every R$layout value.
     */
    public static final int web_view = 2131296977;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$id() {
    }
}
