/* Stand-in for the videocache library (com.danikula:videocache), which no registry serves: it caches
   nothing, so a video plays straight from its own URL. */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
