/*
 * Moves each child every frame by translation only, so layout positions stay put. BallView keeps a
 * velocity per child in a map keyed by the view. onStart posts a step that calls move and reposts
 * itself every 16 ms while running; onStop clears the flag and removes pending steps. Each move
 * adds gravity, applies the velocity and clamps the child inside the frame, reversing and damping
 * the velocity on the axis that hit an edge.
 */
package com.brivevel.hgsp.view.animor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Frame whose children roll around like balls in a box: gravity pulls them down, they bounce off
 * the edges, and rockBallByImpulse (fed from the accelerometer) pushes them all. A small
 * stand-in for a physics engine: each child moves by its own velocity, with no ball-to-ball
 * collisions.
 */
public class PoolBallView extends FrameLayout {
    /**
     * As an inner class, BallView uses this frame's children, size and message queue.
     */
    private final BallView ballView = new BallView();

    public PoolBallView(Context context) {
        super(context);
    }

    public PoolBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoolBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BallView getBallView() {
        return ballView;
    }

    public class BallView {
        /**
         * Gravity is added to the downward speed each frame, in pixels per frame; a bounce keeps
         * 60% of the speed.
         */
        private static final float GRAVITY = 0.6f;
        private static final float BOUNCE = 0.6f;
        /**
         * Velocities are created on first use; v[0] is x and v[1] is y, in pixels per frame.
         */
        private final Map<View, float[]> velocity = new HashMap<>();
        private boolean running;

        private final Runnable step = new Runnable() {
            @Override
            public void run() {
                // The flag stops the loop even if a step still runs after onStop.
                if (!running) {
                    return;
                }
                move();
                postDelayed(this, 16);
            }
        };

        public void onStart() {
            // The guard keeps repeated onStart calls from starting a second loop.
            if (!running) {
                running = true;
                postOnAnimation(step);
            }
        }

        public void onStop() {
            running = false;
            removeCallbacks(step);
        }

        /**
         * Adds (x, y) to every ball's velocity.
         */
        public void rockBallByImpulse(float x, float y) {
            for (int i = 0; i < getChildCount(); i++) {
                // velocityOf creates a zero velocity for children that have none yet, so the push
                // reaches every child.
                float[] v = velocityOf(getChildAt(i));
                v[0] += x;
                v[1] += y;
            }
        }

        private float[] velocityOf(View child) {
            float[] v = velocity.get(child);
            if (v == null) {
                v = new float[2];
                velocity.put(child, v);
            }
            return v;
        }

        private void move() {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float[] v = velocityOf(child);
                v[1] += GRAVITY;
                // Edges are expressed as translation limits: a child from left 100 to right 200 in
                // a frame 500 wide may translate from -100 to 300.
                float minX = -child.getLeft();
                float maxX = getWidth() - child.getRight();
                float minY = -child.getTop();
                float maxY = getHeight() - child.getBottom();
                float nx = child.getTranslationX() + v[0];
                float ny = child.getTranslationY() + v[1];
                if (nx < minX || nx > maxX) {
                    // The child is clamped to the edge and its speed reversed and damped, so a
                    // fall at 10 px per frame leaves the floor at -6.
                    nx = Math.max(minX, Math.min(maxX, nx));
                    v[0] = -v[0] * BOUNCE;
                }
                if (ny < minY || ny > maxY) {
                    ny = Math.max(minY, Math.min(maxY, ny));
                    v[1] = -v[1] * BOUNCE;
                }
                child.setTranslationX(nx);
                child.setTranslationY(ny);
            }
        }
    }
}
