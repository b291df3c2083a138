package filters;

import java.util.ArrayList;

import admodel.AdData;
import app.helper.AppHelper;

/** Picks the items of the ad networks that a rule names, for the networks beside AppLogger's. */
public final class ItemFilters {
    private ItemFilters() {
    }

    public static void addPrimaryItems(String entry, ArrayList<AdData> all, ArrayList<AdData> keep) {
        keepNamed(entry, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), all, keep);
    }

    public static void addSecondaryItems(String entry, ArrayList<AdData> all, ArrayList<AdData> keep) {
        keepNamed(entry, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), all, keep);
    }

    public static void addExtraItems(String entry, ArrayList<AdData> all, ArrayList<AdData> keep) {
        keepNamed(entry, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), all, keep);
    }

    /** Keeps the item of the named network and variant when the rule's entry is that network's name. */
    public static void keepNamed(String entry, String ruleName, String variant, ArrayList<AdData> all,
            ArrayList<AdData> keep) {
        if (entry.equals(ruleName)) {
            AdData match = AppHelper.findMatchingItem(ruleName, variant, all);
            if (match != null) {
                keep.add(match);
            }
        }
    }
}
