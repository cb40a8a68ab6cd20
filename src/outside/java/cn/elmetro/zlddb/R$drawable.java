/*
 * Android drawable resource IDs, each a static int that must equal the ID in the compiled resource
 * table, or lookups by these fields will fail. The private constructor blocks instances.
 */
package cn.elmetro.zlddb;

public final class R$drawable {
  /**
   * Each selected and unselected pair in this class sits on consecutive values, as this one does.
   */
  public static int bg_gender_selected = 2131165392;

  public static int bg_gender_unselected = 2131165393;

  public static int bg_time_selected = 2131165396;

  public static int bg_time_unselected = 2131165397;

  public static int border_bmi = 2131165398;

  public static int border_ff4c11 = 2131165399;

  public static int btn_shape_bg = 2131165408;

  public static int dialog_background = 2131165414;

  public static int gender_selector_rounded_bg = 2131165417;

  public static int guide_dialog_bg = 2131165418;

  public static int ic_about_company = 2131165419;

  public static int ic_about_icp = 2131165420;

  public static int ic_arrow_back = 2131165421;

  public static int ic_bmi_selected = 2131165424;

  public static int ic_bmi_unselected = 2131165425;

  public static int ic_box_selected = 2131165426;

  public static int ic_box_unselected = 2131165427;

  public static int ic_card_1 = 2131165434;

  public static int ic_card_2 = 2131165435;

  public static int ic_card_3 = 2131165436;

  public static int ic_card_4 = 2131165437;

  public static int ic_chevron_right = 2131165438;

  public static int ic_close = 2131165441;

  public static int ic_dancing = 2131165442;

  public static int ic_dialog_close = 2131165443;

  public static int ic_drawer_info_1 = 2131165444;

  public static int ic_drawer_info_2 = 2131165445;

  public static int ic_drawer_info_3 = 2131165446;

  public static int ic_drawer_info_4 = 2131165447;

  public static int ic_drawer_info_5 = 2131165448;

  public static int ic_drawer_info_6 = 2131165449;

  public static int ic_drawer_info_7 = 2131165450;

  public static int ic_exercise = 2131165451;

  public static int ic_hint = 2131165452;

  public static int ic_home_selected = 2131165453;

  public static int ic_home_unselected = 2131165454;

  public static int ic_indicator = 2131165455;

  public static int ic_launch_logo = 2131165457;

  public static int ic_launcher_background = 2131165458;

  public static int ic_launcher_foreground = 2131165459;

  public static int ic_launcher_permission = 2131165460;

  public static int ic_menu = 2131165464;

  public static int ic_play = 2131165469;

  public static int ic_rope_skipping = 2131165470;

  public static int ic_running = 2131165471;

  public static int ic_second_selected = 2131165473;

  public static int ic_second_unselected = 2131165474;

  public static int ic_walking = 2131165476;

  public static int ic_yoga = 2131165477;

  public static int img_cup = 2131165478;

  public static int img_dialog_done = 2131165479;

  public static int img_doctor = 2131165480;

  public static int img_guide_1 = 2131165481;

  public static int img_guide_2 = 2131165482;

  public static int img_home_bg = 2131165483;

  public static int img_home_cir = 2131165484;

  public static int img_launch_center = 2131165485;

  public static int img_launch_title = 2131165486;

  public static int img_man = 2131165487;

  public static int img_privacy_again_dialog_bg = 2131165488;

  public static int img_privacy_dialog_bg = 2131165489;

  public static int img_thumb = 2131165490;

  public static int img_woman = 2131165491;

  public static int lib_do_timing_bg = 2131165738;

  public static int menu_selector_bmi = 2131165776;

  public static int menu_selector_drinking = 2131165777;

  public static int menu_selector_home = 2131165778;

  public static int permission_dialog_background = 2131165830;

  public static int progress_bar = 2131165831;

  public static int rounded_3792fd = 2131165832;

  public static int rounded_corner_mark = 2131165833;

  public static int rounded_rectangle_bg = 2131165834;

  public static int rounded_rectangle_e9f4ff = 2131165835;

  public static int rounded_rectangle_permission_bg = 2131165836;

  public static int rounded_rectangle_white_10in = 2131165837;

  public static int rounded_rectangle_white_12dp = 2131165838;

  public static int rounded_rectangle_white_12in = 2131165839;

  public static int rounded_shape_f4f5f7 = 2131165840;

  public static int selector_gender_box = 2131165841;

  public static int time_dialog_shape_bg = 2131165843;

  public static int time_selector_rounded_bg = 2131165844;

  private R$drawable() {}
}
