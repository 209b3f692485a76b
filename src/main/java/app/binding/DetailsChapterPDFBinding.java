/*
 * Abstract holder for the PDF chapter screen. It keeps the PDFView and a page indicator text view
 * found in the layout, plus a bindable DetailsChapterPDFVM whose setter a subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import code.viewmodel.fragment.DetailsChapterPDFVM;
import code.widgets.textview.TextViewRegular;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class DetailsChapterPDFBinding extends ViewDataBinding {
    @NonNull
    public final TextViewRegular indicatorView;
    @NonNull
    public final PDFView pdfView;
    @Bindable
    public DetailsChapterPDFVM viewModel;

    public abstract void setViewModel(@Nullable DetailsChapterPDFVM detailsChapterPDFVM);

    /**
     * pdfView comes before indicatorView here; the subclass passes slot 2 and then slot 1 to
     * match.
     */
    public DetailsChapterPDFBinding(Object _bindingComponent, View _root, int _localFieldCount, PDFView pdfView, TextViewRegular indicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfView = pdfView;
        this.indicatorView = indicatorView;
    }
}
