package ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads2.SequentialAdListener;

import admodel.AdData;
import admodel.AdError;
import admodel.AdInfo;

import mediation.AdListenerInterface;
import mediation.SequentialAdHandler;

import app.analytics.StringUtils;
import admodel.AdConfig;
import app.helper.AppHelper;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class NativeBannerAd extends SequentialAdHandler {
    public static final String LAYOUT_KEY;
    public static final String ROOT_LAYOUT_KEY;
    public int layoutRes = R.layout.ad_native_banner;
    public int rootLayoutRes = R.layout.ad_native_banner_root;
    public AdListenerInterface.AdCallback listener;
    public ImageView iconView;
    public Bitmap iconBitmap;
    public String packageName;
    public AdConfig adData;

    static {
        AppHelper.decodeString("", "");
        LAYOUT_KEY = AppHelper.decodeString("", "");
        ROOT_LAYOUT_KEY = AppHelper.decodeString("", "");
    }

    @Override
    public void load(final Activity activity, final AdData adData, final AdListenerInterface.AdCallback listener) {
        AppLogger.getInstance().log("" + "");
        if (activity == null || adData == null || adData.params == null || listener == null) {
            if (listener != null) {
                AdError error = new AdError(AppHelper.decodeString("", ""));
                ((SequentialAdListener) listener).onAdFailed(activity, error);
            } else {
                throw new IllegalArgumentException(AppHelper.decodeString("", ""));
            }
            return;
        }

        try {
            this.adData = adData.params;
            this.listener = listener;

            // The request extras may override the ad layouts.
            if ((Bundle) adData.params.secondary != null) {
                this.layoutRes = ((Bundle) adData.params.secondary).getInt(LAYOUT_KEY, R.layout.ad_native_banner);
                this.rootLayoutRes = ((Bundle) this.adData.secondary).getInt(ROOT_LAYOUT_KEY, R.layout.ad_native_banner_root);
            }

            String serializedAds = StringUtils.getPrefs(activity).getString(AppHelper.decodeString("", ""), "");
            NativeAdItem item = pickRandomAd(activity, serializedAds);

            if (item != null) {
                this.packageName = item.packageName;
                View view = createAdView(activity, item);

                if (view != null) {
                    AdInfo info = new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), this.packageName);
                    ((SequentialAdListener) listener).onAdShown(activity, view, info);
                } else {
                    ((SequentialAdListener) listener).onAdFailed(activity, new AdError(AppHelper.decodeString("", "")));
                }

                AppLogger.getInstance().log(AppHelper.decodeString("", "") + item.packageName);
            } else {
                AppLogger.getInstance().log(AppHelper.decodeString("", ""));
                AdError error = new AdError(AppHelper.decodeString("", ""));
                ((SequentialAdListener) listener).onAdFailed(activity, error);
            }
        } catch (Throwable throwable) {
            AppLogger.getInstance().logException(throwable);
        }
    }

    // Picks a random ad whose app is not installed, not excluded and whose count is at most 9.
    public static NativeAdItem pickRandomAd(final Context context, final String serializedAds) {
        List<NativeAdItem> displayedAds = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(serializedAds);
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                String packageName = jsonObject.optString(AppHelper.decodeString("", ""), "");

                if (!PackageUtils.isPackageInstalled(context, packageName) && !StringUtils.isExcluded(context, packageName) && StringUtils.getCount(context, packageName) <= 0x9) {
                    NativeAdItem item = new NativeAdItem();
                    item.packageName = packageName;
                    item.clickUrl = jsonObject.optString(AppHelper.decodeString("", ""), "");
                    item.title = jsonObject.optString(AppHelper.decodeString("", ""), "");
                    item.description = jsonObject.optString(AppHelper.decodeString("", ""), "");
                    item.imagePath = jsonObject.optString(AppHelper.decodeString("", ""), "");
                    item.buttonText = jsonObject.optString(AppHelper.decodeString("", ""), "");
                    jsonObject.optString(AppHelper.decodeString("", ""), "");
                    displayedAds.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (displayedAds.size() > 0) {
            Random random = new Random();
            int randomIndex = random.nextInt(displayedAds.size());
            return displayedAds.get(randomIndex);
        }

        return null;
    }

    @Override
    public synchronized void destroy(Activity activity) {
        synchronized (lock) {
            try {
                if (iconView != null) {
                    iconView.setImageBitmap(null);
                }
                if (iconBitmap != null && !iconBitmap.isRecycled()) {
                    iconBitmap.recycle();
                }
            } catch (Throwable throwable) {
                AppLogger.getInstance().logException(throwable);
            }
        }
    }

    @Override
    public String getNetworkName() {
        return AppHelper.decodeString("", "") + AdListenerInterface.formatSlotId(this.packageName);
    }

    public synchronized View createAdView(final Activity activity, final NativeAdItem item) {
        View rootView = null;
        try {
            View adLayout = LayoutInflater.from(activity).inflate(this.layoutRes, null);
            TextView adTitle = adLayout.findViewById(R.id.ad_title_textview);
            TextView adDescribe = adLayout.findViewById(R.id.ad_describe_textview);
            Button adButton = adLayout.findViewById(R.id.ad_action_button);
            iconView = adLayout.findViewById(R.id.ad_icon_imageview);
            adTitle.setText(item.title);
            adDescribe.setText(item.description);
            adButton.setText(item.buttonText);
            adButton.setClickable(false);
            new Thread(new ImageLoadTask(this, item, activity)).start();

            rootView = LayoutInflater.from(activity).inflate(rootLayoutRes, null);
            ((LinearLayout) rootView.findViewById(R.id.ad_native_banner_root_linearLayout)).addView(adLayout);

            adLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View onClickView) {
                    if (listener != null) {
                        try {
                            Intent intent = new Intent(AppHelper.decodeString("", ""), Uri.parse(item.clickUrl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage(AppHelper.decodeString("", ""));
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                Intent secondaryIntent = new Intent(AppHelper.decodeString("", ""), Uri.parse(item.clickUrl));
                                secondaryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(secondaryIntent);
                            } catch (Exception secondaryException) {
                                secondaryException.printStackTrace();
                            }
                        }

                        AdInfo adInfo = new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), packageName);
                        listener.onAdLoaded(activity, adInfo);

                        String itemPackageName = item.packageName;
                        String serializedAds = StringUtils.getPrefs(activity).getString(AppHelper.decodeString("", ""), "");

                        // Prepends the clicked package to the list stored under key "1", keeping at most ten entries.
                        try {
                            if (!serializedAds.equals("")) {
                                JSONObject jsonObject = new JSONObject(serializedAds);
                                int index = 0x1;
                                JSONArray jsonArray = jsonObject.optJSONArray("" + index);
                                JSONArray newJsonArray = new JSONArray();

                                if (jsonArray != null) {
                                    newJsonArray.put(itemPackageName);
                                    for (int i = 0; i < jsonArray.length() && i < 0x9; i++) {
                                        newJsonArray.put(i + 1, jsonArray.get(i));
                                    }
                                } else {
                                    newJsonArray.put(itemPackageName);
                                }

                                jsonObject.put(index + "", newJsonArray);
                                StringUtils.getPrefs(activity).edit().putString(AppHelper.decodeString("", ""), jsonObject.toString()).apply();
                            } else {
                                JSONObject jsonObject = new JSONObject();
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(itemPackageName);
                                jsonObject.put("1", jsonArray);
                                StringUtils.getPrefs(activity).edit().putString(AppHelper.decodeString("", ""), jsonObject.toString()).apply();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            StringUtils.trackImpression(activity, item.packageName);
        } catch (Throwable throwable) {
            AppLogger.getInstance().logException(throwable);
        }

        return rootView;
    }

    // Decodes the icon off the main thread and shows it on the UI thread.
    private class ImageLoadTask implements Runnable {
        private final NativeBannerAd owner;
        private final NativeAdItem adItem;
        private final Activity activity;

        ImageLoadTask(NativeBannerAd owner, NativeAdItem adItem, Activity activity) {
            this.owner = owner;
            this.adItem = adItem;
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                synchronized (owner.lock) {
                    owner.iconBitmap = BitmapFactory.decodeFile(adItem.imagePath);
                    if (owner.iconBitmap != null && !owner.iconBitmap.isRecycled()) {
                        activity.runOnUiThread(new ImageSetTask(this));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error error) {
                error.printStackTrace();
            }
        }

        private class ImageSetTask implements Runnable {
            private final ImageLoadTask loadTask;

            ImageSetTask(ImageLoadTask loadTask) {
                this.loadTask = loadTask;
            }

            @Override
            public void run() {
                if (NativeBannerAd.this.iconView != null && loadTask.owner.iconBitmap != null && !loadTask.owner.iconBitmap.isRecycled()) {
                    try {
                        NativeBannerAd.this.iconView.setImageBitmap(loadTask.owner.iconBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
