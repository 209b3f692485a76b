/*
 * Integer identifiers for menu resources, kept as public constants, each with a distinct value.
 */
package app.resources;

/**
 * Class representing res/menu dir resources
 */
public final class MenuResources {
    public static final int add_payment_method = 0x7f0e0001;
    public static final int crop_image_menu = 0x7f0e0008;
    /**
     * Set in the static block, so callers read it at runtime instead of inlining it, and switch
     * labels cannot use it.
     */
    public static final int main_menu_shop;
    public static final int drawer_menu = 0x7f0e000b;
    public static final int navigation_shop = 0x7f0e0017;
    public static final int payment_auth_web_view_menu = 0x7f0e0018;
    public static final int review_order_menu = 0x7f0e001a;

    static {
        main_menu_shop = 0x7f0e0011;
    }
}
