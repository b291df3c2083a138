/*
 * Runs TaskRunnable directly on the cup editor and checks the remove button after kind 10, once
 * with one cup and once with two. It then shows a BadgeDialog on a plain host and counts its
 * confetti systems after idling the main looper. cupEditor builds EditCupActivity without creating
 * it and sets its theme and layout by hand, so the views TaskRunnable touches exist. cups wraps a
 * count in the Ref.IntRef that TaskRunnable takes.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.Kotpref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dialog2.BadgeDialog;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;
import kotlin.jvm.internal.Ref;
import nl.dionsegijn.konfetti.KonfettiView;

/**
 * The cup editor's remove button (kind 10, posted by EditCupRunnable with the number of cups) and the confetti of the
 * badge dialog (the kind BadgeDialog posts on its KonfettiView).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRunnableTest {

    private static EditCupActivity cupEditor() {
        // Not created: its onCreate opens the cups database, whose blank hidden name stops it.
        EditCupActivity activity = Robolectric.buildActivity(EditCupActivity.class).get();
        // The theme is set before setContentView so the layout's theme attributes resolve when it
        // inflates.
        activity.setTheme(R.style.AppTheme);
        activity.setContentView(R.layout.activity_edit_cup);
        return activity;
    }

    /**
     * Ref.IntRef is Kotlin's box for a captured mutable Int; the count travels in its element
     * field.
     */
    private static Ref.IntRef cups(int count) {
        Ref.IntRef ref = new Ref.IntRef();
        ref.element = count;
        return ref;
    }

    @Test
    public void theLastCupCannotBeRemoved() {
        EditCupActivity activity = cupEditor();
        // A count of 1 is expected to give gray_ccc text and no click listener, while a count of 2
        // gives red_24 and a listener, so the boundary lies between one and two cups.
        new TaskRunnable(10, cups(1), activity).run();
        TextView remove = activity.findViewById(R.id.tv_remove);
        assertEquals(activity.getResources().getColor(R.color.gray_ccc), remove.getCurrentTextColor());
        assertFalse(remove.hasOnClickListeners());
    }

    @Test
    public void aCupAmongSeveralCanBeRemoved() {
        EditCupActivity activity = cupEditor();
        new TaskRunnable(10, cups(2), activity).run();
        TextView remove = activity.findViewById(R.id.tv_remove);
        assertEquals(activity.getResources().getColor(R.color.red_24), remove.getCurrentTextColor());
        assertTrue(remove.hasOnClickListeners());
    }

    @Test
    public void theBadgeDialogThrowsConfetti() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        BadgeDialog dialog = new BadgeDialog(host, new Achievement(1, "days_0", "", "", "", "days", true));
        dialog.show();
        // Runs the work posted on the main looper when the dialog shows, including the confetti
        // start, before the active systems are counted.
        shadowOf(Looper.getMainLooper()).idle();
        KonfettiView konfetti = dialog.contentView.findViewById(R.id.konfettiView);
        // One active system is expected after a single show.
        assertEquals(1, konfetti.getActiveSystems().size());
    }
}
