/*
 * Registers a new account from a sign-up form in a fixed asynchronous chain. The register button
 * validates the fields, shows the progress HUD and calls uploadProfile. That method builds a
 * UsersSocialModel, saves the picked photo as a ParseFile and, once the save succeeds, signs the
 * user up through RegisterCallback. When the sign-up result arrives, handleSignUpResult logs in
 * with the same credentials, creates the user's followers row and returns to the login screen. The
 * form fields, imageSelected and the HUD are shared state across these steps, and every path that
 * ends the chain hides the HUD.
 */
package vedic.socialbuzz.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.res2.SocialHelper;
import app.res2.ViewIds;
import app.res2.LayoutIds;
import app.register.RegisterCallback;

import com.ads.control.UsersSocialModel;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONArray;

public class RegisterSocialActivity extends SocialBaseActivity {
    /**
     * Holds this activity so the anonymous callbacks below can use it as their Context.
     */
    public Context context=this;
    public EditText emailField;
    public EditText fullNameField;
    public EditText passwordField;
    public ImageView profileImage;
    public EditText usernameField;
    public EditText bioField;
    public EditText websiteField;
    /**
     * Becomes true only after a picked image has been decoded, and the register button refuses to
     * proceed until then.
     */
    public boolean imageSelected=false;

    /**
     * Both static helpers only forward to the matching instance method.
     */
    public static void doRegister(RegisterSocialActivity registerSocialActivity)
    {
        registerSocialActivity.uploadProfile();
    }

    public static void proceedSignUp(RegisterSocialActivity registerSocialActivity, ParseUser parseUser,String password) {
        registerSocialActivity.signUp(parseUser,password);
    }

    //callback method
    public void onSignUpComplete(ParseUser parseUser,String password,ParseException e) {
        handleSignUpResult(parseUser,password,e);
    }

