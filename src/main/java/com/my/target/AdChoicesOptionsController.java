/*
 * Shows a dialog that lists AdChoices option creatives plus a close action, and handles taps on
 * them. show builds an OptionMenu and maps each MenuAction to its creative in associatedOptions.
 * It then builds an OptionMenuView, turns its first non-option action into a chevron button and
 * opens an OptionMenuDialog. Taps return through onActionClick, which looks up the creative,
 * starts a tracking task, then copies text or opens a link and notifies actionListener before
 * dismissing. dismiss closes the dialog through weak references and clears menu and
 * associatedOptions, so clicks that arrive afterwards find no mapping and are ignored.
 */
package com.my.target;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.widget.ImageButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.background.ArgsRunnable;
import renbezo.view.DensityHelper;
import renbezo.view.EventSender;
import core.MenuItemClickListener;
import core.OptionMenu;
import core.Tasks;
import app.helper.AppHelper;
import logging.AppLogger;
import menu.ActionClickListener;
import menu.MenuAction;

/**
 * Defines behaviour of AdChoices options menu
 */
public final class AdChoicesOptionsController implements ActionClickListener {
    
    /**
     * Creatives that show turns into one type-0 row each; an empty list makes show return without
     * building anything.
     */
    public final List<AdGroup.Creative> options;
    public final AppLogger tracker;
    
    /**
     * Assigned in show before the view and dialog are built, so it stays non-null even when show
     * returns early or the dialog fails to open, until dismiss clears it.
     */
    public OptionMenu menu;
    /**
     * Held weakly so the controller does not keep the Context alive; onActionClick gives up once
     * it has been cleared.
     */
    public WeakReference<Context> context;
    /**
     * Notified only when the tapped option is skippable and is not a copy option.
     */
    public AdHolder.ActionListener actionListener;
    /**
     * Raw map from the MenuAction instances created in show to their creatives; onActionClick
     * looks up the action the view passes back.
     */
    public HashMap associatedOptions;
    
    public AdChoicesOptionsController(List<AdGroup.Creative> options, AppLogger tracker) {
        this.options = options;
        this.tracker = tracker;
    }
    
    /**
     * Reports only whether menu is set, not whether a dialog is actually visible.
     */
    public final boolean isShowing() {
        return menu != null;
    }
    
    @Override
    public final void onActionClick(MenuAction action) {
        // type 1 is the close action
        if (action.type == 1) {
            dismiss();
            return;
        }
        
        Context appContext;
        // Covers both a click before show (no reference yet) and a Context that has since been
        // garbage-collected.
        if (context == null || (appContext = context.get()) == null) {
            AppHelper.logDebugMessage(null, "AdChoicesOptionsController: there is no context, can't process action click");
            return;
        }
        
        if (associatedOptions == null) {
            AppHelper.logDebugMessage(null, "AdChoicesOptionsController: there are no associatedOptions, can't process action click");
            return;
        }
        
        AdGroup.Creative option = (AdGroup.Creative) associatedOptions.get(action);
        if (option == null) {
            AppHelper.logDebugMessage(null, "AdChoicesOptionsController: can't obtain option by menu action.");
            return;
        }
        
        // A non-empty mimeType is handed to a background ArgsRunnable on EventSender before the
        // option's own behaviour runs, so it fires for copy and link options alike; the
        // application context is passed so the task holds no activity-level context.
        String adId = option.mimeType;
        if (!TextUtils.isEmpty(adId)) {
            EventSender sender = EventSender.instance;
            Context applicationContext = appContext.getApplicationContext();
            Tasks.execute(new ArgsRunnable(sender, adId, applicationContext, 4));
        }
        
        // Copy options put clickThrough on the clipboard as plain text and return early, so they
        // never open a link or notify actionListener; a null clickThrough skips the copy but still
        // dismisses.
        if (option.type.equals("copy")) {
            String id = option.clickThrough;
            
            if (id != null) {
                ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copied id", id);
                clipboard.setPrimaryClip(clip);
            }
            dismiss();
            return;
        }
        
        // Options that are not copy options open their non-empty apiFramework link, then may also
        // notify the listener.
        String link = option.apiFramework;
        if (!TextUtils.isEmpty(link)) {
            AppHelper.openLink(link, null, null, null, appContext);
        }
        
        if (option.skippable) {
            if (this.actionListener != null) {
                this.actionListener.onClick(appContext);
            }
        }
        
        dismiss();
    }
    
