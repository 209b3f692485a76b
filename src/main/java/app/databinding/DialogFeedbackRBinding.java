/*
 * Gives the feedback form direct references to its card root, the three text fields, the progress
 * bar and the submit button, without variables or binding expressions. The public constructor maps
 * the inflated tree into a six-slot array. The second constructor casts each slot to its view
 * type, so nothing here reads or writes the fields' contents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.ViewIds;

/**
 * The feedback form: subject, e-mail and message fields, a progress bar and the submit button.
 */
public class DialogFeedbackRBinding extends ViewsOnlyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 5 in the order listed and slot 0 is the card root, which is why the
     * count passed to mapBindings is the table's size plus one, 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.subjectTextField, 1);
        sViewsWithIds.put(ViewIds.emailTextField, 2);
        sViewsWithIds.put(ViewIds.messageTextField, 3);
        sViewsWithIds.put(ViewIds.progress_feedback, 4);
        sViewsWithIds.put(ViewIds.btn_submit, 5);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    public final android.widget.EditText subjectTextField;
    @NonNull
    public final android.widget.EditText emailTextField;
    @NonNull
    public final android.widget.EditText messageTextField;
    @NonNull
    public final android.widget.ProgressBar progressFeedback;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;

    public DialogFeedbackRBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogFeedbackRBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Only the root carried a binding tag, so it alone has its tag cleared.
        this.mboundView0.setTag(null);
        this.subjectTextField = (android.widget.EditText) bindings[1];
        this.emailTextField = (android.widget.EditText) bindings[2];
        this.messageTextField = (android.widget.EditText) bindings[3];
        this.progressFeedback = (android.widget.ProgressBar) bindings[4];
        this.btnSubmit = (com.google.android.material.button.MaterialButton) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
}
