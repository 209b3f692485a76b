/*
 * Shows payment options in a RecyclerView, with an extra "view more" row at the end when
 * showMoreItem is set. Binding fills each option's title and downloads its image through
 * AssetDownloadManager. Tapping a row stores selectedPosition, passes the entity to the listener
 * and rebinds all rows, so only the tapped row is drawn as selected. The adapter and its view
 * holders share the payments list, the listener and selectedPosition.
 */
package checkout.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cardimage.ImageCallback;
import sdk.payments.checkout.Colors;
import sdk.payments.checkout.Ids;
import sdk.payments.checkout.Layouts;
import sdk.payments.checkout.ui.util.ViewUtils;

import com.payumoney.core.entity.PaymentEntity;
import com.payumoney.graphics.AssetDownloadManager;

import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.PaymentViewHolder> {

	public final List<PaymentEntity> payments;
	public final Context context;

	/**
	 * -1 means no row is selected; onBindViewHolder compares each bound position against this
	 * value.
	 */
	public int selectedPosition = -1;
	public final PaymentActionListener listener;
	public boolean showMoreItem = false;

	public PaymentListAdapter(Context context, List<PaymentEntity> paymentEntityList, PaymentActionListener listener, boolean showMoreItem) {
		this.context = context;
		this.payments = paymentEntityList;
		this.listener = listener;
		this.showMoreItem = showMoreItem;
	}

	@Override
	public int getItemCount() {
		// The extra slot at index payments.size() is the "view more" row; e.g. 5 payments with
		// showMoreItem give 6 items.
		if (showMoreItem)
			return payments.size() + 1;
		else
			return payments.size();
	}

	@Override
	public void onBindViewHolder(PaymentViewHolder holder, int position) {

		// A position at or past payments.size() can only be the extra row.
		if (position >= payments.size()) {
			if (showMoreItem) {
				holder.viewMoreView.setVisibility(View.VISIBLE);
				holder.titleView.setVisibility(View.GONE);
				holder.imageView.setVisibility(View.GONE);
				holder.viewMoreView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onViewMoreClicked();
					}
				});
			} else {
				// Hides the extra row's views when showMoreItem is off.
				holder.viewMoreView.setVisibility(View.GONE);
				holder.titleView.setVisibility(View.GONE);
			}

		} else {
			// Holders are reused between the extra row and payment rows, so every visibility is
			// reset here.
			holder.viewMoreView.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.imageView.setVisibility(View.VISIBLE);

			// A selector drawable is set on each bind so that setSelected below can switch the
			// row's background.
			holder.itemLayout.setBackgroundDrawable(ViewUtils.createSelectorDrawable(context, ContextCompat.getColor(context, Colors.light_gray)));
			holder.itemLayout.setSelected(position == selectedPosition);
			// Falls back to h() when g() is null, empty or the literal text "null" in any case.
			if (payments.get(holder.getAdapterPosition()).g() != null && !payments.get(holder.getAdapterPosition()).g().equalsIgnoreCase("null") && !payments.get(holder.getAdapterPosition()).g().isEmpty())
				holder.titleView.setText(payments.get(holder.getAdapterPosition()).g());
			else
				holder.titleView.setText(payments.get(holder.getAdapterPosition()).h());

			// The success and error callbacks handle their bitmap the same way.
			AssetDownloadManager.c().d(payments.get(holder.getAdapterPosition()).b(), new ImageCallback() {
				@Override
				public void onSuccess(Bitmap bitmap) {

					BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
					holder.imageView.setImageDrawable(d);
				}

				@Override
				public void onError(Bitmap bitmap) {
					BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
					holder.imageView.setImageDrawable(d);
				}
			});
		}

	}

	@Override
	public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Every row, including the "view more" row, uses this one layout, and viewType is ignored.
		View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.static_bank_item, parent, false);
		return new PaymentViewHolder(view);
	}

	/**
	 * Only stores the value and does not rebind, so the highlight changes only after the rows are
	 * refreshed.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Callbacks for a tapped payment row and for the "view more" row.
	 */
	public interface PaymentActionListener {

		void onPaymentSelected(PaymentEntity paymentEntity);

		void onViewMoreClicked();

	}

	public class PaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public TextView titleView, viewMoreView;
		public ImageView imageView;
		public RelativeLayout itemLayout;

		public PaymentViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(Ids.textview_recyclerview_item);
			imageView = (ImageView) itemView.findViewById(Ids.imageview_recyclerview_item);
			viewMoreView = (TextView) itemView.findViewById(Ids.view_more_bank);
			itemLayout = (RelativeLayout) itemView.findViewById(Ids.static_bank_item_layout);
			// Only itemLayout takes clicks here; the "view more" text gets its own listener when
			// it is bound.
			itemLayout.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {

			// Skips the extra row. getAdapterPosition returns -1 (NO_POSITION) when the holder has
			// no position, and the check below catches that case.
			if (getAdapterPosition() < payments.size()) {
				selectedPosition = getAdapterPosition();
				if (selectedPosition != -1) {
					listener.onPaymentSelected(payments.get(selectedPosition));
					// Rebinds every row so the row selected before loses its highlight.
					notifyDataSetChanged();
				}

			}

		}
	}
}
