/*
 * Backs a player's popup list menu: MenuAdapter supplies the rows, and this class handles taps and
 * checkbox changes. onItemClick removes ListView header offsets from the position, casts the
 * callback to RetryErrorListener and reads its PlayerState. Row 0 either reopens the video through
 * AppLinks and finishes the activity, or opens a store page; row 1 shares the video file. Both
 * handlers dismiss popupWindow when it is showing. popupWindow, callback and adapter are public
 * fields that callers assign. The adapter fills itemLayoutRes on its first inflate.
 */
package video.player.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsavia.xplayer.activities.PlayerActivity;
import com.torsavia.xplayer.share.ShareProvider;

import app.video.ui.PlayerState;
import app.video.ui.RetryErrorListener;

import tts.AppLinks;

import java.io.File;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class PlayerMenuPopup implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    public int selectedIndex;
    public final String[] menuItems;
    public int menuMode;
    public PopupWindow popupWindow;
    public MenuCallback callback;
    /**
     * -1 means no row layout has been chosen yet. getView picks one from layoutStyle on the first
     * inflate and reuses it for all later rows.
     */
    public int itemLayoutRes = -1;
    public int maxVisibleItems;

    public MenuAdapter adapter;

    public PlayerMenuPopup(PlayerActivity activity, String[] menuArray) {
        // An empty array is rejected here; a null array throws a NullPointerException when its
        // length is read.
        if (menuArray.length <= 0) {
            throw new IllegalArgumentException("MenuArray must more than 0");
        } else {
            this.menuItems = menuArray;
            this.selectedIndex = 0;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Any checkbox or compound-button toggle in a row closes the popup.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position -1 is the checkbox row: getView stores its CheckBox as the row's tag, and the
        // tap toggles it instead of running a menu action.
        if (position == -1 && view.getTag() instanceof CheckBox) {
            ((CheckBox) view.getTag()).toggle();
        } else {
            if (this.callback != null) {
                if (parent instanceof ListView) {
                    // Header views shift positions, so they are subtracted to make 0 the first
                    // menu item. With one header, tapped position 1 becomes 0.
                    position -= ((ListView) parent).getHeaderViewsCount();
                }
                MenuCallback lPlayerMenu = this.callback;
                // The callback must be a RetryErrorListener; any other MenuCallback implementation
                // throws ClassCastException here.
                RetryErrorListener listener = (RetryErrorListener) lPlayerMenu;
                PlayerState state = listener.player;
                // Taps on a closed player run no action, but the popup is still dismissed below.
                if (!state.closed) {
                    PlayerActivity activity = state.activity;
                    if (position != 0) {
                        if (position == 1) {
                            String str = state.videoPath;
                            if (str != null && activity != null) {
                                Intent intent = new Intent("android.intent.action.SEND");
                                Uri uri = ShareProvider.getUri(new File(str));
                                intent.putExtra("android.intent.extra.STREAM", uri);
                                intent.setType("video/*");

                                intent.setFlags(4194304);
                                intent.addFlags(1);

                                // Catching here keeps the player running when no app can receive
                                // the share intent.
                                try {
                                    activity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (listener.allowRetry && AppLinks.openVideo(activity, state.videoPath)) {
                        activity.finish();
                    } else {
                        AppLinks.openStore(activity, "video.player.videoplayer", "&referrer=utm_source%3DDownloader%26utm_medium%3DMore");
                    }
                }
            }
            // Dismissal happens after every non-checkbox tap, even when callback is null.
            if (this.popupWindow != null && this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }
        }
    }

    /**
     * layoutStyle 0 selects the black row layout and 1 the white one; the choice is stored in the
     * outer itemLayoutRes.
     */
    public final class MenuAdapter extends BaseAdapter {

        public final Context context;
        public final int layoutStyle;

        public MenuAdapter(Context ctx, int layoutStyle) {
            this.context = ctx;
            this.layoutStyle = layoutStyle;
        }

        public final int getCount() {
            // A null menuItems array yields zero rows.
            return PlayerMenuPopup.this.menuItems != null ? PlayerMenuPopup.this.menuItems.length : 0;
        }

        public final Object getItem(int position) {
            return PlayerMenuPopup.this.menuItems != null ? PlayerMenuPopup.this.menuItems[position] : null;
        }

        public final long getItemId(int position) {
            return position;
        }

        public final int getItemViewType(int position) {
            return -1 != position ? 1 : 0;
        }

        public final int getViewTypeCount() {
            return 1;
        }

        /**
         * Reuses convertView when the list supplies one. Only the -1 position inflates the
         * checkbox layout.
         */
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                if (PlayerMenuPopup.this.itemLayoutRes == -1)
                    switch (layoutStyle) {
                        case 0:
                            PlayerMenuPopup.this.itemLayoutRes = R.layout.popup_black_items;
                            break;
                        case 1:
                            PlayerMenuPopup.this.itemLayoutRes = R.layout.popup_white_items;
                            break;
                    }
                convertView = LayoutInflater.from(this.context).inflate(
                        -1 == position ? R.layout.popup_white_checkbox_items : PlayerMenuPopup.this.itemLayoutRes, parent, false);
            }
            String menuItemText = PlayerMenuPopup.this.menuItems[position];
            if (convertView != null && menuItemText != null) {

                TextView textView = (TextView) convertView.findViewById(R.id.popup_item);
                textView.setText(menuItemText);

                if (-1 == position) {
                    CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                    convertView.setTag(checkBox);
                    // The listener is removed before setChecked so that the programmatic check
                    // does not trigger onCheckedChanged and dismiss the popup.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(-1 == position);
                    ((CheckedTextView) textView).setChecked(-1 == position);
                    checkBox.setTag(R.id.tagID_int, position);
                    checkBox.setOnCheckedChangeListener(PlayerMenuPopup.this);
                    // setTag with an id and setTag without one use separate slots, so the position
                    // tag survives and the TextView becomes the plain tag.
                    checkBox.setTag(textView);
                } else {
                    textView.setTag(R.id.tagID_int, position);
                    // When the row view is itself a compound button, toggling it dismisses the
                    // popup through onCheckedChanged.
                    if (textView instanceof CompoundButton) {
                        ((CompoundButton) textView).setOnCheckedChangeListener(PlayerMenuPopup.this);
                    }
                }
            }
            return convertView;
        }
    }

    public interface MenuCallback {
    }
}
