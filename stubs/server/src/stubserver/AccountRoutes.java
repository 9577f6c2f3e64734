/*
 * Checks sign-ins and account requests against the accounts read once from accounts.json. Every
 * session, token, captcha, SMS code, failure count and changed account field lives only in these
 * maps and JSON objects, and nothing here writes them back, so a restart loses them and reloads
 * the file as it was. A password sign-in runs preLogin, then captcha once failures reach
 * captchaAfterFailures, then login under the same tempSid. An account with secondCheck must then
 * send and verify an SMS code under that tempSid before loginAnswer sets the QIYE_SESS cookie.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the sign-in service and the account host (the app's AccountApi, UserApi,
 * EncryptedPlatformApi, CertService and the authority, menu and disk-privilege lists). It checks
 * accounts and passwords from data/accounts.json and keeps sessions, pre-login sessions, captchas,
 * SMS codes and mobile bindings in memory. An SMS code is the phone's entry in "smsCodes", else one
 * made at random and printed, as a gateway would send it. A session is the cookie QIYE_SESS.
 * Error codes: 1001 wrong account or password, 1002 captcha needed or wrong, 1003 SMS second
 * sign-in needed, 1004 account disabled, 1005 session expired, 1010 wrong SMS code, 1011 no mobile,
 * 1012 bound to another mobile, 1013 not allowed.
 */
