/*
 * Passes the result of a Parse find call back to the ChatListFragment it was built with: done
 * forwards the list and the error unchanged through deliverResults to onMessagesFound.
 */
package app.chat.fragment;

import code.chat.Models.MessagerListClass;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public final class QueryResultCallback implements FindCallback<MessagerListClass> {

    public final ChatListFragment fragment;

    public QueryResultCallback(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(List<MessagerListClass> results, ParseException e) {
        deliverResults(results, e);
    }

    public final void deliverResults(final List<MessagerListClass> results, final ParseException e) {
        fragment.onMessagesFound(results, e);
    }
}
