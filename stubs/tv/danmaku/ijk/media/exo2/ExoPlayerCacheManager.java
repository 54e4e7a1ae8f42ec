// Stand-in for GSYVideoPlayer's exo2 module: the ExoPlayer cache, named only as a class to CacheFactory.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
