/*
 * Holds fixed drawable resource ids as constants; ImageManager reads default_bank and default_card
 * as fallback images when a load fails.
 */
package app.cardimage;

/**
 * Drawable resource ids used by the image loader.
 */
public final class ResourceIds {

    // notification drawable resource ids
    public static final int notification_action_background = 0x7f080556;
    public static final int notification_bg = 0x7f080558;
    public static final int notification_bg_low = 0x7f080559;
    public static final int notification_bg_low_normal = 0x7f08055a;
    public static final int notification_bg_low_pressed = 0x7f08055b;
    public static final int notification_bg_normal = 0x7f08055c;
    public static final int notification_bg_normal_pressed = 0x7f08055d;
    public static final int notification_icon_background = 0x7f080563;
    public static final int notification_template_icon_bg = 0x7f080564;
    public static final int notification_template_icon_low_bg = 0x7f080565;
    public static final int notification_tile_bg = 0x7f080566;
    public static final int notify_panel_notification_icon_bg = 0x7f080567;
    /**
     * Fallback for loadImage and loadBankImage failures; both cast this drawable to
     * BitmapDrawable, so it must be a bitmap resource.
     */
    public static final int default_bank = 0x7f080180;
    /**
     * Fallback for loadCardImage failures, with the same bitmap-resource requirement.
     */
    public static final int default_card = 0x7f080182;
}
