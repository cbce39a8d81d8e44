package com.minonex.taximeter;

/**
 * ic_launcher and ic_launcher_round are mipmaps. R$drawable holds only the launcher background and
 * foreground, so code loading the launcher icon must use this class.
 */
public final class R$mipmap {
    public static final int appjet_add = 2131623936;
    public static final int dialog_delete_scene_icon = 2131623937;
    public static final int dialog_rename_scene_icon = 2131623938;
    public static final int dialog_scene_edit_error_bg = 2131623939;
    public static final int file_choice = 2131623940;
    public static final int file_no_selection = 2131623941;
    public static final int ic_launcher = 2131623942;
    public static final int ic_launcher_round = 2131623943;
    public static final int ic_login_btn_circle_wi = 2131623944;
    public static final int ic_login_btn_disable = 2131623945;
    public static final int ic_login_btn_sel = 2131623946;
    /**
     * icon_mai_max 2131623950 follows ic_login_btn_sel 2131623946. The three numbers between them
     * match no field.
     */
    public static final int icon_mai_max = 2131623950;
    public static final int icon_more_into = 2131623951;
    public static final int save_scene_dialog_icon = 2131623957;

    private R$mipmap() {
    }
}
