/*
 * Five attribute names bound to int compile-time constants, which readers inline when compiled.
 */
package app.res;

public final class AttrRes {

    public static final
    int colorTheme = 2130903041;
    public static final
    int fontThickness = 2130903048;
    public static final
    int language_codes = 2130903052;
    public static final
    int languages = 2130903053;
    public static final
    int textalignment = 2130903058;
}
