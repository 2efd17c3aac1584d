package com.jd.dh.login;

public final class R {

    public static final class anim {
        public static final int dialog_enter = 2030108672;
        public static final int dialog_exit = 2030108673;

        private anim() {
        }
    }

    public static final class attr {
        public static final int demo_background = 2030174208;
        public static final int demo_enabled = 2030174209;
        public static final int demo_scale = 2030174210;
        public static final int demo_size = 2030174211;
        public static final int buttonText = 2030174212;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_button_disable_color = 2030239744;
        public static final int app_color_global_division_line = 2030239745;
        public static final int app_color_stress_text = 2030239746;
        public static final int bg_theme_end_color = 2030239747;
        public static final int bg_theme_start_color = 2030239748;
        public static final int caption = 2030239749;
        public static final int colorAccent = 2030239750;
        public static final int colorPrimary = 2030239751;
        public static final int colorPrimaryDark = 2030239752;
        public static final int filter_item_checked = 2030239753;
        public static final int global_common_line = 2030239754;
        public static final int global_line = 2030239755;
        public static final int global_navbar_right_text = 2030239756;
        public static final int global_text_color = 2030239757;
        public static final int global_text_color_black = 2030239758;
        public static final int global_white = 2030239759;
        public static final int home_text_highlight_color = 2030239760;
        public static final int separator_line = 2030239761;
        public static final int text_color_hint = 2030239762;
        public static final int white_toolbar_title = 2030239763;
        public static final int app_color_brand = 2030239764;

        private color() {
        }
    }

