/*
 * Exercises the social screens end to end under Robolectric against a Parse server. Each test
 * seeds users, posts, follower rows, chats or groups directly through the Parse SDK. It then
 * launches a screen with launch, or follows an intent the screen started with next, performs
 * clicks and polls with Await until the stored rows or the views show the effect. Launched
 * controllers are kept in opened and seeded groups in groupsMade, so the @After method can destroy
 * the screens and delete the groups before resetting Parse. socialUser leaves each new user signed
 * in, so the user created last in a test is the one acting on the screens.
 */
package vedic.socialbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.groups.GroupsFragment;
import app.groups.HomeFragment;
import app.groups.SocialSearchFragment;
import com.ads.control.UsersSocialModel;
import com.hinbook.library.Await;
import com.hinbook.library.R;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseSession;
import com.parse.ParseTestReset;
import com.parse.ParseUser;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import vedic.socialbuzz.ChatModule.MessagesActivity;
import vedic.socialbuzz.Services.UploadVideoService;
import vedic.socialbuzz.ui.AdPhotos;
import vedic.socialbuzz.ui.ForgotPasswordSocialActivity;
import vedic.socialbuzz.ui.GroupActivity;
import vedic.socialbuzz.ui.LoginSocialActivity;
import vedic.socialbuzz.ui.NotificationsScreen;
import vedic.socialbuzz.ui.PostActivity;
import vedic.socialbuzz.ui.ProfileSocialActivity;
import vedic.socialbuzz.ui.RegisterSocialActivity;
import vedic.socialbuzz.ui.SettingsSocialActivity;
import vedic.socialbuzz.ui.SocialDashboard;
import vedic.socialbuzz.ui.TermsOfUse;

