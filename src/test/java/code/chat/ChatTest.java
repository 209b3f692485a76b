/*
 * Exercises the chat part against a Parse server: sign-in with wrong passwords, bans and the VIP
 * return path, sign-up and its blacklist, password reset counted through the server's mail log,
 * user search, profile photo pick, crop and upload, one-to-one chat with LiveQuery delivery, the
 * chat list with swipe and undo, blocking, and the social chat rooms. Saves, queries and live
 * events finish off the test thread, so assertions wait through Await.until, which the helpers
 * next and await wrap; a timed wait throws AssertionError when it runs out, which the retry loops
 * catch. Every screen is opened through launch, so the @After method can close each one, clear
 * EventBus sticky events and reset Parse. Usernames carry random suffixes, so tests never collide
 * on names.
 */
package code.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.fragment.ChatListFragment;
import code.AppController;
import code.chat.Activity.ChatActivity;
import code.chat.Activity.ForgotActivity;
import code.chat.Activity.LoginActivity;
import code.chat.Activity.RegisterActivity;
import code.chat.Activity.UsersActivity;
import code.chat.Models.BlackListClass;
import code.chat.Models.Message;
import code.chat.Models.MessagerListClass;
import code.view.activity.MainActivity;
import com.ads.control.UsersSocialModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.hinbook.library.Await;
import com.hinbook.library.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseTestReset;
import com.parse.ParseUser;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;
import lib.cropping.api.CropActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import values.EmptyHolder;
import vedic.socialbuzz.ChatModule.MessagesActivity;
import vedic.socialbuzz.ui.ProfileSocialActivity;

