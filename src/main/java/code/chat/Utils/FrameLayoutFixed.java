/*
 * A FrameLayout that measures itself in code. Each visible child is measured with margins, and the
 * largest width and height plus padding become the frame's size, raised to the suggested minimum
 * and the foreground's minimum. Child measured states are packed by getViewMeasuredState and
 * applied by combineSizeAndState. When the frame's size is not fixed on both axes, children with
 * match_parent on either side are collected. If more than one is collected, those children are
 * measured again against the final size.
 */
package code.chat.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public class FrameLayoutFixed extends FrameLayout {
    /**
     * Reused across passes: it is cleared at the start of each onMeasure, so its contents only
     * describe the latest pass.
     */
    public final ArrayList<View> matchParentChildren = new ArrayList<>(1);

    public FrameLayoutFixed(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutFixed(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Works like View.resolveSizeAndState. Example: AT_MOST 300 with a wanted size of 400 gives 300
     * with TOO_SMALL set. UNSPECIFIED returns the wanted size.
     */
    public static int combineSizeAndState(int desiredSize, int measureSpec, int childMeasuredState) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Example: EXACTLY 300 with a wanted size of 400 stays 300 and, unlike AT_MOST, sets no
        // TOO_SMALL bit.
        if (mode != MeasureSpec.AT_MOST) {
            if (mode != MeasureSpec.EXACTLY) {
                size = desiredSize;
            }
        } else if (size < desiredSize) {
            size |= View.MEASURED_STATE_TOO_SMALL;
        } else {
            size = desiredSize;
        }
        // Only the top-byte state bits of childMeasuredState are kept. The height state must
        // therefore arrive shifted up, as onMeasure does with childState << 16.
        return (childMeasuredState & ViewCompat.MEASURED_STATE_MASK) | size;
    }

    public final int getViewMeasuredState(View view) {
        // Width state stays in the top byte and height state is shifted down 16 bits, so both fit
        // in one int. onMeasure shifts the height part back up.
        return (view.getMeasuredWidthAndState() & ViewCompat.MEASURED_STATE_MASK) | ((view.getMeasuredHeightAndState() >> 16) & (ViewCompat.MEASURED_STATE_MASK >> 16));
    }

    // Falls back to the default measurement if the custom pass throws.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int i3;
            int i4 = 0;
            int i5 = 0;
            int childCount = getChildCount();
            // True unless both specs are EXACTLY. In every other case the frame's size depends on
            // its children, so match_parent children may need a second measure.
            boolean measureMatchParentChildren = (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) ? false : true;
            this.matchParentChildren.clear();
            int childState = 0;
            int measureHeight = 0;
            // i5 tracks the widest child and measureHeight the tallest, both including margins,
            // while childState accumulates state bits. Each branch fills the i6, i3 and
            // combineMeasuredStates temporaries, which are copied back at the end of the loop.
            while (i4 < childCount) {
                int combineMeasuredStates;
                int i6;
                View childAt = getChildAt(i4);
                // Gone children take no space.
                if (childAt.getVisibility() != View.GONE) {
                    measureChildWithMargins(childAt, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
                    i6 = Math.max(i5, (childAt.getMeasuredWidth() + layoutParams.leftMargin) + layoutParams.rightMargin);
                    i3 = Math.max(measureHeight, (childAt.getMeasuredHeight() + layoutParams.topMargin) + layoutParams.bottomMargin);
                    combineMeasuredStates = childState | ViewCompat.combineMeasuredStates(childState, getViewMeasuredState(childAt));
                    if (measureMatchParentChildren && (layoutParams.width == LayoutParams.MATCH_PARENT || layoutParams.height == LayoutParams.MATCH_PARENT)) {
                        this.matchParentChildren.add(childAt);
                    }
                } else {
                    i6 = i5;
                    i3 = measureHeight;
                    combineMeasuredStates = childState;
                }
                i4++;
                childState = combineMeasuredStates;
                measureHeight = i3;
                i5 = i6;
            }
            // Example: a widest child of 112 with padding 8+8 gives 128, which is then raised to
            // getSuggestedMinimumWidth if that is larger. i4 is reused below for the height.
            int paddingLeft = i5 + (getPaddingLeft() + getPaddingRight());
            i4 = Math.max(measureHeight + (getPaddingTop() + getPaddingBottom()), getSuggestedMinimumHeight());
            int max = Math.max(paddingLeft, getSuggestedMinimumWidth());
            Drawable foreground = getForeground();
            if (foreground != null) {
                i4 = Math.max(i4, foreground.getMinimumHeight());
                max = Math.max(max, foreground.getMinimumWidth());
            }
            setMeasuredDimension(combineSizeAndState(max, widthMeasureSpec, childState), combineSizeAndState(i4, heightMeasureSpec, childState << 16));
            i5 = this.matchParentChildren.size();
            // Remeasuring runs only with two or more collected children; a single match_parent
            // child keeps its first-pass size.
            if (i5 > 1) {
                for (i3 = 0; i3 < i5; i3++) {
                    View view = this.matchParentChildren.get(i3);
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) view.getLayoutParams();
                    // Here measureHeight holds the width spec and childState the height spec. A
                    // match_parent side gets EXACTLY the measured size minus padding and margins.
                    // Example: 500 wide, padding 10+10, margins 5+5 gives EXACTLY 470.
                    measureHeight = marginLayoutParams.width == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec((((getMeasuredWidth() - getPaddingLeft()) - getPaddingRight()) - marginLayoutParams.leftMargin) - marginLayoutParams.rightMargin, MeasureSpec.EXACTLY) : getChildMeasureSpec(widthMeasureSpec, ((getPaddingLeft() + getPaddingRight()) + marginLayoutParams.leftMargin) + marginLayoutParams.rightMargin, marginLayoutParams.width);
                    // A side that is not match_parent gets its spec from getChildMeasureSpec
                    // against the frame's incoming spec, with padding plus margins as the space
                    // already used.
                    childState = marginLayoutParams.height == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec((((getMeasuredHeight() - getPaddingTop()) - getPaddingBottom()) - marginLayoutParams.topMargin) - marginLayoutParams.bottomMargin, MeasureSpec.EXACTLY) : getChildMeasureSpec(heightMeasureSpec, ((getPaddingTop() + getPaddingBottom()) + marginLayoutParams.topMargin) + marginLayoutParams.bottomMargin, marginLayoutParams.height);
                    view.measure(measureHeight, childState);
                }
            }
        } catch (Exception e) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
