package com.minonex.taximeter;

/**
 * Drawable ids follow name order in plain string comparison, not numeric suffix order. Any mapping
 * from a number or state to a drawable must name each field explicitly.
 */
public final class R$drawable {
    public static final int amap_car = 2131230885;
    public static final int amap_end = 2131230886;
    public static final int amap_man = 2131230887;
    public static final int amap_start = 2131230888;
    public static final int amap_through = 2131230889;
    public static final int arrow_right_blue = 2131230890;
    public static final int bg_bottom_bar = 2131230898;
    public static final int bg_bottom_dialog = 2131230899;
    public static final int bg_bottom_input = 2131230900;
    public static final int bg_divider = 2131230901;
    public static final int bg_float_meter = 2131230902;
    public static final int bg_list_divider = 2131230903;
    public static final int bg_login_btn = 2131230904;
    public static final int bg_meter_amount = 2131230905;
    public static final int bg_meter_btn = 2131230906;
    public static final int bg_midle_dialog = 2131230907;
    public static final int bg_mode_args_item = 2131230908;
    public static final int bg_windows = 2131230909;
    public static final int default_portrait = 2131230931;
    public static final int device_live = 2131230937;
    public static final int device_talking = 2131230938;
    /**
     * The sixteen numbered dir entries fill exactly 2131230939 to 2131230954, but in string order.
     * dir1 + 1 gives dir10, dir2 is only at 2131230947, and dir9 is the highest. Selecting a
     * drawable as dir1 + (n - 1) picks the wrong image for every n above 1.
     */
    public static final int dir1 = 2131230939;
    public static final int dir10 = 2131230940;
    public static final int dir11 = 2131230941;
    public static final int dir12 = 2131230942;
    public static final int dir13 = 2131230943;
    public static final int dir14 = 2131230944;
    public static final int dir15 = 2131230945;
    public static final int dir16 = 2131230946;
    public static final int dir2 = 2131230947;
    public static final int dir3 = 2131230948;
    public static final int dir4 = 2131230949;
    public static final int dir5 = 2131230950;
    public static final int dir6 = 2131230951;
    public static final int dir7 = 2131230952;
    public static final int dir8 = 2131230953;
    public static final int dir9 = 2131230954;
    /**
     * dir_end, dir_start and dir_station continue right after dir9 at 2131230955 to 2131230957. A
     * range check up to dir9 excludes them, while a loop that runs one past dir9 lands on dir_end.
     */
    public static final int dir_end = 2131230955;
    public static final int dir_start = 2131230956;
    public static final int dir_station = 2131230957;
    public static final int glasses_online = 2131230958;
    public static final int ic_account = 2131230959;
    public static final int ic_add = 2131230960;
    public static final int ic_add_circle = 2131230961;
    public static final int ic_back_gray = 2131230962;
    public static final int ic_back_white = 2131230963;
    public static final int ic_bar_chart = 2131230964;
    /**
     * ic_close is 2131230966 while ic_bar_chart is 2131230964. 2131230965 matches no field here,
     * so gaps must not be probed or filled.
     */
    public static final int ic_close = 2131230966;
    public static final int ic_company_default = 2131230967;
    public static final int ic_content_clear = 2131230968;
    public static final int ic_delete = 2131230969;
    public static final int ic_explore = 2131230970;
    public static final int ic_file_doc = 2131230971;
    public static final int ic_file_pdf = 2131230972;
    public static final int ic_file_ppt = 2131230973;
    public static final int ic_file_txt = 2131230974;
    public static final int ic_file_unknow = 2131230975;
    public static final int ic_file_xls = 2131230976;
    public static final int ic_fixation = 2131230977;
    public static final int ic_fixation_selected = 2131230978;
    public static final int ic_home = 2131230979;
    public static final int ic_images = 2131230980;
    public static final int ic_incall_detail_pull_down = 2131230981;
    public static final int ic_info = 2131230982;
    /**
     * Only the launcher background and foreground are drawables. ic_launcher and ic_launcher_round
     * live in R$mipmap with unrelated numbers, and loading them needs that class.
     */
    public static final int ic_launcher_background = 2131230984;
    public static final int ic_launcher_foreground = 2131230985;
    public static final int ic_line_chart = 2131230986;
    public static final int ic_message = 2131230990;
    public static final int ic_mine = 2131230991;
    public static final int ic_notification = 2131230996;
    public static final int ic_password_off = 2131230997;
    public static final int ic_password_on = 2131230998;
    public static final int ic_record_list = 2131230999;
    public static final int ic_rollback = 2131231000;
    public static final int ic_save = 2131231001;
    public static final int ic_search = 2131231002;
    public static final int ic_shizixing = 2131231003;
    public static final int ic_slam_arrow_default = 2131231004;
    public static final int ic_slam_arrow_hint = 2131231005;
    public static final int ic_slam_arrow_selected = 2131231006;
    public static final int ic_slam_back = 2131231007;
    public static final int ic_slam_base = 2131231008;
    public static final int ic_slam_box_default = 2131231009;
    public static final int ic_slam_box_selected = 2131231010;
    public static final int ic_slam_chart_click = 2131231011;
    public static final int ic_slam_chart_unclick = 2131231012;
    public static final int ic_slam_circle_default = 2131231013;
    public static final int ic_slam_circle_selected = 2131231014;
    public static final int ic_slam_data_lot_click = 2131231015;
    public static final int ic_slam_data_lot_unclick = 2131231016;
    public static final int ic_slam_data_widget_click = 2131231017;
    public static final int ic_slam_data_widget_unclick = 2131231018;
    public static final int ic_slam_exitfullscreen_default = 2131231019;
    public static final int ic_slam_file_click = 2131231020;
    public static final int ic_slam_file_image = 2131231021;
    public static final int ic_slam_file_mp4 = 2131231022;
    public static final int ic_slam_file_pdf = 2131231023;
    public static final int ic_slam_file_unclick = 2131231024;
    public static final int ic_slam_free_brush_default = 2131231025;
    public static final int ic_slam_free_brush_selected = 2131231026;
    public static final int ic_slam_fullscreen_default = 2131231027;
    public static final int ic_slam_geometry_click = 2131231028;
    public static final int ic_slam_geometry_unclick = 2131231029;
    public static final int ic_slam_picture_default = 2131231030;
    public static final int ic_slam_picture_selected = 2131231031;
    public static final int ic_slam_power = 2131231032;
    public static final int ic_slam_revoke_default = 2131231033;
    public static final int ic_slam_rich_media_click = 2131231034;
    public static final int ic_slam_rich_media_unclick = 2131231035;
    public static final int ic_slam_save_bg = 2131231036;
    public static final int ic_slam_screenshot_default = 2131231037;
    public static final int ic_slam_show_drawer = 2131231038;
    public static final int ic_slam_text_default = 2131231039;
    public static final int ic_slam_text_selected = 2131231040;
    public static final int ic_stroke = 2131231041;
    public static final int ic_toggle_close = 2131231042;
    public static final int ic_toggle_open = 2131231043;
    public static final int ic_user_off = 2131231044;
    public static final int ic_user_on = 2131231045;
    public static final int ic_voice_bg = 2131231046;
    public static final int ic_voice_max = 2131231047;
    public static final int ic_voice_min = 2131231048;
    public static final int icon_adjust_paint_size_default = 2131231049;
    public static final int icon_adjust_paint_size_selected = 2131231050;
    public static final int icon_call_hangup = 2131231051;
    public static final int icon_camera_front = 2131231052;
    public static final int icon_camera_front_disable = 2131231053;
    public static final int icon_camera_off = 2131231054;
    public static final int icon_camera_off_disable = 2131231055;
    public static final int icon_camera_on = 2131231056;
    public static final int icon_camera_revert = 2131231057;
    public static final int icon_camera_revert_disable = 2131231058;
    /**
     * Selector entries sit among plain icons in name order. Nothing in the id tells a state-list
     * drawable from a single image.
     */
    public static final int icon_camera_revert_selector = 2131231059;
    public static final int icon_camera_selector = 2131231060;
    public static final int icon_check_box_disable = 2131231061;
    public static final int icon_check_box_no_selected = 2131231062;
    public static final int icon_check_box_selected = 2131231063;
    public static final int icon_clear_default = 2131231064;
    public static final int icon_close_default = 2131231065;
    public static final int icon_colour_blue = 2131231066;
    public static final int icon_colour_green = 2131231067;
    public static final int icon_colour_purple = 2131231068;
    public static final int icon_colour_red = 2131231069;
    public static final int icon_colour_yellow = 2131231070;
    public static final int icon_colouring_blue = 2131231071;
    public static final int icon_colouring_green = 2131231072;
    public static final int icon_colouring_purple = 2131231073;
    public static final int icon_colouring_red = 2131231074;
    public static final int icon_colouring_yellow = 2131231075;
    public static final int icon_end_arrow = 2131231076;
    public static final int icon_extra_fee = 2131231077;
    public static final int icon_freeze_disable = 2131231078;
    public static final int icon_freeze_enable = 2131231079;
    public static final int icon_freeze_running = 2131231080;
    public static final int icon_full_screent_exit = 2131231081;
    public static final int icon_glasses = 2131231082;
    public static final int icon_invite_users = 2131231083;
    public static final int icon_kickout_member = 2131231084;
    public static final int icon_mark_disable = 2131231085;
    public static final int icon_mark_running = 2131231086;
    public static final int icon_mic_off = 2131231087;
    public static final int icon_mic_off_disable = 2131231088;
    public static final int icon_mic_on = 2131231089;
    public static final int icon_mic_selector = 2131231090;
    public static final int icon_pop_call = 2131231091;
    public static final int icon_pop_close_video = 2131231092;
    public static final int icon_pop_mute = 2131231093;
    public static final int icon_receivefile = 2131231094;
    public static final int icon_receivefile_msg = 2131231095;
    public static final int icon_screenshare = 2131231096;
    public static final int icon_screenshare_disable = 2131231097;
    public static final int icon_screenshare_running = 2131231098;
    public static final int icon_search = 2131231099;
    public static final int icon_search_default = 2131231100;
    public static final int icon_search_focused = 2131231101;
    public static final int icon_sendfile = 2131231102;
    public static final int icon_signal = 2131231103;
    /**
     * icon_signal_level0 to icon_signal_level5 are consecutive, 2131231104 to 2131231109. So here
     * level n equals icon_signal_level0 + n, e.g. level3 = 2131231104 + 3 = 2131231107. This holds
     * only while every suffix is a single digit, since a level10 would sort between level1 and
     * level2.
     */
    public static final int icon_signal_level0 = 2131231104;
    public static final int icon_signal_level1 = 2131231105;
    public static final int icon_signal_level2 = 2131231106;
    public static final int icon_signal_level3 = 2131231107;
    public static final int icon_signal_level4 = 2131231108;
    public static final int icon_signal_level5 = 2131231109;
    public static final int icon_slam_disable = 2131231110;
    public static final int icon_slam_edit_delete = 2131231111;
    public static final int icon_slam_edit_zoom = 2131231112;
    public static final int icon_slam_enable = 2131231113;
    public static final int icon_slam_initialization_close_default = 2131231114;
    public static final int icon_slam_running = 2131231115;
    public static final int icon_speaker_off = 2131231116;
    public static final int icon_speaker_off_disable = 2131231117;
    public static final int icon_speaker_on = 2131231118;
    public static final int icon_speaker_selector = 2131231119;
    public static final int icon_team = 2131231120;
    public static final int icon_video1 = 2131231121;
    public static final int icon_voice = 2131231122;
    public static final int icon_voice_silence = 2131231123;
    public static final int icon_whiteboard_disable = 2131231124;
    public static final int icon_whiteboard_running = 2131231125;
    public static final int icon_workspace = 2131231126;
    /**
     * logo_28 (2131231127) comes before logo_512 (2131231128) because of text order, not size.
     */
    public static final int logo_28 = 2131231127;
    public static final int logo_512 = 2131231128;
    public static final int navi_end = 2131231157;
    public static final int navi_start = 2131231158;
    public static final int pinnote_ic_voice = 2131231172;
    public static final int red_point = 2131231191;
    /**
     * right_arrow here (2131231192) and R$style.right_arrow (2131887152) share a name but are
     * unrelated ids. Pass the one from the class the receiving API expects.
     */
    public static final int right_arrow = 2131231192;
    public static final int selector_meter_state_bg = 2131231194;
    public static final int selector_qr_code_name_bg = 2131231195;
    public static final int selector_qr_code_name_right_bg = 2131231196;
    public static final int seletor_payment_channel = 2131231197;
    public static final int shap_divider = 2131231198;
    public static final int switch_checkbox = 2131231199;
    public static final int switch_thumb = 2131231200;
    public static final int switch_track = 2131231201;
    /**
     * taxi_logo_108 2131231202, taxi_logo_216 2131231203, taxi_logo_28 2131231204 and
     * taxi_logo_512 2131231205 follow string order, so 28 lands after 216. The numbers cannot be
     * used to pick the next size up.
     */
    public static final int taxi_logo_108 = 2131231202;
    public static final int taxi_logo_216 = 2131231203;
    public static final int taxi_logo_28 = 2131231204;
    public static final int taxi_logo_512 = 2131231205;
    public static final int taxi_meter = 2131231206;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$drawable() {
    }
}
