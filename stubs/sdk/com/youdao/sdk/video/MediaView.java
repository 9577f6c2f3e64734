/* Stand-in for the Youdao ad SDK, which no registry serves: only the members the app's ad views call. */
package com.youdao.sdk.video;

/** Holds the scale that the video controls apply to their sizes. */
public class MediaView {
    public static float scale = 1f;
}
