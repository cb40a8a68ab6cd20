/*
 * Holds the single Android menu resource ID in use.
 */
package cn.elmetro.zlddb;

public final class R$menu {
  public static int bottom_bar_menu = 2131558400;

  private R$menu() {}
}
