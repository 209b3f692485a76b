/*
 * Implements the radio activity binding. It keeps a bit set of pending changes and, on each rebind
 * pass, pushes the player view model and the radio item from that model's LiveData into the nested
 * bottom-sheet player binding. The setters and change callbacks only set bits and request a
 * rebind. executeBindings takes and clears the bits under the object lock and then decides which
 * calls to make. Lifecycle owner, invalidation and pending checks are also forwarded to the nested
 * binding, so the two bindings refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.layout.BindingVariables;
import app.layout.LayoutIds;
import app.layout.ViewIds;
import app.radio.model.FavoriteRadio;
import app.radio.layout.ui.player.PlayerViewModel;

public class RadioActivityBindingImpl extends RadioActivityBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Twelve binding slots in all. Slot 1, the player holder, includes the
        // bottom_sheet_player_r layout, and that layout's binding fills slot 2.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(1, new String[] {"bottom_sheet_player_r"},
            new int[] {2},
            new int[] {LayoutIds.bottom_sheet_player_r});
        // Maps view ids to slot indices 3 to 11; slots 0 to 2 are filled through binding tags and
        // the include. The constructor casts each slot to a type, so a slot number and a cast must
        // change together.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.sliding_layout, 3);
        viewsWithIds.put(ViewIds.container, 4);
        viewsWithIds.put(ViewIds.toolbar, 5);
        viewsWithIds.put(ViewIds.radio_toolbar, 6);
        viewsWithIds.put(ViewIds.holder, 7);
        viewsWithIds.put(ViewIds.adLayout, 8);
        viewsWithIds.put(ViewIds.nav_view, 9);
        viewsWithIds.put(ViewIds.cardView, 10);
        viewsWithIds.put(ViewIds.imageView3, 11);
    }


    /**
     * Bits: 0x1 means the radio LiveData changed, 0x2 means the nested binding changed, 0x4 means
     * a player was set, and 0x8 means a full invalidation. The value starts at -1 with every bit
     * set and is then overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public RadioActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 12-entry array, using the include
        // table and the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    public RadioActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the player's radio LiveData, registered in
        // executeBindings, and field 1 is the nested player binding. Slot 0 is the root, slot 1
        // the player holder and slot 2 the included binding.
        super(bindingComponent, root, 2, (LinearLayout) bindings[8], (CardView) bindings[10], (ConstraintLayout) bindings[4], (RelativeLayout) bindings[0], (FrameLayout) bindings[1], (FrameLayout) bindings[7], (ImageView) bindings[11], (BottomNavigationView) bindings[9], (PlayerBaseBinding) bindings[2], (Toolbar) bindings[6], (SlidingUpPanelLayout) bindings[3], (AppBarLayout) bindings[5]);
        // Clears the binding tags that mapBindings used to locate these two views, so the views
        // end up with null tags.
        this.rootLayout.setTag(null);
        this.playerHolder.setTag(null);
        // Links the nested binding to this one, so that a rebind request from it goes through this
        // binding.
        setContainedBinding(this.bottomSheetPlayer);
        setRootTag(root);
                // Schedules the first full bind; nothing is pushed into the views until that pass
                // runs.
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of both masks tested in executeBindings (0xd and 0xc), so the next
            // pass re-reads the LiveData and sets both the view model and the item.
            dirtyFlags = 8;
        }
        bottomSheetPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or if the nested binding still
        // has pending bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheetPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the player variable id is accepted; any other id leaves state unchanged and returns
        // false.
        if (BindingVariables.player == variableId) {
            setPlayer((PlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayer(@Nullable PlayerViewModel Player) {
        this.mPlayer = Player;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xc. For example, with dirtyFlags equal to 0x4, the next pass
            // fetches the radio data and calls both setViewModel and setItem.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.player);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so the LiveData it observes follows the same
        // lifecycle.
        bottomSheetPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registrations: 0 is the LiveData passed to
        // updateLiveDataRegistration(0, ...), and 1 is the contained player binding.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MutableLiveData<FavoriteRadio>) object, fieldId);
            case 1 :
                return onChangeBottomSheetPlayer((PlayerBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(MutableLiveData<FavoriteRadio> Data, int fieldId) {
        // Only the catch-all field id marks the data dirty; returning true tells the runtime to
        // schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomSheetPlayer(PlayerBaseBinding BottomSheetPlayer, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // 0x2 is in neither mask tested in executeBindings, so it only keeps
                // hasPendingBindings true until the next pass clears it. The nested binding is
                // executed at the end of every pass anyway.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
                long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FavoriteRadio bottomSheetPlayerDataValue = null;
        LiveData<FavoriteRadio> dataValue = null;
        PlayerViewModel PlayerViewModel = mPlayer;

        // Runs for 0x1, 0x4 or 0x8. It re-reads the LiveData from the current player and registers
        // it as field 0; with no player, a null registration is made. For example, a LiveData
        // emission sets only 0x1, so this block and setItem run, but setViewModel does not.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (PlayerViewModel != null) {
                        dataValue = PlayerViewModel.getRadioData();
                    }
                    updateLiveDataRegistration(0, dataValue);


                        if (dataValue != null) {
                                bottomSheetPlayerDataValue = dataValue.getValue();
                        }
            }
        if ((dirtyFlags & 0xcL) != 0) {

                        bottomSheetPlayer.setViewModel(PlayerViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                        bottomSheetPlayer.setItem(bottomSheetPlayerDataValue);
        }
        // Runs the nested binding's pending work in this same pass, after its inputs have been
        // updated.
        ViewDataBinding.executeBindingsOn(bottomSheetPlayer);
    }

}
