package app.dispatch;

import android.app.Activity;
// Library internals merged in by the shrinker (Firebase datatransport): no app code reaches this; kept as written, not compiled.
/*
import android.app.job.JobParameters;
*/
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.background.ActionRunnable;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.handlers.ClickHandler;
import app.handlers.SwitchClickListener;
import app.helper.AppHelper;
import app.history.EditToggleListener;
import app.history.HistoryDayFragment;
import app.history.RecentSectionPage;
import app.history.TodayFragment;
// Library internals merged in by the shrinker (ExoPlayer, Firebase datatransport): no app code reaches this; kept as written, not compiled.
/*
import app.task.DeliveryException;
import app.task.LoadCupsTask;
import app.task.MessageItem;

import util.Utils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
*/

import overlay.CountdownBuilder;
import overlay.CountdownController;

// Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
/*
import common.AdChoicesParser;

import routing.Router;
*/

import dates.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import pages.ActionBuilder;
import pages.ActionGroup;
import pages.Indicator;
import pages.PageDelegate;

// Library internals merged in by the shrinker (myTarget; the app kinds use kotlin Ref and Intrinsics): no app code reaches this; kept as written, not compiled.
/*
import runtime.DayTotals;
import runtime.DialogRef;
import runtime.NullChecks;

import ads.AdExecutor;
import ads.AdLoader;
import ads.AdRequestBuilder;
*/
import renbezo.view.ClickDispatcher;
import renbezo.view.SubmitClickListener;

// Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
/*
import media.HistoryFragment;
import media.ViewCallback;

import seeking.RecordsFragment;
*/

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;

