/*
 * Shows the photos of one ad object in a horizontal pager with a dot indicator. The object is
 * built from the "objectID" extra and fetched, its text becomes the title, and then up to five
 * image files are downloaded in the background. Each photo that decodes appends its file URL to
 * the shared SocialHelper.pendingItems list and rebuilds the pager with a new adapter, and
 * onDestroy swaps in an empty list.
 */
package vedic.socialbuzz.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.res2.SocialHelper;
import app.res2.ViewIds;
import app.res2.LayoutIds;
import app.register.PhotoPagerAdapter;

import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

public class AdPhotos extends SocialBaseActivity {

	public TextView titleText;
	public ImageView dismissButton;
	public ParseObject adObject;

	public void loadPhoto(final String imageKey, final int photoNumber) {
		// An image field with no file gives null here, so that slot is skipped and nothing is
		// downloaded.
		final ParseFile file = adObject.getParseFile(imageKey);
		if (file != null) {
			file.getDataInBackground(new GetDataCallback() {
				public void done(byte[] data, ParseException e) {
					if (e == null) {
						// Decoding only checks that the bytes form an image; the bitmap is not
						// kept, only the URL is added.
						Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
						if (bitmap != null) {
							SocialHelper.pendingItems.add(adObject.getParseFile(imageKey).getUrl());
							// Runs once for each decoded photo, so the pager is rebuilt on every
							// arrival; downloads can finish in any order, so the list follows
							// completion order rather than photo number.
							setupPager();
							Log.i("<><><><>", "PHOTO " + photoNumber);
						}
					}
				}
			});
		}
	}

	public void setupPager() {
		UltraViewPager ultraViewPager = findViewById(ViewIds.ultra_viewpager);
		ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
		PhotoPagerAdapter adapter = new PhotoPagerAdapter(false, AdPhotos.this);
		ultraViewPager.setAdapter(adapter);

		ultraViewPager.initIndicator();

		ultraViewPager.getIndicator()
				.setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(Color.WHITE).setNormalColor(Color.GRAY)
				.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						3, AdPhotos.this.getResources().getDisplayMetrics()))
				.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM).build();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.ad_photos);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		titleText = findViewById(app.res2.ViewIds.aphAdTitletxt);
		dismissButton = findViewById(app.res2.ViewIds.adphDismissButt);

		Bundle b = getIntent().getExtras();
		String objectID = b.getString("objectID");
		adObject = ParseObject.createWithoutData(SocialHelper.buzzClassName, objectID);
		try {
			// Loads the object's fields if they are not yet present; a ParseException skips the
			// title and every photo load and shows the error message instead.
			adObject.fetchIfNeeded().getParseObject(SocialHelper.buzzClassName);
			titleText.setText(adObject.getString(SocialHelper.textKey));

			loadPhoto(SocialHelper.image1Key, 1);
			loadPhoto(SocialHelper.image2Key, 2);
			loadPhoto(SocialHelper.image3Key, 3);
			loadPhoto(SocialHelper.image4Key, 4);
			loadPhoto(SocialHelper.image5Key, 5);

		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(AdPhotos.this, e.getMessage(), Toast.LENGTH_LONG).show();
		}

		dismissButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("<><><><>", "ON DESTROY");
		// Replaces the shared list with an empty one, dropping the URLs gathered for this ad.
		SocialHelper.pendingItems = new ArrayList<>();
	}

}
