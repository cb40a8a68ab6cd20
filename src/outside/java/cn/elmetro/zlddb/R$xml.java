/*
 * Three Android XML resource IDs matching the compiled resource table; the private constructor
 * blocks instances.
 */
package cn.elmetro.zlddb;

public final class R$xml {
  public static int backup_rules = 2132017152;

  public static int data_extraction_rules = 2132017154;

  public static int network_security_config = 2132017157;

  private R$xml() {}
}
