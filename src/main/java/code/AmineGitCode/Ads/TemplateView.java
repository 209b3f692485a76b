package code.AmineGitCode.Ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.theme.Theme;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Slot of a list row that shows a native ad: styled from a Theme, then given the loaded ad.
 */
public class TemplateView extends FrameLayout {
    private UnifiedNativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(Theme styles) {
        if (styles.getBackground() != null) {
            setBackground(styles.getBackground());
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
