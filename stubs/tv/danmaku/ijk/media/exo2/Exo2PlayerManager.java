// Stand-in for GSYVideoPlayer's exo2 module: the ExoPlayer kernel, named only as a class to PlayerFactory.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
