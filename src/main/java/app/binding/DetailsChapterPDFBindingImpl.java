/*
 * Concrete binding for the PDF chapter layout. The constructor maps three slots, the root plus the
 * indicator and the PDFView matched by id, and passes the two views to the base class.
 * setViewModel only assigns the field and executeBindings only clears mDirtyFlags, so no view is
 * written from the view model here. hasPendingBindings stays true from construction until the
 * first executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import code.viewmodel.fragment.DetailsChapterPDFVM;
import code.widgets.textview.TextViewRegular;

import com.github.barteksc.pdfviewer.PDFView;
import com.hinbook.library.R;

public class DetailsChapterPDFBindingImpl extends DetailsChapterPDFBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Created empty when the class loads; the static block at the end adds the two id entries
     * before any constructor can call mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags;

    public DetailsChapterPDFBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, and 1 and 2 are matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DetailsChapterPDFBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (R.id.pdfView) becomes pdfView and slot 1 (R.id.tv_indicator) becomes
        // indicatorView.
        super(bindingComponent, root, 1, (PDFView) bindings[2], (TextViewRegular) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 7 is accepted; other ids return false.
        if (7 != variableId) {
            return false;
        }
        setViewModel((DetailsChapterPDFVM) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable DetailsChapterPDFVM viewModel) {
        // Assigns the field only, without an observer in slot 0, a dirty bit or a rebind request.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((DetailsChapterPDFVM) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewModelChange(DetailsChapterPDFVM viewModel, int fieldId) {
        // Only field id 0, the whole-object notification, sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this pass does.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(R.id.tv_indicator, 1);
        sViewsWithIds.put(R.id.pdfView, 2);
    }
}
