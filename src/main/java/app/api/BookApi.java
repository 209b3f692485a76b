package app.api;

import android.content.Context;
import android.util.Log;

import code.model.Comment;

import app.net.ApiClient;
import app.net.ApiRequest.ApiCallback;
import app.url.ApiUrls;

import java.util.HashMap;

/**
 * Every method goes through ApiClient.request, so ApiClient.init must have run first or
 * getInstance throws IllegalStateException. request always passes isCacheable as false, so none of
 * these calls fall back to cached JSON when offline.
 */
public class BookApi extends ApiClient {

    /**
     * Gửi thông tin nhận xét của người dùng
     *
     * @param comment
     * @param callback
     */
    public static void postComment(Context context, Comment comment, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", comment.getName());
        params.put("content", comment.getContent());
        // String concatenation turns the id into text, for example 42 becomes "42".
        params.put("chapter_id", comment.getChapterId() + "");
        params.put("book_id", comment.getBookId() + "");
        params.put("date", comment.getDatetime());
        params.put("status", comment.getStatus() + "");

        // Passing true shows the loading indicator, if a LoadingListener is set, until a response
        // or error arrives.
        request(ApiUrls.POST_COMMENT, params, true, callback);
    }

    /**
     * @param context
     * @param action     Action
     * @param bookId     ID truyện
     * @param apiCallback
     *
     */
    public static void sendBookAction(Context context, String action, String bookId, ApiCallback apiCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("book_id", bookId);
        // Passing false means no loading indicator is shown for this request.
        request(ApiUrls.BOOK_ACTION, params, false, apiCallback);
    }

    /**
     * @param context
     * @param bookFilterType Lọc truyện
     * @param currentPage    Trang hiện tại
     * @param callback      Callback
     */
    public static void getBookListByFilter(Context context, int bookFilterType, String currentPage, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The numeric filter is sent as its decimal text, for example 3 becomes "3".
        params.put("filter", bookFilterType + "");
        params.put("page", currentPage);

        request(ApiUrls.BOOK_LIST_FILTER, params, true, callback);
    }

    /**
     * @param context
     * @param bookType               Loại truyện
     * @param bookCategory           Thể loại
     * @param bookFilterKeywords     Từ khóa lọc
     * @param currentPage            Trang hiện tại
     * @param callback              Callback
     */
    public static void searchBooks(Context context, String bookType, String bookCategory, String bookFilterKeywords, String currentPage, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", bookType);
        params.put("category_id", bookCategory);
        params.put("keyword", bookFilterKeywords);
        params.put("page", currentPage);

        request(ApiUrls.SEARCH_BOOKS, params, true, callback);
    }

    /**
     * API tìm kiếm sách được gợi ý
     *
     * @param context
     * @param callback
     */
    public static void getRecommendations(Context context, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();

        // Sends the request with no parameters.
        request(ApiUrls.RECOMMENDATIONS, params, true, callback);
    }

    /**
     * API tìm kiếm trong một quyển sách
     *
     * @param context
     * @param object
     * @param search_term
     * @param bookId
     * @param currentPage
     * @param callback
     */
    public static void searchInBook(Context context, String object, String search_term, String bookId, String currentPage, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", object);
        params.put("keyword", search_term);
        params.put("book_id", bookId);
        params.put("page", currentPage);
        request(ApiUrls.SEARCH_IN_BOOK, params, true, callback);

    }

    /**
     * @param context
     * @param chapterId  ID chương
     * @param currentPage Trang hiện tại
     * @param callback   Callback
     */
    public static void getChapterByChapterId(Context context, String chapterId, String currentPage, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chapter_id", chapterId);
        params.put("page", currentPage);
        request(ApiUrls.CHAPTER_BY_ID, params, true, callback);
        Log.e("eee", "getChapterByChapterId  :   " + ApiUrls.CHAPTER_BY_ID + "?chapter_id=" + chapterId + "&page=" + currentPage);
    }

    /**
     * Phương thức dùng để lấy danh sách chương của truyện dựa vào chapter_id
     * @param context
     * @param chapterId  ID chương
     * @param currentPage Trang hiện tại
     * @param callback   Callback
     */
    public static void getChapterList(Context context, String chapterId, String currentPage, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chapter_id", chapterId);
        params.put("page", currentPage);
        request(ApiUrls.CHAPTER_LIST, params, true, callback);
    }

    /**
     * Đăng ký Id gửi qua API dùng bên google cloud messaging
     *
     * @param pushRegistrationId ID
     * @param callback          Callback
     */
    public static void registerPushId(String pushRegistrationId, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gcm_id", pushRegistrationId);
        // "type" is always sent as "0" here.
        params.put("type", "0");

        // Sent without a loading indicator, unlike most calls in this class.
        request(ApiUrls.REGISTER_PUSH, params, false, callback);
    }

    /**
     * @param context
     * @param callback   Callback
     */
    public static void getBanners(Context context, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // Sends the request with no parameters.
        request(ApiUrls.BANNERS, params, true, callback);
    }

    /**
     * @param context
     * @param name
     * @param email
     * @param subject
     * @param message Tin nhắn phản hồi
     * @param callback
     */
    public static void sendFeedback(Context context, String name, String email, String subject, String message, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("subject", subject);
        params.put("content", message);
        request(ApiUrls.FEEDBACK, params, true, callback);
    }

    /**
     * @param context
     * @param currentPage Trang hiện tại
     * @param callback   Callback
     */
    public static void getHotBooks(Context context, String currentPage, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", currentPage);
        request(ApiUrls.HOT_BOOKS, params, true, callback);
    }
}
