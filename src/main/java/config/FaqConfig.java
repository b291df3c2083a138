package config;

import app.faq.FaqContent;
import app.util.CommonUtils;

/** The FAQ screen's settings, made once from the FAQ content that the app start sets. */
public final class FaqConfig {
    public static FaqConfig instance;

    /** Called when the FAQ screen's feedback button is pressed; null leaves the button idle. */
    public FaqContent.FaqCallback feedbackListener;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new FaqConfig();
            CommonUtils.checkInitialized();
            instance.feedbackListener = CommonUtils.faqConfig.listener;
        }
    }
}
