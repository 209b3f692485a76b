/*
 * Five named int compile-time constants for menus, listed in name order with ascending values from
 * 2131623940 to 2131623952.
 */
package app.ids;

public final class MenuIds {
  public static final int cate_menu=2131623940;

  public static final int crop_image_menu=2131623944;

  public static final int drawer_menu=2131623947;

  public static final int home_menu=2131623948;

  public static final int main_menu_quiz=2131623952;
}
