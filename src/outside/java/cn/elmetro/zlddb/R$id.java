/*
 * Android view ID constants used to find individual views. Each static int must equal the ID in
 * the compiled resources, and the private constructor prevents instances.
 */
package cn.elmetro.zlddb;

public final class R$id {
  public static int bmiIndicatorView = 2131230834;

  public static int bmi_result = 2131230835;

  public static int bottomNavigation = 2131230838;

  public static int btn_15_minute = 2131230844;

  public static int btn_30_minute = 2131230845;

  public static int btn_5_minute = 2131230846;

  public static int btn_back = 2131230848;

  public static int btn_cancel = 2131230849;

  public static int btn_clock_in = 2131230850;

  public static int btn_confirm = 2131230851;

  public static int btn_custom_minute = 2131230852;

  public static int btn_done = 2131230853;

  public static int btn_evaluate = 2131230854;

  public static int btn_gender_1 = 2131230855;

  public static int btn_gender_2 = 2131230856;

  public static int btn_input_drinking = 2131230857;

  public static int btn_request_permission = 2131230858;

  public static int btn_reset = 2131230859;

  public static int btn_reset_evaluate = 2131230860;

  public static int btn_stop = 2131230861;

  public static int card_view = 2131230870;

  public static int card_view_after = 2131230871;

  public static int card_view_before = 2131230872;

  public static int cl_head = 2131230888;

  public static int div = 2131230942;

  public static int divider = 2131230943;

  public static int divider1 = 2131230944;

  public static int divider2 = 2131230945;

  public static int drawer = 2131230954;

  public static int drawer_layout = 2131230957;

  public static int drawer_layout_root = 2131230958;

  public static int edit_quantity = 2131230965;

  public static int et_height = 2131230975;

  public static int et_input_number = 2131230977;

  public static int et_input_text = 2131230978;

  public static int et_weight = 2131230979;

  public static int fl_back = 2131230994;

  public static int fl_banner_ads = 2131230995;

  public static int fl_man = 2131230996;

  public static int fl_menu = 2131230997;

  public static int fl_splash_ads = 2131230998;

  public static int fl_timing = 2131230999;

  public static int fl_woman = 2131231000;

  public static int item_sub_desc = 2131231043;

  public static int item_title = 2131231044;

  public static int iv_2 = 2131231046;

  public static int iv_bg = 2131231048;

  public static int iv_cancel = 2131231049;

  public static int iv_center = 2131231050;

  public static int iv_company = 2131231051;

  public static int iv_doctor = 2131231053;

  public static int iv_gender_1 = 2131231054;

  public static int iv_gender_2 = 2131231055;

  public static int iv_hint = 2131231056;

  public static int iv_icon = 2131231057;

  public static int iv_icp = 2131231058;

  public static int iv_info_1 = 2131231060;

  public static int iv_info_2 = 2131231061;

  public static int iv_info_3 = 2131231062;

  public static int iv_info_4 = 2131231063;

  public static int iv_info_5 = 2131231064;

  public static int iv_info_6 = 2131231065;

  public static int iv_info_7 = 2131231066;

  public static int iv_logo = 2131231067;

  public static int iv_man = 2131231068;

  public static int iv_title = 2131231070;

  public static int iv_user_head = 2131231071;

  public static int iv_woman = 2131231072;

  public static int ll_1 = 2131231751;

  public static int ll_2 = 2131231752;

  public static int ll_action = 2131231753;

  public static int ll_desc = 2131231754;

  public static int ll_hint = 2131231756;

  public static int ll_select_time = 2131231757;

  public static int lt_company = 2131231769;

  public static int main = 2131231771;

  public static int navigation_bmi = 2131231856;

  public static int navigation_drinking = 2131231857;

  public static int navigation_home = 2131231859;

  public static int number_wheel1 = 2131231874;

  public static int number_wheel2 = 2131231875;

  public static int pop_main = 2131231916;

  public static int progress_indicator = 2131231927;

  public static int progress_loading = 2131231928;

  public static int rl_about = 2131231947;

  public static int rl_ads = 2131231948;

  public static int rl_feedback = 2131231949;

  public static int rl_privacy_policy = 2131231950;

  public static int rl_service = 2131231952;

  public static int rl_setting = 2131231953;

  public static int rl_setting_title = 2131231954;

  public static int rl_user_agreement = 2131231955;

  public static int rl_version = 2131231956;

  public static int rv_step_count = 2131231965;

  public static int rv_timing = 2131231966;

  public static int start_or_pause = 2131232031;

  public static int switch_ad_setting = 2131232045;

  public static int today_step_count = 2131232082;

  public static int top_bar = 2131232086;

  public static int top_bar_title = 2131232087;

  public static int tv_1 = 2131232122;

  public static int tv_2 = 2131232123;

  public static int tv_app_name = 2131232126;

  public static int tv_app_version = 2131232128;

  public static int tv_cancel = 2131232129;

  public static int tv_company_name = 2131232130;

  public static int tv_confirm = 2131232131;

  public static int tv_desc = 2131232133;

  public static int tv_drinking_advice = 2131232134;

  public static int tv_drinking_quantity = 2131232135;

  public static int tv_gender_1 = 2131232137;

  public static int tv_gender_2 = 2131232138;

  public static int tv_guess_like = 2131232140;

  public static int tv_height = 2131232141;

  public static int tv_hint = 2131232142;

  public static int tv_icp_name = 2131232143;

  public static int tv_privacy = 2131232149;

  public static int tv_progress_desc = 2131232150;

  public static int tv_random_count = 2131232151;

  public static int tv_result_title = 2131232152;

  public static int tv_select_time = 2131232154;

  public static int tv_subtitle = 2131232155;

  public static int tv_time = 2131232157;

  public static int tv_title = 2131232158;

  public static int tv_today = 2131232159;

  public static int tv_user_id = 2131232160;

  public static int tv_user_name = 2131232161;

  public static int tv_weight = 2131232162;

  public static int viewPager2 = 2131232176;

  public static int webView = 2131232188;

  private R$id() {}
}
