package com.jd.dh.login_shougang.feature;

public final class R {

    public static final class anim {
        public static final int dialog_enter = 0x79010000;
        public static final int dialog_exit = 0x79010001;
    }

    public static final class attr {
        public static final int demo_background = 0x79020000;
        public static final int demo_enabled = 0x79020001;
        public static final int demo_scale = 0x79020002;
        public static final int demo_size = 0x79020003;
    }

    public static final class color {
        public static final int app_button_disable_color = 0x79030000;
        public static final int app_color_global_division_line = 0x79030001;
        public static final int app_color_stress_text = 0x79030002;
        public static final int bg_theme_end_color = 0x79030003;
        public static final int bg_theme_start_color = 0x79030004;
        public static final int caption = 0x79030005;
        public static final int colorAccent = 0x79030006;
        public static final int colorPrimary = 0x79030007;
        public static final int colorPrimaryDark = 0x79030008;
        public static final int filter_item_checked = 0x79030009;
        public static final int global_common_line = 0x7903000a;
        public static final int global_line = 0x7903000b;
        public static final int global_navbar_right_text = 0x7903000c;
        public static final int global_text_color = 0x7903000d;
        public static final int global_text_color_black = 0x7903000e;
        public static final int global_white = 0x7903000f;
        public static final int home_text_highlight_color = 0x79030010;
        public static final int separator_line = 0x79030011;
        public static final int text_color_hint = 0x79030012;
        public static final int white_toolbar_title = 0x79030013;
    }

    public static final class dimen {
        public static final int app_cartoon_doctor_portrait_width = 0x79040000;
        public static final int app_load_more_height = 0x79040001;
        public static final int app_portrait_width = 0x79040002;
        public static final int bodyTextAppearanceSize11 = 0x79040003;
        public static final int dialog_button_height = 0x79040004;
        public static final int font_size_32px = 0x79040005;
        public static final int font_size_36px = 0x79040006;
        public static final int font_size_42px = 0x79040007;
        public static final int global_title_height = 0x79040008;
        public static final int heart_anim_bezier_x_rand = 0x79040009;
        public static final int heart_anim_init_x = 0x7904000a;
        public static final int heart_anim_init_y = 0x7904000b;
        public static final int heart_anim_length = 0x7904000c;
        public static final int heart_anim_length_rand = 0x7904000d;
        public static final int heart_anim_x_point_factor = 0x7904000e;
        public static final int height_268dp = 0x7904000f;
        public static final int icon_text_width = 0x79040010;
        public static final int inquiry_detail_img_w = 0x79040011;
        public static final int main_tab_height = 0x79040012;
        public static final int margin_size_10dp = 0x79040013;
        public static final int margin_size_12dp = 0x79040014;
        public static final int margin_size_15dp = 0x79040015;
        public static final int margin_size_20dp = 0x79040016;
        public static final int margin_size_25px = 0x79040017;
        public static final int margin_size_2dp = 0x79040018;
        public static final int margin_size_30px = 0x79040019;
        public static final int margin_size_4dp = 0x7904001a;
        public static final int margin_size_50dp = 0x7904001b;
        public static final int margin_size_54px = 0x7904001c;
        public static final int margin_size_5dp = 0x7904001d;
        public static final int margin_size_72px = 0x7904001e;
        public static final int margin_size_85px = 0x7904001f;
        public static final int margin_size_8dp = 0x79040020;
        public static final int my_qrcode_avatar_width = 0x79040021;
        public static final int my_qrcode_content_marginTop = 0x79040022;
        public static final int myqrcode_inter_top = 0x79040023;
        public static final int myqrcode_inter_w = 0x79040024;
        public static final int qrcode_content_margintop = 0x79040025;
        public static final int radio_h = 0x79040026;
        public static final int radio_w = 0x79040027;
        public static final int statusbar_view_height = 0x79040028;
        public static final int text_size_24px = 0x79040029;
        public static final int text_size_26px = 0x7904002a;
        public static final int text_size_28px = 0x7904002b;
        public static final int text_size_32px = 0x7904002c;
        public static final int text_size_36px = 0x7904002d;
        public static final int toolbar_height = 0x7904002e;
    }

