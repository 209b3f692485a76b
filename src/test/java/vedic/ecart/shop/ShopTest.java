/*
 * Drives the shop app end to end under Robolectric against a live shop server, covering first run,
 * browsing, cart, sign-in and registration, addresses, checkout, card and wallet payments,
 * favourites and orders. Each test builds activities from the intents the previous screen started,
 * taken with next, and finds fragments on screen with top, then waits on server state or widgets
 * through Await.until. The api helper posts straight to the same server, both to set up accounts
 * and orders and to check what the app saved. Static cart state is reset before every test, and
 * tests that place orders cancel them at the end.
 */
package vedic.ecart.shop;

import static com.hinbook.library.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.cart.CartAdapter2;
import app.cart.OrderAdapter;
import app.cart.ProductAdapter2;
import app.orders.AddressFragment;
import app.orders.AddressListFragment;
import app.orders.AllOrdersFragment;
import app.orders.CartFragment;
import app.orders.CategoryFragment;
import app.orders.CheckoutFragment;
import app.orders.FavoriteFragment;
import app.orders.HomeSections;
import app.orders.OrderPlacedFragment;
import app.orders.ProductDetailFragment;
import app.orders.ProductListFragment;
import app.orders.ReferEarnFragment;
import app.orders.SubCategoryFragment;
import app.orders.TrackOrderFragment;
import app.orders.WalletHistoryFragment;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.CartManager;
import com.hinbook.library.Await;
import com.stripe.android.Stripe;
import com.stripe.android.view.CardInputWidget;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import vedic.ecart.shop.activity.LoginActivityShop;
import vedic.ecart.shop.activity.MainActivityShop;
import vedic.ecart.shop.activity.SplashActivityShop;
import vedic.ecart.shop.activity.StripeActivity;
import vedic.ecart.shop.activity.WelcomeActivity;
import vedic.ecart.shop.helper.Session;

