/*
 * Holds text style settings (size, font, color and background) for four roles (title, body,
 * caption and button), plus one overall background, each behind a getter. ThemeHolder creates one
 * Theme when it is constructed and returns it from getTheme.
 */
package app.theme;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class Theme {

    /**
     * getTheme returns the same object each time, so changes made through it are seen by every
     * later caller of that holder.
     */
    public static class ThemeHolder {
        public Theme theme;

        public ThemeHolder() {
            // Theme declares no constructor, so every size and color starts at 0 and every font
            // and background at null until its public fields are assigned.
            theme = new Theme();
        }

        public Theme getTheme() {
            return theme;
        }
    }

    /**
     * Sizes are floats and colors are plain ints, while each background is a ColorDrawable.
     */
    public float titleSize;
    public Typeface titleFont;
    public int titleColor;
    public ColorDrawable titleBackground;

    public float bodySize;
    public Typeface bodyFont;
    public int bodyColor;
    public ColorDrawable bodyBackground;

    public float captionSize;
    public Typeface captionFont;
    public int captionColor;
    public ColorDrawable captionBackground;

    public float buttonSize;
    public Typeface buttonFont;
    public int buttonColor;
    public ColorDrawable buttonBackground;

    public ColorDrawable background;

    public ColorDrawable getTitleBackground() {
        return titleBackground;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public Typeface getTitleFont() {
        return titleFont;
    }

    public int getTitleColor() {
        return titleColor;
    }


    public ColorDrawable getBackground() {
        return background;
    }


    public ColorDrawable getBodyBackground() {
        return bodyBackground;
    }

    public float getBodySize() {
        return bodySize;
    }

    public Typeface getBodyFont() {
        return bodyFont;
    }

    public int getBodyColor() {
        return bodyColor;
    }


    public ColorDrawable getCaptionBackground() {
        return captionBackground;
    }

    public float getCaptionSize() {
        return captionSize;
    }

    public Typeface getCaptionFont() {
        return captionFont;
    }

    public int getCaptionColor() {
        return captionColor;
    }


    public ColorDrawable getButtonBackground() {
        return buttonBackground;
    }

    public float getButtonSize() {
        return buttonSize;
    }

    public Typeface getButtonFont() {
        return buttonFont;
    }

    public int getButtonColor() {
        return buttonColor;
    }
}
