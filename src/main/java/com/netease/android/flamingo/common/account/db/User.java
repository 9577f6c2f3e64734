/*
 * Holds one account's identity, session data and profile, and is read and written whole by
 * UserStore as one entry of its JSON list. The account name and email are fixed when the User is
 * built, while most other fields have a getter and a setter. getCookies parses the cookie JSON
 * afresh on each call, getPublicUserList makes its list on first use, and getName picks the name
 * shown from nickname and email.
 */
package com.netease.android.flamingo.common.account.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.netease.android.core.util.EasyJson;
import com.netease.android.flamingo.common.account.model.data.SecCertInfo;
import com.netease.android.flamingo.common.commweb.data.MobileBindInfo;
import com.netease.android.flamingo.common.commweb.data.MobileRelationAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Cookie;

/**
 * A logged-in account as the account store keeps it (as JSON). Written in Java because Kotlin
 * reads {@code isPublic} and {@code aliasEmailList} both as properties and as calls. {@code token}
 * holds the password encrypted by KeyStoreHelper; {@code cookie} holds the session cookies as JSON.
 * Two users are equal when their account name and parent account are.
 */
public class User {
    /**
     * accountName and email are set only in the constructor and have no setters, so a User keeps
     * the same name and address for its whole life.
     */
    @NonNull
    private String accountName;
    /**
     * Null for an account with no parent. Because equals and hashCode use it, changing it while
     * the User is a HashMap key or in a HashSet changes its hash, and the collection can no longer
     * find it.
     */
    @Nullable
    private String parentAccount;
    @NonNull
    private String email;
    private String nickname;
    private String senderName;
    private String orgName;
    private String orgId;
    private String qiyeAccountId;
    private String token;
    private String refreshToken;
    private String sessionId;
    private String qiyeToken;
    private String cookie;
    private String serverUrl;
    private String avatarUrl;
    private String decorateUrl;
    private String node;
    private boolean active;
    private boolean invalid;
    /**
     * A User made by the constructor starts enabled, while active, invalid, isPublic and
     * isCoreMail start false.
     */
    private boolean enable = true;
    private boolean isPublic;
    private boolean isCoreMail;
    private SecCertInfo secCertInfo;
    private RelatedAccount defaultSender;
    private List<RelatedAccount> aliasEmailList;
    private List<User> publicUserList;
    private MobileBindInfo mobileBindInfo;
    private List<MobileRelationAccount> mobileRelationAccountList;

    public User(@NonNull String accountName, @NonNull String email) {
        this.accountName = accountName;
        this.email = email;
    }

    @NonNull
    public String getAccountName() {
        return accountName;
    }

    @Nullable
    public String getParentAccount() {
        return parentAccount;
    }

    public void setParentAccount(@Nullable String parentAccount) {
        this.parentAccount = parentAccount;
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getNickname() {
        return nickname;
    }

    public void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    @Nullable
    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(@Nullable String senderName) {
        this.senderName = senderName;
    }

    @Nullable
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(@Nullable String orgName) {
        this.orgName = orgName;
    }

    @Nullable
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(@Nullable String orgId) {
        this.orgId = orgId;
    }

    @Nullable
    public String getQiyeAccountId() {
        return qiyeAccountId;
    }

    public void setQiyeAccountId(@Nullable String qiyeAccountId) {
        this.qiyeAccountId = qiyeAccountId;
    }

    @Nullable
    public String getToken() {
        return token;
    }

    public void setToken(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(@Nullable String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Nullable
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
    }

    @Nullable
    public String getQiyeToken() {
        return qiyeToken;
    }

    public void setQiyeToken(@Nullable String qiyeToken) {
        this.qiyeToken = qiyeToken;
    }

    @Nullable
    public String getCookie() {
        return cookie;
    }

    public void setCookie(@Nullable String cookie) {
        this.cookie = cookie;
    }

    /** The session cookies read from the stored JSON. */
    @Nullable
    public List<Cookie> getCookies() {
        // A null cookie and an empty cookie both give null rather than an empty list, so callers
        // must check for null. Each call builds a new list from the JSON, so changes to that list
        // never reach the cookie field.
        if (cookie == null || cookie.isEmpty()) return null;
        return EasyJson.INSTANCE.gson(null).fromJson(cookie, new TypeToken<List<Cookie>>() {}.getType());
    }

    @Nullable
    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(@Nullable String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Nullable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * This class has no setter for it, so a User read back from the store gets the value from its
     * JSON.
     */
    @Nullable
    public String getDecorateUrl() {
        return decorateUrl;
    }

    @Nullable
    public String getNode() {
        return node;
    }

    public void setNode(@Nullable String node) {
        this.node = node;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean getInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public boolean isCoreMail() {
        return isCoreMail;
    }

    @Nullable
    public SecCertInfo getSecCertInfo() {
        return secCertInfo;
    }

    public void setSecCertInfo(@Nullable SecCertInfo secCertInfo) {
        this.secCertInfo = secCertInfo;
    }

    @Nullable
    public RelatedAccount getDefaultSender() {
        return defaultSender;
    }

    @Nullable
    public List<RelatedAccount> getAliasEmailList() {
        return aliasEmailList;
    }

    @NonNull
    public List<User> getPublicUserList() {
        // The list is made on the first call whenever the field is null, including when the stored
        // JSON had no such list. The caller gets the User's own list, so adding to it changes this
        // User.
        if (publicUserList == null) publicUserList = new ArrayList<>();
        return publicUserList;
    }

    @Nullable
    public MobileBindInfo getMobileBindInfo() {
        return mobileBindInfo;
    }

    public void setMobileBindInfo(@Nullable MobileBindInfo mobileBindInfo) {
        this.mobileBindInfo = mobileBindInfo;
    }

    @Nullable
    public List<MobileRelationAccount> getMobileRelationAccountList() {
        return mobileRelationAccountList;
    }

    public void setMobileRelationAccountList(@Nullable List<MobileRelationAccount> list) {
        this.mobileRelationAccountList = list;
    }

    /** The nickname, or the email when there is none. */
    @NonNull
    public CharSequence getName() {
        return nickname == null || nickname.isEmpty() ? email : nickname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User user = (User) o;
        // UserStore matches stored users by accountName alone. Two Users that differ only in
        // parentAccount are unequal here, yet save replaces one with the other there.
        return accountName.equals(user.accountName) && Objects.equals(parentAccount, user.parentAccount);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal Users give equal hashes.
        // Objects.hash accepts a null parentAccount.
        return Objects.hash(accountName, parentAccount);
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the identity and state flags, leaving out email, tokens, session id and
        // cookie.
        return "User{accountName=" + accountName + ", parentAccount=" + parentAccount + ", active=" + active
                + ", invalid=" + invalid + ", public=" + isPublic + "}";
    }
}
