/*
 * Android style and theme resource IDs. Their values are not in name order (Base_Theme_Walk is
 * lower than BaseAlertDialogStyle), so none can be inferred from a neighbour. The private
 * constructor blocks instances.
 */
package cn.elmetro.zlddb;

public final class R$style {
  public static int AppTheme_BottomNavigation = 2131886093;

  public static int BaseAlertDialogStyle = 2131886371;

  public static int Base_Theme_Walk = 2131886203;

  public static int CustomButtonStyle = 2131886377;

  public static int DialogShapeAppearance = 2131886383;

  public static int MyDialogTheme = 2131886432;

  public static int StyleBaseDialog = 2131886531;

  public static int StyleBaseTranslucentDialog = 2131886532;

  public static int StyleBaseTranslucentPassClickDialog = 2131886533;

  public static int Theme_Walk = 2131886762;

  public static int circleStyle = 2131887270;

  public static int comCornerStyle = 2131887271;

  public static int cutCornerStyle = 2131887273;

  public static int diamondStyle = 2131887274;

  public static int roundedCornerStyle = 2131887282;

  private R$style() {}
}