/**
 * The chat part: sign-in, sign-up, password reset, finding users, 1:1 chat, chat list, blocking,
 * and the social screens' chat rooms (MessagesActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

  /**
   * JUnit makes a new instance for each test, so this list holds only the current test's screens.
   */
  private final List<ActivityController<?>> opened = new ArrayList<>();

  @After
  public void closeScreensAndResetParse() {
    // the screens register with EventBus and keep static state (e.g. the main screen's selected tab)
    for (ActivityController<?> screen : opened) {
      // setup() left each screen resumed, so it goes through pause and stop before destroy, which
      // lets the screen unregister from EventBus.
      screen.pause().stop().destroy();
    }
    // A sticky event left by one test would otherwise be delivered to a subscriber that registers
    // in a later test.
    EventBus.getDefault().removeAllStickyEvents();
    ParseTestReset.reset();
  }

  /**
   * All screens go through here so that they end up in opened and are closed after the test.
   */
  private <T extends Activity> T launch(Class<T> type, Intent intent) {
    ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
    opened.add(screen);
    return screen.get();
  }

  @Test
  public void signInFromTheChatTabOpensTheMainScreen() throws Exception {
    UsersSocialModel user = signUp("Ann Reader", "pw");
    // signUp leaves the new user signed in; logging out makes the chat tab show its no_account
    // view.
    ParseUser.logOut();
    MainActivity main = openChatTab();
    assertEquals(View.VISIBLE, main.findViewById(R.id.no_account).getVisibility());
    main.findViewById(R.id.btn_login).performClick();

    LoginActivity login = next(main, LoginActivity.class);
    type(login, R.id.username, user.getUsername());
    type(login, R.id.password, "pw");
    login.findViewById(R.id.sign_in_button).performClick();

    // Succeeds only once the sign-in has started MainActivity; the current user must then be the
    // one just created.
    next(login, MainActivity.class);
    assertEquals(user.getObjectId(), ParseUser.getCurrentUser().getObjectId());
  }

  @Test
  public void signInRefusesAWrongPasswordAndABannedUserAndReturnsToTheVipDialog() throws Exception {
    UsersSocialModel banned = signUp("Banned One", "pw");
    banned.put(UsersSocialModel.COL_BANNED, true);
    banned.save();
    UsersSocialModel user = signUp("Vip Buyer", "pw");
    ParseUser.logOut();

    LoginActivity login = launch(LoginActivity.class, null);
    type(login, R.id.username, user.getUsername());
    type(login, R.id.password, "wrong");
    login.findViewById(R.id.sign_in_button).performClick();
    EditText username = login.findViewById(R.id.username);
    // The sign-in runs in the background, so the test waits for the error it puts on the username
    // field.
    Await.until(() -> username.getError() != null);
    assertNull(ParseUser.getCurrentUser());
    assertNull(shadowOf(login).getNextStartedActivity());

    type(login, R.id.username, banned.getUsername());
    type(login, R.id.password, "pw");
    login.findViewById(R.id.sign_in_button).performClick();
    // A banned user gets past the password check but is shown the banned alert and signed out
    // again.
    Dialog dialog = awaitAlert();
    assertEquals(login.getString(R.string.you_have_been_banned), messageOf(dialog));
    assertNull("the banned user is logged out again", ParseUser.getCurrentUser());
    assertNull(shadowOf(login).getNextStartedActivity());

    // opened from the VIP dialog: back to it with a sticky event instead of the main screen
    Intent fromVip = new Intent().putExtra("from", "vip_dialog");
    LoginActivity vipLogin = launch(LoginActivity.class, fromVip);
    type(vipLogin, R.id.username, user.getUsername());
    type(vipLogin, R.id.password, "pw");
    // The listener is registered before the click; its subscription is sticky, so an event posted
    // earlier would still reach it.
    VipDialogListener vipDialog = new VipDialogListener();
    EventBus.getDefault().register(vipDialog);
    vipLogin.findViewById(R.id.sign_in_button).performClick();
    // In the VIP path the screen finishes itself instead of opening the main screen.
    Await.until(vipLogin::isFinishing);
    EventBus.getDefault().unregister(vipDialog);
    assertTrue(vipDialog.loggedIn);
    assertNull(shadowOf(vipLogin).getNextStartedActivity());
  }

  @Test
  public void registerFromTheChatTabCreatesTheUserAndItsFollowersRow() throws Exception {
    ParseUser.logOut();
    MainActivity main = openChatTab();
    main.findViewById(R.id.btn_register).performClick();
    RegisterActivity register = next(main, RegisterActivity.class);

    String username = "new" + suffix();
    type(register, R.id.fullname, "Nina Newcomer");
    type(register, R.id.username, username);
    type(register, R.id.password, "pw");
    register.findViewById(R.id.sign_up_button).performClick();

    next(register, MainActivity.class);
    UsersSocialModel user = (UsersSocialModel) ParseUser.getCurrentUser();
    assertEquals(username, user.getUsername());
    // The user is fetched from the server, so the full name is checked as stored and not only on
    // the local object.
    UsersSocialModel stored = (UsersSocialModel) ParseUser.getQuery().get(user.getObjectId());
    assertEquals("Nina Newcomer", stored.getFullName());
    ParseObject followers =
        ParseQuery.getQuery("Social_UserFollowersAndFollowings").whereEqualTo("UserPointer", user).getFirst();
    assertEquals(0, followers.getList("followedBy").size());
    assertEquals(0, followers.getList("isFollowing").size());
  }

  @Test
  public void registerRefusesABlacklistedFullNameOrUsername() throws Exception {
    // The blacklisted word is made unique per test, so entries left by other tests cannot
    // interfere.
    String word = "forbidden" + suffix();
    BlackListClass entry = new BlackListClass();
    entry.put(BlackListClass.COL_NAME, word);
    entry.save();
    ParseUser.logOut();

    RegisterActivity register = launch(RegisterActivity.class, null);
    EditText fullName = register.findViewById(R.id.fullname);
    EditText username = register.findViewById(R.id.username);
    // The word appears inside a longer full name ("Mister forbidden…"), and that full name is
    // still refused with name_invalid; the username is clean so only the name check can fail.
    type(register, R.id.fullname, "Mister " + word);
    type(register, R.id.username, "clean" + suffix());
    type(register, R.id.password, "pw");
    register.findViewById(R.id.sign_up_button).performClick();
    Await.until(() -> fullName.getError() != null);
    assertEquals(register.getString(R.string.name_invalid), fullName.getError().toString());

    type(register, R.id.fullname, "Clean Name");
    // Second pass: the name is clean and the username equals the word, so the refusal moves to the
    // username field with username_invalid.
    type(register, R.id.username, word);
    register.findViewById(R.id.sign_up_button).performClick();
    Await.until(() -> username.getError() != null);
    assertEquals(register.getString(R.string.username_invalid), username.getError().toString());
    assertNull(ParseUser.getCurrentUser());
    assertNull(shadowOf(register).getNextStartedActivity());
  }

  @Test
  public void forgotPasswordFromTheSignInSendsTheResetMailByEmailOrUsernameAndRefusesUnknownNamesAndBadAddresses() throws Exception {
    UsersSocialModel user = signUp("Forgetful Fred", "pw");
    // The address is built from the random username, so the mail log has no earlier lines for it
    // and the counts start at zero.
    String email = user.getUsername() + "@mail.example";
    user.setEmail(email);
    user.save();
    ParseUser.logOut();

    MainActivity main = openChatTab();
    main.findViewById(R.id.btn_login).performClick();
    LoginActivity login = next(main, LoginActivity.class);
    login.findViewById(R.id.go_to_forgot).performClick();
    ForgotActivity forgot = next(login, ForgotActivity.class);
    type(forgot, R.id.editResent, email);
    forgot.findViewById(R.id.btn_Resent).performClick();
    // Text with "@" is sent as an address: the alert titled forgot_send2 appears and one reset
    // mail is logged.
    awaitPlatformAlert(forgot.getString(R.string.forgot_send2)).dismiss();
    Await.until(() -> resetMailsTo(email) == 1);

    // by username: the user's address is looked up and shown
    type(forgot, R.id.editResent, user.getUsername());
    forgot.findViewById(R.id.btn_Resent).performClick();
    // By username the screen looks up the address and adds it to the title after forgot_send, so a
    // second mail goes to the same address.
    awaitPlatformAlert(forgot.getString(R.string.forgot_send) + " " + email).dismiss();
    Await.until(() -> resetMailsTo(email) == 2);

    // text without "@" is a username, looked up first
    type(forgot, R.id.editResent, "nobody" + suffix());
    forgot.findViewById(R.id.btn_Resent).performClick();
    awaitPlatformAlert(forgot.getString(R.string.forgot_em_not2));

    // Contains "@" but fails the address check, so the error lands on the TextInputLayout and
    // nothing is sent.
    type(forgot, R.id.editResent, "broken@address");
    forgot.findViewById(R.id.btn_Resent).performClick();
    TextInputLayout input = forgot.findViewById(R.id.inputResent);
    assertEquals(forgot.getString(R.string.login_email_fail), String.valueOf(input.getError()));
    // Still 2: neither the unknown username nor the bad address caused another mail to this
    // address.
    assertEquals(2, resetMailsTo(email));
  }

  @Test
  public void usersScreenListsOtherUsersAndSearchesByUsernameOrFullName() throws Exception {
    String tag = suffix();
    // The shared tag makes both full names end in "smith" plus the tag, so the later search for
    // that text matches only these two users.
    UsersSocialModel other = signUp("Olga smith" + tag, "pw");
    UsersSocialModel banned = signUp("Bert smith" + tag, "pw");
    banned.put(UsersSocialModel.COL_BANNED, true);
    banned.save();
    UsersSocialModel me = signUp("Me Myself", "pw");

    MainActivity main = launch(MainActivity.class, null);
    // The menu handler is called with a RoboMenuItem, without inflating or tapping a menu.
    main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search_user));
    UsersActivity users = next(main, UsersActivity.class);
    Await.until(() -> ids(users.usersList).contains(other.getObjectId()));
    // The list leaves out the signed-in user and any banned user.
    assertFalse(ids(users.usersList).contains(me.getObjectId()));
    assertFalse(ids(users.usersList).contains(banned.getObjectId()));

    type(users, R.id.et_search, other.getUsername());
    Await.until(() -> ids(users.usersList).equals(Arrays.asList(other.getObjectId())));
    // Searching "smith"+tag matches both full names, yet only the unbanned user is listed, so the
    // search keeps the ban filter.
    type(users, R.id.et_search, "smith" + tag);
    Await.until(() -> ids(users.usersList).equals(Arrays.asList(other.getObjectId())));

    RecyclerView list = users.findViewById(R.id.rvChat);
    // settled always returns true and is written first, so every poll moves the looper 50 ms and
    // lets the list lay out its rows.
    Await.until(() -> settled() && list.getChildCount() == 1);
    assertEquals(other.getFullName(), ((TextView) list.getChildAt(0).findViewById(R.id.fullname)).getText().toString());
    // The row's chat button starts ChatActivity with the chosen user's id under userToIdExtra.
    list.getChildAt(0).findViewById(R.id.chat).performClick();
    Intent chat = shadowOf(users).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals(other.getObjectId(), chat.getStringExtra(ChatActivity.userToIdExtra));
  }

  @Test
  public void aPickedAndCroppedProfilePhotoIsUploaded() throws Exception {
    UsersSocialModel me = signUp("Pia Photo", "pw");
    // Granted ahead of time, so the screen goes straight to the picker instead of asking for
    // permission.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    UsersActivity users = launch(UsersActivity.class, null);
    users.findViewById(R.id.profile_photo_circle).performClick();
    // the gallery hands back a 4:3 picture
    File picture = new File(users.getCacheDir(), "gallery.png");
    try (OutputStream out = new FileOutputStream(picture)) {
      // A 40 by 30 PNG written to the cache directory plays the picked gallery image.
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // Hands the picker's result to the screen, which is expected to start the crop screen next.
    shadowOf(users).receiveResult(shadowOf(users).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    Intent crop = shadowOf(users).getNextStartedActivity();
    CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
    // Set up with the crop intent, CropActivity is expected to finish with RESULT_OK at once; its
    // result intent then goes back to the users screen.
    assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
    shadowOf(users).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    Await.until(() -> {
      try {
        return !storedUser(me).getPhotoUrl().isEmpty();
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    // the screen's own save callback hides the upload's progress dialog
    Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void chatSendsAMessageUpdatesTheChatListAndReceivesLiveMessages() throws Exception {
    UsersSocialModel other = signUp("Otto Other", "pw");
    UsersSocialModel me = signUp("Mia Me", "pw");
    ChatActivity chat = openChat(other);

    type(chat, R.id.MessageWrapper, "hello otto");
    chat.findViewById(R.id.send_button).performClick();
    Message sent = await(() -> firstOrNull(Message.getMessageParseQuery()
        .whereEqualTo("fromUserId", me.getObjectId()).whereEqualTo("toUserId", other.getObjectId())));
    assertEquals("hello otto", sent.getMessage());
    MessagerListClass entry = await(() -> firstOrNull(MessagerListClass.getMessageQuery()
        .whereEqualTo("fromUserId", me.getObjectId()).whereEqualTo("toUserId", other.getObjectId())));
    assertEquals("hello otto", entry.getText());
    // A first message creates the chat-list row with count 1 and marked unread.
    assertEquals(1, entry.getCount());
    assertFalse(entry.getRead());
    assertEquals("", chat.messageInput.getText().toString());

    // a second message updates the same conversation row
    type(chat, R.id.MessageWrapper, "are you there?");
    chat.findViewById(R.id.send_button).performClick();
    // The same row, looked up by its objectId, must show count 2 and the newer text, so a second
    // message updates rather than adds a row.
    Await.until(() -> {
      MessagerListClass row = firstOrNull(MessagerListClass.getMessageQuery().whereEqualTo("objectId", entry.getObjectId()));
      return row != null && row.getCount() == 2 && "are you there?".equals(row.getText());
    });

    // the other user's message arrives through LiveQuery; the screen's subscription is confirmed at
    // a time the test cannot see, so the message is sent again until one arrives
    for (int attempt = 0; chat.messages.stream().noneMatch(m -> "hi mia".equals(m.getMessage())); attempt++) {
      assertTrue("no live message arrived", attempt < 8);
      Message incoming = new Message();
      incoming.setMessage("hi mia");
      incoming.setSenderAuthor(other);
      incoming.setSenderAuthorId(other.getObjectId());
      incoming.setReceiverAuthor(me);
      incoming.setReceiverAuthorId(me.getObjectId());
      incoming.setRead(false);
      incoming.save();
      try {
        Await.until(() -> chat.messages.stream().anyMatch(m -> "hi mia".equals(m.getMessage())), 2_000);
      } catch (AssertionError notYet) {
        // not subscribed yet when it was saved
      }
    }
    // my own messages come back through LiveQuery too (and make the list reload), and are not shown twice
    Await.until(() -> chat.messages.stream().filter(m -> "are you there?".equals(m.getMessage())).count() == 1);
  }

  @Test
  public void aChatWhosePartnerCannotBeLoadedSaysSoAndSendsNothing() throws Exception {
    signUp("Nia Nobody", "pw");
    ChatActivity chat = launch(ChatActivity.class, new Intent().putExtra(ChatActivity.userToIdExtra, "noSuchUser1"));
    // The partner id matches no user, so loading it fails and an alert shows.
    assertTrue(awaitAlert().isShowing()); // the lookup's error
    type(chat, R.id.MessageWrapper, "anyone there?");
    chat.findViewById(R.id.send_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // With no partner loaded, send leaves the typed text in place and adds no message.
    assertEquals("anyone there?", chat.messageInput.getText().toString());
    assertTrue(chat.messages.isEmpty());
  }

  @Test
  public void chatListShowsTheConversationsAndASwipeHidesOneUntilUndoAndANewOneArrivesLive() throws Exception {
    UsersSocialModel other = signUp("Lena Listed", "pw");
    UsersSocialModel newcomer = signUp("Nina New", "pw");
    UsersSocialModel me = signUp("Max Mine", "pw");
    // Max is the receiver, so the row appears in his chat list with Lena as the sender.
    MessagerListClass row = conversation(other, me, "see you");

    MainActivity main = openChatTab();
    ChatListFragment fragment = (ChatListFragment) main.getSupportFragmentManager().findFragmentById(
        com.folioreader.R.id.content);
    Await.until(() -> ids(fragment.messages).equals(Arrays.asList(row.getObjectId())));
    RecyclerView list = main.findViewById(R.id.displayreceiver);
    Await.until(() -> settled() && list.getChildCount() == 1);
    View item = list.getChildAt(0);
    assertEquals("Lena Listed", ((TextView) item.findViewById(R.id.username)).getText().toString());
    assertEquals("see you", ((TextView) item.findViewById(R.id.message_txt)).getText().toString());
    // The counter shows the row's count, 1 after one message.
    assertEquals("1", ((TextView) item.findViewById(R.id.counter)).getText().toString());

    swipe(list, list.getChildViewHolder(item), ItemTouchHelper.LEFT);
    assertTrue(fragment.messages.isEmpty());
    // The swipe hides the row for the receiver: it leaves the list at once, and the stored
    // hidden-by-receiver flag becomes true.
    Await.until(() -> Boolean.TRUE.equals(storedHiddenByReceiver(row)));
    View undo = main.findViewById(com.google.android.material.R.id.snackbar_action);
    assertEquals(main.getString(R.string.undo), ((TextView) undo).getText().toString());
    undo.performClick();
    assertEquals(1, fragment.messages.size());
    // Undo puts the row back in the list and sets the stored flag to false again.
    Await.until(() -> Boolean.FALSE.equals(storedHiddenByReceiver(row)));

    Await.until(() -> settled() && list.findViewHolderForAdapterPosition(0) != null);
    // Tapping the row opens ChatActivity with the other user's id, not the signed-in user's.
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list).performClick();
    Intent open = shadowOf(main).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(other.getObjectId(), open.getStringExtra(ChatActivity.userToIdExtra));

    // another user starts a conversation while the list is open: it arrives through LiveQuery (sent
    // again until the list's subscription, confirmed at a time the test cannot see, gets one)
    for (int attempt = 0; fragment.messages.stream().noneMatch(m -> newcomer.getObjectId().equals(m.getUserFromId())); attempt++) {
      // Same retry scheme as in the chat test: up to eight conversations saved, a 2 s wait after
      // each.
      assertTrue("no live conversation arrived", attempt < 8);
      conversation(newcomer, me, "hello max");
      try {
        Await.until(() -> fragment.messages.stream().anyMatch(m -> newcomer.getObjectId().equals(m.getUserFromId())), 2_000);
      } catch (AssertionError notYet) {
        // not subscribed yet when it was saved
      }
    }
    // The newcomer's conversation must end up as the first row of the list.
    Await.until(() -> settled() && list.findViewHolderForAdapterPosition(0) != null && "Nina New".equals(
        ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.username)).getText().toString()));
  }

  @Test
  public void blockingFromTheMenuStoresTheBlockAndUnblockRemovesIt() throws Exception {
    UsersSocialModel other = signUp("Bob Blocked", "pw");
    UsersSocialModel me = signUp("Bea Blocker", "pw");
    ChatActivity chat = openChat(other);

    chat.onOptionsItemSelected(new RoboMenuItem(R.id.block_user));
    androidx.appcompat.app.AlertDialog confirm = awaitAlert();
    // The confirmation dialog comes first; only its positive button blocks.
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Dialog blocked = awaitInfoDialog(chat.getString(R.string.blocked));
    // The block is stored on the signed-in user's blockedUsers list, read back from the server.
    assertTrue(storedUser(me).getBlockedUsers().contains(other.getObjectId()));
    blocked.findViewById(R.id.bt_close).performClick();
    assertFalse("I blocked the other user, so I cannot write either", chat.sendButton.isEnabled());

    // The same menu item toggles: a second run unblocks and takes the id out of the stored list.
    chat.onOptionsItemSelected(new RoboMenuItem(R.id.block_user));
    awaitAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Dialog unblocked = awaitInfoDialog(chat.getString(R.string.unblocked));
    assertFalse(storedUser(me).getBlockedUsers().contains(other.getObjectId()));
    unblocked.findViewById(R.id.bt_close).performClick();
    assertTrue(chat.sendButton.isEnabled());
  }

  @Test
  public void aUserWhoBlockedMeCannotBeWrittenTo() throws Exception {
    UsersSocialModel me = signUp("Pia Pariah", "pw");
    UsersSocialModel other = signUp("Rex Refuser", "pw");
    // Saving the other user's object needs that user signed in, which the second signUp left so.
    other.addBlockedUsers(Arrays.asList(me.getObjectId()));
    other.save();
    // Switches back to the first user, so the chat is opened as the one who was blocked.
    ParseUser.logOut();
    ParseUser.logIn(me.getUsername(), "pw");

    ChatActivity chat = openChat(other);
    assertFalse(chat.sendButton.isEnabled());
    assertFalse(chat.messageInput.isEnabled());
    // Input and send are disabled, and the hint says why with can_not_reply.
    assertEquals(chat.getString(R.string.can_not_reply), chat.messageInput.getHint().toString());
  }

  @Test
  public void messagesFromAProfileOpenAChatRoomAndSendAText() throws Exception {
    UsersSocialModel other = withFollowersRow(signUp("Mona Messaged", "pw"));
    UsersSocialModel me = withFollowersRow(signUp("Milo Messenger", "pw"));
    ProfileSocialActivity profile = launch(ProfileSocialActivity.class, new Intent().putExtra("OBJECTID", other.getObjectId()));
    View message = profile.findViewById(R.id.actionMessage);
    // The follow button gets its listener only after the profile has loaded, so the test waits for
    // it.
    Await.until(() -> profile.followButton.hasOnClickListeners());
    profile.followButton.performClick();
    // The message action shows once the profile's user is followed.
    Await.until(() -> message.getVisibility() == View.VISIBLE);
    message.performClick();
    MessagesActivity room = next(profile, MessagesActivity.class);
    // CHATROOMID names a Social_Chats row with the signed-in user as sender and the profile's user
    // as receiver.
    ParseObject chat = ParseQuery.getQuery("Social_Chats").get(room.getIntent().getStringExtra("CHATROOMID"));
    assertEquals(me.getObjectId(), chat.getParseObject("sender").getObjectId());
    assertEquals(other.getObjectId(), chat.getParseObject("receiver").getObjectId());
    assertEquals(other.getObjectId(), room.getIntent().getStringExtra("PARTICIPANTID"));

    EditText input = room.findViewById(R.id.etPostBody);
    // An empty text with no picture is refused with an alert and sends nothing.
    input.setText("");
    room.findViewById(R.id.actionSendMessage).performClick();
    assertEquals("You must type something or send a picture!",
        String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

    input.setText("hello mona");
    room.findViewById(R.id.actionSendMessage).performClick();
    // The input clears once the send has gone through; then the message, its receiver and the
    // room's lastMessage are checked on the server.
    Await.until(() -> "".equals(input.getText().toString()));
    ParseObject sent = ParseQuery.getQuery("Social_Messages").whereEqualTo("ChatPointer", chat).getFirst();
    assertEquals("hello mona", sent.getString("message"));
    assertEquals(other.getObjectId(), sent.getParseObject("receiver").getObjectId());
    assertEquals("hello mona", ParseQuery.getQuery("Social_Chats").get(chat.getObjectId()).getString("lastMessage"));
    Await.until(() -> ids(room.messages).contains(sent.getObjectId()));
  }

  // --- helpers ---

  /** Stands for the VIP dialog, which waits for the sign-in's event. */
  public static class VipDialogListener {
    boolean loggedIn;

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onLogin(EmptyHolder event) {
      loggedIn = true;
    }
  }

  /** A conversation that `from` starts with `to`: its first message and its chat-list row. */
  private static MessagerListClass conversation(UsersSocialModel from, UsersSocialModel to, String text) throws Exception {
    // The message is saved first, so its objectId exists when the chat-list row refers to it.
    Message message = new Message();
    message.setMessage(text);
    message.setSenderAuthor(from);
    message.setSenderAuthorId(from.getObjectId());
    message.setReceiverAuthor(to);
    message.setReceiverAuthorId(to.getObjectId());
    message.setRead(false);
    message.save();
    MessagerListClass row = new MessagerListClass();
    row.setText(text);
    row.setMessage(message);
    row.setMessageId(message.getObjectId());
    row.setUserFrom(from);
    row.setUserFromId(from.getObjectId());
    row.setUserTo(to);
    row.setUserToId(to.getObjectId());
    row.setRead(false);
    row.setCount();
    row.save();
    return row;
  }

  private static String suffix() {
    // A UUID has 32 hex digits after its four dashes are removed; the first 10 are kept, so every
    // call gives a 10-character hex string.
    return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
  }

  /** Signs up a new user, who stays the current user. */
  private static UsersSocialModel signUp(String fullName, String password) throws Exception {
    UsersSocialModel user = new UsersSocialModel();
    // The username is random while the full name is whatever the test passes, so tests can repeat
    // full names.
    user.setUsername("chat" + suffix());
    user.setPassword(password);
    user.setFullName(fullName);
    user.signUp();
    return user;
  }

  /** The followers row that a social sign-up makes, which following someone needs. */
  private static UsersSocialModel withFollowersRow(UsersSocialModel user) throws Exception {
    // withFollowersRow writes the same columns the sign-up test checks, with empty followedBy and
    // isFollowing lists.
    ParseObject followers = new ParseObject("Social_UserFollowersAndFollowings");
    followers.put("UserPointer", user);
    followers.put("followedBy", new org.json.JSONArray());
    followers.put("isFollowing", new org.json.JSONArray());
    followers.save();
    return user;
  }

  private MainActivity openChatTab() {
    MainActivity main = launch(MainActivity.class, null);
    // The main screen's posted setup runs before its tab is changed, and the second idle lets the
    // chat fragment's transaction commit.
    shadowOf(Looper.getMainLooper()).idle();
    ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_chat);
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  private ChatActivity openChat(UsersSocialModel other) {
    Intent intent = new Intent().putExtra(ChatActivity.userToIdExtra, other.getObjectId());
    ChatActivity chat = launch(ChatActivity.class, intent);
    // Sending and blocking need the partner loaded, so the screen counts as open only when
    // otherUser is set.
    Await.until(() -> chat.otherUser != null);
    return chat;
  }

  /** Opens the screen that `from` started, which must be of the expected type. */
  private <T extends Activity> T next(Activity from, Class<T> expected) {
    // A one-slot array lets the lambda keep the intent it took, since getNextStartedActivity
    // removes it from the queue.
    Intent[] next = new Intent[1];
    Await.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    assertEquals(expected.getName(), next[0].getComponent().getClassName());
    return launch(expected, next[0]);
  }

  /** Runs the frames that lay out lists (the main looper's clock moves only when told). */
  private static boolean settled() {
    // Moves the looper clock 50 ms and runs what falls due. It always returns true so it can open
    // an && chain that Await.until polls.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    return true;
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private static androidx.appcompat.app.AlertDialog awaitAlert() {
    // Only an androidx AlertDialog that is showing counts; platform dialogs are awaited by
    // awaitPlatformAlert.
    Await.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
  }

  private static String messageOf(Dialog dialog) {
    // android.R.id.message is the text view in which an AlertDialog shows its message.
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /** Waits for a platform AlertDialog (the password-reset screen's) with this title. */
  private static android.app.AlertDialog awaitPlatformAlert(String title) {
    Await.until(() -> {
      android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
      // String.valueOf turns a missing title into "null", so a dialog without a title fails the
      // match instead of throwing.
      return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
    });
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /** Waits for the chat's info dialog (dialog_info) with this title. */
  private static Dialog awaitInfoDialog(String title) {
    Await.until(() -> {
      Dialog d = ShadowDialog.getLatestDialog();
      // The title view is looked up only on a dialog that exists; a dialog without R.id.title does
      // not match.
      TextView titleView = d == null ? null : d.findViewById(R.id.title);
      return d != null && d.isShowing() && titleView != null && title.equals(titleView.getText().toString());
    });
    return ShadowDialog.getLatestDialog();
  }

  private static <T> T await(Supplier<T> lookup) {
    // The holder keeps the first non-null result of lookup, so the value that ended the wait is
    // returned without another lookup.
    Object[] found = new Object[1];
    Await.until(() -> (found[0] = lookup.get()) != null);
    @SuppressWarnings("unchecked") T t = (T) found[0];
    return t;
  }

  /**
   * Checked Parse exceptions become AssertionError, so the method can be used inside Await.until
   * lambdas; an empty result gives null.
   */
  private static <T extends ParseObject> T firstOrNull(ParseQuery<T> query) {
    try {
      List<T> rows = query.find();
      return rows.isEmpty() ? null : rows.get(0);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private static List<String> ids(List<? extends ParseObject> objects) {
    // Keeps the list's order, so an equals check against a list also checks the order.
    return objects.stream().map(ParseObject::getObjectId).collect(java.util.stream.Collectors.toList());
  }

  private static UsersSocialModel storedUser(UsersSocialModel user) throws Exception {
    // Fetched again from the server, so changes made by the screens show up rather than the test's
    // local copy.
    return (UsersSocialModel) ParseUser.getQuery().get(user.getObjectId());
  }

  private static Boolean storedHiddenByReceiver(MessagerListClass row) {
    MessagerListClass stored = firstOrNull(MessagerListClass.getMessageQuery().whereEqualTo("objectId", row.getObjectId()));
    // Throws NullPointerException when the row is no longer found on the server.
    return stored.getBoolean(MessagerListClass.COL_HIDDEN_RECEIVER);
  }

  /** Swipes a row through the list's ItemTouchHelper callback, as a finished swipe gesture does. */
  private static void swipe(RecyclerView list, RecyclerView.ViewHolder holder, int direction) throws Exception {
    // If more than one ItemTouchHelper is attached, the last one found is used.
    ItemTouchHelper helper = null;
    for (int i = 0; i < list.getItemDecorationCount(); i++) {
      if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
        helper = (ItemTouchHelper) list.getItemDecorationAt(i);
      }
    }
    // With no helper found, helper stays null and callback.get(null) throws NullPointerException
    // for this instance field.
    java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
    callback.setAccessible(true);
    ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(holder, direction);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** How many password-reset mails the stand-in server has logged for this address. */
  private static int resetMailsTo(String email) {
    // A relative path, resolved against the test's working directory; a log that does not exist
    // yet means no mail has been sent.
    File log = new File("stubs/parse-server/run/mail.log");
    try {
      if (!log.exists()) {
        return 0;
      }
      // Counts only lines that hold both "to":"<address>" and request_password_reset; for example
      // two reset lines to the address plus one line of another kind give 2.
      return (int) Files.readAllLines(log.toPath(), StandardCharsets.UTF_8).stream()
          .filter(line -> line.contains("\"to\":\"" + email + "\"") && line.contains("request_password_reset"))
          .count();
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }
}
