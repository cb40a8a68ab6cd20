/*
 * Holds the single Android dimension resource ID that the code refers to.
 */
package cn.elmetro.zlddb;

public final class R$dimen {
  public static int elevation_8dp = 2131099793;

  private R$dimen() {}
}
