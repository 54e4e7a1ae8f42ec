/*
 * Streams a file's bytes, unparsed, through one shared AudioTrack set up for 16 kHz, 16-bit stereo
 * streaming. A lazily created singleton owns the track, and each startPlay call runs a new
 * PlayRunnable on its own thread. That runnable holds a lock on the track while it plays. Start
 * and end are posted as messages 1 and 0 to playHandler, which updates isPlaying and the optional
 * listener. If a volumeHandler is set, it gets -1.0 once and then one decibel level per buffer.
 */
package solbevel.solution.audio.wav;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class WavPlayUtil {

    public interface WavPlayUtilPlayStateListener {
        void isPlaying(boolean isPlaying);
    }

    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private final int channelConfig = AudioFormat.CHANNEL_OUT_STEREO;

    private final int sampleRateInHz = 16000;

    /**
     * This is the platform's minimum for these settings. The track gets twice this, and each read
     * fills at most this many bytes.
     */
    private final int bufferSize = AudioTrack
            .getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
    private static WavPlayUtil instance;

    private PlayRunnable playRunnable;

    private boolean isPlaying = false;

    private Handler volumeHandler;

    private WavPlayUtilPlayStateListener wavPlayUtilPlayStateListener;

    private WavPlayUtil() {
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz,
                channelConfig, audioFormat, bufferSize * 2, AudioTrack.MODE_STREAM);
    }

    /**
     * The lock is taken only while instance is null. The second check keeps two racing callers
     * from each building a track.
     */
    public static WavPlayUtil getInstance() {
        if (instance == null) {
            synchronized (WavPlayUtil.class) {
                if (instance == null) {
                    instance = new WavPlayUtil();
                }
            }
        }
        return instance;
    }

    public void setVolumeHandler(Handler volumeHandler) {
        this.volumeHandler = volumeHandler;
    }

    public void setWavPlayUtilPlayStateListener(
            WavPlayUtilPlayStateListener wavPlayUtilPlayStateListener) {
        this.wavPlayUtilPlayStateListener = wavPlayUtilPlayStateListener;
    }

    public void startPlay(String wavPath) {

        // Stopping only clears the old runnable's flag; the new thread waits for the old one to
        // finish with the track before it starts.
        if (isPlaying() || playRunnable != null) {
            stopPlay();
        }

        playRunnable = new PlayRunnable(wavPath, playHandler);
        new Thread(playRunnable).start();

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the singleton, so
     * isPlaying changes there. A what of 1 means started; any other value means stopped.
     */
    private Handler playHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }

            if (wavPlayUtilPlayStateListener != null) {
                wavPlayUtilPlayStateListener.isPlaying(isPlaying);
            }

        }

    };

    /**
     * This only clears the runnable's flag. The thread leaves its loop after the current write
     * returns, and isPlaying stays true until message 0 is handled.
     */
    public void stopPlay() {

        if (playRunnable != null) {
            playRunnable.stop();
        }

        playRunnable = null;

    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Clears the current runnable's flag, then frees the shared track's native resources.
     */
    public void release() {

        stopPlay();

        audioTrack.release();
    }

    private AudioTrack audioTrack;

    class PlayRunnable implements Runnable {

        private Handler handler;

        private String wavPath;

        /**
         * 音频开关
         */
        private boolean playAble = true;

        public PlayRunnable(String wavPath, Handler handler) {
            super();
            this.wavPath = wavPath;
            this.handler = handler;
        }

        public void stop() {
            this.playAble = false;
        }

        @Override
        public void run() {
            // Locking the shared track puts runnables in sequence. A later runnable sends nothing
            // until the earlier one's run ends.
            synchronized (audioTrack) {

            if (volumeHandler != null) {
                Message volumeMsg = volumeHandler.obtainMessage();
                volumeMsg.obj = -1.0;
                volumeHandler.sendMessage(volumeMsg);
            }


            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);

            DataInputStream dataInputStream = null;

            try {

                dataInputStream = new DataInputStream(new FileInputStream(wavPath));

                byte[] buffer = new byte[bufferSize];

                long volume = 0;

                double dbNum = 0;

                // The loop ends when stop() clears playAble or when available() reports no bytes
                // left.
                while (playAble && dataInputStream.available() > 0) {
                    int readSize = dataInputStream.read(buffer);
                    if (readSize != 0 && readSize != -1) {

                        // 计算音量：

                        volume = 0;
                        // Sums the squares of single signed bytes, not of 16-bit samples. For
                        // example, bytes 3 and -4 give 25; divided by 2 that is 12.5, and
                        // 10·log10(12.5) ≈ 10.97. An all-zero buffer gives log10(0), which is
                        // negative infinity.
                        for (int i = 0; i < readSize; i++) {
                            volume += (long) (buffer[i] * buffer[i]);
                        }

                        dbNum = 10 * Math.log10((double) volume / readSize);

                        if (volumeHandler != null) {
                            Message volumeMsg = volumeHandler.obtainMessage();
                            volumeMsg.obj = dbNum;
                            volumeHandler.sendMessage(volumeMsg);
                        }

                        // play() is called before every write. On a track that is already playing,
                        // it keeps playing.
                        audioTrack.play();

                        audioTrack.write(buffer, 0, readSize);
                    }
                }

                // This runs only when the loop ends normally. An exception skips it.
                audioTrack.stop();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (dataInputStream != null) {
                    try {
                        dataInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            // Sent after the stream is closed, even when an exception was caught, so the listener
            // sees false at the end of each run.
            Message msg2 = handler.obtainMessage();
            msg2.what = 0;
            handler.sendMessage(msg2);
            }

        }
    }

}
