/*
 * Android mipmap resource IDs, each matching the compiled resource table; the class cannot be
 * instantiated.
 */
package cn.elmetro.zlddb;

public final class R$mipmap {
  public static int ic_launcher = 2131623937;

  public static int ic_launcher_round = 2131623938;

  public static int ic_logo = 2131623939;

  private R$mipmap() {}
}