    public static final class dimen {
        public static final int app_cartoon_doctor_portrait_width = 2030305280;
        public static final int app_load_more_height = 2030305281;
        public static final int app_portrait_width = 2030305282;
        public static final int bodyTextAppearanceSize11 = 2030305283;
        public static final int dialog_button_height = 2030305284;
        public static final int font_size_32px = 2030305285;
        public static final int font_size_36px = 2030305286;
        public static final int font_size_42px = 2030305287;
        public static final int global_title_height = 2030305288;
        public static final int heart_anim_bezier_x_rand = 2030305289;
        public static final int heart_anim_init_x = 2030305290;
        public static final int heart_anim_init_y = 2030305291;
        public static final int heart_anim_length = 2030305292;
        public static final int heart_anim_length_rand = 2030305293;
        public static final int heart_anim_x_point_factor = 2030305294;
        public static final int height_268dp = 2030305295;
        public static final int icon_text_width = 2030305296;
        public static final int inquiry_detail_img_w = 2030305297;
        public static final int main_tab_height = 2030305298;
        public static final int margin_size_10dp = 2030305299;
        public static final int margin_size_12dp = 2030305300;
        public static final int margin_size_15dp = 2030305301;
        public static final int margin_size_20dp = 2030305302;
        public static final int margin_size_25px = 2030305303;
        public static final int margin_size_2dp = 2030305304;
        public static final int margin_size_30px = 2030305305;
        public static final int margin_size_4dp = 2030305306;
        public static final int margin_size_50dp = 2030305307;
        public static final int margin_size_54px = 2030305308;
        public static final int margin_size_5dp = 2030305309;
        public static final int margin_size_72px = 2030305310;
        public static final int margin_size_85px = 2030305311;
        public static final int margin_size_8dp = 2030305312;
        public static final int my_qrcode_avatar_width = 2030305313;
        public static final int my_qrcode_content_marginTop = 2030305314;
        public static final int myqrcode_inter_top = 2030305315;
        public static final int myqrcode_inter_w = 2030305316;
        public static final int qrcode_content_margintop = 2030305317;
        public static final int radio_h = 2030305318;
        public static final int radio_w = 2030305319;
        public static final int statusbar_view_height = 2030305320;
        public static final int text_size_24px = 2030305321;
        public static final int text_size_26px = 2030305322;
        public static final int text_size_28px = 2030305323;
        public static final int text_size_32px = 2030305324;
        public static final int text_size_36px = 2030305325;
        public static final int toolbar_height = 2030305326;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int account_button_blue_default = 2030370816;
        public static final int account_button_blue_disable = 2030370817;
        public static final int account_button_blue_selector = 2030370818;
        public static final int account_button_white_bg = 2030370819;
        public static final int account_getcode_button_default = 2030370820;
        public static final int account_getcode_button_disable = 2030370821;
        public static final int account_getcode_button_selector = 2030370822;
        public static final int checkbox_checked = 2030370823;
        public static final int checkbox_cycle_selector = 2030370824;
        public static final int checkbox_un_checked = 2030370825;
        public static final int common_alert_dialog_cancel_button_bg = 2030370826;
        public static final int common_alert_dialog_confirm_button_bg = 2030370827;
        public static final int common_dialog_bg = 2030370828;
        public static final int delete_mark = 2030370829;
        public static final int dialog_bg_selector = 2030370830;
        public static final int dialog_custom_et_bg = 2030370831;
        public static final int dialog_list_bottom = 2030370832;
        public static final int dialog_list_button = 2030370833;
        public static final int dialog_list_top = 2030370834;
        public static final int dialog_loading = 2030370835;
        public static final int ic_account_delete = 2030370836;
        public static final int ic_doc_bind_bg = 2030370837;
        public static final int ic_doctor_bind = 2030370838;
        public static final int ic_launcher = 2030370839;
        public static final int ic_loading_bg = 2030370840;
        public static final int icon_cb_checked = 2030370841;
        public static final int icon_cb_un_checked = 2030370842;
        public static final int icon_jd = 2030370843;
        public static final int icon_login_closedeye = 2030370844;
        public static final int icon_login_openedeye = 2030370845;
        public static final int icon_one_key = 2030370846;
        public static final int jsbundles_jdreactpatientmanagement_image_round_check_white = 2030370847;
        public static final int loading = 2030370848;
        public static final int message_code_button_disable = 2030370849;
        public static final int message_code_get_button_default = 2030370850;
        public static final int message_code_get_selector = 2030370851;
        public static final int my_qrcode_bg_shape = 2030370852;
        public static final int one_key_checkbox_cycle_selector = 2030370853;
        public static final int privacy_dialog_bg = 2030370854;
        public static final int privacy_dialog_disagree_bg = 2030370855;
        public static final int login_checkbox_bg = 2030370856;
        public static final int login_checkbox_cycle_selector = 2030370857;
        public static final int login_icon_text = 2030370858;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accept_agreement_cb = 2030436352;
        public static final int account_icon = 2030436353;
        public static final int account_login = 2030436354;
        public static final int alert_dialog_cancel = 2030436355;
        public static final int alert_dialog_confirm = 2030436356;
        public static final int alert_dialog_line = 2030436357;
        public static final int alert_dialog_message = 2030436358;
        public static final int back = 2030436359;
        public static final int cancel = 2030436360;
        public static final int clear_history = 2030436361;
        public static final int clear_password = 2030436362;
        public static final int code = 2030436363;
        public static final int code_login = 2030436364;
        public static final int confirm = 2030436365;
        public static final int container = 2030436366;
        public static final int content = 2030436367;
        public static final int dialog_btn_negative = 2030436368;
        public static final int dialog_btn_positive = 2030436369;
        public static final int dialog_btn_separator = 2030436370;
        public static final int dialog_caption = 2030436371;
        public static final int dialog_custom_content = 2030436372;
        public static final int dialog_custom_negative_tv = 2030436373;
        public static final int dialog_custom_other_et = 2030436374;
        public static final int dialog_custom_positive_tv = 2030436375;
        public static final int dialog_custom_radiogroup = 2030436376;
        public static final int dialog_custom_title = 2030436377;
        public static final int dialog_loading_view = 2030436378;
        public static final int dialog_message = 2030436379;
        public static final int dialog_title_bg = 2030436380;
        public static final int divider1 = 2030436381;
        public static final int divider2 = 2030436382;
        public static final int doc_info_confirm = 2030436383;
        public static final int doc_info_content = 2030436384;
        public static final int doc_info_hospital_tag = 2030436385;
        public static final int doc_info_hospital_value = 2030436386;
        public static final int doc_info_icon = 2030436387;
        public static final int doc_info_name_tag = 2030436388;
        public static final int doc_info_name_value = 2030436389;
        public static final int doc_info_reset = 2030436390;
        public static final int doc_info_title = 2030436391;
        public static final int doc_info_zhicheng_tag = 2030436392;
        public static final int doc_info_zhicheng_value = 2030436393;
        public static final int get_code = 2030436394;
        public static final int get_code_again = 2030436395;
        public static final int history_bar = 2030436396;
        public static final int history_input = 2030436397;
        public static final int input_et = 2030436398;
        public static final int iv_loading = 2030436399;
        public static final int jdapp_forget = 2030436400;
        public static final int jdapp_line = 2030436401;
        public static final int jdapp_tvRegister = 2030436402;
        public static final int login = 2030436403;
        public static final int login_agreement = 2030436404;
        public static final int login_cl_account_bar = 2030436405;
        public static final int login_cl_code_bar = 2030436406;
        public static final int login_cl_password_bar = 2030436407;
        public static final int login_cl_phone_bar = 2030436408;
        public static final int login_cl_protocol_bar = 2030436409;
        public static final int login_content = 2030436410;
        public static final int login_iv_clear_account = 2030436411;
        public static final int login_iv_clear_code = 2030436412;
        public static final int login_iv_clear_password = 2030436413;
        public static final int login_iv_clear_phone = 2030436414;
        public static final int login_iv_show_password = 2030436415;
        public static final int login_title = 2030436416;
        public static final int login_v_divider = 2030436417;
        public static final int message_code_86 = 2030436418;
        public static final int message_code_get_bt = 2030436419;
        public static final int message_code_line = 2030436420;
        public static final int message_code_line1 = 2030436421;
        public static final int message_code_line2 = 2030436422;
        public static final int message_code_login_cb = 2030436423;
        public static final int message_code_login_clear = 2030436424;
        public static final int message_code_login_other_jd = 2030436425;
        public static final int message_code_login_other_jd_tv = 2030436426;
        public static final int message_code_login_privacy = 2030436427;
        public static final int message_code_other_phone = 2030436428;
        public static final int message_code_other_phone_tv = 2030436429;
        public static final int message_code_phone_et = 2030436430;
        public static final int name = 2030436431;
        public static final int negative = 2030436432;
        public static final int one_key_login_bt = 2030436433;
        public static final int one_key_login_code_bt = 2030436434;
        public static final int one_key_login_logo = 2030436435;
        public static final int one_key_login_other = 2030436436;
        public static final int one_key_login_phone = 2030436437;
        public static final int password_bar = 2030436438;
        public static final int phone = 2030436439;
        public static final int positive = 2030436440;
        public static final int pswd = 2030436441;
        public static final int show_password = 2030436442;
        public static final int stepView = 2030436443;
        public static final int tip = 2030436444;
        public static final int tv_loading = 2030436445;
        public static final int account_title_tv = 2030436446;
        public static final int login_message_code_back = 2030436447;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_account = 2030501888;
        public static final int activity_doc_info_bind = 2030501889;
        public static final int activity_notify_proxy = 2030501890;
        public static final int dialog_account_check_history = 2030501891;
        public static final int dialog_alert = 2030501892;
        public static final int dialog_common = 2030501893;
        public static final int dialog_custom_input = 2030501894;
        public static final int dialog_custom_pn = 2030501895;
        public static final int dialog_footer_btn = 2030501896;
        public static final int dialog_loading = 2030501897;
        public static final int dialog_single_chioce = 2030501898;
        public static final int dialog_toast = 2030501899;
        public static final int fragment_account_input_message_code = 2030501900;
        public static final int fragment_account_input_phone_number = 2030501901;
        public static final int fragment_account_password_login = 2030501902;
        public static final int fragment_account_reset_password = 2030501903;
        public static final int fragment_message_code_login = 2030501904;
        public static final int fragment_one_key_login = 2030501905;
        public static final int view_simple_button = 2030501906;

