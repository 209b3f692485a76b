package com.ads.control;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseUser;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The app's user (the Parse _User class), shared by the hub, chat, social and survey. Each value
 * has one column; the several names that callers use for one value read and write that column.
 */
@ParseClassName("_User")
public class UsersSocialModel extends ParseUser {
    public static final String COL_FULLNAME = "fullname";
    public static final String COL_FULLNAME_LOWERCASE = "fnLowercase";
    public static final String COL_AVATAR = "avatar";
    public static final String COL_BIO = "bio";
    public static final String COL_WEBSITE = "website";
    public static final String COL_ACTIVE = "active";
    public static final String COL_ENTRIES = "entries";
    public static final String COL_BANNED = "banned";
    public static final String COL_BLOCKED_USERS = "blockedUsers";
    public static final String COL_VIP_LIFETIME = "vipLifetime";
    public static final String COL_VIP_MONTHLY = "vipMonthly";
    public static final String COL_VIP_MONTHLY_UNTIL = "vipMonthlyUntil";

    public String getFullName() {
        String name = getString(COL_FULLNAME);
        return name == null ? "" : name;
    }

    public void setFullName(String fullName) {
        put(COL_FULLNAME, fullName);
    }

    public void setFullNameLowercase(String fullNameLowercase) {
        put(COL_FULLNAME_LOWERCASE, fullNameLowercase);
    }

    public void setBio(String bio) {
        put(COL_BIO, bio);
    }

    public void setWebsite(String website) {
        put(COL_WEBSITE, website);
    }

    public void setActive(boolean active) {
        put(COL_ACTIVE, active);
    }

    public void setEntries(JSONArray entries) {
        put(COL_ENTRIES, entries);
    }

    public void setPhoto(ParseFile photo) {
        put(COL_AVATAR, photo);
    }

    /**
     * The avatar's URL, or "" when the user has none.
     */
    public String getPhotoUrl() {
        ParseFile photo = getParseFile(COL_AVATAR);
        return photo == null || photo.getUrl() == null ? "" : photo.getUrl();
    }

    public boolean isBanned() {
        return getBoolean(COL_BANNED);
    }

    public List<String> getBlockedUsers() {
        List<String> blocked = getList(COL_BLOCKED_USERS);
        return blocked == null ? new ArrayList<>() : blocked;
    }

    public void addBlockedUsers(List<String> userIds) {
        addAllUnique(COL_BLOCKED_USERS, userIds);
    }

    public void removeBlockedUsers(List<String> userIds) {
        removeAll(COL_BLOCKED_USERS, userIds);
    }

    public void setVipLifetime(boolean vipLifetime) {
        put(COL_VIP_LIFETIME, vipLifetime);
    }

    /**
     * A monthly subscription holds for the given number of days from now.
     */
    public void setVipMonthly(boolean vipMonthly, int remainingDays) {
        put(COL_VIP_MONTHLY, vipMonthly);
        Calendar until = Calendar.getInstance();
        until.add(Calendar.DAY_OF_YEAR, remainingDays);
        put(COL_VIP_MONTHLY_UNTIL, until.getTime());
    }

    /**
     * VIP with a lifetime purchase, or with a monthly one that has not run out.
     */
    public boolean isVip() {
        if (getBoolean(COL_VIP_LIFETIME)) {
            return true;
        }
        Date until = getDate(COL_VIP_MONTHLY_UNTIL);
        return getBoolean(COL_VIP_MONTHLY) && until != null && until.after(new Date());
    }
}
