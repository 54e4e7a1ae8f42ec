// Stand-in for GSYVideoPlayer 7.x: the factory that picks the player kernel. It only keeps the choice.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> playManager;

    public static void setPlayManager(Class<?> playManager) {
        PlayerFactory.playManager = playManager;
    }
}
