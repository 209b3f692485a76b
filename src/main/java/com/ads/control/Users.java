package com.ads.control;

import com.parse.ParseQuery;
import com.parse.ParseUser;

/**
 * The logged-in user and the query over all users, as the app's user model.
 */
public final class Users {

    private Users() {
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public static UsersSocialModel getCurrent() {
        return (UsersSocialModel) ParseUser.getCurrentUser();
    }

    public static ParseQuery<UsersSocialModel> getUsersQuery() {
        return ParseQuery.getQuery(UsersSocialModel.class);
    }
}
