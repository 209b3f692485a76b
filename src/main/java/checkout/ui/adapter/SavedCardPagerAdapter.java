/*
 * Feeds a ViewPager of saved cards, where page 0 is kept for adding a new card and page n shows
 * cards.get(n - 1). instantiateItem inflates each page anew. Card pages look up the first six
 * digits of the card number in binDetails to choose the bank name, the credit or debit label, the
 * scheme and the logos, and fall back to the card's own fields and the bank code "CID000". Page
 * taps and selectCard update selectedPosition and report to the CardSelectionListener.
 * getItemPosition returns POSITION_NONE, so a notifyDataSetChanged call rebuilds every page and
 * redraws the highlight from selectedPosition.
 */
package checkout.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.cardimage.ImageCallback;
import sdk.payments.checkout.Ids;
import sdk.payments.checkout.Layouts;
import sdk.payments.checkout.Strings;
import sdk.payments.checkout.ui.util.ViewUtils;
import sdk.payments.core.utils.CardUtils;

import com.payumoney.core.entity.CardDetail;
import com.payumoney.core.response.BinDetail;
import com.payumoney.graphics.AssetDownloadManager;
import com.payumoney.graphics.AssetsHelper;
import com.payumoney.sdkui.ui.widgets.CustomDrawableTextView;

import java.util.HashMap;
import java.util.List;

public class SavedCardPagerAdapter extends PagerAdapter {
	/**
	 * One page more than there are cards. It is fixed at construction, so cards added or removed
	 * later do not change the page count.
	 */
	public final int pageCount;
	/**
	 * -1 means none. Only page taps update previousPosition; selectCard does not.
	 */
	public int selectedPosition = -1, previousPosition = -1;
	public Context context;
	public LayoutInflater inflater;
	public CardSelectionListener listener;
	public final List<CardDetail> cards;
	/**
	 * Keyed by the first six digits of a card number, and may be null.
	 */
	public HashMap<String, BinDetail> binDetails;

	public SavedCardPagerAdapter(Context context, List<CardDetail> cards, HashMap<String, BinDetail> binDetails, CardSelectionListener listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
		this.cards = cards;
		this.binDetails = binDetails;
		pageCount = cards.size() + 1;
	}

	/**
	 * To keep track of the card currently in focus
	 */

	public void selectCard(int position) {
		// Unlike a tap, this leaves previousPosition unchanged, so onCardSelected gets whatever
		// value it last held. Position 0 calls onAddNewCardClicked instead.
		selectedPosition = position;
		if (position == 0)
			listener.onAddNewCardClicked();
		else
			listener.onCardSelected(position, previousPosition);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		final View savedCardItemView = inflater.inflate(Layouts.saved_card_item, container, false);

		final RelativeLayout relativeLayout = (RelativeLayout) savedCardItemView.findViewById(Ids.saved_card_highlighter_layout);

		final LinearLayout addNewCardLayout = (LinearLayout) savedCardItemView.findViewById(Ids.layout_saved_item_add_new_card);

		RelativeLayout innerLayout = (RelativeLayout) savedCardItemView.findViewById(Ids.saved_card_inner_layout);

		final View highlightView = savedCardItemView.findViewById(Ids.highlight_view_saved_card);

		final TextView cardNumberBankName = (TextView) savedCardItemView.findViewById(Ids.card_cardNumber);

		TextView bankName = (TextView) savedCardItemView.findViewById(Ids.card_bank_name);

		TextView cardType = (TextView) savedCardItemView.findViewById(Ids.card_type);

		final ImageView cardBrandImage = (ImageView) savedCardItemView.findViewById(Ids.bank_logo);

		TextView addNewCardText = (CustomDrawableTextView) savedCardItemView.findViewById(Ids.add_new_card);

		final ImageView cardImage = (ImageView) savedCardItemView.findViewById(Ids.card_cardType_image);

		relativeLayout.setTag(position);

		// setBackground exists only from API 16, so older platforms use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			highlightView.setBackground(ViewUtils.createShapeDrawable(context, ViewUtils.getHighlightColor(context), true, 1, 10, true));
		} else {
			highlightView.setBackgroundDrawable(ViewUtils.createShapeDrawable(context, ViewUtils.getHighlightColor(context), true, 1, 10, true));
		}

