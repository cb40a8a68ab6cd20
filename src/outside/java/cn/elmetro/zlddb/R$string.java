/*
 * Android string resource IDs that code resolves to text through resources, so each value must
 * match the compiled table. The private constructor blocks instances.
 */
package cn.elmetro.zlddb;

public final class R$string {
  public static int activity_permission_denied_message = 2131820571;

  public static int activity_permission_explanation = 2131820572;

  public static int activity_permission_title = 2131820573;

  public static int app_name = 2131820575;

  public static int cancel = 2131820595;

  public static int go_to_settings = 2131820605;

  public static int navigation_title_bmi = 2131820762;

  public static int navigation_title_drinking = 2131820763;

  public static int navigation_title_home = 2131820764;

  public static int ok = 2131820765;

  public static int permission_required = 2131820771;

  private R$string() {}
}