public final class DispatchTask implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        boolean flag = false;
        switch (kind) {
            case 0:
                // Library internals merged in by the shrinker (Firebase datatransport, ExoPlayer, myTarget: kinds 0-4): no app code reaches this; kept as written, not compiled.
                /*
                JobInfoSchedulerService jisSer = ((JobInfoSchedulerService)first);
                JobParameters params = ((JobParameters)second);
                jisSer.jobFinished(params, false);
                break;
            case 1:
                LoadCupsTask loadCupsTask = ((LoadCupsTask)first);
                MessageItem item = ((MessageItem)second);
                loadCupsTask.getClass();
                try {
                    synchronized (item) {
                    }
                    try {
                        item.handler.dispatch(item.messageType, item.messageData);
                    } finally {
                        item.markHandled(true);
                    }
                } catch (DeliveryException e) {
                    Utils.logWarning("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;
            case 2:
                HistoryFragment historyFragment = ((HistoryFragment)first);
                RecordsFragment player = ((RecordsFragment)second);
                historyFragment.playbackPosition = historyFragment.streamHeaders == null ? player : new RecordsFragment.Position(-9223372036854775807L);
                historyFragment.durationMs = player.getDuration();
                boolean seekEnabled;
                if (historyFragment.pendingSeekMs == -1L) {
                    long duration = player.getDuration();
                    if (duration == -9223372036854775807L) {
                        seekEnabled = true;
                    } else {
                        seekEnabled = false;
                    }
                }
                else {
                    seekEnabled = false;
                }

                historyFragment.seekEnabled = seekEnabled;
                historyFragment.playbackState = seekEnabled ? 7 : 1;

                boolean seekEnabled1 = historyFragment.seekEnabled;
                long durationMs = historyFragment.durationMs;
                boolean live = player.isLive();
                ((ViewCallback)historyFragment.callback).onPlaybackUpdate(durationMs, live, seekEnabled1);
                if (!historyFragment.initialized) {
                    historyFragment.refresh();
                }
                break;
            case 3:
                Router.Route target = ((Router.Route)first);
                String link = ((String)second);
                int id = AdChoicesParser.ID;
                target.sink.deliver(link);
                break;
            case 4:
                AdLoader adLoader = ((AdLoader)first);
                Context appContext = ((Context)second);
                String adUrl = (String)(new AdRequestBuilder()).build(appContext, adLoader.adUnit, null, null).result;
                if (adLoader.listener != null) {
                    AdExecutor.post(new ActionRunnable(5, adLoader, adUrl));
                }
                break;
                */
                break;
            case 5:
                HistoryDayFragment dayFragment = ((HistoryDayFragment)first);
                Ref.FloatRef data = ((Ref.FloatRef)second);
                int psize = HistoryDayFragment.emptyCount;
                Intrinsics.checkNotNullParameter(dayFragment, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNullParameter(data, AppHelper.decodeString("", ""));
                int goal = UserPreferences.INSTANCE.getDailyGoal();
                TextView tvTotal = (TextView) dayFragment.findCachedView(R.id.tv_total);
                if (tvTotal != null) {
                    tvTotal.setText(UnitFormatter.formatAmount(dayFragment.getActivity(), (long) data.element));
                }
                flag = (data.element >= goal);
                if (flag) {
                    TextView tvTarget = (TextView) dayFragment.findCachedView(R.id.tv_target);
                    if (tvTarget != null) {
                        tvTarget.setText(UnitFormatter.formatAmount(dayFragment.getActivity(), 0L));
                    }
                } else {
                    TextView tvTarget = (TextView) dayFragment.findCachedView(R.id.tv_target);
                    if (tvTarget != null) {
                        tvTarget.setText(UnitFormatter.formatAmount(dayFragment.getActivity(), goal - (long) data.element));
                    }
                }
                break;
            default:
                TodayFragment thiz = ((TodayFragment) first);
                Ref.ObjectRef addDrinkDialog = ((Ref.ObjectRef) second);
                int DEFAULT_INDEX = TodayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(thiz, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNullParameter(addDrinkDialog, AppHelper.decodeString("", ""));
                Drinks drinks = (Drinks) addDrinkDialog.element;
                thiz.saveDrink(drinks);

                ImageView ivSetting = (ImageView) thiz.findView(R.id.iv_setting);
                if (ivSetting != null) {
                    ivSetting.setOnClickListener(new ClickHandler(thiz, 14));
                }
                View bgAddBtn = thiz.findView(R.id.bg_add_btn);
                if (bgAddBtn != null) {
                    bgAddBtn.setOnClickListener(new SwitchClickListener(thiz, 12));
                }

                Context context = AppHelper.getAppContext();
                int cornerSize = DateUtils.toPixels(context, 12.5F);
                RecentSectionPage adapterDelegate = new RecentSectionPage(thiz, cornerSize);

                ActionBuilder builder = new ActionBuilder();
                builder.adapterDelegate = adapterDelegate;
                builder.clickListener = new SubmitClickListener(thiz, 14);

                ActionGroup group = new ActionGroup();
                TextView tvEdit = (TextView) thiz.findView(R.id.tv_edit);
                int ctpixels = DateUtils.toPixels(AppHelper.getAppContext(), 14.0F);
                int corpixels = DateUtils.toPixels(AppHelper.getAppContext(), 0.5F);
                Indicator indicator = new Indicator(tvEdit, ctpixels, corpixels);
                PageDelegate adapterDelegate1 = (PageDelegate) builder.adapterDelegate;
                if (adapterDelegate1 != null) {
                    adapterDelegate1.indicator = indicator;
                }
                indicator.recordsStreamBuilder = builder;
                group.indicators.add(indicator);
                group.enabled = true;

                AppHelper.decodeString("", "");
                try {
                    Activity activity = thiz.getActivity();
                    CountdownBuilder countdownBuilder = new CountdownBuilder(activity);

                    AppHelper.decodeString("", "");

                    countdownBuilder.groups.add(group);
                    countdownBuilder.label = AppHelper.decodeString("", "");
                    countdownBuilder.autoStart = true;
                    countdownBuilder.listener = new EditToggleListener(thiz);
                    if (TextUtils.isEmpty(countdownBuilder.label)) {
                        throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
                    }
                    CountdownController background = new CountdownController(countdownBuilder);
                    thiz.countdown = background;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextView tvEdit1 = (TextView) thiz.findView(R.id.tv_edit);
                if (tvEdit1 != null) {
                    tvEdit1.setOnClickListener(new ClickDispatcher(thiz, 15));
                }
                break;
        }

    }

}
