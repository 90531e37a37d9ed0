/*
 * Three flags hold the player state: prepared, stopped and startRequested. The prepared listener,
 * start() and stop() all read and change these flags. player() creates the MediaPlayer lazily on
 * the first setRawData. It binds the player to the surface at once if the texture exists;
 * otherwise onSurfaceTextureAvailable binds it later. Detaching releases the player, and the next
 * setRawData builds a new one.
 */
package com.melritia;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.RawRes;

import java.io.IOException;

/**
 * Plays a video from a raw resource on a TextureView through a MediaPlayer. setRawData prepares
 * it; start() plays as soon as it is prepared and the surface is there; stop() stops it (a later
 * start() prepares it again).
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;
    private boolean prepared;
    /**
     * Set by stop() so the next start() calls prepareAsync instead of start(), because a stopped
     * MediaPlayer must be prepared again before it can play.
     */
    private boolean stopped;
    /**
     * Remembered so the prepared listener can begin playback when an asynchronous prepare finishes
     * after start() was already called.
     */
    private boolean startRequested;
    private Surface videoSurface;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(this);
    }

    private MediaPlayer player() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (startRequested) {
                    mp.start();
                }
            });
            // Without an available texture the player has no surface yet;
            // onSurfaceTextureAvailable attaches one once the texture exists.
            if (isAvailable()) {
                videoSurface = new Surface(getSurfaceTexture());
                mediaPlayer.setSurface(videoSurface);
            }
        }
        return mediaPlayer;
    }

    public void setRawData(@RawRes int id) throws IOException {
        MediaPlayer player = player();
        // reset returns the player to its idle state, so setDataSource is allowed even if a
        // previous video was prepared or playing.
        player.reset();
        prepared = false;
        stopped = false;
        try (AssetFileDescriptor afd = getResources().openRawResourceFd(id)) {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        }
        player.prepareAsync();
    }

    public void start() {
        startRequested = true;
        // Before the first setRawData there is no player; the request flag is kept, and the
        // prepared listener acts on it.
        if (mediaPlayer == null) {
            return;
        }
        if (stopped) {
            stopped = false;
            mediaPlayer.prepareAsync();
        } else if (prepared) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        startRequested = false;
        // If preparation is still running, only startRequested is cleared, so the prepared
        // listener does not start playback.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
            prepared = false;
            stopped = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After release the player cannot be reused, so the field is cleared and player() creates
        // a new one on the next setRawData.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
            stopped = false;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // With no player yet, player() takes the surface when it creates the player.
        if (mediaPlayer != null) {
            Surface old = videoSurface;
            videoSurface = new Surface(surface);
            mediaPlayer.setSurface(videoSurface);
            // The old surface is released only after the player has switched to the new one.
            if (old != null) {
                old.release();
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
