package com.minonex.taximeter;

/**
 * String ids to resolve text at run time. These are compile-time constants copied into callers, so
 * a changed value needs a full recompile. Like all resource ids they are not stable between builds
 * and must not be stored or sent anywhere.
 */
public final class R$string {
    public static final int alert_clear_record = 2131820571;
    public static final int alert_end_meter = 2131820572;
    public static final int alert_logout = 2131820573;
    public static final int alert_member_expired = 2131820574;
    public static final int alert_open_gps = 2131820575;
    public static final int alert_permission_title = 2131820576;
    public static final int alert_re_location = 2131820577;
    public static final int alert_save = 2131820578;
    public static final int alert_save_success = 2131820579;
    public static final int alert_title = 2131820580;
    public static final int alert_update_version_title = 2131820581;
    /**
     * alipaly_qr_code and wechat_pay_qr_code sit at opposite ends of the class. Nothing groups
     * related strings numerically.
     */
    public static final int alipaly_qr_code = 2131820582;
    public static final int app_name = 2131820584;
    public static final int arg_day_name = 2131820586;
    public static final int arg_evening_peak_name = 2131820587;
    public static final int arg_long_distance_name = 2131820588;
    public static final int arg_morning_peak_name = 2131820589;
    public static final int arg_night_name = 2131820590;
    public static final int begin_place_holder = 2131820596;
    public static final int begin_time_holder = 2131820597;
    public static final int cancel = 2131820600;
    public static final int city_endwith = 2131820605;
    public static final int city_title_hodler = 2131820606;
    public static final int confirm = 2131820609;
    public static final int current_city = 2131820610;
    public static final int default_city_name = 2131820611;
    public static final int del_account_confirm = 2131820612;
    public static final int del_account_message = 2131820613;
    public static final int del_account_title = 2131820614;
    public static final int dialog_extra_holder = 2131820615;
    public static final int do_login = 2131820616;
    public static final int edite = 2131820617;
    /**
     * Same name as R$raw.end but a different id and resource type.
     */
    public static final int end = 2131820618;
    public static final int end_place_holder = 2131820619;
    public static final int end_time_holder = 2131820620;
    public static final int extra_fee_holder = 2131820623;
    public static final int fee_detail = 2131820626;
    public static final int find_us_root = 2131820627;
    public static final int geo_no_present = 2131820628;
    public static final int get_sms = 2131820629;
    public static final int input_sms_hint = 2131820632;
    public static final int join_qq_holder = 2131820634;
    public static final int long_distance_fee_holder = 2131820636;
    public static final int low_speed = 2131820637;
    /**
     * The meter_ entries start at 2131820673 after low_speed 2131820637. The numbers in between
     * match no field here.
     */
    public static final int meter_clean_extra_fee = 2131820673;
    public static final int meter_state_end = 2131820674;
    public static final int meter_state_starting = 2131820675;
    public static final int meter_state_stop = 2131820676;
    public static final int meter_total_amount_holder = 2131820677;
    public static final int meter_total_mileage_holder = 2131820678;
    public static final int mileage_fee_holder = 2131820679;
    public static final int mine_amount_holder = 2131820680;
    public static final int mine_balance_amount_holder = 2131820681;
    public static final int mine_invest_amount_holder = 2131820682;
    public static final int mine_member_time_holder = 2131820683;
    public static final int more = 2131820684;
    public static final int no_city_result_tip = 2131820721;
    public static final int no_editable_mode_args = 2131820722;
    public static final int no_editable_sys_mode_args = 2131820723;
    public static final int permission_failed_msg = 2131820729;
    public static final int permission_remider_content = 2131820730;
    public static final int permission_remider_name = 2131820731;
    public static final int qr_code_img_empty_tip = 2131820732;
    public static final int qrcode_dialog_total_amount_holder = 2131820733;
    public static final int record_city_holder = 2131820734;
    public static final int restart = 2131820735;
    public static final int save = 2131820736;
    public static final int server_time_fee_holder = 2131820738;
    public static final int service_time_holder = 2131820739;
    public static final int set_custom = 2131820740;
    public static final int speed_holder = 2131820741;
    /**
     * start 2131820759 and stop 2131820762 are not adjacent. Toggling between them needs both
     * fields named, not an offset.
     */
    public static final int start = 2131820759;
    public static final int starting_fee_holder = 2131820760;
    public static final int stop = 2131820762;
    public static final int title_get_vip = 2131820763;
    public static final int title_record_list = 2131820764;
    public static final int total_amount_holder = 2131820766;
    public static final int total_mileage_holder = 2131820767;
    public static final int un_start_text_holder = 2131820768;
    public static final int update_time_holder = 2131820769;
    public static final int update_version_confirm = 2131820770;
    public static final int version_holder = 2131820771;
    public static final int waiting_time_fee_holder = 2131820772;
    public static final int waiting_time_holder = 2131820773;
    public static final int wechat_pay_qr_code = 2131820774;

    private R$string() {
    }
}
