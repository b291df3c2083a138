/*
 * Checks three things about the FAQ screen: the intent openFaqScreen records on a bare host
 * activity, its failure when CommonUtils.faqConfig is null, and FAQActivity started directly.
 * setFaqContent replaces the shared static faqConfig before each FAQ test that needs one. The new
 * config takes a fresh FaqContent.Builder's defaults, with only rtl changed and the language list
 * set to English.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.cylalor.faqlib.activity.FAQActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.faq.FaqContent;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** The FAQ job: CommonUtils.openFaqScreen opens the FAQ screen, which loads its sections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUtilsTest {

    private static void setFaqContent(boolean rtl) {
        FaqContent.Builder builder = new FaqContent.Builder();
        builder.rtl = rtl;
        // Built field by field from the builder rather than through a build call, so the language
        // array can be given here.
        CommonUtils.faqConfig = new FaqContent(builder.filterType, builder.title, builder.sections, builder.listener,
                builder.rtl, new String[] {"en"}, builder.options);
    }

    @Test
    public void openFaqScreenStartsTheFaqAtTheTab() {
        setFaqContent(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);

        CommonUtils.openFaqScreen(host, 2);

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), intent.getComponent().getClassName());
        // The tab argument arrives as intent_tab_position. No item is chosen, so
        // intent_item_position must hold -1, which the default of 0 used in this read tells apart
        // from a missing extra.
        assertEquals(2, intent.getIntExtra("intent_tab_position", -1));
        assertEquals(-1, intent.getIntExtra("intent_item_position", 0));
    }

    @Test(expected = RuntimeException.class)
    public void openFaqScreenWithoutFaqContentFails() {
        // Cleared explicitly because faqConfig is static and may still hold a config set by
        // another test.
        CommonUtils.faqConfig = null;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonUtils.openFaqScreen(host, 0);
    }

    /** The FAQ text comes through the native decoder, which is not loaded here: the screen closes. */
    @Test
    public void faqScreenClosesWhenItsTextCannotBeRead() throws InterruptedException {
        setFaqContent(true);
        ActivityController<FAQActivity> controller = Robolectric.buildActivity(FAQActivity.class,
                new Intent().putExtra("intent_tab_position", 0)).setup();
        FAQActivity activity = controller.get();
        // Polls for up to 100 rounds of 20 ms, about two seconds, idling the main looper each
        // round so a close posted from background work gets to run; the loop ends early once the
        // activity is finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
    }
}