/** The shop against shop-server: entering, browsing, cart, accounts, orders, payments, wallet. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

  /** The shop keeps its cart and selection in statics, which would outlive one test's app. */
  @Before
  public void clearShopStatics() {
    // Keyed cart quantities survive in a static map across tests in the same JVM, so a leftover
    // entry would change CART_COUNT and totals in the next test.
    AppConstants.cartQuantities.clear();
    // Guest favourites queued for upload at sign-in are cleared too, or a later sign-in test would
    // send another test's hearts to its new account.
    AppConstants.PENDING_FAVORITES.clear();
    AppConstants.CART_COUNT = 0;
    // Both selected-address statics go back to empty so checkout starts without a preselected
    // address from an earlier test.
    AppConstants.selectedAddressId = "";
    AddressListFragment.selectedAddress = "";
  }

  // ------------------------------------------------------------------ server and screen helpers

  /** A form post to the shop API named by the app's settings (test setup and checks). */
  private static JSONObject api(String endpoint, String... params) throws Exception {
    // The server base URL comes from the app's own string resource, so these direct calls hit the
    // same server the screens under test talk to.
    String base = RuntimeEnvironment.getApplication().getString(app.R.string.shop_api_url);
    // With setDoOutput(true) and a body written, HttpURLConnection sends a POST, which the
    // form-style endpoints expect.
    HttpURLConnection c = (HttpURLConnection) new URL(base + endpoint).openConnection();
    c.setDoOutput(true);
    StringBuilder body = new StringBuilder();
    // params is read as name/value pairs, stepping by two; an odd count would throw
    // ArrayIndexOutOfBoundsException on params[i + 1]. Only values are URL-encoded, so names must
    // already be form-safe.
    for (int i = 0; i < params.length; i += 2) {
      body.append(i == 0 ? "" : "&").append(params[i]).append('=')
          .append(URLEncoder.encode(params[i + 1], "UTF-8"));
    }
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.toString().getBytes(StandardCharsets.UTF_8));
    }
    // The whole response body is parsed as one JSON object; a non-JSON answer or an HTTP error
    // surfaces as an exception that fails the calling test.
    return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
  }

  /** A new account on the server, with a random mobile number: {id, mobile, password, address id}. */
  private static String[] newAccount(boolean withAddress) throws Exception {
    // nextInt(899999999) yields 0 to 899999998, so the suffix runs from 100000000 to 999999998 and
    // the result is always a ten-digit number starting with 7, new enough per run to register
    // without clashing.
    String mobile = "7" + (100000000 + new Random().nextInt(899999999));
    JSONObject user = api("user.php", "register", "1", "name", "Test Buyer", "email", mobile + "@example.com",
        "mobile", mobile, "password", "secret1").getJSONObject("data");
    String id = user.getString("id");
    // Stays empty when no address is asked for; callers read index 3 only from accounts made with
    // an address.
    String addressId = "";
    if (withAddress) {
      // The address is saved as the default, so the checkout flow can simply pick the first row of
      // the address list.
      addressId = api("user-addresses.php", "add_address", "1", "user_id", id, "name", "Test Buyer", "mobile", mobile,
          "address", "5 Lake Road", "pincode", "411038", "state", "Maharashtra", "country", "India",
          "city_id", "2", "area_id", "3", "is_default", "1", "type", "Home").getJSONObject("data").getString("id");
    }
    // The plain password is returned alongside the id and mobile so tests can sign in through the
    // login screen with it.
    return new String[] {id, mobile, "secret1", addressId};
  }

  /**
   * Waits until the activity has started another one and returns that intent.
   * getNextStartedActivity removes the intent it returns, so each call consumes one launch and a
   * second call waits for a later one.
   */
  private static Intent next(Activity from) {
    // A one-element array lets the lambda store the intent it found, since a lambda cannot assign
    // a local variable.
    Intent[] next = new Intent[1];
    Await.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    return next[0];
  }

  /**
   * Collects the text of every visible TextView in the subtree, depth first. Buttons and EditTexts
   * count as TextViews. A hidden or gone view returns an empty list, so its whole subtree is
   * skipped.
   */
  private static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    if (v.getVisibility() != View.VISIBLE) {
      return out;
    }
    if (v instanceof TextView) {
      out.add(((TextView) v).getText().toString());
    } else if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        out.addAll(texts(((ViewGroup) v).getChildAt(i)));
      }
    }
    return out;
  }

  /** The hub opens the splash; on the first run it goes on to the intro, which Skip leaves for the main screen. */
  private static MainActivityShop enterShop() {
    // On a first run the splash is expected to hand over to the intro screen, and the assertion
    // below fails if it goes anywhere else.
    SplashActivityShop splash = Robolectric.buildActivity(SplashActivityShop.class).setup().get();
    Intent intro = next(splash);
    assertEquals(WelcomeActivity.class.getName(), intro.getComponent().getClassName());
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intro).setup().get();
    // Skip must start the main screen directly, without paging through the intro.
    welcome.skipText.performClick();
    Intent main = next(welcome);
    assertEquals(MainActivityShop.class.getName(), main.getComponent().getClassName());
    // The returned main screen is built from the intent the intro sent, so any extras it carries
    // reach the activity.
    return Robolectric.buildActivity(MainActivityShop.class, main).setup().get();
  }

  /** Signs in from the drawer's profile header; the login screen reopens the main screen. */
  private static MainActivityShop signIn(MainActivityShop main, String mobile, String password) {
    // Tapping the profile header as a guest is what opens the login screen; next(main) fails by
    // timing out if nothing is started.
    main.profileLayout.performClick();
    LoginActivityShop login = Robolectric.buildActivity(LoginActivityShop.class, next(main)).setup().get();
    login.loginMobile.setText(mobile);
    login.loginPassword.setText(password);
    // The login button is found by id because the test drives it through its click listener, as a
    // user would.
    login.findViewById(ViewIds.btnlogin).performClick();
    Intent reopened = next(login);
    assertEquals(MainActivityShop.class.getName(), reopened.getComponent().getClassName());
    // Callers must go on with this new main screen instead of the old one, because the signed-in
    // state is loaded when this instance is set up.
    return Robolectric.buildActivity(MainActivityShop.class, reopened).setup().get();
  }

  /** The last added fragment of the type: the screen stacked on top, or a tab's page. */
  private static <T extends Fragment> T top(MainActivityShop main, Class<T> type) {
    // Holds the match outside the lambda so it can be returned after Await.until is satisfied.
    Object[] found = new Object[1];
    Await.until(() -> {
      List<Fragment> all = main.getSupportFragmentManager().getFragments();
      // Walks from the newest fragment back, stopping at the first match, so a screen stacked on
      // top wins over an older one of the same type.
      for (int i = all.size() - 1; i >= 0 && found[0] == null; i--) {
        // A fragment without a view is not counted yet, so callers can read its widgets straight
        // away; a non-matching entry leaves found[0] null and the loop goes on.
        found[0] = type.isInstance(all.get(i)) && all.get(i).getView() != null ? all.get(i) : null;
      }
      return found[0] != null;
    });
    return type.cast(found[0]);
  }

  /**
   * Waits for an adapter with more than position items, lays out the window, then returns the
   * holder at that position.
   */
  private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
    Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
    // findViewHolderForAdapterPosition only returns holders that have been laid out, so layout
    // runs first; otherwise the result could be null.
    layout(list.getRootView(), 8000);
    return list.findViewHolderForAdapterPosition(position);
  }

  private static void tapRow(RecyclerView list, int position) {
    row(list, position).itemView.performClick();
    // Row clicks usually post fragment transactions; idling the main looper runs them before the
    // caller looks for the next screen.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Categories tab -> a category -> its first sub-category's product list. */
  private static ProductListFragment productList(MainActivityShop main, int category, int subCategory) {
    // Selecting the tab item fires the same listener a tap on the bottom navigation would.
    main.bottomNavigationView.setSelectedItemId(ViewIds.navigation_category);
    shadowOf(Looper.getMainLooper()).idle();
    // category and subCategory are positions in the server's lists, not ids; category 3 with
    // sub-category 0 is the list that holds Sandalwood Agarbatti.
    tapRow(top(main, CategoryFragment.class).recyclerView, category);
    SubCategoryFragment sub = top(main, SubCategoryFragment.class);
    tapRow(sub.subCategoryList, subCategory);
    ProductListFragment list = top(main, ProductListFragment.class);
    // The product list loads from the server, so the test waits for its adapter before laying out
    // and handing the fragment back.
    Await.until(() -> list.recyclerView.getAdapter() != null);
    layout(list.getView().getRootView(), 8000);
    return list;
  }

  private static void openCart(MainActivityShop main) {
    // The toolbar cart icon is triggered through its menu item id, as a tap on it would.
    main.toolbar.getMenu().performIdentifierAction(ViewIds.toolbar_cart, 0);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Adds count Sandalwood Agarbatti (70 + 18% tax each), then cart -> Continue -> the address -> Confirm. */
  private static CheckoutFragment checkout(MainActivityShop main, String userId, int count) {
    // With 70 plus 18% tax each, the prices come to 82.6 per item, so 2 items are 165.2 and 3 are
    // 247.8.
    ProductListFragment list = productList(main, 3, 0);
    View add = row(list.recyclerView, 0).itemView.findViewById(ViewIds.btnaddqty);
    for (int i = 1; i <= count; i++) {
      add.performClick();
      // For count 3 this waits for the server's qty to read "1", then "2", then "3"; without the
      // wait, quick taps could be sent before the last one is saved.
      String qty = String.valueOf(i); // each tap is saved before the next, as a person taps
      Await.until(() -> qty.equals(cartQuantity(userId)));
    }
    openCart(main);
    CartFragment cart = top(main, CartFragment.class);
    Await.until(() -> cart.recyclerView.getAdapter() != null);
    // Continue from the cart goes to the address list only for a signed-in user whose cart reaches
    // the minimum order.
    cart.getView().findViewById(ViewIds.tvConfirmOrder).performClick();
    AddressListFragment addresses = top(main, AddressListFragment.class);
    // The address list's RecyclerView is a static field, read from the class instead of the
    // fragment instance.
    tapRow(AddressListFragment.recyclerView, 0);
    addresses.confirmOrderText.performClick();
    CheckoutFragment checkout = top(main, CheckoutFragment.class);
    // checkout.carts fills from the server, so the subtotal and promo checks need this wait.
    Await.until(() -> !checkout.carts.isEmpty());
    return checkout;
  }

  /**
   * Reads the qty of the first cart row, or "0" for an empty cart. Checked exceptions become
   * AssertionError so it can be called from the Await lambdas.
   */
  private static String cartQuantity(String userId) {
    try {
      JSONArray cart = api("cart.php", "get_user_cart", "1", "user_id", userId).getJSONArray("data");
      return cart.length() == 0 ? "0" : cart.getJSONObject(0).getString("qty");
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Takes the first order in the list as the one just placed; every test that places an order here
   * uses a fresh account, so there is only one.
   */
  private static JSONObject lastOrder(String userId) throws Exception {
    return api("order-process.php", "get_orders", "1", "user_id", userId, "status", "").getJSONArray("data").getJSONObject(0);
  }

  private static void cancel(String userId, JSONObject order) throws Exception {
    // Setting the order to cancelled through the API cleans up after a test without going through
    // the orders screen.
    api("order-process.php", "update_order_status", "1", "id", order.getString("id"), "user_id", userId, "status", "cancelled");
  }

  /** Card payment of a placed order: the card is filled in and Pay confirms it through Stripe's step. */
  private static StripeActivity payByCard(Intent payment, String cardNumber) {
    // The payment screen is built from the intent the checkout or wallet screen started, so its
    // FROM extra decides where it returns.
    StripeActivity stripe = Robolectric.buildActivity(StripeActivity.class, payment).setup().get();
    // The Stripe client is set up asynchronously, and Pay is pressed only once it exists.
    Await.until(() -> stripe.stripe != null);
    CardInputWidget card = stripe.findViewById(ViewIds.cardInputWidget);
    card.numberField.setText(cardNumber);
    // Any future expiry and a three-digit CVC fill the form; only the card number varies between
    // tests.
    card.expiryField.setText("12/34");
    card.cvcField.setText("123");
    stripe.payButton.performClick();
    return stripe;
  }

  /** Stripe's confirmation step answers with status (e.g. "Succeeded"). */
  private static void confirm(StripeActivity stripe, String status) {
    // Pay is expected to start Stripe's confirm-payment step at once; the intent is read without
    // waiting and must carry CONFIRM_PAYMENT_ACTION.
    Intent step = shadowOf(stripe).getNextStartedActivity();
    assertEquals(Stripe.CONFIRM_PAYMENT_ACTION, step.getAction());
    // Feeds that step back as finished with RESULT_OK and the given status, standing in for the
    // result Stripe would deliver to the activity.
    shadowOf(stripe).receiveResult(step, Activity.RESULT_OK, new Intent().putExtra(Stripe.EXTRA_STATUS, status));
  }

  private static String balance(String userId) throws Exception {
    // The balance is returned as the server's string, so callers compare formatted text such as
    // "250.00".
    return api("user.php", "get_user_data", "1", "user_id", userId).getJSONObject("data").getString("balance");
  }

  /**
   * Returns the first EditText found depth first, or null when the tree has none; the wallet
   * dialog's amount field is found this way.
   */
  private static EditText findEditText(View v) {
    if (v instanceof EditText) {
      return (EditText) v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        EditText found = findEditText(((ViewGroup) v).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  // ------------------------------------------------------------------ jobs

  @Test
  public void firstRunShowsTheIntroAndLaterRunsOpenTheMainScreen() {
    SplashActivityShop splash = Robolectric.buildActivity(SplashActivityShop.class).setup().get();
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next(splash)).setup().get();
    // Before every Next tap nothing has been started yet, so only the tap on the last page may
    // leave the intro.
    for (int page = 0; page < welcome.pagerAdapter.getCount(); page++) {
      assertNull(shadowOf(welcome).peekNextStartedActivity());
      welcome.nextButton.performClick(); // Next pages on, and leaves from the last page
    }
    // next(welcome) takes the launch made by the final Next tap.
    MainActivityShop main = Robolectric.buildActivity(MainActivityShop.class, next(welcome)).setup().get();
    assertTrue(main.homeFragment.isAdded());
    // The same test app starts the splash again; the first-run mark saved above now sends it
    // straight to the main screen.
    SplashActivityShop again = Robolectric.buildActivity(SplashActivityShop.class).setup().get();
    assertEquals(MainActivityShop.class.getName(), next(again).getComponent().getClassName());
  }

  @Test
  public void turningTheScreenKeepsOneCopyOfEachTabAndTheTabShown() {
    // An ActivityController is kept here, unlike enterShop's result, because recreate must be
    // called on it.
    ActivityController<MainActivityShop> shop = Robolectric.buildActivity(MainActivityShop.class, enterShop().getIntent()).setup();
    shop.get().bottomNavigationView.setSelectedItemId(ViewIds.navigation_category);
    shadowOf(Looper.getMainLooper()).idle();
    // recreate destroys and rebuilds the activity as on rotation, restoring fragments from saved
    // state.
    shop.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    List<String> tabs = new ArrayList<>();
    for (Fragment tab : shop.get().getSupportFragmentManager().getFragments()) {
      tabs.add(tab.getClass().getSimpleName() + (tab.isHidden() ? " hidden" : ""));
    }
    // Exactly two fragments must remain, home hidden and categories shown; a tab re-added on
    // recreate would appear as an extra entry.
    assertEquals(List.of("HomeSections hidden", "CategoryFragment"), tabs);
  }

  @Test
  public void browsingPujaNeedsReachesAProductsDetails() {
    MainActivityShop main = enterShop();
    // Category 3, sub-category 0 is Puja Needs, then Incense.
    ProductListFragment list = productList(main, 3, 0); // Puja Needs, Incense
    List<String> shown = texts(list.recyclerView);
    assertTrue(shown.toString(), shown.contains("Sandalwood Agarbatti") && shown.contains("Dhoop Cones"));
    tapRow(list.recyclerView, 0);
    ProductDetailFragment detail = top(main, ProductDetailFragment.class);
    Await.until(() -> detail.product != null);
    assertEquals("Sandalwood Agarbatti", detail.nameText.getText().toString());
    // A background and a clickable root keep taps on the detail screen from reaching the product
    // list under it.
    assertNotNull(detail.getView().getBackground()); // covers the list below and takes its taps
    assertTrue(detail.getView().isClickable());

    detail.getView().findViewById(ViewIds.tvMore).performClick(); // its similar products, over the list
    shadowOf(Looper.getMainLooper()).idle();
    ProductListFragment similar = top(main, ProductListFragment.class);
    Await.until(() -> similar.recyclerView.getAdapter() != null);
    // the list below still pages and refreshes its own rows
    assertSame(list.recyclerView.getAdapter(), list.adapter);
  }

  @Test
  public void homeShowsBannersAndSectionsAndABannerOpensItsCategory() {
    MainActivityShop main = enterShop();
    HomeSections home = top(main, HomeSections.class);
    // The banner adapter and all three section views arrive from the server, so both are waited
    // for.
    Await.until(() -> home.pager.getAdapter() != null && home.sectionLayout.getChildCount() == 3);
    assertEquals(2, home.pager.getAdapter().getCount());
    layout(main.getWindow().getDecorView(), 8000);
    List<String> shown = texts(home.sectionLayout);
    assertTrue(shown.toString(), shown.containsAll(List.of("Deals of the day", "For the puja room", "Daily essentials")));
    // 70 with 18% tax is 70 × 1.18 = 82.6, shown with the rupee sign in the same format as the
    // product lists.
    assertTrue(shown.toString(), shown.contains("\u20b982.6")); // Sandalwood Agarbatti, 70 + 18% tax, as in the lists
    // The first pager child is the first banner; clicking it opens that banner's category screen.
    home.pager.getChildAt(0).performClick(); // the Puja Needs banner
    SubCategoryFragment category = top(main, SubCategoryFragment.class);
    Await.until(() -> category.subCategoryList.getAdapter() != null);
    layout(main.getWindow().getDecorView(), 8000);
    assertTrue(texts(category.subCategoryList).containsAll(List.of("Incense", "Lamps & Oil")));
  }

  @Test
  public void aSectionsWholeListPricesEachProductWithItsOwnTax() {
    MainActivityShop main = enterShop();
    HomeSections home = top(main, HomeSections.class);
    Await.until(() -> home.sectionLayout.getChildCount() == 3);
    // tvMore inside the first section opens that section's full product list.
    home.sectionLayout.getChildAt(0).findViewById(ViewIds.tvMore).performClick(); // Deals of the day
    SubCategoryFragment deals = top(main, SubCategoryFragment.class);
    // Apples (0% tax) is bound before the taxed products; its size spinner prices it once laid out
    ProductAdapter2.ProductViewHolder apples = (ProductAdapter2.ProductViewHolder) row(deals.productList, 0);
    assertEquals("Apples", apples.productName.getText().toString());
    shadowOf(Looper.getMainLooper()).idle();
    String price = apples.price.getText().toString();
    // endsWith allows text before the amount; Apples carries 0% tax, so its price must come out as
    // 150.0 and not be priced with another product's rate.
    assertTrue(price, price.endsWith("\u20b9150.0"));
  }

  @Test
  public void refreshingACategoryReloadsItsProducts() throws Exception {
    MainActivityShop main = enterShop();
    main.bottomNavigationView.setSelectedItemId(ViewIds.navigation_category);
    shadowOf(Looper.getMainLooper()).idle();
    tapRow(top(main, CategoryFragment.class).recyclerView, 3); // Puja Needs
    SubCategoryFragment category = top(main, SubCategoryFragment.class);
    // Waits for the first product row before counting the products.
    row(category.productList, 0);
    int count = category.productList.getAdapter().getItemCount();
    // SwipeRefreshLayout keeps its listener in a private field, so reflection reaches it to call
    // onRefresh as a pull gesture would.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(category.swipeRefresh)).onRefresh(); // pull to refresh
    // The reload must end with the same number of products as before, so rows are replaced and not
    // appended.
    Await.until(() -> category.productList.getAdapter().getItemCount() == count);
  }

  @Test
  public void guestCartKeepsTheItemAndContinueAsksToSignIn() {
    MainActivityShop main = enterShop();
    ProductListFragment list = productList(main, 3, 0);
    row(list.recyclerView, 0).itemView.findViewById(ViewIds.btnaddqty).performClick();
    // A guest's add is counted at once from local state, with no server call, so no wait is
    // needed.
    assertEquals(1, AppConstants.CART_COUNT);
    openCart(main);
    CartFragment cart = top(main, CartFragment.class);
    Await.until(() -> cart.recyclerView.getAdapter() != null);
    layout(cart.getView().getRootView(), 8000);
    assertTrue(texts(cart.recyclerView).toString(), texts(cart.recyclerView).contains("Sandalwood Agarbatti"));
    cart.getView().findViewById(ViewIds.tvConfirmOrder).performClick();
    // A guest who presses Continue is sent to the login screen while the cart stays local.
    assertEquals(LoginActivityShop.class.getName(), next(main).getComponent().getClassName());
  }

  @Test
  public void guestCartTotalCountsEachRowOnceAndLosesADeletedRow() {
    MainActivityShop main = enterShop();
    ProductListFragment list = productList(main, 3, 0); // Sandalwood Agarbatti at 70, Dhoop Cones at 45
    RecyclerView.ViewHolder agarbatti = row(list.recyclerView, 0);
    agarbatti.itemView.findViewById(ViewIds.btnaddqty).performClick();
    agarbatti.itemView.findViewById(ViewIds.btnaddqty).performClick();
    row(list.recyclerView, 1).itemView.findViewById(ViewIds.btnaddqty).performClick();
    openCart(main);
    CartFragment cart = top(main, CartFragment.class);
    Await.until(() -> cart.recyclerView.getAdapter() != null);
    layout(cart.getView().getRootView(), 8000);
    // The guest total here is 2 × 70 + 45 = 185, prices without tax.
    assertEquals(185, AppConstants.TOTAL_PRICE, 0.001);
    // Rebinding all rows must not add their prices to the total a second time.
    cart.recyclerView.getAdapter().notifyDataSetChanged(); // the rows are bound again, as after scrolling back
    layout(cart.getView().getRootView(), 8000);
    assertEquals(185, AppConstants.TOTAL_PRICE, 0.001);

    // Row order in the cart is not fixed, so the first two rows are searched for Sandalwood
    // Agarbatti by name.
    for (int i = 0; i < 2; i++) {
      CartAdapter2.CartItemViewHolder item = (CartAdapter2.CartItemViewHolder) row(cart.recyclerView, i);
      if (item.nameText.getText().toString().equals("Sandalwood Agarbatti")) {
        item.deleteButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        break;
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    // With the two Sandalwood Agarbatti removed, only Dhoop Cones at 45 is left in the total.
    assertEquals(45, AppConstants.TOTAL_PRICE, 0.001);
  }

  @Test
  public void signInRefusesEmptyFieldsAndAWrongPasswordThenSignsIn() {
    MainActivityShop main = enterShop();
    main.profileLayout.performClick();
    LoginActivityShop login = Robolectric.buildActivity(LoginActivityShop.class, next(main)).setup().get();
    View button = login.findViewById(ViewIds.btnlogin);
    // With both fields empty, the mobile field is checked first and gets the error.
    button.performClick();
    assertNotNull(login.loginMobile.getError());
    login.loginMobile.setText("9999900000");
    button.performClick();
    assertNotNull(login.loginPassword.getError());
    login.loginPassword.setText("wrong-password");
    button.performClick();
    // The wrong password reaches the server, and its message comes back as a toast.
    Await.until(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
    // A refused sign-in keeps the login screen open and leaves no session.
    assertFalse(login.isFinishing());
    assertFalse(new Session(login).isUserLoggedIn());

    // This mobile and password belong to a demo account already on the server.
    login.loginPassword.setText("shop1234");
    button.performClick();
    assertEquals(MainActivityShop.class.getName(), next(login).getComponent().getClassName());
    Session session = new Session(login);
    assertTrue(session.isUserLoggedIn());
    assertEquals("Demo Customer", session.getData(AppConstants.NAME));
  }

  @Test
  public void registeringCreatesTheAccountAndSignsIn() throws Exception {
    MainActivityShop main = enterShop();
    main.profileLayout.performClick();
    LoginActivityShop login = Robolectric.buildActivity(LoginActivityShop.class, next(main)).setup().get();
    // Sign-up swaps the login form for the registration form on the same activity.
    login.findViewById(ViewIds.tvSignUp).performClick();
    assertEquals(View.VISIBLE, login.signUpLayout.getVisibility());
    // Same pattern as newAccount but starting with 6, giving a ten-digit number that is registered
    // here through the form.
    String mobile = "6" + (100000000 + new Random().nextInt(899999999));
    login.nameEdit.setText("New Buyer");
    login.emailEdit.setText(mobile + "@example.com");
    login.mobileEdit.setText(mobile);
    login.passwordEdit.setText("pass-" + mobile);
    login.confirmEdit.setText("something else");
    login.findViewById(ViewIds.btnsubmit).performClick();
    // Mismatched passwords are refused on the device with an error on the confirm field.
    assertNotNull(login.confirmEdit.getError()); // the two passwords differ
    login.confirmEdit.setText("pass-" + mobile);
    login.findViewById(ViewIds.btnsubmit).performClick();
    assertEquals(MainActivityShop.class.getName(), next(login).getComponent().getClassName());
    assertEquals("New Buyer", new Session(login).getData(AppConstants.NAME));
    // Logging in through the API with the new credentials proves the account exists on the server,
    // not only in the local session.
    assertFalse(api("user.php", "login", "1", "mobile", mobile, "password", "pass-" + mobile).getBoolean("error"));
  }

  @Test
  public void signingInMovesTheGuestCartAndFavouritesToTheAccount() throws Exception {
    String[] account = newAccount(false);
    MainActivityShop main = enterShop();
    ProductListFragment list = productList(main, 3, 0); // Sandalwood Agarbatti, Dhoop Cones
    RecyclerView.ViewHolder agarbatti = row(list.recyclerView, 0);
    agarbatti.itemView.findViewById(ViewIds.btnaddqty).performClick();
    agarbatti.itemView.findViewById(ViewIds.btnaddqty).performClick();
    // The heart on the second row, Dhoop Cones, is a guest favourite kept locally until sign-in.
    row(list.recyclerView, 1).itemView.findViewById(ViewIds.imgFav).performClick();

    signIn(main, account[1], account[2]);
    Await.until(() -> {
      try {
        JSONObject cart = api("cart.php", "get_user_cart", "1", "user_id", account[0]);
        JSONObject favourites = api("favorites.php", "get_favorites", "1", "user_id", account[0]);
        // The server cart must hold one row with qty 2, both taps merged, and favourites must hold
        // Dhoop Cones; error false means the list is not empty.
        return cart.getInt("total") == 1 && cart.getJSONArray("data").getJSONObject(0).getString("qty").equals("2")
            && !favourites.getBoolean("error")
            && favourites.getJSONArray("data").getJSONObject(0).getString("name").equals("Dhoop Cones");
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    // Once moved to the account, the guest cart kept by CartManager on the device is emptied.
    assertTrue(new CartManager(main).getCartIds().isEmpty());
  }

  @Test
  public void changingThePasswordNeedsTheOldOne() throws Exception {
    String[] account = newAccount(false);
    MainActivityShop main = signIn(enterShop(), account[1], account[2]);
    main.navigationView.getMenu().performIdentifierAction(ViewIds.menu_change_pass, 0);
    Intent change = next(main);
    // The drawer opens the login activity in change-password mode, chosen by this FROM value.
    assertEquals("changepsw", change.getStringExtra(AppConstants.FROM));
    LoginActivityShop screen = Robolectric.buildActivity(LoginActivityShop.class, change).setup().get();
    assertEquals(View.VISIBLE, screen.changePasswordLayout.getVisibility());
    screen.oldPasswordEdit.setText("not-my-password");
    screen.newPasswordEdit.setText("newsecret");
    screen.confirmNewPasswordEdit.setText("newsecret");
    screen.findViewById(ViewIds.btnchangepsw).performClick();
    // The old password is checked by the server and a mismatch leaves the screen open.
    Await.until(() -> "The old password does not match".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(screen.isFinishing());

    screen.oldPasswordEdit.setText(account[2]);
    screen.findViewById(ViewIds.btnchangepsw).performClick();
    // A successful change closes the screen.
    Await.until(screen::isFinishing);
    assertFalse(api("user.php", "login", "1", "mobile", account[1], "password", "newsecret").getBoolean("error"));
    // Afterwards the old password must fail and the new one must work.
    assertTrue(api("user.php", "login", "1", "mobile", account[1], "password", account[2]).getBoolean("error"));
  }

  @Test
  public void cashOnDeliveryOrderIsPlacedWithAPromoCode() throws Exception {
    String[] account = newAccount(true);
    MainActivityShop main = signIn(enterShop(), account[1], account[2]);
    // 3 × 82.6 = 247.8 subtotal.
    CheckoutFragment checkout = checkout(main, account[0], 3); // 247.80
    assertEquals(247.8, checkout.subTotal, 0.001);
    // Like the detail screen, checkout covers the screen under it and takes its taps.
    assertNotNull(checkout.getView().getBackground());
    assertTrue(checkout.getView().isClickable());
    checkout.promoEdit.setText("WELCOME50"); // needs an order of 300
    checkout.getView().findViewById(ViewIds.btnApply).performClick();
    // WELCOME50 has a 300 minimum and 247.8 is below it, so it is refused and no discount is set.
    Await.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Promo code needs an order of at least 300"));
    assertEquals(0, checkout.promoDiscount, 0.001);
    checkout.promoEdit.setText("PUJA10");
    checkout.getView().findViewById(ViewIds.btnApply).performClick();
    Await.until(() -> checkout.promoDiscount > 0);
    // PUJA10 takes 10%: 247.8 × 0.10 = 24.78.
    assertEquals(24.78, checkout.promoDiscount, 0.001);

    // With no payment option chosen, proceeding places a cash-on-delivery order.
    checkout.getView().findViewById(ViewIds.tvProceedOrder).performClick();
    top(main, OrderPlacedFragment.class);
    JSONObject order = lastOrder(account[0]);
    assertEquals("COD", order.getString("payment_method"));
    assertEquals("received", order.getString("active_status"));
    assertEquals("PUJA10", order.getString("promo_code"));
    // The order keeps the quantity of 3 from the cart.
    assertEquals("3", order.getJSONArray("items").getJSONObject(0).getString("quantity"));
    // Placing the order empties the cart count.
    Await.until(() -> AppConstants.CART_COUNT == 0);
    cancel(account[0], order); // gives the stock back for later runs on this server
  }

  @Test
  public void soldOutSizesOfferNoQuantityButtons() {
    MainActivityShop main = enterShop();
    ProductListFragment lamps = productList(main, 3, 1); // Brass Diya, Lamp Oil
    // Row 1 is Lamp Oil, whose only size is sold out.
    View lampOil = row(lamps.recyclerView, 1).itemView;
    assertEquals("Lamp Oil", ((TextView) lampOil.findViewById(ViewIds.productName)).getText().toString());
    assertEquals(View.VISIBLE, lampOil.findViewById(ViewIds.txtstatus).getVisibility());
    // A sold-out size shows its status text and hides the quantity controls.
    assertEquals(View.GONE, lampOil.findViewById(ViewIds.qtyLyt).getVisibility());
    assertEquals(View.VISIBLE, row(lamps.recyclerView, 0).itemView.findViewById(ViewIds.qtyLyt).getVisibility());

    // Two back presses close the product list and the sub-category screen, returning to
    // categories.
    main.onBackPressed();
    main.onBackPressed();
    ProductListFragment vegetables = productList(main, 0, 1); // Tomatoes (1 kg, 500 gm sold out), Spinach
    View tomatoes = row(vegetables.recyclerView, 0).itemView;
    assertEquals(View.VISIBLE, tomatoes.findViewById(ViewIds.qtyLyt).getVisibility());
    ((Spinner) tomatoes.findViewById(ViewIds.spinner)).setSelection(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, tomatoes.findViewById(ViewIds.qtyLyt).getVisibility());
  }

  @Test
  public void cardPaymentConfirmsTheOrder() throws Exception {
    String[] account = newAccount(true);
    MainActivityShop main = signIn(enterShop(), account[1], account[2]);
    CheckoutFragment checkout = checkout(main, account[0], 2);
    checkout.stripeRadio.setChecked(true);
    // With the Stripe option checked, proceeding starts the card screen instead of showing the
    // order as placed.
    checkout.getView().findViewById(ViewIds.tvProceedOrder).performClick();
    Intent payment = next(main);
    assertEquals(StripeActivity.class.getName(), payment.getComponent().getClassName());
    assertEquals(AppConstants.SHOPPING, payment.getStringExtra(AppConstants.FROM));
    // The order is already on the server before payment, waiting for it.
    assertEquals("awaiting_payment", lastOrder(account[0]).getString("active_status"));

    StripeActivity stripe = payByCard(payment, "4242 4242 4242 4242");
    confirm(stripe, "Succeeded");
    Intent back = next(stripe);
    // A successful payment reopens the main screen with payment_success, which then shows the
    // order as placed.
    assertEquals("payment_success", back.getStringExtra(AppConstants.FROM));
    MainActivityShop after = Robolectric.buildActivity(MainActivityShop.class, back).setup().get();
    top(after, OrderPlacedFragment.class);
    JSONObject order = lastOrder(account[0]);
    assertEquals("stripe", order.getString("payment_method"));
    // Confirmed payment moves the order to received with stripe as its method.
    assertEquals("received", order.getString("active_status"));
    cancel(account[0], order);
  }

  @Test
  public void leavingTheCardPaymentCancelsTheOrder() throws Exception {
    String[] account = newAccount(true);
    MainActivityShop main = signIn(enterShop(), account[1], account[2]);
    CheckoutFragment checkout = checkout(main, account[0], 2);
    checkout.stripeRadio.setChecked(true);
    checkout.getView().findViewById(ViewIds.tvProceedOrder).performClick();
    // 4242 4242 4242 4241 fails the card number's check digit, so Pay starts no confirm step.
    StripeActivity stripe = payByCard(next(main), "4242 4242 4242 4241"); // fails the check digit: Pay does nothing
    assertNull(shadowOf(stripe).peekNextStartedActivity());
    // Leaving the card screen asks for confirmation first; accepting it cancels the awaiting order
    // on the server.
    stripe.onBackPressed();
    AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Await.until(stripe::isFinishing);
    assertEquals("cancelled", lastOrder(account[0]).getString("active_status"));
  }

  @Test
  public void ordersTabListsTheOrderAndCancellingRefundsTheCardPaymentToTheWallet() throws Exception {
    String[] account = newAccount(true);
    // a card-paid order, placed as the checkout and card screens do
    JSONObject placed = api("order-process.php", "place_order", "1", "user_id", account[0], "product_variant_id", "18",
        "quantity", "3", "payment_method", "stripe", "address_id", account[3]);
    String orderId = placed.getString("order_id");
    String paid = placed.getString("final_total");
    // Records the card payment and then a successful transaction for the full final total.
    api("stripe-payment.php", "user_id", account[0], "order_id", orderId, "amount", paid);
    api("order-process.php", "add_transaction", "1", "payer_id", account[0], "order_id", orderId, "amount", paid,
        "status", "success");

    MainActivityShop main = signIn(enterShop(), account[1], account[2]);
    main.bottomNavigationView.setSelectedItemId(ViewIds.navigation_track_order);
    TrackOrderFragment tracker = top(main, TrackOrderFragment.class);
    // The order tracker shows six status tabs.
    assertEquals(6, tracker.tabLayout.getTabCount());
    AllOrdersFragment all = top(main, AllOrdersFragment.class);
    OrderAdapter.OrderViewHolder order = (OrderAdapter.OrderViewHolder) row(all.orderRecycler, 0);
    // The order text ends with the id returned by place_order.
    assertTrue(order.orderIdText.getText().toString().endsWith(orderId));
    assertEquals("Received", order.statusText.getText().toString());

    order.cancelButton.performClick();
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The status changes on the same holder once the server accepts the cancel.
    Await.until(() -> "Cancelled".equals(order.statusText.getText().toString()));
    assertEquals(View.GONE, order.cancelButton.getVisibility());
    // A new account starts with an empty wallet, so after the refund the balance equals the amount
    // paid.
    assertEquals(paid, balance(account[0]));
    // The local session copy of the wallet balance is refreshed too.
    Await.until(() -> paid.equals(new Session(main).getData(AppConstants.WALLET_BALANCE)));
  }

  @Test
  public void addressesFromTheDrawerAddANewAddress() throws Exception {
    String[] account = newAccount(false);
    MainActivityShop main = signIn(enterShop(), account[1], account[2]);
    main.navigationView.getMenu().performIdentifierAction(ViewIds.menu_manage_address, 0);
    AddressListFragment list = top(main, AddressListFragment.class);
    // The alert text shows when the account has no addresses yet.
    Await.until(() -> AddressListFragment.alertText.getVisibility() == View.VISIBLE); // none yet
    list.addAddressButton.performClick();
    AddressFragment form = top(main, AddressFragment.class);
    // Cities and areas load from the server; the form is submitted only after both lists are
    // filled.
    Await.until(() -> !form.cities.isEmpty() && !form.areas.isEmpty());
    // The name field is prefilled from the signed-in account.
    assertEquals("Test Buyer", form.nameEdit.getText().toString());
    form.addressEdit.setText("9 Temple Street");
    form.pincodeEdit.setText("221005");
    form.stateEdit.setText("Uttar Pradesh");
    form.countryEdit.setText("India");
    form.getView().findViewById(ViewIds.btnsubmit).performClick();
    // A saved address closes the form, so waiting for it to leave proves the save finished.
    Await.until(() -> !form.isAdded()); // saved, the form closes
    assertEquals("Address added", ShadowToast.getTextOfLatestToast());
    layout(main.getWindow().getDecorView(), 8000);
    assertTrue(String.join("|", texts(AddressListFragment.recyclerView)).contains("9 Temple Street"));
    JSONObject saved = api("user-addresses.php", "get_addresses", "1", "user_id", account[0]).getJSONArray("data").getJSONObject(0);
    // The city is the one selected by default in the form's loaded list, stored on the server by
    // name.
    assertEquals("Varanasi", saved.getString("city_name"));
    assertEquals("9 Temple Street", saved.getString("address"));

    // Adding a second address marked default must take the label off the first.
    list.addAddressButton.performClick(); // a second address, made the default: only it shows "Default"
    AddressFragment second = top(main, AddressFragment.class);
    Await.until(() -> !second.cities.isEmpty() && !second.areas.isEmpty());
    second.addressEdit.setText("12 Ghat Road");
    second.pincodeEdit.setText("221001");
    second.stateEdit.setText("Uttar Pradesh");
    second.countryEdit.setText("India");
    second.defaultCheck.setChecked(true);
    second.getView().findViewById(ViewIds.btnsubmit).performClick();
    Await.until(() -> !second.isAdded());
    // Only the newer default address, in row 1, shows the Default label.
    assertEquals(View.GONE, row(AddressListFragment.recyclerView, 0).itemView.findViewById(ViewIds.tvDefaultAddress).getVisibility());
    assertEquals(View.VISIBLE, row(AddressListFragment.recyclerView, 1).itemView.findViewById(ViewIds.tvDefaultAddress).getVisibility());
  }

  @Test
  public void referAFriendSharesAnInviteToTheShop() throws Exception {
    String[] account = newAccount(false);
    MainActivityShop main = signIn(enterShop(), account[1], account[2]);
    main.navigationView.getMenu().performIdentifierAction(ViewIds.menu_refer, 0);
    top(main, ReferEarnFragment.class).inviteText.performClick();
    // The share goes through a chooser, whose intent wraps the actual share intent in
    // EXTRA_INTENT.
    Intent shared = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
    String text = shared.getStringExtra(Intent.EXTRA_TEXT);
    // The invite text starts with the fixed greeting and the download line; the link after it is
    // not checked.
    assertTrue(text, text.startsWith("Join me and sign up with Shop\nGet it here:\n "));
  }

  @Test
  public void favouritesTabListsTheProductsMarkedWithTheHeart() throws Exception {
    String[] account = newAccount(false);
    MainActivityShop main = signIn(enterShop(), account[1], account[2]);
    ProductListFragment list = productList(main, 3, 0);
    // Row 1 is Dhoop Cones; for a signed-in user the heart is saved on the server.
    row(list.recyclerView, 1).itemView.findViewById(ViewIds.imgFav).performClick(); // Dhoop Cones
    Await.until(() -> {
      try {
        // The favourites endpoint reports error for an empty list, so error false means the heart
        // was saved.
        return !api("favorites.php", "get_favorites", "1", "user_id", account[0]).getBoolean("error");
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    main.onBackPressed();
    main.onBackPressed();
    main.bottomNavigationView.setSelectedItemId(ViewIds.navigation_favorite);
    shadowOf(Looper.getMainLooper()).idle();
    // FavoriteFragment's RecyclerView is a static field and is read from the class.
    RecyclerView.ViewHolder dhoop = row(FavoriteFragment.recyclerView, 0);
    assertEquals(1, FavoriteFragment.recyclerView.getAdapter().getItemCount());
    assertTrue(texts(dhoop.itemView).contains("Dhoop Cones"));

    dhoop.itemView.findViewById(ViewIds.imgFav).performClick(); // the heart again takes it out
    // Tapping the heart in the favourites tab removes the row locally right away.
    assertEquals(0, FavoriteFragment.recyclerView.getAdapter().getItemCount());
    Await.until(() -> {
      try {
        // The server then reports an empty list, with error true.
        return api("favorites.php", "get_favorites", "1", "user_id", account[0]).getBoolean("error");
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
  }

  @Test
  public void walletRechargeByCardCreditsTheWallet() throws Exception {
    String[] account = newAccount(false);
    MainActivityShop main = signIn(enterShop(), account[1], account[2]);
    main.navigationView.getMenu().performIdentifierAction(ViewIds.menu_wallet_history, 0);
    WalletHistoryFragment wallet = top(main, WalletHistoryFragment.class);
    wallet.getView().findViewById(ViewIds.btnRechargeWallet).performClick();
    AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    // The amount field of the dialog has no id to look up, so it is found by searching the
    // dialog's view tree.
    findEditText(ask.getWindow().getDecorView()).setText("250");
    ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Intent payment = next(main);
    // The card screen is opened in wallet mode, which changes what a successful payment does.
    assertEquals(AppConstants.WALLET, payment.getStringExtra(AppConstants.FROM));

    StripeActivity stripe = payByCard(payment, "4242 4242 4242 4242");
    confirm(stripe, "Succeeded");
    // For a wallet recharge the card screen closes itself instead of reopening the main screen.
    Await.until(stripe::isFinishing);
    assertEquals(main.getString(app.R.string.wallet_message), ShadowToast.getTextOfLatestToast());
    // The credit is stored with two decimals, so 250 reads back as "250.00".
    assertEquals("250.00", balance(account[0]));
  }

  @Test
  public void quantityStopsAtTheShopsLimit() {
    MainActivityShop main = enterShop();
    ProductListFragment list = productList(main, 3, 0);
    View row = row(list.recyclerView, 0).itemView;
    // Eleven taps try one past the limit of 10.
    for (int i = 0; i < 11; i++) {
      row.findViewById(ViewIds.btnaddqty).performClick();
    }
    // The tenth tap is the last to count; the eleventh only shows the limit toast.
    assertEquals("10", ((TextView) row.findViewById(ViewIds.txtqty)).getText().toString());
    assertEquals(main.getString(app.R.string.limit_alert), ShadowToast.getTextOfLatestToast());
    row.findViewById(ViewIds.btnminusqty).performClick();
    // As a guest the quantity lives in CartManager, keyed by these product and variant ids, and
    // drops from 10 to 9.
    assertEquals("9", new CartManager(main).getQuantity("16", "11"));
  }

  @Test
  public void aCartBelowTheMinimumOrderCannotGoOn() throws Exception {
    String[] account = newAccount(true);
    MainActivityShop main = signIn(enterShop(), account[1], account[2]);
    ProductListFragment list = productList(main, 3, 0);
    // One item comes to 82.60 with tax, below the 100 minimum order.
    row(list.recyclerView, 0).itemView.findViewById(ViewIds.btnaddqty).performClick(); // 82.60
    Await.until(() -> "1".equals(cartQuantity(account[0])));
    openCart(main);
    CartFragment cart = top(main, CartFragment.class);
    Await.until(() -> cart.recyclerView.getAdapter() != null);
    cart.getView().findViewById(ViewIds.tvConfirmOrder).performClick();
    // Continue is refused with a toast that names the minimum.
    assertEquals("The minimum order is \u20b9100", ShadowToast.getTextOfLatestToast());
    shadowOf(Looper.getMainLooper()).idle();
    // Idling the looper runs any pending transaction, so this checks that no address list was ever
    // added.
    assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof AddressListFragment));
  }

  @Test
  public void ordersTabSendsAGuestToSignIn() {
    MainActivityShop main = enterShop();
    // The orders tab needs an account, so selecting it as a guest opens the login screen.
    main.bottomNavigationView.setSelectedItemId(ViewIds.navigation_track_order);
    Intent login = next(main);
    assertEquals(LoginActivityShop.class.getName(), login.getComponent().getClassName());
    // The FROM value "tracker" tells the login screen which flow started it.
    assertEquals("tracker", login.getStringExtra(AppConstants.FROM));
  }
}