public final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A pre-login session: its account, its captcha and whether the password was right. */
    private static final class Attempt {
        final String account;
        String captcha;
        boolean passwordOk;

        Attempt(String account) {
            this.account = account;
        }
    }

    private final JsonObject data = StubServer.load("accounts.json").getAsJsonObject();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, Attempt> attempts = new ConcurrentHashMap<>();
    private static final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> mobileTokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Set<String> verifiedPhones = ConcurrentHashMap.newKeySet();
    private final Set<String> welcomeMailsSent = ConcurrentHashMap.newKeySet();

    private AccountRoutes() {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            accounts.put(e.getAsJsonObject().get("email").getAsString(), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("smsCodes").entrySet()) {
            smsCodes.put(e.getKey(), e.getValue().getAsString());
        }
    }

    public static void register(StubServer server) {
        AccountRoutes r = new AccountRoutes();
        server.on("POST /account/preLogin", r::preLogin);
        server.on("GET /account/captcha", r::captcha);
        server.on("POST /account/login", r::login);
        server.on("GET /account/bindInfo", r::bindInfo);
        server.on("POST /account/secondCheck/sendCode", r::sendSecondCheckCode);
        server.on("POST /account/secondCheck/verify", r::verifySecondCheckCode);
        server.on("POST /account/mobile/sendCode", r::sendMobileCode);
        server.on("POST /account/mobile/verify", r::verifyMobileCode);
        server.on("POST /account/mobile/activeLogin", r::activeLogin);
        server.on("POST /account/mobile/tokenLogin", r::tokenLogin);
        server.on("POST /account/mobile/relativeLogin", r::relativeLogin);
        server.on("GET /account/mobile/bindInfo", r::mobileBindInfo);
        server.on("GET /account/mobile/bindList", r::mobileBindList);
        server.on("POST /account/public/login", r::publicLogin);
        server.on("GET /account/public/list", r::publicList);
        server.on("POST /account/refreshToken", r::refreshToken);
        server.on("POST /account/logout", r::logout);
        server.on("POST /account/welcomeMail", req -> {
            r.welcomeMailsSent.add(req.param("email"));
            return StubServer.ok(null);
        });
        server.on("GET /account/areaCodes", req -> StubServer.ok(r.data.get("areaCodes")));
        server.on("GET /api/biz/enter/accountInfo", r::accountInfo);
        server.on("GET /api/biz/authority/list", req -> r.accountList(req, "authorities"));
        server.on("GET /api/biz/menu/list", req -> r.accountList(req, "menus"));
        server.on("GET /api/biz/disk/privilege/all", req -> r.accountList(req, "diskPrivileges"));
        server.on("POST /pwdRule", req -> secondSignIn(200, r.data.get("pwdRule"), null));
        server.on("POST /changePwd", r::changePassword);
        server.on("GET /checkSecDeviceInfo", r::checkCert);
        server.on("GET /customization/renewCertificate", r::renewCert);
    }

    private StubServer.Response preLogin(StubServer.Request req) {
        String account = req.param("account_name");
        String tempSid = UUID.randomUUID().toString();
        attempts.put(tempSid, new Attempt(account));
        JsonObject model = new JsonObject();
        model.addProperty("tempSid", tempSid);
        model.addProperty("verifyCode", needsCaptcha(account));
        return StubServer.ok(model);
    }

    /** A new four-digit captcha for the pre-login session, drawn as seven-segment digits. */
    private StubServer.Response captcha(StubServer.Request req) throws Exception {
        Attempt attempt = attempts.get(String.valueOf(req.param("tempSid")));
        if (attempt == null) return StubServer.status(404);
        attempt.captcha = String.format("%04d", RANDOM.nextInt(10000));
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x1E, 0x3A, 0x8A));
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        for (int i = 0; i < 4; i++) {
            int s = segments[attempt.captcha.charAt(i) - '0'];
            int x = 10 + i * 27;
            int[][] rects = {{x, 6, 16, 3}, {x + 14, 6, 3, 16}, {x + 14, 21, 3, 16}, {x, 35, 16, 3},
                    {x, 21, 3, 16}, {x, 6, 3, 16}, {x, 20, 16, 3}};
            for (int k = 0; k < 7; k++) {
                if ((s & (1 << k)) != 0) g.fillRect(rects[k][0], rects[k][1], rects[k][2], rects[k][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return StubServer.bytes("image/png", out.toByteArray());
    }

    private StubServer.Response login(StubServer.Request req) {
        String account = req.param("account_name");
        Attempt attempt = attempts.get(String.valueOf(req.param("tempSid")));
        JsonObject acc = accounts.get(account);
        if (attempt == null || !attempt.account.equals(account) || acc == null || !acc.has("password")) {
            return StubServer.envelope(1001, "Wrong account or password", null);
        }
        if (needsCaptcha(account)) {
            String expected = attempt.captcha;
            attempt.captcha = null;
            if (expected == null || !expected.equals(req.param("verifyCode"))) {
                return StubServer.envelope(1002, "Please enter the verification code", null);
            }
        }
        if (int0(acc, "status") != 0) return StubServer.envelope(1004, "The account is disabled", null);
        String refresh = req.param("refresh_token");
        boolean byRefreshToken = refresh != null && account.equals(refreshTokens.get(refresh));
        if (!byRefreshToken && !str(acc, "password").equals(req.param("password"))) {
            failures.merge(account, 1, Integer::sum);
            return StubServer.envelope(1001, "Wrong account or password", null);
        }
        failures.remove(account);
        if (!byRefreshToken && bool(acc, "secondCheck")) {
            attempt.passwordOk = true;
            return StubServer.envelope(1003, "Please verify with the code sent to your mobile", userInfo(acc, null, null));
        }
        return loginAnswer(acc);
    }

    private StubServer.Response bindInfo(StubServer.Request req) {
        JsonObject acc = verifiedAttempt(req);
        if (acc == null) return StubServer.envelope(1001, "Please log in again", null);
        JsonObject info = new JsonObject();
        info.addProperty("mobile", mask(str(acc, "mobile")));
        info.addProperty("mobileAuthStatus", acc.has("mobile"));
        return StubServer.ok(info);
    }

    private StubServer.Response sendSecondCheckCode(StubServer.Request req) {
        JsonObject acc = verifiedAttempt(req);
        if (acc == null) return StubServer.envelope(1001, "Please log in again", null);
        return sendCode(digits(str(acc, "mobile")));
    }

    private StubServer.Response verifySecondCheckCode(StubServer.Request req) {
        JsonObject acc = verifiedAttempt(req);
        if (acc == null) return StubServer.envelope(1001, "Please log in again", null);
        if (!codeMatches(digits(str(acc, "mobile")), req.param("code"))) {
            return StubServer.envelope(1010, "Wrong verification code", null);
        }
        attempts.remove(req.param("tempSid"));
        return loginAnswer(acc);
    }

    private StubServer.Response sendMobileCode(StubServer.Request req) {
        return sendCode(digits(req.param("mobile")));
    }

    /** The accounts bound to the verified number; those that logged in by mobile before get a login token. */
    private StubServer.Response verifyMobileCode(StubServer.Request req) {
        String phone = digits(req.param("mobile"));
        if (!codeMatches(phone, req.param("code"))) return StubServer.envelope(1010, "Wrong verification code", null);
        verifiedPhones.add(phone);
        JsonArray list = new JsonArray();
        for (JsonObject acc : accounts.values()) {
            if (!phone.isEmpty() && phone.equals(digits(str(acc, "mobile")))) list.add(mobileAccount(acc, true));
        }
        JsonObject answer = new JsonObject();
        answer.add("accounts", list);
        return StubServer.ok(answer);
    }

    /** Checks the password for the verified number, binds the two and answers a login token. */
    private StubServer.Response activeLogin(StubServer.Request req) {
        String phone = digits(req.param("mobile"));
        if (!verifiedPhones.contains(phone)) return StubServer.envelope(1010, "Please verify your mobile first", null);
        JsonObject acc = accounts.get(req.param("account_name"));
        if (acc == null || !acc.has("password") || !str(acc, "password").equals(req.param("password"))) {
            return StubServer.envelope(1001, "Wrong account or password", null);
        }
        if (int0(acc, "status") != 0) return StubServer.envelope(1004, "The account is disabled", null);
        if (acc.has("mobile") && !phone.equals(digits(str(acc, "mobile")))) {
            return StubServer.envelope(1012, "The account is bound to another mobile", null);
        }
        acc.addProperty("mobile", req.param("mobile"));
        acc.addProperty("mobileLoginTime", System.currentTimeMillis());
        return StubServer.ok(mobileAccount(acc, true));
    }

    private StubServer.Response tokenLogin(StubServer.Request req) {
        String name = req.param("account_name");
        String email = name != null && name.contains("@") ? name : name + "@" + req.param("domain");
        String token = req.param("token");
        if (token == null || !email.equals(mobileTokens.remove(token))) {
            return StubServer.envelope(1013, "The login token is not valid", null);
        }
        JsonObject acc = accounts.get(email);
        acc.addProperty("mobileLoginTime", System.currentTimeMillis());
        return loginAnswer(acc);
    }

    private StubServer.Response relativeLogin(StubServer.Request req) {
        JsonObject current = sessionAccount(req);
        if (current == null) return expired();
        JsonObject target = accounts.get(req.param("account_name") + "@" + req.param("domain"));
        boolean allowed = target != null && current.has("mobile") && target.has("mobile")
                && digits(str(current, "mobile")).equals(digits(str(target, "mobile")))
                && int0(target, "status") == 0 && long0(target, "mobileLoginTime") > 0;
        return allowed ? loginAnswer(target) : StubServer.envelope(1013, "This account cannot log in by mobile", null);
    }

    private StubServer.Response mobileBindInfo(StubServer.Request req) {
        JsonObject acc = sessionAccount(req);
        if (acc == null) return expired();
        JsonObject bind = new JsonObject();
        bind.addProperty("mobile", acc.has("mobile") ? str(acc, "mobile") : null);
        JsonObject answer = new JsonObject();
        answer.add("bindInfo", bind);
        return StubServer.ok(answer);
    }

    /** The other accounts bound to the given number. */
    private StubServer.Response mobileBindList(StubServer.Request req) {
        JsonObject current = sessionAccount(req);
        if (current == null) return expired();
        String phone = digits(req.param("mobile"));
        JsonArray list = new JsonArray();
        for (JsonObject acc : accounts.values()) {
            if (acc != current && !phone.isEmpty() && phone.equals(digits(str(acc, "mobile")))) list.add(mobileAccount(acc, false));
        }
        return StubServer.ok(list);
    }

    /** A shared mailbox, by the parent's session or password. */
    private StubServer.Response publicLogin(StubServer.Request req) {
        String parent = req.param("parent");
        JsonObject parentAcc = accounts.get(parent);
        boolean parentOk = parentAcc != null && (parentAcc == sessionAccount(req)
                || parentAcc.has("password") && str(parentAcc, "password").equals(req.param("password")));
        JsonObject shared = accounts.get(req.param("account_name"));
        if (!parentOk) return StubServer.envelope(1001, "Please log in to " + parent + " again", null);
        if (shared == null || !sharedWith(shared, parent) || !bool(shared, "enabled")) {
            return StubServer.envelope(1013, "The mailbox is not shared with you", null);
        }
        return loginAnswer(shared);
    }

    private StubServer.Response publicList(StubServer.Request req) {
        JsonObject acc = sessionAccount(req);
        if (acc == null) return expired();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject shared : accounts.values()) {
            if (sharedWith(shared, str(acc, "email"))) {
                list.add(Map.of("email", str(shared, "email"), "enabled", bool(shared, "enabled")));
            }
        }
        return StubServer.ok(list);
    }

    private StubServer.Response refreshToken(StubServer.Request req) {
        JsonObject acc = sessionAccount(req);
        if (acc == null) return expired();
        String token = UUID.randomUUID().toString();
        refreshTokens.put(token, str(acc, "email"));
        return StubServer.ok(token);
    }

    private StubServer.Response logout(StubServer.Request req) {
        String sid = req.cookie("QIYE_SESS");
        if (sid != null) sessions.remove(sid);
        return StubServer.ok(null);
    }

    private StubServer.Response accountInfo(StubServer.Request req) {
        JsonObject acc = sessionAccount(req);
        if (acc == null || !String.valueOf(req.param("sid")).equals(req.cookie("QIYE_SESS"))) return expired();
        JsonObject details = new JsonObject();
        details.addProperty("nickname", str(acc, "nickname"));
        details.addProperty("senderName", str(acc, "nickname"));
        details.addProperty("avatarUrl", acc.has("avatarUrl") ? str(acc, "avatarUrl") : null);
        details.addProperty("orgName", str(acc, "orgName"));
        return StubServer.ok(details);
    }

    private StubServer.Response accountList(StubServer.Request req, String key) {
        JsonObject acc = sessionAccount(req);
        if (acc == null) return expired();
        return StubServer.ok(acc.has(key) ? acc.get(key) : new JsonArray());
    }

    /** The new password must differ from the old one and follow the rule; it ends a required change. */
    private StubServer.Response changePassword(StubServer.Request req) {
        JsonObject acc = sessionAccount(req);
        if (acc == null) return secondSignIn(401, false, "Please log in again");
        String password = req.param("password");
        if (!str(acc, "password").equals(req.param("old_pass"))) return secondSignIn(400, false, "The old password is wrong");
        JsonObject rule = data.getAsJsonObject("pwdRule");
        boolean ok = password != null && !password.equals(req.param("old_pass"))
                && password.length() >= rule.get("minLength").getAsInt() && password.length() <= rule.get("maxLength").getAsInt()
                && (!rule.get("needLetter").getAsBoolean() || password.matches(".*[A-Za-z].*"))
                && (!rule.get("needDigit").getAsBoolean() || password.matches(".*[0-9].*"));
        if (!ok) return secondSignIn(400, false, "The new password does not follow the rule");
        acc.addProperty("password", password);
        acc.remove("mustChangePassword");
        return secondSignIn(200, true, null);
    }

    private StubServer.Response checkCert(StubServer.Request req) {
        JsonObject cert = certOf(req);
        JsonObject answer = new JsonObject();
        answer.addProperty("valid", cert != null && cert.get("expireTime").getAsLong() > System.currentTimeMillis());
        return StubServer.ok(answer);
    }

    /** A new serial number, valid for a year. */
    private StubServer.Response renewCert(StubServer.Request req) {
        JsonObject cert = certOf(req);
        if (cert == null) return StubServer.envelope(1013, "No certificate to renew", null);
        cert.addProperty("secCertSn", "SN-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase());
        cert.addProperty("expireTime", System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        return StubServer.ok(cert);
    }

    private JsonObject certOf(StubServer.Request req) {
        JsonObject acc = sessionAccount(req);
        if (acc == null || !acc.has("secCertInfo")) return null;
        JsonObject cert = acc.getAsJsonObject("secCertInfo");
        return str(cert, "secCertSn").equals(req.param("secCertSn")) ? cert : null;
    }

    /** A new session (cookie QIYE_SESS) and refresh token, with the account's info. */
    private StubServer.Response loginAnswer(JsonObject acc) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString();
        sessions.put(sid, str(acc, "email"));
        refreshTokens.put(refresh, str(acc, "email"));
        return StubServer.ok(userInfo(acc, sid, refresh)).header("Set-Cookie", "QIYE_SESS=" + sid + "; Path=/; HttpOnly");
    }

    private static JsonObject userInfo(JsonObject acc, String sid, String refresh) {
        JsonObject info = new JsonObject();
        info.addProperty("accountName", str(acc, "email"));
        info.addProperty("email", str(acc, "email"));
        for (String key : new String[]{"nickname", "orgName", "orgId", "node", "avatarUrl"}) {
            info.add(key, acc.get(key));
        }
        info.addProperty("sessionId", sid);
        info.addProperty("refreshToken", refresh);
        info.add("secCertInfo", acc.get("secCertInfo"));
        info.addProperty("mobile", mask(str(acc, "mobile")));
        info.addProperty("needChangePassword", bool(acc, "mustChangePassword"));
        return info;
    }

    /** The account as the mobile screens list it; a login token when asked and it logged in by mobile before. */
    private JsonObject mobileAccount(JsonObject acc, boolean withToken) {
        String email = str(acc, "email");
        JsonObject m = new JsonObject();
        m.addProperty("accountName", email.substring(0, email.indexOf('@')));
        m.addProperty("domain", email.substring(email.indexOf('@') + 1));
        m.addProperty("nickname", str(acc, "nickname"));
        m.addProperty("mobileLoginEnable", !acc.has("mobileLoginEnable") || bool(acc, "mobileLoginEnable"));
        m.addProperty("mobileLoginTime", long0(acc, "mobileLoginTime"));
        m.addProperty("status", int0(acc, "status"));
        if (withToken && long0(acc, "mobileLoginTime") > 0 && int0(acc, "status") == 0) {
            String token = UUID.randomUUID().toString();
            mobileTokens.put(token, email);
            m.addProperty("token", token);
        }
        return m;
    }

    private StubServer.Response sendCode(String phone) {
        JsonObject answer = new JsonObject();
        if (phone.length() < 5) {
            answer.addProperty("code", 400);
            answer.addProperty("msgCode", "1011");
            return StubServer.ok(answer);
        }
        String code = smsCodes.computeIfAbsent(phone, p -> String.format("%06d", RANDOM.nextInt(1000000)));
        System.out.println("[stub sms] to +" + phone + ": your code is " + code);
        answer.addProperty("code", 200);
        return StubServer.ok(answer);
    }

    private boolean codeMatches(String phone, String code) {
        return !phone.isEmpty() && code != null && code.equals(smsCodes.get(phone));
    }

    private boolean needsCaptcha(String account) {
        return failures.getOrDefault(account, 0) >= data.get("captchaAfterFailures").getAsInt();
    }

    /** The account of a pre-login session whose password was right. */
    private JsonObject verifiedAttempt(StubServer.Request req) {
        Attempt attempt = attempts.get(String.valueOf(req.param("tempSid")));
        return attempt != null && attempt.passwordOk ? accounts.get(attempt.account) : null;
    }

    /** The email of the request's session, or null; the other areas' routes keep their data by it. */
    static String sessionEmail(StubServer.Request req) {
        return sessions.get(String.valueOf(req.cookie("QIYE_SESS")));
    }

    private JsonObject sessionAccount(StubServer.Request req) {
        String email = sessions.get(String.valueOf(req.cookie("QIYE_SESS")));
        return email == null ? null : accounts.get(email);
    }

    private static StubServer.Response expired() {
        return StubServer.envelope(1005, "The session has expired, please log in again", null);
    }

    /** The password platform's envelope {code, result, message}; 200 is a success. */
    private static StubServer.Response secondSignIn(int code, Object result, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("result", result);
        m.put("message", message);
        return StubServer.json(m);
    }

    private static boolean sharedWith(JsonObject shared, String email) {
        return shared.has("sharedWith") && shared.getAsJsonArray("sharedWith").contains(new JsonPrimitive(email));
    }

    private static String mask(String mobile) {
        if (mobile == null) return null;
        return mobile.length() > 8 ? mobile.substring(0, mobile.length() - 8) + "****" + mobile.substring(mobile.length() - 4) : mobile;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static int int0(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static long long0(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }
}
