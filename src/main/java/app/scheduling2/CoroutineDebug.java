/*
 * A static initializer builds a marker StackTraceElement and resolves the canonical names of two
 * classes, using hard-coded names when resolution fails. Every result stays in a local variable,
 * so ZERO is the only value the class exposes.
 */
package app.scheduling2;

import continuation.BaseContinuationImpl;
import frames.FrameMarker;
import result.NullSafe;
import app.util.CommonUtils;

public final class CoroutineDebug {

    public static final int ZERO;

    static {
        ZERO = 0;
        Throwable exception = new Exception();
        String name = FrameMarker.class.getSimpleName();
        // Index 0 of a freshly created exception's stack is this static initializer, so the file
        // name and line belong to this class.
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE." + name, "_", element.getFileName(), element.getLineNumber());

        // Falls back to the known class names when the canonical name cannot be resolved.
        Object tmpBase;
        try {
            tmpBase = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable e) {
            // A failure is wrapped rather than thrown, and exceptionOrNull then detects it so the
            // fixed name is used.
            tmpBase = CommonUtils.wrapFailure(e);
        }
        String baseC = (String) (NullSafe.exceptionOrNull(tmpBase) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : tmpBase);

        Object tmpKot;
        try {
            tmpKot = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable e) {
            tmpKot = CommonUtils.wrapFailure(e);
        }
        String kotC = (String) (NullSafe.exceptionOrNull(tmpKot) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : tmpKot);
    }
}
