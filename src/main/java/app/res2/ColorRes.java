package app.res2;

import com.hinbook.library.R;

/**
 * R.color - the colours that the social screens name through this holder. Each field is the
 * packaged resource's own id.
 */
public final class ColorRes {
    public static final int colorAccentSocial = R.color.colorAccentSocial;
    public static final int refreshColor1 = R.color.refreshColor1;
    public static final int refreshColor2 = R.color.refreshColor2;
    public static final int refreshColor3 = R.color.refreshColor3;
    public static final int refreshColor4 = R.color.refreshColor4;
}
