package transition.animated.app.fragment.container.base;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * Hosts the ContentFragments of one navigation stack in its own view. showFragment puts a new
 * screen on top (back steps to the one below); the arguments set on the container are read by
 * every screen it shows.
 */
public class ContainerFragment extends Fragment {

    public int animationDuration = 300;
    public Interpolator interpolator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(View.generateViewId());
        return frameLayout;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Shows the fragment on top of the current one; back (popFragment) returns to the previous.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(getView().getId(), fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Makes the fragment the first screen of this container, with nothing to go back to.
     */
    public void setRootFragment(Fragment fragment) {
        rootFragment = fragment;
        if (getView() != null) {
            getChildFragmentManager().beginTransaction().replace(getView().getId(), fragment).commit();
            rootFragment = null;
        }
    }

    public Fragment rootFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootFragment != null) {
            setRootFragment(rootFragment);
        }
    }

    /**
     * Steps back one screen; false when the first screen is already showing.
     */
    public boolean popFragment() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
