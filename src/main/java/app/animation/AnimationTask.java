package app.animation;

import androidx.fragment.app.v_2;

public abstract class AnimationTask {

    // tasks of kind 1 take their duration from the fragment's animation
    public int kind = 0;
    public long duration = 0;
    public v_2 fragment;

    public AnimationTask() {
    }

    public AnimationTask(int kind) {
        this.kind = kind;
    }

    public AnimationTask(v_2 fragment) {
        this(1);
        this.fragment = fragment;
    }

    public abstract void prepare();
}
