// Stand-in for GSYVideoPlayer 7.x (com.shuyu:gsyVideoPlayer-java): the standard player view.
// Playback is a device service: nothing is decoded. The view holds the url and title, shows the thumb, the
// start button and the top bar, and runs the player's lifecycle callbacks on a start: onPrepared, then, as the
// stream has no frames, onAutoCompletion. Written in Java so Kotlin subclasses may override with nullable or
// non-null parameter types.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NormalGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_AUTO_COMPLETE = 6;

    protected TextureView mTextureView;
    protected ViewGroup mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;

    private ViewGroup mTopContainer;
    private ImageView mBackButton;
    private TextView mTitleTextView;
    private ImageView mStartButton;
    private View mThumbImageView;

    private String mUrl = "";
    private int mCurrentState = STATE_NORMAL;
    private int mPlayPosition = -1;
    private int mDismissControlTime = 2500;
    private boolean mIsTouchWiget = true;

    public NormalGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NormalGSYVideoPlayer(Context context, Boolean fullFlag) {
        // fullFlag is ignored in this stub; in the library it marks the player as the full-screen
        // copy.
        super(context);
        init(context);
    }

    /** The layout of the player's widgets; 0 builds the standard ones in code. */
    public int getLayoutId() {
        return 0;
    }

    // A layout from getLayoutId() follows the player's contract: its views are found by their id names
    // (surface_container, thumb, start, layout_top, back, title, bottom_progressbar); the missing ones are made here.
    private void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        ViewGroup surfaceContainer = (ViewGroup) find(this, "surface_container");
        if (surfaceContainer == null) {
            surfaceContainer = new FrameLayout(context);
            addView(surfaceContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                onSurfaceAvailable(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                onSurfaceSizeChanged(surface, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                surface.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                onSurfaceUpdated(surface);
            }
        });
        surfaceContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mThumbImageViewLayout = (ViewGroup) find(this, "thumb");
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new RelativeLayout(context);
            addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTopContainer = (ViewGroup) find(this, "layout_top");
        if (mTopContainer == null) {
            mTopContainer = new LinearLayout(context);
            addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mBackButton = (ImageView) find(this, "back");
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            mTopContainer.addView(mBackButton);
        }
        mTitleTextView = (TextView) find(this, "title");
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTopContainer.addView(mTitleTextView);
        }
        mStartButton = (ImageView) find(this, "start");
        if (mStartButton == null) {
            mStartButton = new ImageView(context);
            addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        mBottomProgressBar = (ProgressBar) find(this, "bottom_progressbar");
        if (mBottomProgressBar == null) {
            mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mBottomProgressBar.setVisibility(INVISIBLE);
            addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        }
    }

    private View find(View view, String idName) {
        if (view.getId() != NO_ID) {
            try {
                if (idName.equals(getResources().getResourceEntryName(view.getId()))) return view;
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idName);
                if (found != null) return found;
            }
        }
        return null;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        mTitleTextView.setText(title);
        mCurrentState = STATE_NORMAL;
        updateStartImage();
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public void setDismissControlTime(int dismissControlTime) {
        // Only kept in this stub; the library hides the controls this many milliseconds after they
        // show.
        mDismissControlTime = dismissControlTime;
    }

    public boolean isTouchWiget() {
        return mIsTouchWiget;
    }

    public void setTouchWiget(boolean touchWiget) {
        // Only kept in this stub, which handles no swipes; in the library this flag turns the
        // swipe gestures for seeking, volume and brightness on or off.
        mIsTouchWiget = touchWiget;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /** The start button: starts a set-up video. */
    public void clickStartIcon() {
        if (mUrl.isEmpty() || mCurrentState == STATE_PLAYING) return;
        mCurrentState = STATE_PLAYING;
        onPrepared();
        onAutoCompletion();
    }

    /** A double tap: a video played before is started again. */
    protected void touchDoubleUp() {
        if (mCurrentState == STATE_AUTO_COMPLETE) clickStartIcon();
    }

    public void onPrepared() {
        updateStartImage();
    }

    public void onAutoCompletion() {
        mCurrentState = STATE_AUTO_COMPLETE;
        showCompleteWidgets();
    }

    public void onCompletion() {
        mCurrentState = STATE_NORMAL;
        showCompleteWidgets();
    }

    private void showCompleteWidgets() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void updateStartImage() {
        mStartButton.setImageResource(mCurrentState == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** The progress popup of a seek by swiping; the stand-in has no seeking, so none is shown. */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    // The surface goes to the decoder; there is none, so the base class only passes it on to subclasses.
    protected void onSurfaceAvailable(Surface surface) {
    }

    protected void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    protected void onSurfaceUpdated(Surface surface) {
    }
}