/** The social part: accounts, dashboard, feed, comments, posting, profiles, search, groups. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

  /**
   * Controllers from launch, torn down after each test so no activity outlives it; controllers
   * built directly in a test are not listed here.
   */
  private final List<ActivityController<?>> opened = new ArrayList<>();
  /**
   * Filled by group() and by the group-creation test; emptied only by deleting the rows on the
   * server after the test.
   */
  private final List<ParseObject> groupsMade = new ArrayList<>();

  @After
  public void closeScreensAndResetParse() throws Exception {
    for (ActivityController<?> screen : opened) {
      // Walks each screen through pause, stop and destroy in lifecycle order.
      screen.pause().stop().destroy();
    }
    // the groups screen lists every group: take ours away again
    for (ParseObject group : groupsMade) {
      group.delete();
    }
    ParseTestReset.reset();
  }

  // --- accounts ---

  @Test
  public void signInOpensTheDashboardAndAWrongPasswordIsRefused() throws Exception {
    UsersSocialModel me = socialUser("Sam Signin");
    // socialUser signs the new user in, so logging out here leaves the login screen with no saved
    // user, and it shows its form.
    ParseUser.logOut();
    LoginSocialActivity login = launch(LoginSocialActivity.class, null);

    type(login, R.id.etUserName, me.getUsername());
    type(login, R.id.etPassword, "wrong");
    login.findViewById(R.id.btnLogin).performClick();
    // A wrong password shows a platform android.app AlertDialog, not the appcompat one. No user is
    // signed in and no screen is started.
    awaitPlatformAlert();
    assertNull(ParseUser.getCurrentUser());
    assertNull(shadowOf(login).getNextStartedActivity());

    type(login, R.id.etPassword, "pw");
    login.findViewById(R.id.btnLogin).performClick();
    // next polls for the started intent, checks its class and launches it. Finishing the login
    // screen keeps it out of the back stack.
    next(login, SocialDashboard.class);
    assertTrue(login.isFinishing());
    assertEquals(me.getObjectId(), ParseUser.getCurrentUser().getObjectId());

    // a saved signed-in user skips the form
    LoginSocialActivity again = launch(LoginSocialActivity.class, null);
    // The still-current user makes a second login screen go straight to the dashboard without any
    // typing.
    next(again, SocialDashboard.class);
  }

  @Test
  public void signUpWithAPictureCreatesTheUserAndFollowersRowAndReturnsToSignIn() throws Exception {
    ParseUser.logOut();
    LoginSocialActivity login = launch(LoginSocialActivity.class, null);
    login.findViewById(R.id.btnRegister).performClick();
    RegisterSocialActivity register = next(login, RegisterSocialActivity.class);

    // Validation runs in a fixed order: the picture is checked first, and only after one is picked
    // is the username checked.
    register.findViewById(R.id.btnRegister).performClick();
    assertEquals("Kindly select profile image first!", ShadowToast.getTextOfLatestToast());

    register.findViewById(R.id.circleImageView).performClick();
    // Answers the image picker that the avatar tap started.
    pickImage(register, 100);
    register.findViewById(R.id.btnRegister).performClick();
    assertEquals("Kindly enter username first!", ShadowToast.getTextOfLatestToast());

    String username = "soc" + suffix();
    type(register, R.id.etUserName, username);
    type(register, R.id.etFullName, "Rita Register");
    type(register, R.id.etEmail, username + "@mail.example");
    type(register, R.id.etPassword, "pw");
    type(register, R.id.etWebsite, "rita.example");
    type(register, R.id.etBio, "Hello there");
    register.findViewById(R.id.btnRegister).performClick();

    // Success goes back to sign-in while the new user stays current in ParseUser, which is why
    // getCurrentUser is cast and read below.
    next(register, LoginSocialActivity.class);
    UsersSocialModel user = (UsersSocialModel) ParseUser.getCurrentUser();
    assertEquals(username, user.getUsername());
    UsersSocialModel stored = (UsersSocialModel) ParseUser.getQuery().get(user.getObjectId());
    assertEquals("Rita Register", stored.getFullName());
    // Sign-up also stores a lower-cased copy of the full name.
    assertEquals("rita register", stored.getString("fnLowercase"));
    assertEquals("Hello there", stored.getString("bio"));
    assertNotNull(stored.getParseFile("avatar"));
    // Sign-up creates the user's follow row with both lists empty; socialUser seeds the same row
    // for the other tests.
    ParseObject followers = followersRow(user);
    assertEquals(0, followers.getList("followedBy").size());
    assertEquals(0, followers.getList("isFollowing").size());
  }

  @Test
  public void passwordResetSendsTheMailAndNeedsAnAddress() throws Exception {
    UsersSocialModel me = socialUser("Fay Forgot");
    ParseUser.logOut();
    LoginSocialActivity login = launch(LoginSocialActivity.class, null);
    login.findViewById(R.id.actionForgot).performClick();
    ForgotPasswordSocialActivity forgot = next(login, ForgotPasswordSocialActivity.class);

    forgot.findViewById(R.id.btnRegister).performClick();
    // An empty address is refused with a toast, and the screen stays open.
    assertEquals("Please type your email!", ShadowToast.getTextOfLatestToast());

    type(forgot, R.id.etEmail, me.getEmail());
    forgot.findViewById(R.id.btnRegister).performClick();
    // The screen finishes once the request has been sent. The mail log is then polled, because the
    // mail may be logged after the screen has finished.
    Await.until(forgot::isFinishing);
    Await.until(() -> resetMailsTo(me.getEmail()) == 1);
  }

  // --- dashboard, feed, comments, posting ---

  @Test
  public void dashboardShowsTheFollowCountsAndTheFeedOfOwnAndFollowedPosts() throws Exception {
    UsersSocialModel followed = socialUser("Fred Followed");
    ParseObject followedPost = post(followed, "fresh from fred " + suffix());
    UsersSocialModel stranger = socialUser("Stan Stranger");
    ParseObject strangerPost = post(stranger, "not for you " + suffix());
    UsersSocialModel me = socialUser("Dana Dash");
    ParseObject mine = post(me, "my own words " + suffix());
    // Three authors: the followed user's post and my own must appear, and the stranger's must not.
    // me, created last, is the signed-in user.
    follow(me, followed);

    SocialDashboard dashboard = launch(SocialDashboard.class, null);
    TextView following = dashboard.findViewById(R.id.tvFollowingCount);
    TextView followers = dashboard.findViewById(R.id.tvFollowersCount);
    // The counts load asynchronously; after the seeded follow, following reads 1 and followers
    // reads 0.
    Await.until(() -> "1".equals(following.getText().toString()));
    assertEquals("0", followers.getText().toString());
    TextView name = dashboard.findViewById(R.id.tvFullname);
    Await.until(() -> "Dana Dash".equals(name.getText().toString()));

    HomeFragment home = home(dashboard);
    // Only presence and absence are checked here, not order.
    Await.until(() -> ids(home.groups).containsAll(Arrays.asList(mine.getObjectId(), followedPost.getObjectId())));
    assertFalse(ids(home.groups).contains(strangerPost.getObjectId()));
    View row = row(home.groupList, 0);
    // The first row shows the text of the first post in home.groups, tying the adapter to that
    // list's order.
    assertEquals(home.groups.get(0).getString("text"), ((TextView) row.findViewById(R.id.tvText)).getText().toString());
  }

  @Test
  public void likingTogglesAndOnlyTheAuthorDeletesAPost() throws Exception {
    UsersSocialModel followed = socialUser("Lou Liked");
    ParseObject theirs = post(followed, "like me " + suffix());
    UsersSocialModel me = socialUser("Max Liker");
    ParseObject mine = post(me, "delete me " + suffix());
    follow(me, followed);
    SocialDashboard dashboard = launch(SocialDashboard.class, null);
    HomeFragment home = home(dashboard);
    // Exactly two posts are in my feed: my own and the followed user's.
    Await.until(() -> home.groups != null && home.groups.size() == 2);

    // Rows are addressed by their adapter position, taken from the list, because the test does not
    // fix the order.
    int theirRow = ids(home.groups).indexOf(theirs.getObjectId());
    row(home.groupList, theirRow).findViewById(R.id.imgLiked).performClick();
    // Each like tap is checked on the stored row. The first adds my id to likedBy and the second
    // removes it.
    Await.until(() -> stored(theirs).getList("likedBy").contains(me.getObjectId()));
    row(home.groupList, theirRow).findViewById(R.id.imgLiked).performClick();
    Await.until(() -> !stored(theirs).getList("likedBy").contains(me.getObjectId()));

    row(home.groupList, theirRow).findViewById(R.id.actionDelete).performClick();
    // Deleting someone else's post is refused with a toast, and no confirmation is shown.
    assertEquals("Post dose not belong to you!", ShadowToast.getTextOfLatestToast());

    int myRow = ids(home.groups).indexOf(mine.getObjectId());
    row(home.groupList, myRow).findViewById(R.id.actionDelete).performClick();
    // Deleting my own post asks in an appcompat dialog, and the positive button confirms.
    androidx.appcompat.app.AlertDialog confirm = awaitAlert();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Await.until(() -> !ids(home.groups).contains(mine.getObjectId()));
    // The post is gone on the server, while the other user's post is untouched.
    assertNull(find(ParseQuery.getQuery("Social_Buzz").whereEqualTo("objectId", mine.getObjectId())));
    assertNotNull(stored(theirs));
  }

  @Test
  public void aCommentIsSavedAndTheAuthorIsNotifiedButAnEmptyOneIsRefused() throws Exception {
    UsersSocialModel author = socialUser("Alma Author");
    ParseObject theirs = post(author, "comment on me " + suffix());
    UsersSocialModel me = socialUser("Carl Commenter");
    follow(me, author);
    SocialDashboard dashboard = launch(SocialDashboard.class, null);
    HomeFragment home = home(dashboard);
    Await.until(() -> home.groups != null && home.groups.size() == 1);

    row(home.groupList, 0).findViewById(R.id.actionComments).performClick();
    // The comments button opens a dialog sheet rather than a screen, so it is taken from
    // ShadowDialog.
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    EditText body = sheet.findViewById(R.id.etPostBody);
    sheet.findViewById(R.id.postCommentAction).performClick();
    // An empty comment sets an error on the field instead of saving.
    assertEquals("Say something!", String.valueOf(body.getError()));

    body.setText("nice one");
    sheet.findViewById(R.id.postCommentAction).performClick();
    // A saved comment closes the sheet; the rows are then polled, since they are written in the
    // background.
    Await.until(() -> !sheet.isShowing());
    ParseObject comment = await(() -> find(ParseQuery.getQuery("Social_BuzzComments").whereEqualTo("BuzzPointer", theirs)));
    assertEquals("nice one", comment.getString("CommentBody"));
    assertEquals(me.getObjectId(), comment.getParseObject("CommentUserPointer").getObjectId());
    // Comments are stored with ContentType 1, the same value post() uses for text posts.
    assertEquals(1, comment.getInt("ContentType"));
    // One comment writes three rows: the comment, a notification to the post's author typed
    // NEW-COMMENT, and a PushLog entry with the same text.
    String expected = "Carl Commenter left comment on your post.";
    ParseObject notification = await(() -> find(ParseQuery.getQuery("Social_Notifications").whereEqualTo("otherUser", author)));
    assertEquals(expected, notification.getString("text"));
    assertEquals("NEW-COMMENT", notification.getString("pushType"));
    ParseObject push = await(() -> find(ParseQuery.getQuery("PushLog").whereEqualTo("toUserId", author.getObjectId())));
    assertEquals(expected, push.getString("message"));
  }

  @Test
  public void aNewPostIsSavedReturnedToTheDashboardAndShownFirstButAnEmptyOneIsRefused() throws Exception {
    UsersSocialModel me = socialUser("Pat Poster");
    ParseObject older = post(me, "older " + suffix());
    SocialDashboard dashboard = launch(SocialDashboard.class, null);
    HomeFragment home = home(dashboard);
    Await.until(() -> home.groups != null && home.groups.size() == 1);

    dashboard.findViewById(R.id.addPostAction).performClick();
    // The compose screen is started for a result. The same intent is later passed to receiveResult
    // so the dashboard can match its request.
    Intent toPost = shadowOf(dashboard).getNextStartedActivityForResult().intent;
    assertEquals(PostActivity.class.getName(), toPost.getComponent().getClassName());
    // Robolectric does not start the compose screen itself, so it is launched by hand with the
    // captured intent.
    PostActivity compose = launch(PostActivity.class, toPost);
    compose.findViewById(R.id.actionPost).performClick();
    // An empty post is refused with a field error, and nothing is saved.
    assertEquals("Can not be empty!", String.valueOf(((EditText) compose.findViewById(R.id.etPostBody)).getError()));

    String text = "brand new " + suffix();
    type(compose, R.id.etPostBody, text);
    compose.findViewById(R.id.actionPost).performClick();
    // On save the screen finishes with RESULT_OK and the post in the entity extra; stored()
    // re-reads it from the server to check its fields.
    Await.until(compose::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(compose).getResultCode());
    Intent result = shadowOf(compose).getResultIntent();
    ParseObject saved = stored(result.getParcelableExtra("entity"));
    assertEquals(text, saved.getString("text"));
    assertEquals(1, saved.getInt("ContentType"));
    assertFalse(saved.getBoolean("isDraft"));
    assertFalse(saved.getBoolean("isGroupPost"));
    assertEquals(me.getObjectId(), saved.getParseObject("userPointer").getObjectId());

    // Delivering the result puts the new post in front of the older one, as the exact list shows.
    shadowOf(dashboard).receiveResult(toPost, Activity.RESULT_OK, result);
    assertEquals(Arrays.asList(saved.getObjectId(), older.getObjectId()), ids(home.groups));
  }

  // --- profiles, search ---

  @Test
  public void followingFromAProfileUpdatesBothFollowersRowsAndUnfollowAsksFirst() throws Exception {
    UsersSocialModel other = socialUser("Olive Other");
    UsersSocialModel me = socialUser("Finn Follower");
    // The profile to show is passed by object id in the OBJECTID extra.
    ProfileSocialActivity profile = launch(ProfileSocialActivity.class, new Intent().putExtra("OBJECTID", other.getObjectId()));
    TextView followText = profile.findViewById(R.id.FollowText);
    TextView fullName = profile.findViewById(R.id.tvFullname);
    // the follow state (and the button's click handler) comes from a second query, after the name
    Await.until(() -> "Olive Other".equals(fullName.getText().toString()) && profile.followButton.hasOnClickListeners());
    assertEquals("Follow", followText.getText().toString());

    profile.findViewById(R.id.actionFollow).performClick();
    // Following writes both sides, my isFollowing and their followedBy, and both are checked on
    // the stored rows.
    Await.until(() -> followersRow(me).getList("isFollowing").contains(other.getObjectId()));
    assertTrue(followersRow(other).getList("followedBy").contains(me.getObjectId()));
    assertEquals("Unfollow", followText.getText().toString());
    assertEquals("1", ((TextView) profile.findViewById(R.id.tvFollowersCount)).getText().toString());
    // hudShowing reads the shared wait dialog, which must be closed once the follow has been
    // saved.
    assertFalse("the wait dialog is gone", hudShowing());

    // Unfollowing asks first in a platform alert, and the positive button removes my id from both
    // rows.
    profile.findViewById(R.id.actionFollow).performClick();
    awaitPlatformAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Await.until(() -> !followersRow(other).getList("followedBy").contains(me.getObjectId()));
    Await.until(() -> !followersRow(me).getList("isFollowing").contains(other.getObjectId()));
  }

  @Test
  public void followingBackFromMyFollowersListUpdatesBothRowsAndHidesTheWaitDialog() throws Exception {
    UsersSocialModel fan = socialUser("Fay Fan");
    UsersSocialModel me = socialUser("Hal Host");
    // The fan follows me, so the followers list opened with WHAT=FOLLOWERS has the fan as its only
    // row.
    follow(fan, me);
    ProfileSocialActivity profile = launch(ProfileSocialActivity.class,
        new Intent().putExtra("OBJECTID", me.getObjectId()).putExtra("WHAT", "FOLLOWERS"));
    RecyclerView list = profile.findViewById(R.id.rvMain);

    // Follows the fan back from that row.
    row(list, 0).findViewById(R.id.actionFollow).performClick();
    TextView following = profile.findViewById(R.id.tvFollowingCount);
    Await.until(() -> "1".equals(following.getText().toString())); // the last save has answered
    assertTrue(followersRow(fan).getList("followedBy").contains(me.getObjectId()));
    assertTrue(followersRow(me).getList("isFollowing").contains(fan.getObjectId()));
    // The wait dialog must be closed once the last save has answered.
    assertFalse("the wait dialog is gone", hudShowing());
  }

  @Test
  public void messagingFromAProfileReusesItsChatAndAMissingWebsiteOpensNothing() throws Exception {
    UsersSocialModel other = socialUser("Mia Messaged");
    // Removing the website and saving means the tap on the website field below must start nothing.
    other.remove("website");
    other.save();
    // Created last, so this user is signed in and sends the messages.
    socialUser("Max Messenger");
    ProfileSocialActivity profile = launch(ProfileSocialActivity.class, new Intent().putExtra("OBJECTID", other.getObjectId()));
    TextView fullName = profile.findViewById(R.id.tvFullname);
    Await.until(() -> "Mia Messaged".equals(fullName.getText().toString()));
    profile.findViewById(R.id.tvWebsite).performClick();
    assertNull(shadowOf(profile).getNextStartedActivity());

    String[] rooms = new String[2];
    for (int i = 0; i < rooms.length; i++) {
      profile.findViewById(R.id.actionMessage).performClick();
      Intent[] room = new Intent[1];
      // getNextStartedActivity removes the intent it returns, so the second loop waits for a new
      // start rather than seeing the first one again.
      Await.until(() -> (room[0] = shadowOf(profile).getNextStartedActivity()) != null);
      rooms[i] = room[0].getStringExtra("CHATROOMID");
    }
    // The same CHATROOMID both times shows the first tap's chat row is reused, not duplicated.
    assertEquals("the second tap opens the chat that the first made", rooms[0], rooms[1]);
  }

  @Test
  public void myProfileChangesItsCoverWithoutTheMicrophoneAndShowsWhyItCannotLoad() throws Exception {
    UsersSocialModel me = socialUser("Cole Cover");
    ProfileSocialActivity profile = launch(ProfileSocialActivity.class, new Intent().putExtra("OBJECTID", me.getObjectId()));
    profile.findViewById(R.id.actionEditCover).performClick(); // no permission granted
    // Answers the cover picker started by the tap above.
    pickImage(profile, 200);
    // The toast is polled because the upload and save finish in the background.
    Await.until(() -> "Cover Updated!".equals(ShadowToast.getTextOfLatestToast()));
    assertNotNull(stored(me).getParseFile("cover"));

    // signed out elsewhere: this session's queries fail
    bolts.Task<ParseSession> session = ParseSession.getCurrentSessionInBackground();
    // Waits for the session, then deletes it on the server, so the token the SDK still holds is no
    // longer accepted.
    session.waitForCompletion();
    session.getResult().delete();
    launch(ProfileSocialActivity.class, new Intent().putExtra("OBJECTID", me.getObjectId()));
    // The failed profile load reports the server's message in a toast.
    Await.until(() -> "Invalid session token".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void searchFindsPostsPeopleAndGroupsAndFollowsFromThePeopleList() throws Exception {
    // The random tag is part of every search term, so only rows seeded in this test match.
    String tag = suffix();
    UsersSocialModel person = socialUser("Quinn Query" + tag);
    ParseObject found = post(person, "searchable " + tag);
    UsersSocialModel me = socialUser("Sid Searcher");
    ParseObject group = group(me, "Club" + tag);
    SocialDashboard dashboard = launch(SocialDashboard.class, null);
    // The selected tab is marked by its top padding of 0, and the other tab by 8, as the final
    // check shows.
    assertEquals("the home tab is marked", 0, dashboard.homeImage.getPaddingTop());
    dashboard.findViewById(R.id.searchAction).performClick();
    // Running the main looper commits the pending fragment transaction, so findFragmentById
    // returns the search fragment.
    shadowOf(Looper.getMainLooper()).idle();
    SocialSearchFragment search = (SocialSearchFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout);

    search.fragmentView.findViewById(R.id.actionPeople).performClick();
    // Searching with empty text is refused with a toast.
    assertEquals("You must type something!", ShadowToast.getTextOfLatestToast());

    ((EditText) search.fragmentView.findViewById(R.id.etSearch)).setText(tag);
    search.fragmentView.findViewById(R.id.actionPosts).performClick();
    // The list must be exactly the one seeded post, since only it contains the tag.
    Await.until(() -> ids(search.posts).equals(Arrays.asList(found.getObjectId())));
    search.fragmentView.findViewById(R.id.actionGroups).performClick();
    Await.until(() -> ids(search.groups).equals(Arrays.asList(group.getObjectId())));
    search.fragmentView.findViewById(R.id.actionPeople).performClick();
    Await.until(() -> ids(search.people).equals(Arrays.asList(person.getObjectId())));

    RecyclerView list = search.fragmentView.findViewById(R.id.rvMain);
    row(list, 0).findViewById(R.id.actionFollow).performClick();
    // Following from a search row writes both follow rows, as it does from a profile.
    Await.until(() -> followersRow(me).getList("isFollowing").contains(person.getObjectId()));
    assertTrue(followersRow(person).getList("followedBy").contains(me.getObjectId()));

    // a group is found by its name also where its short name (without spaces) does not match
    ParseObject spaced = group(me, "Book club " + tag);
    ((EditText) search.fragmentView.findViewById(R.id.etSearch)).setText("club " + tag);
    search.fragmentView.findViewById(R.id.actionGroups).performClick();
    // Only the spaced group matches, showing the group search also looks at the full name.
    Await.until(() -> ids(search.groups).equals(Arrays.asList(spaced.getObjectId())));

    dashboard.onBackPressed(); // back to home, whose tab is marked again
    assertEquals(Arrays.asList(0, 8), Arrays.asList(dashboard.homeImage.getPaddingTop(), dashboard.searchImage.getPaddingTop()));
  }

  // --- chat rooms ---

  @Test
  public void aChatRoomSendsAPictureWithoutTextAndStillShowsATextWhenThePartnerDeletedTheChat() throws Exception {
    UsersSocialModel other = socialUser("Cora Chatter");
    UsersSocialModel me = socialUser("Rob Room");
    // The chat's sender is the partner and its receiver is me, and the room is opened with the
    // partner's id.
    ParseObject chat = chat(other, me, "hi rob");
    MessagesActivity room = launch(MessagesActivity.class,
        new Intent().putExtra("CHATROOMID", chat.getObjectId()).putExtra("PARTICIPANTID", other.getObjectId()));
    // Waits for the loading dialog to close before acting on the room.
    Await.until(() -> !hudShowing());
    EditText input = room.findViewById(R.id.etPostBody);

    room.findViewById(R.id.actionAddImage).performClick();
    pickImage(room, 100);
    // Once a picture is picked, the send action is visible even with the text field empty.
    assertEquals(View.VISIBLE, room.findViewById(R.id.actionSendMessage).getVisibility());
    room.findViewById(R.id.actionSendMessage).performClick();
    ParseObject picture = await(() -> find(ParseQuery.getQuery("Social_Messages").whereEqualTo("ChatPointer", chat)));
    // The picture is stored with ContentType 4 and an image file. The wait then shows it in the
    // room, and the chat's lastMessage becomes empty because there is no text.
    assertEquals(4, picture.getInt("ContentType"));
    assertNotNull(picture.getParseFile("image"));
    Await.until(() -> ids(room.messages).contains(picture.getObjectId()) && "".equals(stored(chat).getString("lastMessage")));

    chat.delete(); // the partner deleted the chat meanwhile
    input.setText("still there?");
    room.findViewById(R.id.actionSendMessage).performClick();
    // The field is cleared even though saving the message fails. A platform alert then shows the
    // server's message, and the text is still appended as the last local message.
    Await.until(() -> "".equals(input.getText().toString()));
    assertEquals("Object not found.", String.valueOf(shadowOf(awaitPlatformAlert()).getMessage()));
    assertFalse("the wait dialog is gone", hudShowing());
    assertEquals("still there?", room.messages.get(room.messages.size() - 1).getString("message"));
  }

  @Test
  public void aFailedVoiceMessageLetsTheNextTextGoOutAndLeavingWhileRecordingFreesTheMicrophone() throws Exception {
    UsersSocialModel other = socialUser("Vera Voice");
    UsersSocialModel me = socialUser("Rex Recorder");
    ParseObject chat = chat(other, me, "hi rex");
    // Granting both permissions lets the record button start the MediaRecorder.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    // Built directly rather than with launch, so the test owns the controller and can destroy it
    // while recording. It is not in opened and so is not torn down twice.
    ActivityController<MessagesActivity> screen = Robolectric.buildActivity(MessagesActivity.class,
        new Intent().putExtra("CHATROOMID", chat.getObjectId()).putExtra("PARTICIPANTID", other.getObjectId())).setup();
    MessagesActivity room = screen.get();
    Await.until(() -> !hudShowing());

    room.findViewById(R.id.actionRecord).performClick();
    room.findViewById(R.id.actionRecord).performClick(); // stops and sends: no sound was written, so the send fails
    // Polls until the latest toast is something other than the sending toast, meaning the failed
    // send has ended.
    Await.until(() -> !"Sending...".equals(ShadowToast.getTextOfLatestToast()));
    ((EditText) room.findViewById(R.id.etPostBody)).setText("my voice failed");
    room.findViewById(R.id.actionSendMessage).performClick();
    // The text sent after the failed voice message is stored, so the failure does not block the
    // next send.
    ParseObject text = await(() -> find(ParseQuery.getQuery("Social_Messages").whereEqualTo("ChatPointer", chat)));
    assertEquals("my voice failed", text.getString("message"));
    Await.until(() -> !hudShowing());

    // Starts recording again, then destroys the screen; afterwards the recorder must be in the
    // released state.
    room.findViewById(R.id.actionRecord).performClick();
    screen.pause().stop().destroy();
    assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(room.mediaRecorder).getState());
  }

  // --- groups ---

  @Test
  public void aGroupIsCreatedFromTheGroupsScreenOnlyWithCoverTitleDescriptionAndTag() throws Exception {
    UsersSocialModel me = socialUser("Gina Grouper");
    SocialDashboard dashboard = launch(SocialDashboard.class, null);
    View groupsAction = dashboard.findViewById(R.id.groupsAction);
    // The groups button gets its click handler later, so the test waits for it before tapping.
    Await.until(groupsAction::hasOnClickListeners);
    groupsAction.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    GroupsFragment groups = (GroupsFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout);

    groups.rootView.findViewById(R.id.actionCreateGroup).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    sheet.findViewById(R.id.actionPost).performClick();
    // Creation checks fields in order: the cover, then the title, then the tags, each refused with
    // its own toast.
    assertEquals("Select Cover Image!", ShadowToast.getTextOfLatestToast());
    sheet.findViewById(R.id.actionAddImage).performClick();
    pickImage(dashboard, 100);
    sheet.findViewById(R.id.actionPost).performClick();
    assertEquals("Enter Group Title", ShadowToast.getTextOfLatestToast());

    String title = "Book Club " + suffix();
    ((EditText) sheet.findViewById(R.id.etTitle)).setText(title);
    ((EditText) sheet.findViewById(R.id.etDescription)).setText("We read");
    sheet.findViewById(R.id.actionPost).performClick();
    assertEquals("Enter Group Tag(s) Press Enter (tick) after each tag", ShadowToast.getTextOfLatestToast());
    ViewGroup tags = sheet.findViewById(R.id.etKeywords);
    // The tag view's last child is its input field, and IME_ACTION_DONE commits the typed tag.
    EditText tagInput = (EditText) tags.getChildAt(tags.getChildCount() - 1);
    tagInput.setText("books");
    tagInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    sheet.findViewById(R.id.actionPost).performClick();

    Await.until(() -> !sheet.isShowing());
    ParseObject made = await(() -> find(ParseQuery.getQuery("Social_Collections").whereEqualTo("name", title)));
    // Recorded so teardown deletes the row, because the groups screen lists every group.
    groupsMade.add(made);
    // shortName is the name with its spaces removed; for example, "Book Club 1a2b" becomes
    // "BookClub1a2b", the same rule group() uses.
    assertEquals("BookClub" + title.substring("Book Club ".length()), made.getString("shortName"));
    assertEquals(Arrays.asList("books"), made.getList("Tags"));
    assertEquals(me.getObjectId(), made.getParseObject("owner").getObjectId());
    assertNotNull(made.getParseFile("cover"));
    // The groups fragment's own list holds the new group without a reload.
    assertTrue(ids(groups.getGroups()).contains(made.getObjectId()));
  }

  @Test
  public void joiningAGroupAddsTheMemberAndOpensPostingAndLeavingUndoesIt() throws Exception {
    UsersSocialModel owner = socialUser("Olga Owner");
    ParseObject group = group(owner, "Hikers" + suffix());
    ParseObject groupPost = post(owner, "trail today " + suffix());
    // Marks the post as belonging to the group, so the group screen lists it.
    groupPost.put("isGroupPost", true);
    groupPost.put("GroupPointer", group);
    groupPost.save();
    UsersSocialModel me = socialUser("Jo Joiner");

    GroupActivity screen = launch(GroupActivity.class, new Intent().putExtra("OBJECTID", group.getObjectId()));
    TextView joinText = screen.findViewById(R.id.FollowText);
    Await.until(() -> screen.getString(R.string.join).equals(joinText.getText().toString()));
    Await.until(() -> screen.tweets != null && ids(screen.tweets).equals(Arrays.asList(groupPost.getObjectId())));
    // A non-member sees the Join label and the group's post, but not the posting box.
    assertEquals("only members post", View.GONE, screen.findViewById(R.id.WhatsOnMind).getVisibility());

    // Joining adds me to members, adds the group to my inCollections and notifies the owner with
    // GROUP-FOLLOW. inCollections is null-checked because it can be missing before the join is
    // saved.
    screen.findViewById(R.id.actionFollow).performClick();
    Await.until(() -> screen.getString(R.string.leave).equals(joinText.getText().toString()));
    assertTrue(stored(group).getList("members").contains(me.getObjectId()));
    Await.until(() -> {
      List<Object> joinedGroups = stored(me).getList("inCollections");
      return joinedGroups != null && joinedGroups.contains(group.getObjectId());
    });
    ParseObject joined = await(() -> find(ParseQuery.getQuery("Social_Notifications").whereEqualTo("otherUser", owner)));
    assertEquals("GROUP-FOLLOW", joined.getString("pushType"));

    // Leaving takes a single tap with no confirmation, unlike unfollowing a profile.
    screen.findViewById(R.id.actionFollow).performClick();
    Await.until(() -> screen.getString(R.string.join).equals(joinText.getText().toString()));
    assertFalse(stored(group).getList("members").contains(me.getObjectId()));
  }

  // --- notifications, settings, terms, photos, video ---

  @Test
  public void notificationsListTheOnesAddressedToMe() throws Exception {
    UsersSocialModel other = socialUser("Nora Notifier");
    UsersSocialModel me = socialUser("Ned Notified");
    ParseObject note = new ParseObject("Social_Notifications");
    note.put("text", "Nora Notifier left comment on your post.");
    note.put("currUser", other);
    // The notification is addressed to me through otherUser and comes from currUser, the other
    // user.
    note.put("otherUser", me);
    note.put("pushType", "NEW-COMMENT");
    note.save();

    SocialDashboard dashboard = launch(SocialDashboard.class, null);
    dashboard.findViewById(R.id.actionNotification).performClick();
    NotificationsScreen screen = next(dashboard, NotificationsScreen.class);
    Await.until(() -> screen.notifications != null);
    assertEquals(Arrays.asList(note.getObjectId()), ids(screen.notifications));
    // Builds row 0 straight from the adapter. The sender's name is filled in later, hence the wait
    // before it is checked.
    View item = screen.listView.getAdapter().getView(0, null, screen.listView);
    TextView text = item.findViewById(R.id.cnotNotificationTxt);
    TextView from = item.findViewById(R.id.cnotFullnameTxt);
    Await.until(() -> "Nora Notifier".equals(from.getText().toString()));
    assertEquals(note.getString("text"), text.getText().toString());
  }

  @Test
  public void settingsOpenTheTermsAndLogOutBackToSignIn() throws Exception {
    socialUser("Lea Leaving");
    SocialDashboard dashboard = launch(SocialDashboard.class, null);
    dashboard.findViewById(R.id.actionSettings).performClick();
    SettingsSocialActivity settings = next(dashboard, SettingsSocialActivity.class);

    settings.findViewById(R.id.settTosButt).performClick();
    TermsOfUse terms = next(settings, TermsOfUse.class);
    // The terms screen loads the bundled asset page into its WebView.
    assertEquals("file:///android_asset/tou.html", shadowOf((android.webkit.WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
    terms.findViewById(R.id.tosBackButt).performClick();
    assertTrue(terms.isFinishing());

    settings.findViewById(R.id.settLogoutButt).performClick();
    androidx.appcompat.app.AlertDialog confirm = awaitAlert();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Confirming logout returns to sign-in and leaves no current user.
    next(settings, LoginSocialActivity.class);
    assertNull(ParseUser.getCurrentUser());
  }

  @Test
  public void photosOfAPostAreLoadedIntoThePager() throws Exception {
    UsersSocialModel me = socialUser("Pia Photos");
    ParseObject withImages = post(me, "two pictures " + suffix());
    // Marks the post as holding two images, stored as image1 and image2.
    withImages.put("ContentType", 4);
    withImages.put("hasMedia", true);
    withImages.put("images", 2);
    ParseFile first = image();
    ParseFile second = image();
    withImages.put("image1", first);
    withImages.put("image2", second);
    withImages.save();

    AdPhotos photos = launch(AdPhotos.class, new Intent().putExtra("objectID", withImages.getObjectId()));
    assertEquals(withImages.getString("text"), ((TextView) photos.findViewById(R.id.aphAdTitletxt)).getText().toString());
    // The photo screen queues each image's URL in SocialHelper.pendingItems; the test waits until
    // both URLs are there.
    Await.until(() -> app.res2.SocialHelper.pendingItems.size() == 2);
    assertTrue(app.res2.SocialHelper.pendingItems.containsAll(Arrays.asList(first.getUrl(), second.getUrl())));
  }

  @Test
  public void theVideoUploadAttachesTheVideoAndPublishesTheDraft() throws Exception {
    UsersSocialModel me = socialUser("Vic Video");
    ParseObject draft = post(me, "watch this " + suffix());
    draft.put("ContentType", 2);
    draft.put("isDraft", true);
    draft.save();
    File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip" + suffix() + ".mp4");
    // Writes known bytes, which are compared with the uploaded file at the end.
    Files.write(video.toPath(), "not really a movie".getBytes(StandardCharsets.UTF_8));

    Intent upload = new Intent(RuntimeEnvironment.getApplication(), UploadVideoService.class)
        .putExtra("VideoFilePath", video.getAbsolutePath())
        .putExtra("VideoFileName", "video.mp4")
        .putExtra("ObjectId", draft.getObjectId())
        .putExtra("VideoQuality", "MEDIUM");
    // Creates the service and starts it once with flags 0 and start id 1, passing the extras it
    // reads.
    Robolectric.buildService(UploadVideoService.class, upload).create().startCommand(0, 1);

    // The upload counts as finished once the post is no longer a draft.
    Await.until(() -> !stored(draft).getBoolean("isDraft"));
    ParseObject published = stored(draft);
    assertEquals("VIDEO", published.getString("fileType"));
    assertTrue(published.getBoolean("hasMedia"));
    // getData downloads the stored file, and its bytes must equal the ones written above.
    assertEquals("not really a movie", new String(published.getParseFile("video").getData(), StandardCharsets.UTF_8));
  }

  // --- helpers ---

  private <T extends Activity> T launch(Class<T> type, Intent intent) {
    // setup runs the activity through create to visible, and the controller is recorded for
    // teardown.
    ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
    opened.add(screen);
    return screen.get();
  }

  /** Opens the screen that `from` started, which must be of the expected type. */
  private <T extends Activity> T next(Activity from, Class<T> expected) {
    Intent[] next = new Intent[1];
    // A one-element array carries the polled intent out of the lambda. Each getNextStartedActivity
    // call removes the intent it returns.
    Await.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    assertEquals(expected.getName(), next[0].getComponent().getClassName());
    return launch(expected, next[0]);
  }

  private static String suffix() {
    // Ten hex characters from a random UUID with the dashes removed keep usernames, texts and
    // group names unique between tests and runs.
    return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
  }

  /** A signed-up user with the profile fields and followers row of a social sign-up; stays signed in. */
  private static UsersSocialModel socialUser(String fullName) throws Exception {
    UsersSocialModel user = new UsersSocialModel();
    String name = "soc" + suffix();
    user.setUsername(name);
    user.setPassword("pw");
    user.setEmail(name + "@mail.example");
    user.setFullName(fullName);
    user.setFullNameLowercase(fullName.toLowerCase());
    user.setWebsite(name + ".example");
    user.setBio("About " + fullName);
    // signUp also signs the user in, so the user made last is the acting one.
    user.signUp();
    // The photo is set after signUp and saved separately.
    user.setPhoto(image());
    user.save();
    // Seeds the follow row with both lists empty, as sign-up does.
    ParseObject followers = new ParseObject("Social_UserFollowersAndFollowings");
    followers.put("UserPointer", user);
    followers.put("followedBy", new JSONArray());
    followers.put("isFollowing", new JSONArray());
    followers.save();
    return user;
  }

  private static void follow(UsersSocialModel who, UsersSocialModel whom) throws Exception {
    ParseObject mine = followersRow(who);
    // Replaces each list with a single id rather than appending, so this only suits fresh users; a
    // second call for the same user keeps only the last id.
    mine.put("isFollowing", new JSONArray().put(whom.getObjectId()));
    mine.save();
    ParseObject theirs = followersRow(whom);
    theirs.put("followedBy", new JSONArray().put(who.getObjectId()));
    theirs.save();
  }

  /** A text post as the posting screen saves it. */
  private static ParseObject post(ParseUser author, String text) throws Exception {
    ParseObject post = new ParseObject("Social_Buzz");
    post.put("userPointer", author);
    post.put("isGroupPost", false);
    post.put("isDraft", false);
    post.put("ContentType", 1);
    post.put("text", text);
    post.put("hasMedia", false);
    // Each list column starts empty, so reads such as getList("likedBy") get a list rather than
    // null.
    for (String list : new String[] {"likedBy", "rebuzzedBy", "inCollections", "keywords", "reportedBy"}) {
      post.put(list, new JSONArray());
    }
    post.save();
    return post;
  }

  /** A chat row as the profile's message button saves it. */
  private static ParseObject chat(ParseUser sender, ParseUser receiver, String lastMessage) throws Exception {
    ParseObject chat = new ParseObject("Social_Chats");
    chat.put("sender", sender);
    chat.put("receiver", receiver);
    chat.put("lastMessage", lastMessage);
    chat.put("deletedBy", new JSONArray());
    chat.put("unreadMessages", 0);
    chat.save();
    return chat;
  }

  private ParseObject group(ParseUser owner, String name) throws Exception {
    ParseObject group = new ParseObject("Social_Collections");
    group.put("name", name);
    // Spaces are removed as the app does when it creates a group.
    group.put("shortName", name.replace(" ", ""));
    group.put("description", "About " + name);
    group.put("owner", owner);
    group.put("Tags", new JSONArray().put("outdoors"));
    group.put("members", new JSONArray());
    group.put("cover", image());
    group.save();
    // Recorded here so every seeded group is deleted after the test.
    groupsMade.add(group);
    return group;
  }

  /** A small picture, uploaded. */
  private static ParseFile image() throws Exception {
    ParseFile file = new ParseFile("image.png", png());
    // save uploads the file before returning, so it can be attached at once.
    file.save();
    return file;
  }

  private static byte[] png() {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    // An 8 by 8 ARGB bitmap compressed as PNG. PNG is lossless, so the quality value has no
    // effect.
    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  /** Answers the picker that `screen` (or one of its fragments) started with an image file. */
  private static void pickImage(Activity screen, int requestCode) throws Exception {
    File image = new File(screen.getCacheDir(), "picked" + suffix() + ".png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      out.write(png());
    }
    // receiveResult looks up the request code by this intent, so the result reaches whichever
    // activity or fragment started the picker.
    Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
    // The chooser also sits in the started list; draining it keeps a later next() call from taking
    // it for a new screen.
    shadowOf(screen).getNextStartedActivity(); // the same chooser, from the list of started screens
    shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
  }

  private static HomeFragment home(SocialDashboard dashboard) {
    // Running the main looper commits the pending fragment transaction before the lookup.
    shadowOf(Looper.getMainLooper()).idle();
    return (HomeFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
  }

  /** The laid-out row at this adapter position. */
  private static View row(RecyclerView list, int position) {
    Await.until(() -> {
      // Each poll advances the main looper by 50 ms, so the RecyclerView can lay out and bind. The
      // holder stays null until that position has been laid out.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return list.findViewHolderForAdapterPosition(position) != null;
    });
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private static android.app.AlertDialog awaitPlatformAlert() {
    // Platform dialogs are tracked by ShadowAlertDialog and appcompat ones only by ShadowDialog,
    // hence the two wait helpers.
    Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static androidx.appcompat.app.AlertDialog awaitAlert() {
    Await.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
  }

  private static <T> T await(Supplier<T> lookup) {
    Object[] found = new Object[1];
    // Polls until the lookup returns something other than null. The array carries the value out of
    // the lambda.
    Await.until(() -> (found[0] = lookup.get()) != null);
    @SuppressWarnings("unchecked") T t = (T) found[0];
    return t;
  }

  private static ParseObject find(ParseQuery<ParseObject> query) {
    try {
      List<ParseObject> rows = query.find();
      // Returns the first row only, in whatever order the server gives, or null when there is
      // none.
      return rows.isEmpty() ? null : rows.get(0);
    } catch (Exception e) {
      // Wraps checked exceptions, so lambdas passed to Await can call find.
      throw new AssertionError(e);
    }
  }

  private static ParseObject stored(ParseObject object) {
    // Re-reads the object by class and id, and returns null once it has been deleted.
    return find(ParseQuery.getQuery(object.getClassName()).whereEqualTo("objectId", object.getObjectId()));
  }

  private static ParseObject followersRow(ParseUser user) {
    // socialUser creates exactly one follow row per user, so the first match is that user's row.
    return find(ParseQuery.getQuery("Social_UserFollowersAndFollowings").whereEqualTo("UserPointer", user));
  }

  private static List<String> ids(List<? extends ParseObject> objects) {
    // Treats a null list as empty, so waits can poll before a screen has loaded its data.
    return objects == null ? new ArrayList<>() : objects.stream().map(ParseObject::getObjectId).collect(Collectors.toList());
  }

  private static int resetMailsTo(String email) {
    // The relative path resolves against the working directory, and a missing log counts as no
    // mail.
    File log = new File("stubs/parse-server/run/mail.log");
    try {
      return !log.exists() ? 0 : (int) Files.readAllLines(log.toPath(), StandardCharsets.UTF_8).stream()
          .filter(line -> line.contains("\"to\":\"" + email + "\"") && line.contains("request_password_reset"))
          .count();
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }

  /** Whether the social screens' wait dialog is up. */
  private static boolean hudShowing() {
    // The dialog is null until some screen has shown it, which counts as not showing.
    return app.res2.SocialHelper.hudDialog != null && app.res2.SocialHelper.hudDialog.isShowing();
  }
}
