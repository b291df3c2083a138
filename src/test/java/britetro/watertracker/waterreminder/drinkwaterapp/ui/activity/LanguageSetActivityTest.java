package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chibatching.kotpref.Kotpref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.task.SoundSelectListener;
import app.util.CommonUtils;

/** Language: choosing a language saves its index and starts the app again from the splash screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageSetActivityTest {
    @Test
    public void choosingALanguageSavesItAndRestarts() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        // initData opens with the signing check, and the language names are blank hidden strings: begin behind
        // them, with the screen's own adapter and the item listener that the screen posts for its list (kind 9).
        LanguageSetActivity activity = Robolectric.buildActivity(LanguageSetActivity.class).get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) activity.adapter.getValue();

        new SoundSelectListener(activity, 9).onItemClick(adapter, null, 3);

        assertEquals(3, CommonUtils.loadLanguageIndex(activity));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
