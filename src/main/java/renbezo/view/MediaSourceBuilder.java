/*
 * Builds a player media source for a URI. It forms a user agent from the app's version name and
 * the Android release, then picks a content type from the URI's scheme and path. Type 2 returns an
 * HLS source, and every other type returns a progressive source. Both branches share one HTTP data
 * source factory and wrap the URI in a MediaEntry with only the URI set.
 */
package renbezo.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import app.helper.AppHelper;
import bundle.BundleCreator;
import callbacks.IndexedCallback;
import drm.DrmSessionManager;
import drm.DrmSessionManagerFactory;
import extractor.DefaultExtractorsFactory;
import hls.HlsDataSourceFactory;
import hls.HlsExtractorFactory;
import loading.CompositeLoaderFactory;
import media.MediaEntry;
import playlist.DefaultPlaylistParserFactory;
import playlist.FilteringPlaylistParserFactory;
import playlist.PlaylistParserFactory;
import playlist.PlaylistTracker;
import source.MediaSourceBase;
import source.ProgressiveSource;
import streams.StreamKey;
import upstream.HttpDataSourceFactory;
import upstream.LoadErrorPolicy;
import util.Platform;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.util.List;
import java.util.regex.Matcher;

public final class MediaSourceBuilder {

    public static MediaSourceBase createMediaSource(Context context, Uri uri) {
        int sdkInt = Platform.SDK_INT;
        int pathType = 0;
        String ver = "?";
        try {
            String pkg = context.getPackageName();
            ver = context.getPackageManager().getPackageInfo(pkg, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version name stays "?"
        }

        String release = Build.VERSION.RELEASE;
        // Example: version name 3.1 on release 12 gives "myTarget/3.1 (Linux;Android 12) "
        // followed by the player library tag.
        String userAgent = new StringBuilder()
            .append("myTarget/").append(ver)
            .append(" (Linux;Android ").append(release)
            .append(") ").append("ExoPlayerLib/").append("2.17.1")
            .toString();

        HttpDataSourceFactory dataSourceFactory = new HttpDataSourceFactory(context, userAgent);
        String scheme = uri.getScheme();
        // contentType stays 4 only when the scheme test fails and the path is null. A matching
        // scheme gives 3, and a non-null path gives the value of pathType, which starts at 0.
        int contentType = 4;
        detect:
        {
            if (scheme != null) {
                boolean schemeMatches;
                // case-insensitive ASCII comparison of the scheme
                compare:
                {
                    // The same String object skips the loop and counts as a match.
                    if ("" != scheme) {
                        mismatch:
                        {
                            // Only a four-character scheme can match. At each position the
                            // characters must be equal, or both must fold to the same letter a to
                            // z once 0x20 sets the lowercase bit.
                            if (4 == scheme.length()) {
                                for (int index = 0; index < 4; index++) {
                                    char expected = "".charAt(index);
                                    char actual = scheme.charAt(index);
                                    if (expected != actual) {
                                        // The int result is cast to char, so values below 'a' wrap
                                        // to large numbers and one check against 26 excludes every
                                        // non-letter. Example: 'H' (0x48) | 0x20 is 0x68, and
                                        // minus 97 gives 7, so H matches h. '[' (0x5B) | 0x20 is
                                        // 0x7B, and minus 97 gives 26, which fails.
                                        char letter = (char) ((expected | 0x20) - 97);
                                        if (letter >= '\u001a' || letter != (char) ((actual | 0x20) - 97)) {
                                            break mismatch;
                                        }
                                    }
                                }
                                schemeMatches = true;
                                break compare;
                            }
                        }
                        schemeMatches = false;
                    } else {
                        schemeMatches = true;
                    }
                }
                if (schemeMatches) {
                    contentType = 3;
                    // A matching scheme gives 3 and skips every path check.
                    break detect;
                }
            }
            String path = uri.getPath();
            if (path != null) {
                // The path is lowercased in ASCII first, so the suffix and pattern tests ignore
                // case.
                String lowercasePath = AppHelper.toLowerCaseAscii(path);
                if (!lowercasePath.endsWith("")) {
                    if (!lowercasePath.endsWith("")) {
                        // When neither suffix test applies, the path is matched against
                        // Platform.PATH_PATTERN. No match gives 4, and a match with no group 2
                        // gives 1. If group 2 contains format=mpd-time-csf, pathType stays 0; if
                        // it contains format=m3u8-aapl it becomes 2; any other group 2 gives 1.
                        // Example: a group 2 of format=m3u8-aapl leads to the HLS branch.
                        Matcher matcher = Platform.PATH_PATTERN.matcher(lowercasePath);
                        if (matcher.matches()) {
                            String query = matcher.group(2);
                            if (query != null) {
                                if (!query.contains("format=mpd-time-csf")) {
                                    if (query.contains("format=m3u8-aapl")) {
                                        pathType = 2;
                                    } else {
                                        pathType = 1;
                                    }
                                }
                            } else {
                                pathType = 1;
                            }
                        } else {
                            pathType = 4;
                        }
                    } else {
                        pathType = 2;
                    }
                }
                // Replaces the initial 4 even when pathType is still 0.
                contentType = pathType;
            }
        }

        // Only 2 reaches the HLS branch; 0, 1, 3 and 4 all fall through to the progressive source
        // below.
        if (contentType == 2) {
            // HLS
            HlsDataSourceFactory dataSourceWrapper = new HlsDataSourceFactory(dataSourceFactory);
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceWrapper);
            BundleCreator defaultMediaItem = MediaEntry.CREATOR;
            MediaEntry.Builder builder = new MediaEntry.Builder();
            builder.uri = uri;
            MediaEntry mediaItem = builder.build();
            MediaEntry.LocalConfig localConfig = mediaItem.localConfig;
            DefaultPlaylistParserFactory parserFactory = factory.b;
            List<StreamKey> streamKeys = localConfig.streamKeys;
            // A non-empty stream-key list on the entry wraps the parser factory so that it filters
            // by those keys. An empty list uses the factory's parser as it is.
            PlaylistParserFactory playlistParserFactory = !streamKeys.isEmpty()
                ? new FilteringPlaylistParserFactory(parserFactory, streamKeys)
                : parserFactory;
            HlsExtractorFactory extractorFactory = factory.a;
            CompositeLoaderFactory loaderFactory = factory.d;
            DrmSessionManager drmSessionManager = factory.e.get(mediaItem);
            LoadErrorPolicy loadErrorPolicy = factory.f;
            // The tracker uses the same wrapped data source and error policy that are later passed
            // to the HLS source.
            PlaylistTracker playlistTracker = new PlaylistTracker(dataSourceWrapper, loadErrorPolicy, playlistParserFactory);
            long elapsedOffsetMs = factory.i;
            boolean allowChunkless = factory.g;
            int metadataType = factory.h;
            return new HlsMediaSource(mediaItem, dataSourceWrapper, extractorFactory, loaderFactory,
                drmSessionManager, loadErrorPolicy, playlistTracker, elapsedOffsetMs, allowChunkless, metadataType);
        }

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        IndexedCallback progressiveFactory = new IndexedCallback(extractorsFactory, 8);
        Object lock = new Object();
        LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy();
        BundleCreator defaultMediaItem = MediaEntry.CREATOR;
        MediaEntry.Builder builder = new MediaEntry.Builder();
        builder.uri = uri;
        MediaEntry mediaItem = builder.build();
        MediaEntry.DrmConfig drmConfig = mediaItem.localConfig.drmConfig;
        DrmSessionManager drmSessionManager;
        // DRM is disabled when the entry has no DRM config or the SDK is below 18. Otherwise
        // DrmSessionManagerFactory creates a manager from the config, but only when
        // Platform.areEqual reports the config unequal to null; if not, the manager stays null.
        if (drmConfig != null && Platform.SDK_INT >= 18) {
            synchronized (lock) {
                drmSessionManager = null;
                if (!Platform.areEqual(drmConfig, null)) {
                    drmSessionManager = DrmSessionManagerFactory.create(drmConfig);
                }
            }
        } else {
            drmSessionManager = DrmSessionManager.DISABLED;
        }

        return new ProgressiveSource(mediaItem, dataSourceFactory, progressiveFactory, drmSessionManager,
            loadErrorPolicy, 1048576);
    }
}
