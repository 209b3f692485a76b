/*
 * Checks that the Robolectric application object is the singleton of both controller classes, and
 * that a signed-up user comes back from Parse as the app's user subclass. It then checks how the
 * VIP flag follows the lifetime and monthly settings. Each test gets a fresh user through signUp.
 */
package com.hinbook.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import code.AppController;
import code.sleepsound.utils.SoundSleepApplication;
import com.ads.control.Users;
import com.ads.control.UsersSocialModel;
import com.parse.ParseTestReset;
import com.parse.ParseUser;
import com.syretor.quiz.helper.AppControllerQuiz;
import java.util.UUID;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's process: its Application chain, Parse on the local server, and the VIP rule. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

  @After
  public void resetParse() {
    // Runs after each test, so the user signed up here is not still the current user when the next
    // test sets Parse up.
    ParseTestReset.reset();
  }

  @Test
  public void theAppRunsAsOneApplicationChainOnTheLocalParseServer() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof SoundSleepApplication);
    // assertSame needs the very same object, so one Application instance serves as all three
    // classes.
    assertSame(app, AppController.getInstance());
    assertSame(app, AppControllerQuiz.getInstance());

    UsersSocialModel user = signUp();
    assertSame(user, Users.getCurrent());
    // Read back from the server, the user must be a UsersSocialModel, so Parse builds the subclass
    // for fetched users and not a plain ParseUser.
    assertTrue(ParseUser.getQuery().get(user.getObjectId()) instanceof UsersSocialModel);
  }

  @Test
  public void vipNeedsALifetimePurchaseOrAMonthlyOneThatHasNotRunOut() throws Exception {
    UsersSocialModel user = signUp();
    assertFalse(user.isVip());

    user.setVipMonthly(true, 0);
    // With the monthly flag set but zero days, isVip stays false; with 30 days below it turns
    // true.
    assertFalse("a monthly subscription with no day left", user.isVip());

    user.setVipMonthly(true, 30);
    // Saving and fetching again checks that the monthly flag and its days survive the trip through
    // the server, not only the object in memory.
    user.save();
    UsersSocialModel stored = (UsersSocialModel) ParseUser.getQuery().get(user.getObjectId());
    assertTrue(stored.isVip());

    // Turning monthly off drops VIP even with 30 days kept; the lifetime flag alone then brings it
    // back.
    user.setVipMonthly(false, 30);
    assertFalse(user.isVip());
    user.setVipLifetime(true);
    assertTrue(user.isVip());
  }

  /** A new user of the local Parse server, signed in. */
  public static UsersSocialModel signUp() throws Exception {
    UsersSocialModel user = new UsersSocialModel();
    // A random suffix keeps repeated runs against the same server from colliding on a name already
    // taken.
    user.setUsername("reader" + UUID.randomUUID().toString().substring(0, 8));
    user.setPassword("secret");
    // signUp waits for the server's answer and leaves the user signed in, which the first test
    // checks through Users.getCurrent.
    user.signUp();
    return user;
  }
}
