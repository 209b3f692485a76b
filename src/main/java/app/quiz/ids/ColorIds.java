package app.quiz.ids;

import com.hinbook.library.R;

/**
 * The quiz's colours. No numeric id holder carries colours, so these name the R values.
 */
public final class ColorIds {
    public static final int colorPrimaryDarkQuiz = R.color.colorPrimaryDarkQuiz;
    public static final int white = R.color.white;
    public static final int lock_gray = R.color.lock_gray;
}