    public static final class drawable {
        public static final int account_button_blue_default = 0x79050000;
        public static final int account_button_blue_disable = 0x79050001;
        public static final int account_button_blue_selector = 0x79050002;
        public static final int account_button_white_bg = 0x79050003;
        public static final int account_getcode_button_default = 0x79050004;
        public static final int account_getcode_button_disable = 0x79050005;
        public static final int account_getcode_button_selector = 0x79050006;
        public static final int checkbox_checked = 0x79050007;
        public static final int checkbox_cycle_selector = 0x79050008;
        public static final int checkbox_un_checked = 0x79050009;
        public static final int common_alert_dialog_cancel_button_bg = 0x7905000a;
        public static final int common_alert_dialog_confirm_button_bg = 0x7905000b;
        public static final int common_dialog_bg = 0x7905000c;
        public static final int delete_mark = 0x7905000d;
        public static final int dialog_bg_selector = 0x7905000e;
        public static final int dialog_custom_et_bg = 0x7905000f;
        public static final int dialog_list_bottom = 0x79050010;
        public static final int dialog_list_button = 0x79050011;
        public static final int dialog_list_top = 0x79050012;
        public static final int dialog_loading = 0x79050013;
        public static final int ic_account_delete = 0x79050014;
        public static final int ic_doc_bind_bg = 0x79050015;
        public static final int ic_doctor_bind = 0x79050016;
        public static final int ic_launcher = 0x79050017;
        public static final int ic_loading_bg = 0x79050018;
        public static final int icon_cb_checked = 0x79050019;
        public static final int icon_cb_un_checked = 0x7905001a;
        public static final int icon_jd = 0x7905001b;
        public static final int icon_login_closedeye = 0x7905001c;
        public static final int icon_login_openedeye = 0x7905001d;
        public static final int icon_one_key = 0x7905001e;
        public static final int jsbundles_jdreactpatientmanagement_image_round_check_white = 0x7905001f;
        public static final int loading = 0x79050020;
        public static final int message_code_button_disable = 0x79050021;
        public static final int message_code_get_button_default = 0x79050022;
        public static final int message_code_get_selector = 0x79050023;
        public static final int my_qrcode_bg_shape = 0x79050024;
        public static final int one_key_checkbox_cycle_selector = 0x79050025;
        public static final int privacy_dialog_bg = 0x79050026;
        public static final int privacy_dialog_disagree_bg = 0x79050027;
    }

    public static final class id {
        public static final int accept_agreement_cb = 0x79060000;
        public static final int account_icon = 0x79060001;
        public static final int account_login = 0x79060002;
        public static final int alert_dialog_cancel = 0x79060003;
        public static final int alert_dialog_confirm = 0x79060004;
        public static final int alert_dialog_line = 0x79060005;
        public static final int alert_dialog_message = 0x79060006;
        public static final int back = 0x79060007;
        public static final int cancel = 0x79060008;
        public static final int clear_history = 0x79060009;
        public static final int clear_password = 0x7906000a;
        public static final int code = 0x7906000b;
        public static final int code_login = 0x7906000c;
        public static final int confirm = 0x7906000d;
        public static final int container = 0x7906000e;
        public static final int content = 0x7906000f;
        public static final int dialog_btn_negative = 0x79060010;
        public static final int dialog_btn_positive = 0x79060011;
        public static final int dialog_btn_separator = 0x79060012;
        public static final int dialog_caption = 0x79060013;
        public static final int dialog_custom_content = 0x79060014;
        public static final int dialog_custom_negative_tv = 0x79060015;
        public static final int dialog_custom_other_et = 0x79060016;
        public static final int dialog_custom_positive_tv = 0x79060017;
        public static final int dialog_custom_radiogroup = 0x79060018;
        public static final int dialog_custom_title = 0x79060019;
        public static final int dialog_loading_view = 0x7906001a;
        public static final int dialog_message = 0x7906001b;
        public static final int dialog_title_bg = 0x7906001c;
        public static final int divider1 = 0x7906001d;
        public static final int divider2 = 0x7906001e;
        public static final int doc_info_confirm = 0x7906001f;
        public static final int doc_info_content = 0x79060020;
        public static final int doc_info_hospital_tag = 0x79060021;
        public static final int doc_info_hospital_value = 0x79060022;
        public static final int doc_info_icon = 0x79060023;
        public static final int doc_info_name_tag = 0x79060024;
        public static final int doc_info_name_value = 0x79060025;
        public static final int doc_info_reset = 0x79060026;
        public static final int doc_info_title = 0x79060027;
        public static final int doc_info_zhicheng_tag = 0x79060028;
        public static final int doc_info_zhicheng_value = 0x79060029;
        public static final int get_code = 0x7906002a;
        public static final int get_code_again = 0x7906002b;
        public static final int history_bar = 0x7906002c;
        public static final int history_input = 0x7906002d;
        public static final int input_et = 0x7906002e;
        public static final int iv_loading = 0x7906002f;
        public static final int jdapp_forget = 0x79060030;
        public static final int jdapp_line = 0x79060031;
        public static final int jdapp_tvRegister = 0x79060032;
        public static final int login = 0x79060033;
        public static final int login_agreement = 0x79060034;
        public static final int login_cl_account_bar = 0x79060035;
        public static final int login_cl_code_bar = 0x79060036;
        public static final int login_cl_password_bar = 0x79060037;
        public static final int login_cl_phone_bar = 0x79060038;
        public static final int login_cl_protocol_bar = 0x79060039;
        public static final int login_content = 0x7906003a;
        public static final int login_iv_clear_account = 0x7906003b;
        public static final int login_iv_clear_code = 0x7906003c;
        public static final int login_iv_clear_password = 0x7906003d;
        public static final int login_iv_clear_phone = 0x7906003e;
        public static final int login_iv_show_password = 0x7906003f;
        public static final int login_title = 0x79060040;
        public static final int login_v_divider = 0x79060041;
        public static final int message_code_86 = 0x79060042;
        public static final int message_code_get_bt = 0x79060043;
        public static final int message_code_line = 0x79060044;
        public static final int message_code_line1 = 0x79060045;
        public static final int message_code_line2 = 0x79060046;
        public static final int message_code_login_cb = 0x79060047;
        public static final int message_code_login_clear = 0x79060048;
        public static final int message_code_login_other_jd = 0x79060049;
        public static final int message_code_login_other_jd_tv = 0x7906004a;
        public static final int message_code_login_privacy = 0x7906004b;
        public static final int message_code_other_phone = 0x7906004c;
        public static final int message_code_other_phone_tv = 0x7906004d;
        public static final int message_code_phone_et = 0x7906004e;
        public static final int name = 0x7906004f;
        public static final int negative = 0x79060050;
        public static final int one_key_login_bt = 0x79060051;
        public static final int one_key_login_code_bt = 0x79060052;
        public static final int one_key_login_logo = 0x79060053;
        public static final int one_key_login_other = 0x79060054;
        public static final int one_key_login_phone = 0x79060055;
        public static final int password_bar = 0x79060056;
        public static final int phone = 0x79060057;
        public static final int positive = 0x79060058;
        public static final int pswd = 0x79060059;
        public static final int show_password = 0x7906005a;
        public static final int stepView = 0x7906005b;
        public static final int tip = 0x7906005c;
        public static final int tv_loading = 0x7906005d;
    }

