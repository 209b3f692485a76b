package app.layout;

/**
 * Ids of the radio layouts' binding variables (what the binding compiler writes as BR), in name
 * order. _all stands for "every property" in change notifications.
 */
public class BindingVariables {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int model = 2;

  public static final int player = 3;

  public static final int radio = 4;

  public static final int radioSection = 5;

  public static final int viewModel = 6;
}
