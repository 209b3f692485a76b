/*
 * Gathers static helpers shared by the social screens: Parse class and column name constants,
 * compact count, duration and relative-time formatting, image loading and uploading through
 * ParseFile, link extraction, alerts, toasts and a loading overlay. The overlay lives in the
 * static hudDialog field, so hideHud only finds something to close after a showHud, and each new
 * showHud replaces the previous overlay. sendPushNotification reads skipCloudPush to decide
 * whether to call the "pushAndroid" cloud function. Either way it then stores a row in the
 * notifications class and reports a failed save through showAlert.
 */
package app.res2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.parse.FunctionCallback;
import com.parse.GetDataCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocialHelper {

    public static List<String> pendingItems = new ArrayList<>();

    /**
     * Column names of the post class. Parse keys are case-sensitive, so values such as
     * "GroupPointer" must match the server schema exactly. isDraftKey and draftFlagKey both hold
     * "isDraft" and so address the same column.
     */
    public static String buzzClassName = "Social_Buzz";
    public static String image1Key = "image1";
    public static String image2Key = "image2";
    public static String image3Key = "image3";
    public static String image4Key = "image4";
    public static String image5Key = "image5";
    public static String videoKey = "video";
    public static String imagesKey = "images";
    public static String userPointerKey = "userPointer";
    public static String fileTypeKey = "fileType";
    public static String keywordsKey = "keywords";
    public static String inCollectionsKey = "inCollections";
    public static String textKey = "text";
    public static String mutedByKey = "mutedBy";
    public static String blockedByKey = "blockedBy";
    public static String reportedByKey = "reportedBy";
    public static String isPinnedKey = "isPinned";
    public static String isDraftKey = "isDraft";
    public static String followedByKey = "followedBy";
    public static String likedByKey = "likedBy";
    public static String bookmarkedByKey = "bookmarkedBy";
    public static String isGroupPostKey = "isGroupPost";
    public static String groupPointerKey = "GroupPointer";
    public static String hasMediaKey = "hasMedia";
    public static String draftFlagKey = "isDraft";
    public static String rebuzzedByKey = "rebuzzedBy";

    public static String contentTypeKey = "ContentType";

    /**
     * Column names of the class that records follow relationships between users.
     */
    public static String followersClassName = "Social_UserFollowersAndFollowings";
    public static String followerUserPointerKey = "UserPointer";
    public static String followingFollowedByKey = "followedBy";
    public static String isFollowingKey = "isFollowing";

    /**
     * "_User" is the name Parse gives its built-in user class, so these keys address ParseUser
     * fields.
     */
    public static String userClassName = "_User";
    public static String usernameKey = "username";
    public static String passwordKey = "password";
    public static String emailKey = "email";
    public static String fullnameKey = "fullname";
    public static String fnLowercaseKey = "fnLowercase";
    public static String bioKey = "bio";
    public static String avatarKey = "avatar";
    public static String coverKey = "cover";
    public static String websiteKey = "website";
    public static String userInCollectionsKey = "inCollections";
    public static String canGetPushKey = "canGetPush";

    public static String commentsClassName = "Social_BuzzComments";
    public static String buzzPointerKey = "BuzzPointer";
    public static String commentBodyKey = "CommentBody";
    public static String commentUserPointerKey = "CommentUserPointer";
    public static String commentImageKey = "image";
    public static String commentContentTypeKey = "ContentType";

    public static String messagesClassName = "Social_Messages";
    public static String senderKey = "sender";
    public static String receiverKey = "receiver";
    public static String chatPointerKey = "ChatPointer";
    public static String deletedByKey = "deletedBy";
    public static String messageKey = "message";
    public static String messageIdKey = "messageID";
    public static String messageImageKey = "image";
    public static String messageContentTypeKey = "ContentType";

    public static String chatsClassName = "Social_Chats";
    public static String chatSenderKey = "sender";
    public static String chatReceiverKey = "receiver";
    public static String lastMessageKey = "lastMessage";
    public static String unreadMessagesKey = "unreadMessages";

    /**
     * "createdAt" is a column Parse fills in itself on every saved object.
     */
    public static String notificationsClassName = "Social_Notifications";
    public static String currUserKey = "currUser";
    public static String otherUserKey = "otherUser";
    public static String notificationTextKey = "text";
    public static String pushTypeKey = "pushType";
    public static String createdAtKey = "createdAt";

    /**
     * When true, only the cloud function call is skipped; sendPushNotification still saves the
     * notification row.
     */
    public static boolean skipCloudPush = false; // set this to true so that no push notifications are emitted.
    /**
     * Values stored in the pushType column of each notification row, passed in by callers of
     * sendPushNotification.
     */
    public static String groupFollowPushType = "GROUP-FOLLOW";
    public static String userFollowPushType = "USER-FOLLOW";
    public static String newMessagePushType = "NEW-MESSAGE";
    public static String newCommentPushType = "NEW-COMMENT";

    public static String collectionsClassName = "Social_Collections";
    public static String collectionNameKey = "name";
    public static String collectionDescriptionKey = "description";
    public static String collectionCoverKey = "cover";
    public static String membersKey = "members";
    public static String ownerKey = "owner";
    public static String shortNameKey = "shortName";
    public static String tagsKey = "Tags";

    public static String logTag = "log-";
    public static String supportEmail = "support@mail.example";

    /**
     * Thresholds for formatCount, one per power of 1000. floorEntry picks the largest key not
     * above the value, so 999,999 maps to 1,000 and "k".
     */
    public static final NavigableMap<Long, String> unitSuffixes = new TreeMap<>();
    static {
        unitSuffixes.put(1_000L, "k");
        unitSuffixes.put(1_000_000L, "M");
        unitSuffixes.put(1_000_000_000L, "G");
        unitSuffixes.put(1_000_000_000_000L, "T");
        unitSuffixes.put(1_000_000_000_000_000L, "P");
        unitSuffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * Shortens a count to a few digits plus a suffix. The value is divided by a tenth of its
     * threshold, which gives ten times the displayed number, and one decimal is shown only below
     * 10 units when it is non-zero. Example: 1,500 gives truncated 15 and "1.5k"; 2,000 gives 20,
     * which has no fraction, so "2k"; 12,345 gives 123, which is not below 100, so "12k". Digits
     * are cut, never rounded.
     */
    public static String formatCount(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
        // Negatives are formatted by magnitude with a leading minus sign; the MIN_VALUE case above
        // keeps this negation from overflowing.
        if (value < 0) return "-" + formatCount(-value);
        // Below 1,000 no suffix applies, and this guard also keeps floorEntry from returning null
        // further down.
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = unitSuffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // At Long.MAX_VALUE the entry is 10^18 with "E", truncated is 92, and the result is
        // "9.2E".
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    // this method shows a toast message with custom background and styles.
    public static void showToast(Context context, String message) {
        Toast t = Toast.makeText(context, message, Toast.LENGTH_LONG);
        // getView may return null, and in that case the toast is shown with its default look.
        if (t.getView() != null) {
            t.getView().setBackground(ContextCompat.getDrawable(context, DrawableIds.rounded_rt_rb_lb_main_color));
            TextView tv = t.getView().findViewById(android.R.id.message);
            tv.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            tv.setPadding(10, 10, 10, 10);
        }
        t.show();
    }

    /**
     * Shows the placeholder background at once and fetches the file bytes asynchronously. When
     * they decode, the bitmap is set as the image and drawn over the placeholder. A missing file,
     * a failed download or undecodable bytes all leave only the placeholder.
     */
    public static void loadImage(@NonNull final ImageView view, @NonNull ParseObject object, @NonNull String key) {
        ParseFile file = object.getParseFile(key);
        if (file != null) {
            file.getDataInBackground(new GetDataCallback() {
                public void done(byte[] data, ParseException e) {
                    if (e == null) {
                        // Decode the Byte[] into Bitmap
                        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bmp != null) {
                            view.setImageBitmap(bmp);
                        }
                    }
                }
            });
        }
        view.setBackgroundResource(DrawableIds.ic_dummy_user);
    }

    // formats a time in milliseconds as minutes:seconds, or hours:minutes:seconds when it has hours
    public static String formatDuration(long milliSeconds) {
        // Each unit is taken modulo its range, so hours wrap at 24. For example, 90,061,000 ms is
        // 25 h 1 min 1 s and formats as "01:01:01", while 125,000 ms has no hours and gives
        // "02:05".
        long seconds = milliSeconds / 1000 % 60;
        long minutes = milliSeconds / (1000 * 60) % 60;
        long hours = milliSeconds / (1000 * 60 * 60) % 24;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Holds the last overlay shown. hideHud does not clear it, so the field keeps pointing at that
     * dialog after it is dismissed.
     */
    public static Dialog hudDialog;
    public static void showHud(@NonNull Context context) {
        Log.i(logTag, "HUD SHOWN!");
        // Each call dismisses and replaces any earlier hudDialog, so only one is shown at a time.
        hideHud();
        // A full-screen theme with a transparent window background lets the inflated layout float
        // over the current screen. The dialog is not cancelable, so Back does not close it and
        // only hideHud does.
        hudDialog = new Dialog(context, android.R.style.Theme_Black);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View view = inflater.inflate(LayoutIds.hud, null);
        hudDialog.setCancelable(false);
        hudDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hudDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        hudDialog.setContentView(view);
        hudDialog.show();
    }

    public static void hideHud() {
        if (hudDialog != null) {
            hudDialog.dismiss();
        }
    }

    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not connected yet, counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // pass a string to this function to return all the URLs inside the string
    @SuppressWarnings("RegExpRedundantEscape")
    public static List<String> extractLinks(String link) {
        List<String> links = new ArrayList<>();
        Pattern p = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
                + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
                + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
                Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
        Matcher m = p.matcher(link);
        while (m.find()) {
            String urlStr = link.substring(m.start(1), m.end());
            String httpProtocol = "http://";
            String secureHttpsProtocol = "https://";
            String linkToAdd;
            if (m.group(2) == null) {
                linkToAdd = secureHttpsProtocol + urlStr;
            } else {
                linkToAdd = urlStr;
            }
            links.add(linkToAdd);
        }
        return links;
    }

    // upload an image view to a given parse object and key.
    public static void uploadImage(@NonNull ImageView view, @NonNull ParseObject object, @NonNull String key) {
        // The view must hold a BitmapDrawable, otherwise the cast fails. The JPEG at quality 100
        // is only put on the object under the key; nothing is saved here, so the caller has to
        // save the object.
        Bitmap image = ((BitmapDrawable)view.getDrawable()).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        object.put(key, new ParseFile("image.jpg", byteArray));
    }

    // scale a bitmap keeping its aspect ratio intact; newH becomes the length of its longer side.
    public static Bitmap scaleBitmap(int newH, Bitmap bitmapToResize) {
        int imageHeight = bitmapToResize.getHeight();
        int imageWidth = bitmapToResize.getWidth();
        // Example: 400 x 200 with newH 100 is wider than tall, so height becomes 200*100/400 = 50
        // and width becomes 100. A square or portrait image gets height newH instead. Integer
        // division rounds the shorter side down.
        if (imageWidth > imageHeight) {
            imageHeight = (imageHeight * newH) / imageWidth;
            imageWidth = newH;
        } else {
            imageWidth = (imageWidth * newH) / imageHeight;
            imageHeight = newH;
        }
        // With filtering off, the resize takes less work at some cost in smoothness.
        return Bitmap.createScaledBitmap(bitmapToResize, imageWidth, imageHeight, false);
    }

    public static void sendPushNotification(String msg, ParseUser targetUser, Context context, String pushType) {
        // The sender is read once here, so the saved row names the user logged in at call time,
        // not when the save finishes.
        final ParseUser currUser = ParseUser.getCurrentUser();
        if (!skipCloudPush) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userObjectID", targetUser.getObjectId());
            params.put("data", msg);
            // The push and the save below both run in the background independently; neither waits
            // for the other, and a failed push is only logged.
            ParseCloud.callFunctionInBackground("pushAndroid", params, new FunctionCallback<Object>() {
                public void done(Object o, ParseException e) {
                    if (e == null) {
                        // the target may be an unfetched pointer (a group's owner): only its id is known
                        Log.i(logTag, "PUSH SENT TO: " + targetUser.getObjectId() + "\nMESSAGE: " + msg);
                    } else {
                        e.printStackTrace();
                    }
                }
            });
        }
        // put the notification in the database
        ParseObject notif = new ParseObject(notificationsClassName);
        notif.put(notificationTextKey, msg);
        notif.put(currUserKey, currUser);
        notif.put(otherUserKey, targetUser);
        notif.put(pushTypeKey, pushType);
        notif.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    Log.i(logTag, "NOTIFICATION SAVED IN THE DATABASE!");
                } else {
                    // A failed save is reported to the user through an alert built on the given
                    // context.
                    showAlert(e.getMessage(), context);
                }
            }
        });
    }

    public static void showAlert(String message, @NonNull Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // The single OK button has no listener, so it only dismisses the dialog.
        alertDialogBuilder.setMessage(message).setTitle(StringRes2.app_name_social).setPositiveButton("OK", null).setIcon(DrawableIds.logo_social);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    // converts a date to a time ago string -> 30 minutes ago...21 hours ago. e.t.c.
    public static String timeAgo(Date date) {
        String timeAgo = "";
        try {
            // Formatting to whole seconds and parsing back drops the milliseconds of the date
            // before the difference is taken.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss");
            String currentDateandTime = sdf.format(date);
            Date inputDate = sdf.parse(currentDateandTime);
            Date currentDate = new Date();
            long timeSpanSeconds = TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime() - inputDate.getTime());
            long timeSpanMinutes = TimeUnit.MILLISECONDS.toMinutes(currentDate.getTime() - inputDate.getTime());
            long timeSpanHours = TimeUnit.MILLISECONDS.toHours(currentDate.getTime() - inputDate.getTime());
            long timeSpanDays = TimeUnit.MILLISECONDS.toDays(currentDate.getTime() - inputDate.getTime());
            // The first unit whose count fits is used. A date 90 minutes ago has 5,400 seconds and
            // 90 minutes, both too big, so it reads "1 hours ago". A future date gives a negative
            // second count and falls into this first branch.
            if (timeSpanSeconds < 60) {
                timeAgo = timeSpanSeconds + " seconds ago";
            } else if (timeSpanMinutes < 60) {
                timeAgo = timeSpanMinutes  + " minutes ago";
            } else if (timeSpanHours < 24) {
                timeAgo = timeSpanHours + " hours ago";
            } else {
                timeAgo = timeSpanDays + " days ago";
            }
        } catch (Exception e) {
            // Any failure is logged here and the empty string is returned.
            e.printStackTrace();
        }
        return timeAgo;
    }
}