        private layout() {
        }
    }

    public static final class string {
        public static final int account_phone_text = 2030567424;
        public static final int app_login_reset_password_tip = 2030567425;
        public static final int app_menu_download = 2030567426;
        public static final int app_submit_success = 2030567427;
        public static final int cancle = 2030567428;
        public static final int demo_app_name = 2030567429;
        public static final int doctor_no_shougang_tag = 2030567430;
        public static final int image_src = 2030567431;
        public static final int no_support_weixin = 2030567432;
        public static final int ok = 2030567433;
        public static final int picker_null = 2030567434;
        public static final int share_title = 2030567435;
        public static final int weixin_circle = 2030567436;
        public static final int weixin_someone = 2030567437;
        public static final int wx_share_thumb_fail = 2030567438;

        private string() {
        }
    }

    public static final class style {
        public static final int ActivityDimTransparent = 2030632960;
        public static final int AppTheme_Light = 2030632961;
        public static final int CheckBox_CycleCheckbox = 2030632962;
        public static final int CheckBox_CycleCheckbox_login = 2030632963;
        public static final int Dialog = 2030632964;
        public static final int MainTranslucentTheme = 2030632965;
        public static final int MyDialogStyle = 2030632966;
        public static final int PopWindowAnimStyle = 2030632967;
        public static final int TranslucentTheme = 2030632968;
        public static final int account_button_blue = 2030632969;
        public static final int account_button_white = 2030632970;
        public static final int btn_forget_style = 2030632971;
        public static final int dialog_content = 2030632972;
        public static final int dialog_negative = 2030632973;
        public static final int dialog_positive = 2030632974;
        public static final int dialog_title = 2030632975;
        public static final int edit_text_login_constrained = 2030632976;
        public static final int h_line = 2030632977;
        public static final int lib_demo_app_theme = 2030632978;
        public static final int lib_demo_layout = 2030632979;
        public static final int lib_demo_layout_2 = 2030632980;
        public static final int mine_item_lin_arrow = 2030632981;
        public static final int mine_item_lin_ic = 2030632982;
        public static final int portalTheme = 2030632983;
        public static final int selectableitembackground = 2030632984;

        private style() {
        }
    }

    public static final class styleable {
        public static final int Customized_demo_background = 0;
        public static final int Customized_demo_enabled = 1;
        public static final int Customized_demo_scale = 2;
        public static final int Customized_demo_size = 3;
        public static final int[] Customized = {2030174208, 2030174209, 2030174210, 2030174211};
        public static final int SimpleButton_buttonText = 0;
        public static final int[] SimpleButton = {2030174212};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2030764032;

        private xml() {
        }
    }

    private R() {
    }
}
