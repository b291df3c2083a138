/*
 * Carries the text substituted into FAQ answers and prepares raw string-resource values for
 * display. The loader calls loadFromResource once before applying applyFormat to each split
 * answer, so substitutions use the current resource text.
 */
package app.faq;

import android.content.Context;
import android.text.TextUtils;

import app.util.CommonUtils;

public final class FaqText {
    public final int type;
    public String text;

    public FaqText() {
        this.type = 0;
        this.text = "";
    }

    public FaqText(String str) {
        this.type = 1;
        this.text = str;
    }

    /**
     * Removes backslash escapes before quotes: it\'s becomes it's and \"Hi\" becomes "Hi". Other
     * backslashes stay.
     */
    public static String unescape(String str) {
        return str.replace("\\'", "'").replace("\\\"", "\"");
    }

    public final void loadFromResource(Context context) {
        this.text = "";
        CommonUtils.checkInitialized();
        if (CommonUtils.faqConfig.sectionId != 0) {
            CommonUtils.checkInitialized();
            this.text = context.getString(CommonUtils.faqConfig.sectionId);
        }
    }

    /**
     * Expects at least two entries and changes only the answer at index 1. %s becomes text only
     * when text is non-empty, then each literal backslash-n pair becomes <br> for Html.fromHtml.
     */
    public final void applyFormat(String[] strArr) {
        if (strArr[1].indexOf("%s") >= 0 && !TextUtils.isEmpty(this.text)) {
            strArr[1] = strArr[1].replace("%s", this.text);
        }
        strArr[1] = strArr[1].replace("\\n", "<br>");
    }

    @Override
    public final String toString() {
        if (this.type != 1) {
            return super.toString();
        }
        return "<" + this.text + ">";
    }
}
