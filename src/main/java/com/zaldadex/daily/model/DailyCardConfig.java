/*
 * Serializable record of the daily cards: five integer card ids, an ordered list of ids, and an
 * id-to-enabled map that starts with every card on. The nested CardResources maps each id to its
 * drawable and its title string resource.
 */
package com.zaldadex.daily.model;

import kotlin.Pair;

import androidx.annotation.Keep;

import kotlin.collections.MapsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;


@Keep
public final class DailyCardConfig implements Serializable {
    public static final int CARD_LOSE_WEIGHT = 1;

    public static final int CARD_WORKOUT_CHART = 2;

    public static final int CARD_CALORIES_CHART = 3;

    public static final int CARD_STEP_TRACKER = 4;

    public static final int CARD_WATER_TRACKER = 5;

    /**
     * Shared instance of CardResources; both of its methods are static, so the instance carries no
     * state.
     */
    public static final CardResources Companion = new CardResources();

    /**
     * Starts empty; only the setter fills it, and the getter returns the live list.
     */
    private List<Integer> configList = new ArrayList<>();

    private HashMap<Integer, Boolean> cardStatusMap;

    public DailyCardConfig() {
        Pair[] pairs = {new Pair<>(CARD_STEP_TRACKER, true),
                new Pair<>(CARD_WATER_TRACKER, true),
                new Pair<>(CARD_LOSE_WEIGHT, true),
                new Pair<>(CARD_WORKOUT_CHART, true),
                new Pair<>(CARD_CALORIES_CHART, true)};
        // mapCapacity(5) sizes the HashMap so that five entries fit without a resize.
        HashMap<Integer, Boolean> map = new HashMap<>(MapsKt.mapCapacity(5));
        MapsKt.putAll(map, pairs);
        cardStatusMap = map;
    }

    public final HashMap<Integer, Boolean> getCardStatusMap() {
        return this.cardStatusMap;
    }

    public final List<Integer> getConfigList() {
        return this.configList;
    }

    public final void setCardStatusMap(HashMap<Integer, Boolean> hashMap) {
        this.cardStatusMap = hashMap;
    }

    public final void setConfigList(List<Integer> list) {
        this.configList = list;
    }

    public static final class CardResources {

        /**
         * Maps ids 1 to 5 to the weight, workout, calories, step and water icons, in that order;
         * for example CARD_STEP_TRACKER (4) gives icon_daily_step_b, and any other id gives -1.
         */
        public static int iconResOf(int i10) {
            return i10 != 1 ? i10 != 2 ? i10 != 3 ? i10 != 4 ? i10 != 5 ? -1
                    : R.drawable.icon_daily_water_b :
                    R.drawable.icon_daily_step_b :
                    R.drawable.icon_daily_calories_b :
                    R.drawable.icon_daily_workout_b :
                    R.drawable.icon_daily_weight_b;
        }

        /**
         * Uses the same id order as iconResOf but returns string resources; an unknown id such as
         * 0 gives -1.
         */
        public static int titleResOf(int i10) {
            return i10 != 1 ? i10 != 2 ? i10 != 3 ? i10 != 4 ? i10 != 5 ? -1
                    : R.string.water_tracker :
                    R.string.step_tracker :
                    R.string.calories :
                    R.string.workout :
                    R.string.weight;
        }
    }
}
