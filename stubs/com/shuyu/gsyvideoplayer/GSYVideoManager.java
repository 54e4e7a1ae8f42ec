// Stand-in for GSYVideoPlayer 7.x (com.shuyu:gsyVideoPlayer-java): the global player manager.
// Playback is a device service here: the stand-in player decodes nothing and ends each playback at once,
// so no player is ever left playing for the manager to pause, resume or release.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    /** Leaves a full-screen window; the stand-in never opens one, so there is nothing to leave. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void releaseAllVideos() {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }
}
