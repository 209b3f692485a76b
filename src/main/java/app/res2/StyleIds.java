package app.res2;

import com.hinbook.library.R;

/**
 * R.style - the styles that the social screens name through this holder. Each field is the
 * packaged resource's own id.
 */
public final class StyleIds {
    public static final int AppBottomSheetDialogTheme = R.style.AppBottomSheetDialogTheme;
}
