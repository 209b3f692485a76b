/*
 * Builds the profile settings screen for the logged-in Parse user, filling its fields from that
 * user's record when it opens. Username, full name, email, bio and website are all edited through
 * one shared overlay: each field button sets editMode, shows the overlay and preloads the current
 * value, and the save button writes the text back under the matching key. A new profile photo
 * comes from the camera, after a permission check and into a FileProvider file, or from the
 * gallery; onActivityResult decodes it, rotates camera shots by their EXIF tag, shows it and
 * uploads it. Other buttons reset the password, copy the support address, flip the push
 * preference, open the terms screen and log out.
 */
package vedic.socialbuzz.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.res2.DrawableIds;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.ViewIds;

import com.parse.LogOutCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;
import com.parse.SaveCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SettingsSocialActivity extends SocialBaseActivity {

    /**
     * Button-like text views and the read-only labels that loadProfile fills; only username, full
     * name and email have labels that the overlay's save also updates.
     */
    public TextView profilePhotoButton, overlayTitle, bioButton, overlaySaveButton, overlayCancelButton, usernameText, usernameButton,
            fullnameText, fullnameButton, emailText, emailButton, resetPasswordButton, notificationsButton, contactUsButton,
            logoutButton, tosButton, websiteButton;
    public EditText overlayEditText;
    public RelativeLayout optionsLayout;
    public ImageView avatarImage;
    public Button backButton;
    public Switch notificationsSwitch;
    public Context context = this;
    /**
     * Selects which field the shared overlay edits: 0 username, 1 full name, 2 email, 3 bio, 6
     * website. The save switch reads it, so every field button must set it before showing the
     * overlay.
     */
    public int editMode = 0;
    /**
     * Camera output file; openCamera sets it and onActivityResult reads it back to decode the
     * captured image.
     */
    public File photoFile;
    /**
     * Request codes passed to startActivityForResult and compared in onActivityResult to tell a
     * camera result from a gallery result.
     */
    public int cameraRequestCode = 0, galleryRequestCode = 1;
    /**
     * Runtime permissions checkAndRequestPermissions asks for before the camera opens; only CAMERA
     * is listed.
     */
    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.settings_social_activity);
        // Locks the screen to portrait, so rotating the device does not recreate the activity
        // while the overlay or a pick is in progress.
        super.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        backButton = findViewById(ViewIds.settBackButt);

        profilePhotoButton = findViewById(ViewIds.settProfilePhotoButt);
        avatarImage = findViewById(ViewIds.settAvatarImg);
        usernameButton = findViewById(ViewIds.settUsernameButt);
        usernameText = findViewById(ViewIds.settUsernameTxt);
        fullnameButton = findViewById(ViewIds.settFullnameButt);
        fullnameText = findViewById(ViewIds.settFullnameTxt);
        emailButton = findViewById(ViewIds.settEmailButt);
        websiteButton = findViewById(ViewIds.editWebsite);
        emailText = findViewById(ViewIds.settEmailTxt);
        bioButton = findViewById(ViewIds.settBioButt);
        resetPasswordButton = findViewById(ViewIds.settResetPasswordButt);
        notificationsButton = findViewById(ViewIds.settNotificationsButt);
        notificationsSwitch = findViewById(ViewIds.settNotificationsSwitch);
        // Raises the switch above its overlapping siblings so that it is drawn on top.
        notificationsSwitch.bringToFront();
        contactUsButton = findViewById(ViewIds.settContactUsButt);
        tosButton = findViewById(ViewIds.settTosButt);
        logoutButton = findViewById(ViewIds.settLogoutButt);

        optionsLayout = findViewById(ViewIds.settOptionsLayout);
        overlayTitle = findViewById(ViewIds.settOvTitleTxt);
        overlayEditText = findViewById(ViewIds.settOvEditText);
        overlaySaveButton = findViewById(ViewIds.settOvSaveButt);
        overlayCancelButton = findViewById(ViewIds.settOvCancel);

        // Hides the edit overlay at start; the field buttons show it and save or cancel hide it
        // again.
        optionsLayout.setVisibility(View.GONE);



        // Read once and captured by every listener below, so all edits and saves go to this same
        // user object.
        final ParseUser currentUser = ParseUser.getCurrentUser(); //The currently logged in user.

        // Runs before the switch listener is attached at the end of onCreate, so the setChecked
        // calls inside loadProfile do not trigger the toggle logic.
        loadProfile();


        //Select Username
        usernameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMode = 0;
                optionsLayout.setVisibility(View.VISIBLE);
                overlayTitle.setText(StringRes2.change_username);
                overlayEditText.setText(currentUser.getString(SocialHelper.usernameKey));
            }
        });

        //Select Full name
        fullnameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMode = 1;
                optionsLayout.setVisibility(View.VISIBLE);
                overlayTitle.setText(StringRes2.change_name);
                overlayEditText.setText(currentUser.getString(SocialHelper.fullnameKey));
            }
        });
        //Select Email address
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMode = 2;
                optionsLayout.setVisibility(View.VISIBLE);
                overlayTitle.setText(StringRes2.change_email);
                String oldEmail = currentUser.getString(SocialHelper.emailKey);

                // Falls back to the "emails" field only when the built-in Parse email is empty;
                // the preloaded value still comes from emailKey otherwise.
                if (TextUtils.isEmpty(currentUser.getEmail())) {
                    oldEmail = currentUser.getString("emails");
                }


                overlayEditText.setText(oldEmail);
            }
        });

        websiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 6;
                optionsLayout.setVisibility(View.VISIBLE);
                overlayTitle.setText(StringRes2.change_website);
                overlayEditText.setText(currentUser.getString(SocialHelper.websiteKey));
            }
        });

        //Select Bio Button
        bioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMode = 3;
                optionsLayout.setVisibility(View.VISIBLE);
                overlayTitle.setText(StringRes2.change_bio);

                // The bio may never have been set, so null is replaced by an empty string rather
                // than passed to setText.
                if (currentUser.getString(SocialHelper.bioKey)!=null) {
                    overlayEditText.setText(currentUser.getString(SocialHelper.bioKey));
                } else {
                    overlayEditText.setText("");
                }
            }
        });


        //Overlay Save Button
        overlaySaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // matches("") is true only for an exactly empty string, so text made only of
                // spaces still passes and is saved.
                if (!overlayEditText.getText().toString().matches("")) {
                    switch (editMode) {
                        case 0: //Change username
                            // The visible label is updated at once, before the background save
                            // completes, so the screen shows the new value even if the save later
                            // fails.
                            usernameText.setText(overlayEditText.getText().toString());
                            currentUser.put(SocialHelper.usernameKey, overlayEditText.getText().toString());
                            currentUser.saveInBackground();
                            break;
                        case 1: //Change full name
                            fullnameText.setText(overlayEditText.getText().toString());
                            currentUser.put(SocialHelper.fullnameKey, overlayEditText.getText().toString());
                            currentUser.saveInBackground();
                            break;
                        case 2: //Email
                            emailText.setText(overlayEditText.getText().toString());
                            currentUser.put(SocialHelper.emailKey, overlayEditText.getText().toString());
                            currentUser.saveInBackground();
                            break;
                        // Bio and website have no label on this screen, so only the user record is
                        // changed.
                        case 3: //Biography
                            currentUser.put(SocialHelper.bioKey, overlayEditText.getText().toString());
                            currentUser.saveInBackground();
                            break;
                        case 6: //Website
                            currentUser.put(SocialHelper.websiteKey, overlayEditText.getText().toString());
                            currentUser.saveInBackground();
                            break;
                    }
                    // Overlay is hidden and the keyboard dismissed only after a successful
                    // non-empty save; the empty case keeps the overlay open behind the alert.
                    optionsLayout.setVisibility(View.GONE);
                    hideKeyboard();
                } else {
                    SocialHelper.showAlert("You must type something!", context);
                }
            }
        });

        //Overlay Cancel Button
        overlayCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only hides the overlay; nothing is written, and the edit text keeps its
                // text until the next field button overwrites it.
                optionsLayout.setVisibility(View.GONE);
            }
        });

        //Reset password button
        resetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               SocialHelper.showHud(SettingsSocialActivity.this);
                // Uses the account's built-in Parse email, not the emailKey value the overlay
                // edits, as the address for the reset link.
                ParseUser.requestPasswordResetInBackground(ParseUser.getCurrentUser().getEmail(), new RequestPasswordResetCallback() {
                    @Override
                    public void done(ParseException e) {
                        // Hud is hidden first in both outcomes, so it never stays on screen after
                        // the request returns.
                        SocialHelper.hideHud();
                        if (e == null) {
                            SocialHelper.showToast(context, "Thanks, you are going to receive an email shortly with a link to reset your password!");
                        } else {
                            SocialHelper.showAlert(e.getMessage(), context);
                        }
                    }
                });
            }
        });

        // Contact us button
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Copy email address into clipboard in order you can open your favourite mail app
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Only the support address is placed on the clipboard; no mail app is launched.
                ClipData clip = ClipData.newPlainText("Copied Text", SocialHelper.supportEmail);
                clipboard.setPrimaryClip(clip);

                SocialHelper.showToast(context, "Our Support email address has been copied to your clipboard.\nOpen your favorite Mail client and drop us a message, we'll get back to you asap!");

            }
        });

        //Push notifications control switch button
        notificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Flips the flag on every change instead of reading the checked state b. Example:
                // it starts false with the switch on; turning it off makes the flag true, which is
                // stored under "allowPush" and makes loadProfile leave the switch off next time.
                SocialHelper.skipCloudPush = !SocialHelper.skipCloudPush;
                SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(SettingsSocialActivity.this);
                shared.edit().putBoolean("allowPush", SocialHelper.skipCloudPush).apply();

                Log.i("<><><><>", "ALLOW PUSH: "+shared.getBoolean("allowPush", SocialHelper.skipCloudPush));
            }
        });

        // Terms of Use Button
        tosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, TermsOfUse.class));
            }
        });

        //Logout button
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder logOutAlert = new AlertDialog.Builder(context);
                // Dialog cannot be dismissed by tapping outside, so the user must pick Logout or
                // Cancel.
                logOutAlert.setMessage("Are you sure you want to log out?").setTitle(StringRes2.app_name_social)
                        .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                SocialHelper.showHud(context);
                                ParseUser.logOutInBackground(new LogOutCallback() {
                                    @Override
                                    public void done(ParseException e) {
                                        // Navigation happens whether or not logout reported an
                                        // error, because e is not checked.
                                        SocialHelper.hideHud();
                                        Intent logout = new Intent(context, LoginSocialActivity.class);
                                        // NEW_TASK with CLEAR_TASK removes this activity and the
                                        // rest of the back stack, so Back from the login screen
                                        // cannot return to settings.
                                        logout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(logout);
                                        finish();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .setCancelable(false).setIcon(DrawableIds.logo_social);
                logOutAlert.create().show();
            }
        });

        //Select Profile Photo button
        profilePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Let user choose whether to take a photo or open gallery
                AlertDialog.Builder selectSourceAlert = new AlertDialog.Builder(context);
                selectSourceAlert.setTitle("Select source").setIcon(DrawableIds.logo_social)
                        .setItems(new CharSequence[]{"Take a photo", "Pick from Gallery"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The index follows the item array: 0 is "Take a photo", 1 is
                                // "Pick from Gallery".
                                switch (i) {
                                    case 0: //Camera
                                        openCamera();
                                        break;
                                    case 1: //From Gallery
                                        openGallery();
                                        break;
                                }
                            }
                        })
                        .setNegativeButton("Cancel", null);
                selectSourceAlert.create().show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               finish();
            }
        });
    }

    /**
     * Returns true only when every listed permission is already granted; otherwise it starts a
     * request for the missing ones with code 10, which onRequestPermissionsResult matches, and
     * returns false without waiting for the answer.
     */
    public final boolean checkAndRequestPermissions() {

        List<String> listPermissionNeeded = new ArrayList<>();

        for (String per : cameraPermissions) {

            if (ContextCompat.checkSelfPermission(SettingsSocialActivity.this, per)
                    != PackageManager.PERMISSION_GRANTED) {
                listPermissionNeeded.add(per);
            }

        }

        if (!listPermissionNeeded.isEmpty()) {

            ActivityCompat.requestPermissions(SettingsSocialActivity.this,
                    listPermissionNeeded.toArray(
                            new String[listPermissionNeeded.size()]), 10);

            return false;
        }

        return true;
    }


    /** HIDE KEYBOARD */
    public void hideKeyboard () {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the overlay edit text's window token, so it closes the keyboard that the overlay
        // opened.
        inputManager.hideSoftInputFromWindow(overlayEditText.getWindowToken(), 0);
    }

    /** LOAD PROFILE */
    public void loadProfile () {
        // When offline, the labels and the switch are left in their layout state and nothing is
        // read from the user or the preferences.
        if (!SocialHelper.isNetworkAvailable(context)) { //No internet connection
            SocialHelper.showAlert("Your Internet connection seems to be offline, please check it out and get connected to either WiFi or Mobile data.", context);
        } else { // We have an Internet connection, so proceed...
            ParseUser currentUser = ParseUser.getCurrentUser();

            //Load user data
            usernameText.setText(currentUser.getString(SocialHelper.usernameKey));
            fullnameText.setText(currentUser.getString(SocialHelper.fullnameKey));
            emailText.setText(currentUser.getString(SocialHelper.emailKey));

            //Load Profile Photo
            SocialHelper.loadImage(avatarImage, currentUser, SocialHelper.avatarKey);

            //Set state of Push switch
            //Check if push is enabled/disabled in the app
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(SettingsSocialActivity.this);
            // Default false means a fresh install shows the switch on; the same key is written by
            // the switch listener.
            SocialHelper.skipCloudPush = shared.getBoolean("allowPush", false);
            Log.i("TAGE", "ALLOW PUSH: " + SocialHelper.skipCloudPush);

            if (SocialHelper.skipCloudPush == false) {
                notificationsSwitch.setChecked(true);
            } else {
                notificationsSwitch.setChecked(false);
            }
        }
    }


    /** OPEN CAMERA */
    public Uri photoUri;

    public void openCamera() {
        // With permission missing, the request is started and the user is asked to grant it; the
        // camera does not open, so the user taps again once permission is granted.
        if (!checkAndRequestPermissions()){
            checkAndRequestPermissions();
            SocialHelper.showToast(context, "Kindly grant camera permission!");
        }else {
            // Fixed name, so each capture overwrites the previous temporary image at the same
            // path.
            String fileName = "image.jpg";
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

            photoFile = new File(Environment.getExternalStorageDirectory(), fileName);

            // Authority is the package name plus ".provider", which must match a FileProvider
            // declared for this app, or getUriForFile throws.
            photoUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(cameraIntent, cameraRequestCode);

        }
    }


    /** OPEN GALLERY */
    public void openGallery() {
        Intent intent = new Intent();
        // Any image MIME type is accepted; the chooser lets the user pick which app supplies it.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Image"), galleryRequestCode);
    }

    /** When user selected a source (camera or gallery) */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or picker returns a result other than RESULT_OK, so nothing changes
        // and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            if (requestCode == cameraRequestCode) { //Image captured from camera
                try {
                    //Adjust orientation if the photo is taken with camera in landscape mode
                    if (photoFile == null) {
                        photoFile = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                    }
                    int orientation = new ExifInterface(photoFile.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    int rotationDegree = 0;
                    // Tags other than the three rotations, including normal and mirrored values,
                    // leave rotationDegree at 0.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotationDegree = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotationDegree = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotationDegree = 270;
                            break;
                    }

                    Log.i("log-", "ORIENTATION: " + orientation);

                    //Rotate image
                    Matrix m = new Matrix();
                    m.postRotate(rotationDegree);
                    Bitmap src = BitmapFactory.decodeFile(photoFile.getPath());
                    if (src != null) {
                        // With a 90 degree tag, a 4000x3000 capture becomes a 3000x4000 bitmap;
                        // the final true turns on filtering during the transform.
                        bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
                    }
                } catch (IOException | OutOfMemoryError e) {
                    Log.i("log-", e.getMessage());
                }
            } else if (requestCode == galleryRequestCode) { //Image selected from gallery
                try {
                    // Reads the picked image from the content URI the picker returned; no EXIF
                    // rotation is applied on this path.
                    bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Covers both a failed camera decode and a failed gallery read, and returns before
            // touching the avatar or the user record.
            if (bitmap == null) {
                SocialHelper.showAlert("The selected image could not be loaded.", context);
                return;
            }

            // The avatar view is set before uploadImage runs, since that call is given the view
            // rather than the bitmap.
            avatarImage.setImageBitmap(SocialHelper.scaleBitmap(300, bitmap)); //Scale image and set to the avatar image view

            //Upload new profile photo
            final ParseObject currentUser = ParseUser.getCurrentUser();
            // Passes the avatar view, the user record and avatarKey to the helper; the save that
            // follows reports success or error to the user.
            SocialHelper.uploadImage(avatarImage, currentUser, SocialHelper.avatarKey);
            currentUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        Toast.makeText(context, "Profile Photo saved!", Toast.LENGTH_SHORT).show();
                    } else {
                        SocialHelper.showAlert(e.getMessage(), context);
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 10 matches checkAndRequestPermissions; only the first result is checked, which is
        // enough while CAMERA is the only permission requested, and a grant is just logged,
        // leaving the user to tap again.
        if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            Log.i("<><><><><>", "ALL PERMISSIONS GRANTED!");
        }
    }
}