    public final void show(Context context) {
        List<AdGroup.Creative> options = this.options;
        
        // With no options, show leaves menu null and nothing is shown.
        if (options.size() == 0) {
            return;
        }
        
        AppLogger mtTracker = this.tracker;
        
        // Calling getClass dereferences tracker, so a null tracker throws NullPointerException
        // here, before any state changes.
        mtTracker.getClass();
        this.menu = new OptionMenu();
        this.context = new WeakReference<>(context);
        // An existing map is reused, so entries from an earlier show that was not dismissed remain
        // alongside the new ones.
        if (associatedOptions == null) {
            associatedOptions = new HashMap();
        }
        
        // Example: two options give two type-0 actions titled with their url; the close action
        // below makes three items.
        for (AdGroup.Creative option : options) {
            String url = option.url;
            MenuAction action = new MenuAction(url, 0);
            menu.items.add(action);
            associatedOptions.put(action, option);
        }
        
        MenuAction actionClose = new MenuAction("", 1);
        menu.items.add(actionClose);
        OptionMenu menu = this.menu;
        // The menu refers back to this controller only weakly, so it does not keep the controller
        // alive.
        menu.listener = new WeakReference<>(this);
        
        if (menu.items.isEmpty()) {
            AppHelper.logDebugMessage(null, "AdChoicesOptionMenu: there are no actions, can't present.");
            return;
        }
        
        if (menu.listener == null) {
            AppHelper.logDebugMessage(null, "AdChoicesOptionMenu: there is no listener, can't present");
            return;
        }
        
        OptionMenuView view = new OptionMenuView(context, menu.items, menu.listener);
        menu.view = new WeakReference<>(view);
        
        ArrayList items;
        // Opening is pointless when nothing remains but the close action, because the close action
        // never becomes a list row.
        if ((items = view.items).size() == 0 || (items.size() == 1 && ((MenuAction) items.get(0)).type == 1)) {
            AppHelper.logDebugMessage(null, "AdChoicesOptionsView: there are no actions. Can't open dialog");
            return;
        }
        
        // the first non-option action gets a control button instead of a list row
        Iterator iterator = items.iterator();
        while (true) {
            if (iterator.hasNext() == false) {
                break;
            }
            
            MenuAction action = (MenuAction) iterator.next();
            if (action.type != 0) {
                // Remembered so that it can be removed from the list rows further down.
                view.selectedAction = action;
                MenuItemClickListener onClickListener = new MenuItemClickListener(view, action);
                Context buttonContext = view.getContext();
                ImageButton button = new ImageButton(buttonContext);
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // Pixels per dp. Example: at density 2, dp = 2 gives a 40x40 bitmap, a stroke of
                // 4, and a chevron from (2,14) through (20,28) to (38,14).
                int dp = DensityHelper.dpToPx(buttonContext, 1);
                int size = dp * 20;
                Bitmap bitmap = Bitmap.createBitmap(size, size, config);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setStrokeWidth(dp * 2);
                paint.setAntiAlias(true);
                paint.setColor(-5131855);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                // downward chevron
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                float top = dp * 7;
                path.moveTo(dp, top);
                path.lineTo(dp * 10, dp * 14);
                path.lineTo(dp * 19, top);
                canvas.drawPath(path, paint);
                button.setImageBitmap(bitmap);
                DensityHelper.setBackgroundColors(button, -1, -3158065);
                button.setOnClickListener(onClickListener);
                view.closeButton = button;
                view.addView(button);
                // The whole view gets the same listener as the button, so tapping anywhere on it
                // triggers the selected action.
                view.setOnClickListener(onClickListener);
                // Stops after the first action that is not type 0, so only one button is added.
                break;
            }
        }
        
        MenuAction currentActionCard = view.selectedAction;
        if (currentActionCard != null) {
            // Example: with three items (two options plus close), this leaves two rows for the
            // adapter.
            items.remove(currentActionCard);
        }
        
        OptionMenuView.MenuAdapter adapter = new OptionMenuView.MenuAdapter(items, view.iconColor);
        view.recyclerView.setAdapter(adapter);
        
        // If the dialog cannot be created or shown, the view is reset, but menu stays set until
        // dismiss.
        try {
            Dialog dialog = new OptionMenuDialog(view, view.getContext());
            view.dialogRef = new WeakReference<>(dialog);
            dialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppHelper.logError(null, "AdChoicesOptionsController: Unable to start adchoices dialog");
            view.reset();
        }
    }
    
    public final void dismiss() {
        // Calling dismiss when nothing is showing does nothing.
        if (menu == null) {
            return;
        }
        
        OptionMenuView optionMenuView;
        if (menu.view == null) {
            AppHelper.logDebugMessage(null, "AdChoicesOptionMenu: can't dismiss not existing view");
        } else if ((optionMenuView = (OptionMenuView) menu.view.get()) == null) {
            AppHelper.logDebugMessage(null, "AdChoicesOptionMenu: can't dismiss not existing or garbage-collected view");
        } else {
            if (optionMenuView.dialogRef != null) {
                OptionMenuDialog optionMenuDialog = (OptionMenuDialog) optionMenuView.dialogRef.get();
                if (optionMenuDialog != null) {
                    optionMenuDialog.dismiss();
                }
            }
        }
        
        // Cleared even when the view or dialog is already gone, so isShowing turns false and later
        // clicks find no mapping.
        menu = null;
        associatedOptions = null;
    }
}
