/*
 * Loads localized FAQ text and hands the rebuilt sections to a FaqDataCallback. run reads the
 * shared CommonUtils.faqConfig and builds an asset path from its title and the current language
 * code. It parses the XML at that path into a name-to-text map, then rebuilds each configured
 * section with localized titles, subtitles and items. When the context or the config's text is
 * missing, or any exception escapes, it instead finishes the callback's activity with a slide
 * animation, provided a callback is set.
 */
package app.faq;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.Html;

import model.FaqItem;
import model.FaqSection;
import app.util.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import ltd.easyhealth.decode.Decoder;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.cylalor.faqlib.activity.FaqDataCallback;
import utils.FaqDataListener;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class FaqLoader implements Runnable {
    public final FaqDataListener callback;
    public final Context context;

    @Override
    public final void run() {
        Exception e;
        FaqDataListener faqDataCallback = this.callback;
        Context context = this.context;
        try {
            String str;
            // A null context skips loading and falls through to closing the callback's activity,
            // as does a config with no text object.
            if (context != null) {
                CommonUtils.checkInitialized();
                if (CommonUtils.faqConfig.text != null) {
                    boolean isRtlLanguage = LocaleHelper.isRtlLanguage(context);
                    HashMap hashMap = new HashMap();
                    DocumentBuilder newDocumentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                    StringBuilder stringBuilder = new StringBuilder();
                    CommonUtils.checkInitialized();
                    stringBuilder.append(CommonUtils.faqConfig.title).append("/");
                    if (LocaleHelper.instance == null) {
                        LocaleHelper.instance = new LocaleHelper();
                    }
                    // The base path is title, slash and language code; for title faq and code ar
                    // it is faq/ar, which the plain path opens as faq/ar_strings.xml.
                    String stringBuilder2 = stringBuilder.append(LocaleHelper.instance.getLanguageCode(context)).toString();
                    CommonUtils.checkInitialized();
                    // Refreshing the substitution text here means every applyFormat call below
                    // uses the current resource string.
                    CommonUtils.faqConfig.text.loadFromResource(context);
                    Document parse;
                    CommonUtils.checkInitialized();
                    // The config's rtl flag chooses the source: true asks the native Decoder for
                    // content under the base path, otherwise the _strings.xml asset is opened. The
                    // decoded string is turned into bytes with the platform default charset before
                    // parsing.
                    if (CommonUtils.faqConfig.rtl) {
                        // Strings are read through the native decoder instead of a plain asset file
                        AssetManager assets = context.getAssets();
                        str = null;
                        try {
                            if (Decoder.a) {
                                str = Decoder.getAllJsonNative(assets, stringBuilder2);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        parse = newDocumentBuilder.parse(new ByteArrayInputStream(str.getBytes()));
                    } else {
                        // try-with-resources closes the asset stream once parsing finishes or
                        // fails.
                        try (InputStream assetStream = context.getAssets().open(stringBuilder2 + "_strings.xml")) {
                            parse = newDocumentBuilder.parse(assetStream);
                        }
                    }
                    Node item;
                    // Flattens each element child of every resources node into the map as name
                    // attribute to text. Type 1 is an element node, so text and comment nodes are
                    // skipped, and a repeated name keeps the last value.
                    NodeList elementsByTagName = parse.getElementsByTagName("resources");
                    for (int i = 0; i < elementsByTagName.getLength(); i++) {
                        NodeList childNodes = elementsByTagName.item(i).getChildNodes();
                        for (int i2 = 0; i2 < childNodes.getLength(); i2++) {
                            item = childNodes.item(i2);
                            if (item.getNodeType() == 1) {
                                hashMap.put(item.getAttributes().getNamedItem("name").getNodeValue(), item.getTextContent());
                            }
                        }
                    }
                    ArrayList arrayList = new ArrayList();
                    CommonUtils.checkInitialized();
                    // A section survives only if both its subtitleKey and its key resolve in the
                    // map; otherwise it is dropped with all its items. str3 holds the subtitle
                    // text and str2 is reused for the title text.
                    Iterator it = CommonUtils.faqConfig.items.iterator();
                    while (it.hasNext()) {
                        FaqSection faqSection = (FaqSection) it.next();
                        if (faqSection != null) {
                            str = faqSection.key;
                            String str2 = faqSection.subtitleKey;
                            if (!hashMap.containsKey(str2)) {
                                continue;
                            }
                            String str3 = (String) hashMap.get(str2);
                            if (!hashMap.containsKey(str)) {
                                continue;
                            }
                            str2 = (String) hashMap.get(str);
                            ArrayList arrayList2 = new ArrayList();
                            Iterator it2 = faqSection.items.iterator();
                            while (it2.hasNext()) {
                                FaqItem faqItem = (FaqItem) it2.next();
                                // Items whose key is missing from the map are left out without
                                // notice.
                                if (faqItem != null) {
                                    String str4 = faqItem.key;
                                    if (hashMap.containsKey(str4)) {
                                        String str5 = (String) hashMap.get(str4);
                                        CommonUtils.checkInitialized();
                                        CommonUtils.faqConfig.text.getClass();
                                        str5 = FaqText.unescape(str5);
                                        CommonUtils.checkInitialized();
                                        CommonUtils.faqConfig.text.getClass();
                                        // The pattern matches a hash, a backslash and an n, so a
                                        // value like Why?#\nBecause %s splits into the question
                                        // Why? and the answer Because %s. Any other part count
                                        // drops the item.
                                        String[] split = str5.split("#\\\\n");
                                        CommonUtils.checkInitialized();
                                        CommonUtils.faqConfig.text.getClass();
                                        if (split != null && split.length == 2) {
                                            CommonUtils.checkInitialized();
                                            // Fills %s and turns literal \n into <br> in split[1]
                                            // in place, so the split[1] read below is already
                                            // formatted.
                                            CommonUtils.faqConfig.text.applyFormat(split);
                                            // The new item keeps the original type and key; only
                                            // its title and content are localized.
                                            FaqItem faqItem2 = new FaqItem(faqItem.type, str4);
                                            String str6 = split[0];
                                            String str7 = split[1];
                                            faqItem2.title = str6;
                                            // A right-to-left mark keeps RTL text aligned correctly
                                            faqItem2.content = isRtlLanguage ? Html.fromHtml("&#8207;" + str7) : Html.fromHtml(str7);
                                            arrayList2.add(faqItem2);
                                        }
                                    }
                                }
                            }
                            // The rebuilt section keeps the original id and key and unescapes the
                            // title and subtitle. Its item list may be empty if no item resolved.
                            int i3 = faqSection.id;
                            CommonUtils.checkInitialized();
                            CommonUtils.faqConfig.text.getClass();
                            str2 = FaqText.unescape(str2);
                            CommonUtils.checkInitialized();
                            CommonUtils.faqConfig.text.getClass();
                            arrayList.add(new FaqSection(i3, str2, FaqText.unescape(str3), faqSection.key, arrayList2));
                        }
                    }
                    // The callback is invoked directly from run, on whichever thread executes this
                    // Runnable. The cast holds because the constructor accepts only a
                    // FaqDataCallback.
                    if (faqDataCallback != null) {
                        ((FaqDataCallback) faqDataCallback).onDataLoaded(arrayList);
                        return;
                    }
                    return;
                }
            }
            if (faqDataCallback != null) {
                FaqDataCallback faqDataCallback2 = (FaqDataCallback) faqDataCallback;
                Activity activity = faqDataCallback2.activity;
                activity.finish();
                activity.overridePendingTransition(R.anim.faq_slide_in_left, R.anim.faq_slide_out_right);
            }
            return;
        } catch (Exception e2) {
            e = e2;
        }
        // Any exception from parsing, resource lookup or building the lists ends here. The trace
        // is printed and the activity closes with the same slide animation as the missing-data
        // path.
        e.printStackTrace();
        if (faqDataCallback != null) {
            FaqDataCallback faqDataCallback3 = (FaqDataCallback) faqDataCallback;
            Activity activity2 = faqDataCallback3.activity;
            activity2.finish();
            activity2.overridePendingTransition(R.anim.faq_slide_in_left, R.anim.faq_slide_out_right);
        }
    }

    public FaqLoader(Context context, FaqDataCallback faqDataCallback) {
        this.context = context;
        this.callback = faqDataCallback;
    }
}
