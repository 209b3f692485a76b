/*
 * Base for the screens of a ContainerFragment. onCreateView only forwards to the subclass's
 * onCreateContentView. onCreateAnimator builds each screen change from the parent container: a
 * fade combined with a horizontal slide of a third of the container's width, using the container's
 * duration and interpolator. Without a parent container it keeps the default animation.
 */
package transition.animated.app.fragment.container.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen shown inside a ContainerFragment. Subclasses build their view in onCreateContentView;
 * entering and leaving are animated with the container's duration and interpolator.
 */
public abstract class ContentFragment extends Fragment {

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    /**
     * The container this screen is shown in; it carries the arguments shared by its screens.
     */
    public ContainerFragment getContainerFragment() {
        // When this fragment has no parent, this is null, and onCreateAnimator then falls back to
        // the default.
        return (ContainerFragment) getParentFragment();
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        ContainerFragment containerFragment = getContainerFragment();
        // && binds tighter than ||, so this falls back when there is no container, or when leaving
        // while this fragment has no view.
        if (containerFragment == null || getView() == null && !enter) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        AnimatorSet set = new AnimatorSet();
        // Width 0 when the container has no view yet, which leaves only the fade.
        float width = containerFragment.getView() == null ? 0 : containerFragment.getView().getWidth();
        if (enter) {
            // Enter fades in while sliding from a third of the width to 0; with a 900-pixel
            // container it starts 300 pixels to the right. Targets are left null for the fragment
            // machinery to set to this fragment's view.
            set.playTogether(ObjectAnimator.ofFloat(null, View.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(null, View.TRANSLATION_X, width / 3f, 0f));
        } else {
            // Leaving mirrors entering: it fades out while sliding left to minus a third of the
            // width.
            set.playTogether(ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0f),
                    ObjectAnimator.ofFloat(null, View.TRANSLATION_X, 0f, -width / 3f));
        }
        set.setDuration(containerFragment.getAnimationDuration());
        // With no interpolator set, the AnimatorSet keeps its default.
        if (containerFragment.getInterpolator() != null) {
            set.setInterpolator(containerFragment.getInterpolator());
        }
        return set;
    }
}
