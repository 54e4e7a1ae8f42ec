// Stand-in for GSYVideoPlayer 7.x: the factory that picks the cache manager. It only keeps the choice.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> cacheManager) {
        CacheFactory.cacheManager = cacheManager;
    }
}