    /**
     * A null e means sign-up succeeded. The same username and password are then used to log in,
     * and the user returned by login becomes the pointer on the new followers row.
     */
    private void handleSignUpResult(ParseUser parseUser,String password,ParseException e) {
        if (e == null) {
            ParseUser.logInInBackground(parseUser.getUsername(), password, new LogInCallback() {
                @Override
                public void done(ParseUser parseUser, ParseException e) {
                    // Each failure hides the HUD. A null user with no exception ends the chain
                    // silently, with no alert.
                    if (e != null || parseUser == null) {
                        SocialHelper.hideHud();
                        if (e != null) {
                            e.printStackTrace();
                            SocialHelper.showAlert(e.getLocalizedMessage(), context);
                        }
                        return;
                    }
                    //create user object on followers table
                    ParseObject parseObject=new ParseObject(SocialHelper.followersClassName);
                    // A new followers row starts with two empty JSON arrays.
                    parseObject.put(SocialHelper.followingFollowedByKey,new JSONArray());
                    parseObject.put(SocialHelper.isFollowingKey,new JSONArray());
                    parseObject.put(SocialHelper.followerUserPointerKey,parseUser);
                    parseObject.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            if (e==null){
                                SocialHelper.showToast(context,"Successful");
                                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing LoginSocialActivity
                                // in the task and clears the activities above it. finish() then
                                // closes this screen.
                                startActivity(new Intent(context,LoginSocialActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                            }else{
                                e.printStackTrace();
                                SocialHelper.showToast(context,e.getMessage());
                            }
                            // Runs after both branches, so the HUD is hidden whether or not the
                            // save succeeded.
                            SocialHelper.hideHud();
                        }
                    });
                }
            });
        } else {
            SocialHelper.hideHud();
            e.printStackTrace();
            SocialHelper.showAlert(e.getLocalizedMessage(), context);
        }
    }

    /**
     * Copies every form field into a new UsersSocialModel. Because the model is passed on as a
     * ParseUser, the sign-up itself happens later in signUp.
     */
    public final void uploadProfile(){
        UsersSocialModel model
                = ParseObject.create(UsersSocialModel.class);
                model.setUsername(usernameField.getText().toString());
                model.setPassword(passwordField.getText().toString());
                model.setFullName(fullNameField.getText().toString());
                model.setEmail(emailField.getText().toString());
                model.setWebsite(websiteField.getText().toString());
            model.setBio(bioField.getText().toString());
              // Stores a lowercase copy of the full name, e.g. "Jane Doe" becomes "jane doe".
              model.setFullNameLowercase(fullNameField.getText().toString().toLowerCase());
              model.setActive(true);
              model.setEntries(new JSONArray());
     SocialHelper.showToast(context,"Uploading profile image...");
        // When the image view has no drawable, only the "Please upload image..." toast is shown.
        if (((BitmapDrawable) profileImage.getDrawable()) != null) {
            Bitmap bitmap = ((BitmapDrawable) profileImage.getDrawable()).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Encodes the whole displayed bitmap as JPEG at quality 100 into an in-memory byte
            // array.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] image = stream.toByteArray();
            ParseFile parseFile = new ParseFile("image.jpg", image);
            model.setPhoto(parseFile);
            // Sign-up starts only from this callback, so the user is created after the photo file
            // has saved.
            parseFile.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null){
                        // Reads the password from the field again at callback time rather than
                        // using a captured copy.
                        proceedSignUp(RegisterSocialActivity.this,model,passwordField.getText().toString());
                    }
                    else {
                        SocialHelper.hideHud();
                        e.printStackTrace();
                        SocialHelper.showAlert(e.getLocalizedMessage(), context);
                    }
                }
            });
        } else {
            SocialHelper.showToast(context, "Please upload image...");
        }
    }

    public final void signUp(ParseUser parseUser,String password) {
        SocialHelper.showToast(context,"Signing Up...");
        // RegisterCallback is built with this activity, the user and the password, so the sign-up
        // result can be tied back to them.
        parseUser.signUpInBackground(new RegisterCallback(RegisterSocialActivity.this,parseUser,password));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by the picker in onCreate.
        if (resultCode == RESULT_OK && requestCode == 100 ) {
            try {
                // Decodes the chosen content URI through the content resolver. On an IOException,
                // imageSelected stays false because it is set only after this call returns.
                Bitmap bitmapFromUri= MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
               imageSelected = true;
                // The decoded image is passed through SocialHelper.scaleBitmap with 600 before
                // being shown.
                Bitmap scaledBitmapCircular= SocialHelper.scaleBitmap(600, bitmapFromUri);
                profileImage.setImageBitmap(scaledBitmapCircular);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_signup_social);
        usernameField=findViewById(ViewIds.etUserName);
        fullNameField=findViewById(ViewIds.etFullName);
        websiteField=findViewById(ViewIds.etWebsite);
        emailField=findViewById(ViewIds.etEmail);
        passwordField=findViewById(ViewIds.etPassword);
        bioField=findViewById(ViewIds.etBio);
        profileImage=findViewById(ViewIds.circleImageView);
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // Opens a chooser over apps that return any image type, using request code 100 so
                // onActivityResult accepts the result.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 100);
            }
        });
        findViewById(ViewIds.backAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        findViewById(ViewIds.btnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failing one shows its toast. An empty
                // field fails, but whitespace-only text passes, and the website field is not
                // checked at all.
                if (!imageSelected){
                    SocialHelper.showToast(context,"Kindly select profile image first!");
                }
                else if (usernameField.getText().toString().length()<=0){
                    SocialHelper.showToast(context,"Kindly enter username first!");
                }
                else if (fullNameField.getText().toString().length()<=0){
                    SocialHelper.showToast(context,"Kindly enter full name first!");
                }
                else if (emailField.getText().toString().length()<=0){
                    SocialHelper.showToast(context,"Kindly enter email first!");
                }
                else if (passwordField.getText().toString().length()<=0){
                    SocialHelper.showToast(context,"Kindly password first!");
                }
                else if (bioField.getText().toString().length()<=0){
                    SocialHelper.showToast(context,"Kindly enter your bio first!");
                }
                else {
                    // The HUD shown here stays up until a failure callback or the final followers
                    // save hides it.
                    SocialHelper.showHud(context);
                    doRegister(RegisterSocialActivity.this);
                }
            }
        });
        findViewById(ViewIds.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,LoginSocialActivity.class);
                // This activity is not finished, so pressing back from the login screen returns to
                // the form.
                startActivity(intent);
            }
        });
    }
}
