// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls:
// the services behind NIMClient. Requests run on one background thread against the replacement server's
// IM routes (im/login, im/teams, im/messages, and the files the messages point at), with the mail session
// of the login as cookie; the answers come on the main thread. Messages are kept by uuid while the account
// stays logged in, and a file already downloaded is found again in the files folder.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements all four services on one object. Requests run one at a time on a daemon worker thread
 * against the server's IM routes, and their answers and attachment status events are posted to the
 * main thread. Unlike the NetEase IM SDK, which keeps messages in a local database, this stub
 * fetches messages from the server on each query. It keeps them in memory only while the same
 * account stays logged in.
 */
final class NimCore implements AuthService, MsgService, MsgServiceObserve, TeamService {
    static final NimCore INSTANCE = new NimCore();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "nim");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient();
    private final Map<String, IMMessage> messages = new ConcurrentHashMap<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private File filesDir;
    private HttpUrl server;
    private volatile String account;
    private volatile String token;

    void init(Context context, String serverAddress) {
        filesDir = new File(context.getFilesDir(), "nim");
        server = HttpUrl.get(serverAddress);
    }

    /** A refusal with the server's code. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code) {
            super("code " + code);
            this.code = code;
        }
    }

    private interface Work<T> {
        T run(Call<T> call) throws Exception;
    }

    /** A request under way; its answer goes to the callback once both are there, unless it was aborted. */
    private static final class Call<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private boolean aborted;
        private int code;
        private T result;
        private Throwable error;
        volatile okhttp3.Call request;

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            deliver();
        }

        @Override
        public synchronized boolean abort() {
            if (done) return false;
            aborted = true;
            if (request != null) request.cancel();
            return true;
        }

        synchronized void finish(int code, T result, Throwable error) {
            done = true;
            this.code = code;
            this.result = result;
            this.error = error;
            deliver();
        }

        private void deliver() {
            if (!done || aborted || callback == null) return;
            RequestCallback<T> cb = callback;
            callback = null;
            if (error != null) cb.onException(error);
            else if (code == 200) cb.onSuccess(result);
            else cb.onFailed(code);
        }
    }

    private <T> Call<T> submit(Work<T> work) {
        Call<T> call = new Call<>();
        worker.execute(() -> {
            T result = null;
            int code = 200;
            Throwable error = null;
            try {
                result = work.run(call);
            } catch (Refused e) {
                code = e.code;
            } catch (Exception e) {
                error = e;
            }
            int c = code;
            T r = result;
            Throwable t = error;
            main.post(() -> call.finish(c, r, t));
        });
        return call;
    }

    private Response send(Call<?> call, HttpUrl url) throws IOException {
        okhttp3.Call request = http.newCall(new Request.Builder().url(url).header("Cookie", "QIYE_SESS=" + token).build());
        if (call != null) call.request = request;
        return request.execute();
    }

    /** The data of the server's answer {code, message, data}; a code other than 0 is a refusal. */
    private JsonElement get(String path, String... query) throws Exception {
        if (token == null) throw new Refused(401);
        HttpUrl.Builder url = server.newBuilder().addPathSegments(path);
        for (int i = 0; i < query.length; i += 2) url.addQueryParameter(query[i], query[i + 1]);
        try (Response response = send(null, url.build())) {
            if (!response.isSuccessful()) throw new Refused(response.code());
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            int code = body.get("code").getAsInt();
            if (code != 0) throw new Refused(code);
            return body.get("data");
        }
    }

    // AuthService

    @Override
    public InvocationFuture<Void> login(String account, String token) {
        return submit(call -> {
            if (!account.equals(this.account)) messages.clear();
            this.account = account;
            this.token = token;
            try {
                get("im/login");
            } catch (Exception e) {
                this.token = null;
                throw e;
            }
            return null;
        });
    }

    @Override
    public void logout() {
        worker.execute(() -> {
            account = null;
            token = null;
            messages.clear();
        });
    }

    // TeamService

    private List<Team> teams() throws Exception {
        List<Team> teams = new ArrayList<>();
        for (JsonElement e : get("im/teams").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            teams.add(new Team(o.get("teamId").getAsString(), o.get("name").getAsString()));
        }
        return teams;
    }

    @Override
    public InvocationFuture<List<Team>> searchTeam(String keyword) {
        return submit(call -> {
            List<Team> found = new ArrayList<>();
            String key = keyword.toLowerCase(Locale.ROOT);
            for (Team team : teams()) {
                if (team.getName().toLowerCase(Locale.ROOT).contains(key)) found.add(team);
            }
            return found;
        });
    }

    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        return submit(call -> {
            for (Team team : teams()) {
                if (team.getId().equals(teamId)) return team;
            }
            throw new Refused(404);
        });
    }

    // MsgService

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        return submit(call -> {
            List<IMMessage> list = new ArrayList<>();
            JsonArray all = get("im/messages", "sessionId", anchor.getSessionId(), "sessionType", anchor.getSessionType().name()).getAsJsonArray();
            for (JsonElement e : all) {
                IMMessage message = message(e.getAsJsonObject());
                if ((type == null || message.getMsgType() == type) && (anchor.getTime() == 0 || message.getTime() < anchor.getTime())) {
                    list.add(message);
                }
            }
            list.sort(Comparator.comparingLong(IMMessage::getTime).reversed());
            return list.size() > limit ? new ArrayList<>(list.subList(0, limit)) : list;
        });
    }

    /** The kept instance of the message, else a new one; its file counts as downloaded when it is in the files folder. */
    private IMMessage message(JsonObject o) {
        String uuid = o.get("uuid").getAsString();
        IMMessage known = messages.get(uuid);
        if (known != null) return known;
        MsgTypeEnum type = MsgTypeEnum.valueOf(o.get("type").getAsString());
        FileAttachment file = null;
        if (o.has("url")) {
            file = type == MsgTypeEnum.image ? new ImageAttachment() : type == MsgTypeEnum.video ? new VideoAttachment() : new FileAttachment();
            file.setUrl(server.resolve(o.get("url").getAsString()).toString());
            file.setSize(o.get("size").getAsLong());
            file.setDisplayName(o.get("name").getAsString());
            file.setExtension(o.get("ext").getAsString());
        }
        IMMessage message = new IMMessage(uuid, o.get("serverId").getAsLong(), o.get("sessionId").getAsString(),
                SessionTypeEnum.valueOf(o.get("sessionType").getAsString()), type, o.get("from").getAsString(),
                o.get("time").getAsLong(), o.get("content").getAsString(), file);
        if (file != null && localFile(message).exists()) {
            file.setPath(localFile(message).getPath());
            message.setAttachStatus(AttachStatusEnum.transferred);
        }
        messages.put(uuid, message);
        return message;
    }

    private File localFile(IMMessage message) {
        return new File(new File(filesDir, message.getUuid()), ((FileAttachment) message.getAttachment()).getDisplayName());
    }

    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        // The thumb argument is ignored, so the full file is always downloaded, where the SDK can
        // fetch a thumbnail instead.
        return submit(call -> {
            FileAttachment file = (FileAttachment) message.getAttachment();
            File target = localFile(message);
            File part = new File(target.getPath() + ".part");
            boolean ok = false;
            try (Response response = send(call, HttpUrl.get(file.getUrl()))) {
                if (!response.isSuccessful()) throw new Refused(response.code());
                part.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream()) {
                    Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                file.setPath(target.getPath());
                ok = true;
                return null;
            } finally {
                part.delete();
                boolean done = ok;
                main.post(() -> {
                    message.setAttachStatus(done ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
                    for (Observer<IMMessage> observer : statusObservers) observer.onEvent(message);
                });
            }
        });
    }

    // MsgServiceObserve

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        if (register) statusObservers.add(observer);
        else statusObservers.remove(observer);
    }

    /**
     * Registered observers are kept, but nothing here ever calls them. No incoming message is
     * reported, unlike the SDK, which hands received messages to these observers.
     */
    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) receiveObservers.add(observer);
        else receiveObservers.remove(observer);
    }
}