    public static final class layout {
        public static final int activity_account = 0x79070000;
        public static final int activity_doc_info_bind = 0x79070001;
        public static final int activity_notify_proxy = 0x79070002;
        public static final int dialog_account_check_history = 0x79070003;
        public static final int dialog_alert = 0x79070004;
        public static final int dialog_common = 0x79070005;
        public static final int dialog_custom_input = 0x79070006;
        public static final int dialog_custom_pn = 0x79070007;
        public static final int dialog_footer_btn = 0x79070008;
        public static final int dialog_loading = 0x79070009;
        public static final int dialog_single_chioce = 0x7907000a;
        public static final int dialog_toast = 0x7907000b;
        public static final int fragment_account_input_message_code = 0x7907000c;
        public static final int fragment_account_input_phone_number = 0x7907000d;
        public static final int fragment_account_password_login = 0x7907000e;
        public static final int fragment_account_reset_password = 0x7907000f;
        public static final int fragment_message_code_login = 0x79070010;
        public static final int fragment_one_key_login = 0x79070011;
        public static final int view_simple_button = 0x79070012;
    }

    public static final class string {
        public static final int account_phone_text = 0x79080000;
        public static final int app_login_reset_password_tip = 0x79080001;
        public static final int app_menu_download = 0x79080002;
        public static final int app_submit_success = 0x79080003;
        public static final int cancle = 0x79080004;
        public static final int demo_app_name = 0x79080005;
        public static final int doctor_no_shougang_tag = 0x79080006;
        public static final int image_src = 0x79080007;
        public static final int no_support_weixin = 0x79080008;
        public static final int ok = 0x79080009;
        public static final int picker_null = 0x7908000a;
        public static final int share_title = 0x7908000b;
        public static final int weixin_circle = 0x7908000c;
        public static final int weixin_someone = 0x7908000d;
        public static final int wx_share_thumb_fail = 0x7908000e;
    }

    public static final class style {
        public static final int ActivityDimTransparent = 0x79090000;
        public static final int AppTheme_Light = 0x79090001;
        public static final int CheckBox_CycleCheckbox = 0x79090002;
        public static final int CheckBox_CycleCheckbox_login = 0x79090003;
        public static final int Dialog = 0x79090004;
        public static final int MainTranslucentTheme = 0x79090005;
        public static final int MyDialogStyle = 0x79090006;
        public static final int PopWindowAnimStyle = 0x79090007;
        public static final int TranslucentTheme = 0x79090008;
        public static final int account_button_blue = 0x79090009;
        public static final int account_button_white = 0x7909000a;
        public static final int btn_forget_style = 0x7909000b;
        public static final int dialog_content = 0x7909000c;
        public static final int dialog_negative = 0x7909000d;
        public static final int dialog_positive = 0x7909000e;
        public static final int dialog_title = 0x7909000f;
        public static final int edit_text_login_constrained = 0x79090010;
        public static final int h_line = 0x79090011;
        public static final int lib_demo_app_theme = 0x79090012;
        public static final int lib_demo_layout = 0x79090013;
        public static final int lib_demo_layout_2 = 0x79090014;
        public static final int mine_item_lin_arrow = 0x79090015;
        public static final int mine_item_lin_ic = 0x79090016;
        public static final int portalTheme = 0x79090017;
        public static final int selectableitembackground = 0x79090018;
    }

    public static final class styleable {
        public static final int[] Customized = {0x79020000, 0x79020001, 0x79020002, 0x79020003};
        public static final int Customized_demo_background = 0;
        public static final int Customized_demo_enabled = 1;
        public static final int Customized_demo_scale = 2;
        public static final int Customized_demo_size = 3;
    }

    public static final class xml {
        public static final int network_security_config = 0x790b0000;
    }
}
