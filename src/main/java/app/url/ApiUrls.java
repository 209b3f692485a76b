/*
 * Holds the books API endpoint names as string constants; each value is a relative path that
 * callers append to the base address, and equals its constant's name in lower case.
 */
package app.url;

/**
 * The paths of the books API, under its base address (the books_api_url setting).
 */
public final class ApiUrls {
    public static final String HOT_BOOKS = "hot_books";
    public static final String BOOK_LIST_FILTER = "book_list_filter";
    public static final String SEARCH_BOOKS = "search_books";
    public static final String RECOMMENDATIONS = "recommendations";
    public static final String SEARCH_IN_BOOK = "search_in_book";
    public static final String CHAPTER_BY_ID = "chapter_by_id";
    public static final String CHAPTER_LIST = "chapter_list";
    public static final String POST_COMMENT = "post_comment";
    public static final String BANNERS = "banners";
    public static final String FEEDBACK = "feedback";
    public static final String REGISTER_PUSH = "register_push";
    public static final String BOOK_ACTION = "book_action";

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private ApiUrls() {
    }
}
