package transition.animated.app.fragment.container.base;

import android.app.FragmentManager;
import android.view.animation.Interpolator;

import android.app.Fragment;

/**
 * Puts a ContainerFragment into an activity's view and drives it: the first screen, the animation
 * of screen changes, and back.
 */
public class FragmentNavigator {

    public ContainerFragment containerFragment;

    public FragmentNavigator(ContainerFragment containerFragment) {
        this.containerFragment = containerFragment;
    }

    /**
     * Adds a new container to the view with the given id and returns its navigator.
     */
    public static FragmentNavigator create(FragmentManager fragmentManager, int containerViewId) {
        ContainerFragment containerFragment = new ContainerFragment();
        fragmentManager.beginTransaction().replace(containerViewId, containerFragment).commitNow();
        return new FragmentNavigator(containerFragment);
    }

    public void setAnimationDuration(int duration) {
        containerFragment.setAnimationDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        containerFragment.setInterpolator(interpolator);
    }

    public void setRootFragment(Fragment fragment) {
        containerFragment.setRootFragment(fragment);
    }

    /**
     * Steps back one screen; false when there is nothing to go back to.
     */
    public boolean goBack() {
        return containerFragment.popFragment();
    }
}
