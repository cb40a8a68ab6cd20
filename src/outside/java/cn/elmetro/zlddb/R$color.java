/*
 * Android color resource IDs; each value must match the app's compiled resource table, and the
 * private constructor blocks instances.
 */
package cn.elmetro.zlddb;

public final class R$color {
  public static int black = 2131034152;

  public static int gender_icon_tint = 2131034217;

  public static int switch_track_color = 2131034946;

  public static int text_color_selector = 2131034949;

  public static int time_color_selector = 2131034950;

  public static int transparent = 2131034953;

  public static int white = 2131035028;

  private R$color() {}
}
