/*
 * Android layout resource IDs; each must match the compiled resource table, and the private
 * constructor blocks instances.
 */
package cn.elmetro.zlddb;

public final class R$layout {
  public static int activity_about_app = 2131427373;

  public static int activity_feedback = 2131427375;

  public static int activity_launch = 2131427376;

  public static int activity_launch_ads = 2131427377;

  public static int activity_main = 2131427378;

  public static int activity_setting_ads = 2131427379;

  public static int activity_timing = 2131427380;

  public static int activity_webview = 2131427382;

  public static int custom_time_dialog = 2131427387;

  public static int dialog_guide_bmi = 2131427406;

  public static int dialog_guide_first = 2131427407;

  public static int dialog_permission_desc = 2131427413;

  public static int drinking_dialog = 2131427414;

  public static int exercise_done_dialog = 2131427415;

  public static int fragment_bmi = 2131427416;

  public static int fragment_drinking = 2131427417;

  public static int fragment_home = 2131427418;

  public static int item_step = 2131427422;

  public static int item_timing = 2131427423;

  public static int layout_drawer = 2131427601;

  public static int privacy_policy_again_dialog = 2131427674;

  public static int privacy_policy_dialog = 2131427675;

  private R$layout() {}
}