		// Page 0 is the add-card page, and both the whole page and its text call
		// onAddNewCardClicked.
		if (position == 0) {

			savedCardItemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onAddNewCardClicked();
				}
			});

			addNewCardText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onAddNewCardClicked();
				}
			});

			bankName.setText(context.getString(Strings.default_bank_name));

			// Loads the default bank logo, with code "CID000", for the add-card page.
			AssetDownloadManager.c().a("CID000", new ImageCallback() {

				@Override
				public void onSuccess(Bitmap bitmap) {

					// The cast needs context to be an Activity. No image is set once that activity
					// is finishing.
					if (!((Activity) context).isFinishing()) {
						BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);

						cardBrandImage.setImageDrawable(d);
					}

				}

				@Override
				public void onError(Bitmap bitmap) {
					if (!((Activity) context).isFinishing()) {

						BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
						cardBrandImage.setImageDrawable(d);
					}
				}
			});

			// When any cards exist, card 0's number and scheme image are also set on this page;
			// innerLayout is made invisible further down.
			if (cards.size() != 0) {
				final CardDetail card = this.cards.get(position);

				bankName.setText(context.getString(Strings.default_bank_name));

				cardNumberBankName.setText(ViewUtils.formatCardNumber(card.d(), card.k()));

				AssetDownloadManager.c().b(AssetsHelper.getCard(CardUtils.getCardType(card.k())), new ImageCallback() {
					@Override
					public void onSuccess(Bitmap bitmap) {

						if (!((Activity) context).isFinishing()) {
							BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
							cardImage.setImageDrawable(d);
						}

					}

					@Override
					public void onError(Bitmap bitmap) {
						if (!((Activity) context).isFinishing()) {
							BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
							cardImage.setImageDrawable(d);
						}
					}
				});

			}

			// The add-card page shows the add layout and hides the card-detail layout, and card
			// pages do the reverse.
			addNewCardLayout.setVisibility(View.VISIBLE);

			innerLayout.setVisibility(View.INVISIBLE);

		} else {

			// Only the page at selectedPosition turns its highlight on.
			if (selectedPosition == position)
				highlightView.setVisibility(View.VISIBLE);

			savedCardItemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Saves the old selection before overwriting it so the listener gets both
					// values; e.g. tapping page 3 after page 1 reports (3, 1).
					previousPosition = selectedPosition;
					selectedPosition = position;

					listener.onCardSelected(selectedPosition, previousPosition);
				}
			});

			// The page index is one ahead of the card index because page 0 is the add-card page.
			final CardDetail card = this.cards.get(position - 1);

			String cardScheme;
			String cardName;
			String bankCode;
			String cardTypeText;
			// card.d() must hold at least six characters or substring throws; this prefix is the
			// binDetails key.
			String bin = card.d().substring(0, 6);

			// When there is a BIN entry, the bank code, card type and scheme come from it, and
			// each falls back when its value is blank.
			if (binDetails != null && binDetails.get(bin) != null) {

				// Blank means null, empty or the text "null" in any case. In that case the code
				// "CID000" and the default bank name are used.
				if (binDetails.get(bin).b() != null && !binDetails.get(bin).b().equalsIgnoreCase("null") && !binDetails.get(bin).b().isEmpty()) {
					bankCode = binDetails.get(bin).b();

					bankName.setText(bankCode);
				} else {
					bankCode = "CID000";

					bankName.setText(context.getString(Strings.default_bank_name));
				}

				// Only "cc" in any case counts as credit, and every other value is labelled debit.
				if (binDetails.get(bin).d().equalsIgnoreCase("cc"))
					cardTypeText = context.getResources().getString(Strings.payu_credit);
				else
					cardTypeText = context.getResources().getString(Strings.payu_debit);

				// The scheme falls back to card.k() when the BIN entry has none.
				if (binDetails.get(bin).c() != null && !binDetails.get(bin).c().equalsIgnoreCase("null") && !binDetails.get(bin).c().isEmpty()) {

					cardName = binDetails.get(bin).c();
					cardScheme = cardName;
				} else {
					cardName = card.k();
					cardScheme = cardName;
				}

			} else {

				// Without a BIN entry, the card's own g() and k() supply the type and scheme, and
				// the default bank code is used.
				bankCode = "CID000";

				bankName.setText(context.getString(Strings.default_bank_name));

				if (card.g().equalsIgnoreCase("cc"))
					cardTypeText = context.getResources().getString(Strings.payu_credit);
				else
					cardTypeText = context.getResources().getString(Strings.payu_debit);

				cardScheme = card.k();
				cardName = cardScheme;
			}

			cardType.setText("(" + cardTypeText + ")");

			cardNumberBankName.setText(ViewUtils.formatCardNumber(card.d(), cardName));

			// Bank logo for bankCode, which is "CID000" when no bank code was found.
			AssetDownloadManager.c().a(bankCode, new ImageCallback() {
				@Override
				public void onSuccess(Bitmap bitmap) {

					if (!((Activity) context).isFinishing()) {
						BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
						cardBrandImage.setImageDrawable(d);
					}
				}

				@Override
				public void onError(Bitmap bitmap) {
					if (!((Activity) context).isFinishing()) {
						BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
						cardBrandImage.setImageDrawable(d);
					}
				}
			});

			// The scheme is upper-cased before CardUtils maps it to a card type for the scheme
			// image.
			AssetDownloadManager.c().b(AssetsHelper.getCard(CardUtils.getCardType(cardScheme.toUpperCase())), new ImageCallback() {
				@Override
				public void onSuccess(Bitmap bitmap) {

					if (!((Activity) context).isFinishing()) {
						BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
						cardImage.setImageDrawable(d);
					}

				}

				@Override
				public void onError(Bitmap bitmap) {
					if (!((Activity) context).isFinishing()) {
						BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
						cardImage.setImageDrawable(d);
					}

				}
			});

			addNewCardLayout.setVisibility(View.INVISIBLE);

			innerLayout.setVisibility(View.VISIBLE);

		}

		// The inflated view is added to the container and also returned as the page key, which
		// isViewFromObject matches by identity.
		container.addView(savedCardItemView);

		return savedCardItemView;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added and returned.
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Makes every notifyDataSetChanged drop and re-inflate all pages, so their contents and
		// highlight are drawn again.
		return PagerAdapter.POSITION_NONE;
	}

	/**
	 * Positions are pager page indices, so the matching card index is position - 1.
	 */
	public interface CardSelectionListener {

		void onAddNewCardClicked();

		void onCardSelected(int currentPosition, int previousPosition);
	}

}
