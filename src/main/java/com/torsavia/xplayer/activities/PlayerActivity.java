/*
 * Plays a list of media items passed in the launching intent, starting at a requested index and
 * position, and restores both after the activity is recreated. onCreate first runs two signature
 * comparisons, then builds a PlayerState that owns the views and the video view, and the other
 * lifecycle methods drive that controller. resumePlayback and onPause work as a pair: the first
 * binds the shared PlaybackSession to this controller, activates its media session and registers
 * its receiver, and the second undoes the registration, releases the session and saves or pauses
 * playback. onSaveInstanceState writes the position and index that onCreate reads back.
 */
package com.torsavia.xplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import cast.CastAdController;
import app.context.AppContextHolder;
import listener.StartOverListener;
import media.MediaItem;
import app.video.ui.PlayerState;
import app.player.FullscreenController;
import app.player.MediaSessionCallback;
import app.player.PlaybackSession;
import player.ToastHelper;
import app.security.SignatureChecker;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public class PlayerActivity extends AppCompatActivity {
  public PlayerState controller;
  /**
   * Set true in onCreate before the intent is read; while it is false, onPause, onResume and
   * onDestroy return right after their super calls.
   */
  public boolean initialized = false;
  @SuppressWarnings("FieldCanBeLocal")
  public boolean resumED;
  public Bundle savedState;
  /**
   * -1 means no timer is running; startWatchTimer sets it only from -1, so repeated starts keep
   * the first time.
   */
  public long startWatchMillis = -1;

  public PlayerActivity() {
    super();
  }

  @Override
  public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void onBackPressed() {
    // An open panel takes the press first. Otherwise, with doubleBackToExit set, a press more than
    // 2000 ms after the last stored one shows a tip and stores its time, and a closer press falls
    // through to finish. For example, presses at 10000 and 11500 finish the activity, but a second
    // press at 12500 only shows the tip again.
    boolean handled = controller != null && controller.dismissPanels(true);
    if (!handled) {
      if (controller == null || !controller.doubleBackToExit) {
        handled = false;
      } else {
        final long now = System.currentTimeMillis();
        if (now - controller.lastBackPressTime > 2000) {
          ToastHelper.showToast(R.string.exit_tip);
          controller.lastBackPressTime = now;
          handled = true;
        } else {
          handled = false;
        }
      }
    }
    if (!handled)
      finish();
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (controller != null) {
      // Panels and popups are closed only when the orientation actually flips, as tracked in
      // controller.portrait; updateLayout runs on every configuration change.
      final boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
      if (isPortrait != controller.portrait) {
        controller.portrait = isPortrait;
        // A true result means a panel was open, so the shown flag is cleared and the controls are
        // hidden to match.
        if (controller.dismissPanels(false)) {
          controller.setPanelShown(false);
          controller.hideControls();
        }
        if (controller.popupWindow != null && controller.popupWindow.isShowing()) {
          controller.popupWindow.dismiss();
          controller.popupWindow = null;
        }
        if (controller.menuPopup != null && controller.menuPopup.popupWindow != null
                && controller.menuPopup.popupWindow.isShowing()) {
          controller.menuPopup.popupWindow.dismiss();
          controller.menuPopup = null;
        }
      }
      controller.updateLayout();
    }
  }

  @Override
  public final void onCreate(final Bundle savedState) {
    super.onCreate(savedState);

    // integrity check: either a random-length prefix or the whole value is compared
    try {
      // A 31-character slice of the signature block is compared as UTF-8 bytes; an exception such
      // as a too-short block in substring also goes to the catch below.
      byte[] sgn1 = SignatureChecker.readSignatureBlock(this).substring(849, 880).getBytes(StandardCharsets.UTF_8);
      byte[] sgn2 = "d723aadd942e998203d85b8734390f5".getBytes(StandardCharsets.UTF_8);
      if (System.currentTimeMillis() % 2 == 0) {
        // For the 31-byte slice the bound is 31 / 2 = 15, and the loop compares indices 0 through
        // limit inclusive.
        int limit = SignatureChecker.random.nextInt(0, sgn1.length / 2);
        int result = 0x8000000;
        for (int i = 0; i <= limit; i++) {
          if (sgn1[i] != sgn2[i]) {
            result = 16;
            break;
          }
        }
        // result keeps its starting value only if every compared byte matched, so the XOR is zero;
        // a mismatch sets it to 16 and the XOR becomes nonzero.
        if ((result ^ 0x8000000) != 0) {
          SignatureChecker.fail();
          // fail() throws, and so would throw null; the catch below handles either, so fail runs
          // again before onCreate aborts.
          throw null;
        }
      } else if (!Arrays.equals(sgn2, sgn1)) {
        // Reached when the whole arrays differ in length or in any byte.
        SignatureChecker.fail();
        throw null;
      }
    } catch (Exception e) {
      // Exceptions from reading or slicing the signature block end here as well.
      e.printStackTrace();
      SignatureChecker.fail();
      throw null;
    }

    try {
      // Same scheme as above, applied to a second 31-character slice.
      byte[] sgn1 = SignatureChecker.readSignatureBlock(this).substring(207, 238).getBytes(StandardCharsets.UTF_8);
      byte[] sgn2 = "0536f667431153013060355040b130c".getBytes(StandardCharsets.UTF_8);
      if (System.currentTimeMillis() % 2 == 0) {
        int limit = SignatureChecker.random.nextInt(0, sgn1.length / 2);
        int result = 0x8000000;
        for (int i = 0; i <= limit; i++) {
          if (sgn1[i] != sgn2[i]) {
            result = 16;
            break;
          }
        }
        if ((result ^ 0x8000000) != 0) {
          SignatureChecker.fail();
          throw null;
        }
      } else if (!Arrays.equals(sgn2, sgn1)) {
        SignatureChecker.fail();
        throw null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      SignatureChecker.fail();
      throw null;
    }

    // savedState is non-null only after recreation, and it is what sets byUser below.
    this.savedState = savedState;
    setContentView(R.layout.simple_player_view_player);
    if (!initialized) {
      initialized = true;
      setKeepScreenOn(true);
      ArrayList<MediaItem> list = null;
      int startIndex = -1;
      String playListName = null;
      if (getIntent() != null) {
        // The playlist, its display name and the start index come from the intent under these
        // keys; a missing index defaults to -1.
        list = getIntent().getParcelableArrayListExtra("hyfaY85R");
        playListName = getIntent().getStringExtra("nfm4Tugj");
        startIndex = getIntent().getIntExtra("usk31vfX", -1);
      }
      if (list != null && !list.isEmpty()) {
        // An out-of-range index, including the -1 default, falls back to the first item; for
        // example, index 5 in a 3-item list plays item 0.
        if (startIndex < 0 || startIndex >= list.size())
          startIndex = 0;
        final MediaItem first = list.get(startIndex);
        final String mediaSource = first.path;
        int startPos = (int) first.position;
        final FullscreenController fsController = new FullscreenController(this);
        fsController.hideUi(false);
        boolean byUser = false;
        // The position key marks a recreation: the saved position, and the saved index if it is in
        // range, replace the intent's values, and byUser suppresses the start-over snackbar.
        if (savedState != null && savedState.containsKey("jfkvof1")) {
          startPos = savedState.getInt("jfkvof1", startPos);
          final int index = savedState.getInt("jfkonkf2", -1);
          if (index >= 0 && index < list.size()) {
            startIndex = index;
          }
          byUser = true;
        }
        // Negative positions from the item or the bundle are clamped to 0, which also skips the
        // snackbar.
        if (startPos < 0) {
          startPos = 0;
        }
        controller = new PlayerState(this, fsController);
        controller.titleView.setText(list.get(startIndex).title);
        controller.extraButton.setVisibility(View.GONE);
        controller.playlistMode = true;
        controller.extraPanel.setVisibility(View.GONE);
        // The mode is read from the default shared preferences and is 0 when unset.
        controller.applyMode(PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context).getInt("xuWEdsJa", 0));
        controller.savedPosition = startPos;
        if (!list.isEmpty()) {
          ImageView ivMenu = controller.playlistButton;
          ivMenu.setVisibility(View.VISIBLE);
          ivMenu.setOnClickListener(controller.playlistClickListener);
          controller.playlist = list;
          controller.playlistIndex = startIndex;
          if (controller.playlistHeader != null) {
            TextView tvName = controller.playlistHeader.findViewById(R.id.play_list_name);
            TextView tvCount = controller.playlistHeader.findViewById(R.id.play_list_count);
            tvName.setText(playListName);
            tvCount.setText(String.valueOf(list.size()));
          }
        }
        // pauseOnly makes onPause only pause the view and makes resumePlayback only restore
        // screen-on and the timer, with no suspend or seek.
        controller.pauseOnly = true;
        String sourcePath = list.get(startIndex).path;
        controller.setSource(sourcePath);
        controller.startPlayback();
        // The start-over offer appears only when playback begins mid-way from the intent's
        // position, not after a recreation.
        if (startPos > 0 && !byUser)
          ToastHelper.showSnackbar(controller.rootView, getString(R.string.start_over),
                  new StartOverListener(this, mediaSource));
        ImageView xCastView = (ImageView) findViewById(R.id.xcast_ad);
        new CastAdController(xCastView, this);
        if (xCastView != null) {
          xCastView.setVisibility(View.VISIBLE);
        }
        if (resumED) {
          resumePlayback();
        }
      } else {
        // With no playlist the activity closes and controller stays null; resumePlayback, reached
        // from onResume, then calls finish again.
        finish();
        ToastHelper.showToast(R.string.small_problem);
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (!initialized)
      return;
    if (controller != null) {
      controller.destroyed = true;
      // Removing every pending handler message with the null token before release keeps queued
      // work from running against the released video view.
      controller.handler.removeCallbacksAndMessages(null);
      controller.videoView.setOnVideoFrameRenderedListener(null);
      controller.videoView.release();
    }
  }

  @Override
  public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
    // Volume keys go through the controller: currentVolume is resynced from the music stream, then
    // a step of one is applied and clamped. With maxVolume 15, a target of 31 becomes 30, a target
    // of -1 becomes 0, and the shown level caps at 15.
    if (controller != null && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
      final int streamVolume = controller.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      if (controller.currentVolume != streamVolume) {
        controller.currentVolume = streamVolume;
      }
      final int target = controller.currentVolume + (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ? -1 : 1);
      final int maxVolume = controller.maxVolume;
      // the volume may go up to twice the stream's maximum
      final int limit = maxVolume << 1;
      int volume = 0;
      if (target > limit) {
        volume = limit;
      } else if (target >= 0) {
        volume = target;
      }
      controller.setVolume(volume);
      controller.showVolume(volume <= maxVolume ? volume : maxVolume);
      // Message 4 is pushed back 1000 ms on every press, so it fires one second after the last
      // press.
      controller.handler.removeMessages(4);
      controller.handler.sendEmptyMessageDelayed(4, 1000);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onPause() {
    super.onPause();
    resumED = false;
    if (!initialized)
      return;
    if (isFinishing()) {
      // A forced orientation is cleared only when the activity is leaving for good.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
    // Only when the shared session belongs to this controller and is registered are the receiver
    // and media session switched off; clearing registered lets resumePlayback register again.
    if (PlaybackSession.instance != null && PlaybackSession.instance.player == controller
            && PlaybackSession.instance.registered) {
      final PlaybackSession session = PlaybackSession.instance;
      getApplicationContext().unregisterReceiver(session.noisyReceiver);
      if (session.mediaSession != null && session.mediaSession.isActive()) {
        session.mediaSession.setActive(false);
      }
      session.registered = false;
    }
    // The shared instance is then released and cleared, so the next resumePlayback creates a new
    // PlaybackSession.
    if (PlaybackSession.instance != null && PlaybackSession.instance.player == controller) {
      final PlaybackSession session = PlaybackSession.instance;
      if (session.mediaSession != null) {
        session.mediaSession.release();
      }
      session.mediaSession = null;
      PlaybackSession.instance = null;
    }
    if (controller != null) {
      if (controller.activity.isFinishing()) {
        // Window brightness is stored under brightness only while finishing.
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context).edit()
                .putFloat("brightness",
                        controller.activity.getWindow().getAttributes().screenBrightness)
                .apply();
      }
      controller.videoView.inForeground = false;
      // Without pauseOnly, state 301 only hides the controls; any other state records wasPlaying
      // and the position, saves it unless skipSavePosition is set, and clears surfaceReady so that
      // resumePlayback re-renders. The view is suspended in both cases.
      if (!controller.pauseOnly) {
        if (controller.videoView.currentState == 301) {
          controller.hideControls();
        } else {
          controller.surfaceReady = false;
          controller.hideControls();
          controller.wasPlaying = controller.videoView.isPlaying();
          int position = controller.videoView.getCurrentPosition();
          controller.savedPosition = position;
          if (!controller.skipSavePosition) {
            controller.savePosition(position);
          }
        }
        controller.videoView.suspend();
      } else if (controller.activity.isFinishing()) {
        if (!controller.skipSavePosition) {
          int position = controller.videoView.getCurrentPosition();
          controller.savedPosition = position;
          controller.savePosition(position);
        }
        controller.videoView.suspend();
      } else {
        controller.wasPlaying = controller.videoView.isPlaying();
        if (controller.wasPlaying) {
          controller.videoView.pause();
        }
      }
    }
    stopWatchTimer();
  }

  @Override
  public final void onResume() {
    super.onResume();
    resumED = true;
    if (!initialized)
      return;
    resumePlayback();
  }

  @Override
  public final void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    if (controller != null) {
      // These keys are the ones onCreate checks; the index is -1 without a playlist, which
      // onCreate's range check ignores.
      outState.putInt("jfkvof1", controller.savedPosition);
      int indexToPlay = -1;
      if (controller.playlist != null && !controller.playlist.isEmpty()) {
        indexToPlay = controller.playlistIndex;
      }
      outState.putInt("jfkonkf2", indexToPlay);
    }
  }

  @Override
  public final void finish() {
    super.finish();
  }

  public final void resumePlayback() {
    // Integer.MIN_VALUE as an ARGB color is 0x80000000, black at half alpha.
    getWindow().setStatusBarColor(Integer.MIN_VALUE);
    getWindow().setNavigationBarColor(Integer.MIN_VALUE);
    if (controller != null) {
      // Reuses the shared session and rebinds it to this controller, or creates a new one.
      if (PlaybackSession.instance == null) {
        PlaybackSession.instance = new PlaybackSession(controller);
      } else PlaybackSession.instance.player = controller;
      final PlaybackSession session = PlaybackSession.instance;
      // The registered flag prevents registering the receiver twice; onPause clears it after
      // unregistering.
      if (!session.registered) {
        final Context appContext = getApplicationContext();
        session.registered = true;
        if (session.mediaSession == null) {
          final MediaSessionCompat compat = session.mediaSession = new MediaSessionCompat(appContext, "PlaybackSession");
          compat.setCallback(new MediaSessionCallback(session), new Handler());
          session.mediaSession.setFlags(3);
        }
        session.mediaSession.setActive(true);
        final IntentFilter filter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        filter.addAction("android.intent.action.HEADSET_PLUG");
        // The receiver gets audio-becoming-noisy and headset-plug broadcasts at the highest filter
        // priority.
        filter.setPriority(Integer.MAX_VALUE);
        appContext.registerReceiver(session.noisyReceiver, filter);
      }
      // Resynced because the stream volume may have changed while the activity was in the
      // background.
      controller.currentVolume = controller.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      controller.videoView.inForeground = true;
      if (controller.pauseOnly) {
        // wasPlaying is a nullable Boolean; null means onPause recorded nothing, and then nothing
        // is restored.
        if (controller.wasPlaying != null && controller.wasPlaying) {
          controller.activity.setKeepScreenOn(true);
          controller.activity.startWatchTimer();
        }
      } else if (controller.wasPlaying != null) {
        controller.videoView.resume();
        // After the surface was lost, content that was playing re-renders at once, while paused
        // content defers it through pendingRender.
        if (!controller.surfaceReady) {
          if (controller.wasPlaying) {
            controller.videoView.setRender(2);
          } else {
            controller.pendingRender = true;
          }
        }
        controller.videoView.seekTo(controller.savedPosition);
        // Paused content shows its pause state if a player exists; otherwise pendingStart is set
        // and playback is started again.
        if (!controller.wasPlaying) {
          if (controller.videoView.mediaPlayer != null) {
            controller.showPauseState(false);
          } else {
            controller.pendingStart = true;
            controller.startPlayback();
          }
        }
        // System UI stays hidden while playing and is shown while paused.
        if (controller.wasPlaying) {
          controller.fullscreenController.hideUi(false);
        } else {
          controller.fullscreenController.showUi(false);
        }
      }
    } else {
      finish();
    }
  }

  public final void setKeepScreenOn(final boolean keepScreenOn) {
    // Does nothing while finishing or when there is no window.
    if (!isFinishing()) {
      final Window window = getWindow();
      if (window != null) {
        if (keepScreenOn) {
          window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
          window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
      }
    }
  }

  public final void startWatchTimer() {
    if (startWatchMillis == -1) {
      startWatchMillis = System.currentTimeMillis();
    }
  }

  public final void stopWatchTimer() {
    if (startWatchMillis != -1) {
      // The elapsed time is not used; the timer is only reset to -1.
      System.currentTimeMillis();
      startWatchMillis = -1;
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

}
