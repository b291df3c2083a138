package app.background;

import kotlin.jvm.functions.Function0;

/** A thread that runs a Kotlin block. */
public final class BackgroundThread extends Thread {
    public final Function0<?> block;

    public BackgroundThread(Function0<?> block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
