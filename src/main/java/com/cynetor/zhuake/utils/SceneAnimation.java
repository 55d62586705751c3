package com.cynetor.zhuake.utils;

import android.widget.ImageView;

/**
 * Frame animation on an ImageView: starts at once and loops the frames until setStop(false).
 */
public class SceneAnimation implements Runnable {

    private ImageView view;
    private int[] frames;
    private int frameMs;
    private int index;

    public SceneAnimation(ImageView view, int[] frames, int frameMs) {
        this.view = view;
        this.frames = frames;
        this.frameMs = frameMs;
        run();
    }

    @Override
    public void run() {
        view.setImageResource(frames[index]);
        index = (index + 1) % frames.length;
        view.postDelayed(this, frameMs);
    }

    /** play false stops the animation (the result dialog's dismiss call). */
    public void setStop(boolean play) {
        if (!play) view.removeCallbacks(this);
    }
}
