/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package o4;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/** One video cache proxy per process. */
public class VideoCacheProvider {
    private static HttpProxyCacheServer proxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) proxy = new HttpProxyCacheServer(context.getApplicationContext());
        return proxy;
    }
}
