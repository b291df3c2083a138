/*
 * Turns a server response into a BannerSection. parseJson builds one ad from a JSON object, while
 * parseXml branches on whether the trimmed text looks like VAST XML. On the VAST path a pull
 * parser walks the Ad, Wrapper and InLine elements and feeds a VastXmlParser; the first inline ad
 * becomes a VideoAd with at most one companion, and a wrapper queues a child AdSection for its tag
 * URI on the group. The other path extracts JSON, stores its mraid.js text in mraidScript for
 * later createAd calls, and picks a format section that gives a banner, a mediation ad or an
 * inheriting child section. Errors go to notifier.assignOnce, and a section, the parent or null,
 * is still returned.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;

import renbezo.view.AdConfig;
import renbezo.view.AdData;
import renbezo.view.AdEntry;
import renbezo.view.AdError;
import renbezo.view.AdResponse;
import renbezo.view.AdSection;
import renbezo.view.AnalyticsEvent;
import renbezo.view.BannerSection;
import renbezo.view.CompanionAd;
import renbezo.view.HtmlCompanionAd;
import renbezo.view.InlineAd;
import renbezo.view.JsonAdFactory;
import renbezo.view.OmDataParser;
import renbezo.view.StatHolder;
import renbezo.view.StatisticsParser;
import renbezo.view.TimedEvent;
import renbezo.view.VastXmlParser;
import renbezo.view.VideoAd;

import app.helper.AppHelper;
import app.media.AppCheckTokenContinuation;
import media.MediaFile;
import mediation.MediationAd;
import omid.OmidData;
import parsing.AdditionalDataParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * The parser passes itself as the callback to the MediationLoader it creates when a response has
 * no section for the format but has a mediation block.
 */
public final class AdMarkupParser
	extends AdParserBase<BannerSection>
	implements MediationLoader.Callback
{
	/**
	 * Set by every non-VAST parseXml call, to an empty string when the key is absent, and read by
	 * parseJson and the banner branch. It stays null until parseXml has stored a value.
	 */
	public String mraidScript;

	/**
	 * Builds a single ad from the whole object, using the same factory arguments as the banner
	 * branch of parseXml. A null ad reports INVALID_BANNER and returns null rather than an empty
	 * section.
	 */
	@Override
	public AdResponse parseJson(final JSONObject origin, final AdSection group, final AdConfig config,
		final AppCheckTokenContinuation notifier, final Context context)
	{
		final JsonAdFactory factory = new JsonAdFactory(group, config, context, 1);
		
		final AdData ad = factory.createAd(origin, mraidScript, notifier);
		
		if(null == ad)
		{
			notifier.assignOnce(AdError.INVALID_BANNER);
			return null;
		}
		
		final BannerSection res = new BannerSection();
		res.banner = ad;
		
		return res;
	}

	@Override
	public AdResponse parseXml(String source,
		AdSection group, AdResponse parent,
		AdConfig config, AdWaterfall.Listener sectionListener,
		AdWaterfall list, ArrayList values,
		AppCheckTokenContinuation notifier, Context context)
	{
		// The parent may be null. It is returned unchanged on VAST_EMPTY and INVALID_JSON, and
		// reused as the result otherwise.
		BannerSection parentBanner = (BannerSection)parent;
		
		String xmlString = source.trim();
		// Leading whitespace is trimmed first, so "  <VAST" still matches. Any text opening with
		// an XML declaration also takes the VAST path.
		boolean isVAST = xmlString.startsWith("<VAST") || xmlString.startsWith("<?xml");

		if(isVAST)
		{
			// The parser object collects trackers, companions, events, timed events and inline ads
			// while the loops below drive the pull parser.
			final VastXmlParser vast = new VastXmlParser<>(config, group);
			final ArrayList inlineAds = vast.inlineAds;
			final XmlPullParser parser = Xml.newPullParser();
			
			parse:
			{
				try
				{
					// With namespace processing off, getName returns tag names as written, which
					// the plain string comparisons below rely on.
					parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
					parser.setInput(new StringReader(xmlString));
				}
				catch(Throwable e)
				{
					androidx.fragment.app.s0_2.o(e, new StringBuilder("VastParser: Unable to parse VAST - "), null);
					// A setup failure skips the whole walk, and control continues at the inlineAds
					// check after the block.
					break parse;
				}
				
				final AdSection vastSection = vast.section;
				
				// Trackers and companions inherited from the section are appended to the parser's
				// lists. A wrapper then passes them to its child, and each inline ad receives them
				// below.
				final ArrayList sectionTrackers;
				if(null != vastSection.trackers)
				{
					sectionTrackers = new ArrayList<>(vastSection.trackers);
				}
				else
				{
					sectionTrackers = null;
				}
				
				final ArrayList trackers = vast.trackers;
				if(null != sectionTrackers)
				{
					trackers.addAll(sectionTrackers);
				}
				
				final ArrayList<AdEntry> sectionCompanions = vastSection.companions;
				final ArrayList companions = vast.companions;
				if(null != sectionCompanions)
				{
					companions.addAll(sectionCompanions);
				}
				
				// The walk stops at END_DOCUMENT or when a helper reports Integer.MIN_VALUE. Only
				// a VAST start tag is descended into.
				for(int event = VastXmlParser.getEventType(parser); event != XmlPullParser.END_DOCUMENT && event != Integer.MIN_VALUE; event = VastXmlParser.next(parser))
				{
					if(event != XmlPullParser.START_TAG || !"VAST".equalsIgnoreCase(parser.getName()))
					{
						continue;
					}
					
					// Each pass handles one child of VAST while the helper reports START_TAG. Any
					// child other than Ad is skipped.
					while(VastXmlParser.nextTag(parser) == XmlPullParser.START_TAG)
					{
						if(VastXmlParser.getEventType(parser) != XmlPullParser.START_TAG || !"Ad".equals(parser.getName()))
						{
							VastXmlParser.skip(parser);
							continue;
						}
						
						// Children of Ad: a Wrapper or an InLine element is processed and anything
						// else is skipped.
						while(VastXmlParser.nextTag(parser) == XmlPullParser.START_TAG)
						{
							if(VastXmlParser.getEventType(parser) != XmlPullParser.START_TAG)
							{
								continue;
							}
							
							final String name = parser.getName();
							final boolean isWrapper = "Wrapper".equals(name);
							final ArrayList events = vast.events;
							final ArrayList timedEvents = vast.timedEvents;
							final StatHolder sectionStats = vastSection.metadata;
							
							if(isWrapper)
							{
								vast.isWrapper = true;
								AppHelper.logDebugMessage(null, "VastParser: VAST file contains wrapped ad information");
								
								// The section's duration field counts wrapper hops. For example, a
								// section at 4 creates a child at 5, and that child's own wrapper
								// is then refused.
								int redirects = vastSection.duration;
								if(redirects < 5)
								{
									String adTagUri = null;
									
									// Wrapper children are handled like inline ones, except that
									// VASTAdTagURI is read as text. When several such tags are
									// present, the last one wins.
									while(VastXmlParser.nextTag(parser) == XmlPullParser.START_TAG)
									{
										if(VastXmlParser.getEventType(parser) == XmlPullParser.START_TAG)
										{
											final String tag = parser.getName();
											
											if("Impression".equals(tag))
											{
												vast.parseImpression(parser);
											}
											else if("Creatives".equals(tag))
											{
												vast.parseCreatives(parser);
											}
											else if("Extensions".equals(tag))
											{
												vast.parseExtensions(parser);
											}
											else if("VASTAdTagURI".equals(tag))
											{
												adTagUri = VastXmlParser.readText(parser);
											}
											else if("AdVerifications".equals(tag))
											{
												vast.parseAdVerifications(parser);
											}
											else
											{
												VastXmlParser.skip(parser);
											}
										}
									}
									
									if(null != adTagUri)
									{
										// The wrapped ad is loaded later as a child section
										String title = vastSection.title;
										
										// The child section targets the tag URI and receives the
										// collected trackers, the parser's OMID data, the
										// companions and the parent's flags, so the inner response
										// is parsed with the same context.
										final AdSection wrapper = new AdSection(adTagUri, null);
										vast.wrapperSection = wrapper;
										redirects++;
										wrapper.duration = redirects;
										wrapper.trackers = trackers;
										wrapper.videoConfig = vast.omidData;
										
										// An empty section title falls back to the title taken
										// from the VAST markup.
										if(TextUtils.isEmpty(title))
										{
											title = vast.title;
										}
										
										wrapper.title = title;
										
										final AdSection next = vast.wrapperSection;
										next.companions = companions;
										next.hasAudio = vastSection.hasAudio;
										next.hasIcon = vastSection.hasIcon;
										next.isCloseable = vastSection.isCloseable;
										next.isInteractive = vastSection.isInteractive;
										next.isAutoplay = vastSection.isAutoplay;
										next.isRepeatable = vastSection.isRepeatable;
										next.isFullscreen = vastSection.isFullscreen;
										next.progress = vastSection.progress;
										next.hasPlayable = vastSection.hasPlayable;
										next.bannerConfig = vastSection.bannerConfig;
										next.description = vastSection.description;
										
										// Events, timed events and the parent's metadata move onto
										// the child's stats. Here merge gets -1, where inline ads
										// pass their own duration.
										final StatHolder stats = next.metadata;
										stats.addAll(events);
										stats.timedEvents.addAll(timedEvents);
										stats.merge(sectionStats, -1.0f);
										
										// The child is attached to the section that was passed in,
										// not to the returned banner.
										vastSection.children.add(vast.wrapperSection);
									}
									else
									{
										AppHelper.logDebugMessage(null, "VastParser: Got VAST wrapper, but no vastAdTagUri");
									}
									
									// This continue skips the limit message. When the limit is
									// reached, control instead falls through to the skip at the
									// end of the loop, so the wrapper's contents are passed over
									// unparsed.
									continue;
								}
								
								AppHelper.logDebugMessage(null, "VastParser: Got VAST wrapper, but max redirects limit exceeded");
							}
							else if("InLine".equals(name))
							{
								vast.isWrapper = false;
								AppHelper.logDebugMessage(null, "VastParser: VAST file contains inline ad information.");
								
								while(VastXmlParser.nextTag(parser) == XmlPullParser.START_TAG)
								{
									if(VastXmlParser.getEventType(parser) != XmlPullParser.START_TAG)
									{
										continue;
									}
									
									final String tag = parser.getName();
									
									if("Impression".equals(tag))
									{
										vast.parseImpression(parser);
										continue;
									}
									
									if("Creatives".equals(tag))
									{
										vast.parseCreatives(parser);
										continue;
									}
									
									if("Extensions".equals(tag))
									{
										vast.parseExtensions(parser);
										continue;
									}
									
									if("AdVerifications".equals(tag))
									{
										vast.parseAdVerifications(parser);
										continue;
									}
									
									VastXmlParser.skip(parser);
								}
								
								// Every inline ad collected so far is completed with the section's
								// metadata, the title, the timed events, the plain events, the
								// companions and the parser's OMID data.
								for(int i = 0; i < inlineAds.size(); i++)
								{
									final InlineAd inlineAd = (InlineAd)inlineAds.get(i);
									final StatHolder stats = inlineAd.stats;
									// The section metadata is merged using this ad's own duration.
									stats.merge(sectionStats, inlineAd.duration);
									
									String title = vastSection.title;
									if(TextUtils.isEmpty(title))
									{
										title = vast.title;
									}
									
									inlineAd.title = title;
									
									for(TimedEvent timedEvent : (ArrayList<TimedEvent>)timedEvents)
									{
										// Timed events are registered again through
										// addTrackingEvent for this particular ad.
										vast.addTrackingEvent(timedEvent.key, timedEvent.value, inlineAd);
									}
									
									stats.addAll(events);
									
									for(AdEntry entry : (ArrayList<AdEntry>)companions)
									{
										inlineAd.entries.add(entry);
									}
									
									// Only the first inline ad receives the section trackers
									if(i == 0)
									{
										stats.addAll(trackers);
									}
									
									inlineAd.omidData = vast.omidData;
								}
								
								continue;
							}
							
							VastXmlParser.skip(parser);
						}
					}
				}
			}
			
			// An empty list returns the parent untouched, null if none was given. Any wrapper
			// child already added to the group stays there.
			if(inlineAds.isEmpty())
			{
				notifier.assignOnce(AdError.VAST_EMPTY);
				return parentBanner;
			}
			
			if(null == parentBanner)
			{
				parentBanner = new BannerSection();
			}
			
			// Only the first inline ad becomes the video, and any later ones are not used.
			final InlineAd ia = (InlineAd)inlineAds.get(0);
			
			final VideoAd video = new VideoAd();
			video.mediaData = ia.getMediaData();
			video.vastAd = ia;
			video.sourceType = 1;
			video.trackingData = ia.trackingData;
			video.adChoices = group.bannerConfig;
			
			// Section overrides apply only when set: a non-null Boolean, or a progress of 0 or
			// more. For example, a progress of -1 keeps the value from the markup, while 2.5
			// replaces it. Some overrides go to the inline ad and some to the video.
			final Boolean hasAudio = group.hasAudio;
			if(null != hasAudio)
			{
				ia.hasAudio = hasAudio;
			}
			
			final Boolean hasIcon = group.hasIcon;
			if(null != hasIcon)
			{
				ia.hasIcon = hasIcon;
			}
			
			final Boolean hasPlayable = group.hasPlayable;
			if(null != hasPlayable)
			{
				ia.hasPlayable = hasPlayable;
			}
			
			final Boolean isRepeatable = group.isRepeatable;
			if(null != isRepeatable)
			{
				video.isRepeatable = isRepeatable;
			}
			
			final Boolean isFullscreen = group.isFullscreen;
			if(null != isFullscreen)
			{
				video.isFullscreen = isFullscreen;
			}
			
			final float allowCloseDelay = group.progress;
			if(allowCloseDelay >= 0.0f)
			{
				ia.progress = allowCloseDelay;
			}
			
			// Click events are copied onto the video's own stats.
			for(AnalyticsEvent event : ia.stats.getEvents("click"))
			{
				video.stats.add(event);
			}
			
			parentBanner.banner = video;
			
			// OMID data is filled from the inline ad only when the video has none.
			if(null == video.omidData)
			{
				video.omidData = ia.omidData;
			}
			
			// The first companion that can be built is attached to the video
			for(AdEntry entry : new ArrayList<AdEntry>(ia.entries))
			{
				final AdData companion;
				final StatHolder entryStats = entry.stats;
				
				// An HTML source wins over an image URL when an entry has both. An entry with
				// neither gives null and is passed over.
				if(null != entry.htmlSource)
				{
					final HtmlCompanionAd html = new HtmlCompanionAd();
					companion = html;
					companion.adId = entry.adId;
					html.html = entry.htmlSource;
					companion.stats.merge(entryStats, 0.0f);
					companion.trackingData = entry.trackingData;
				}
				else if(null != entry.companionUrl)
				{
					final CompanionAd image = new CompanionAd();
					companion = image;
					companion.adId = entry.adId;
					
					final String url = entry.companionUrl;
					
					if(null != url)
					{
						final int width = entry.width;
						final int height = entry.height;
						
						// The image companion uses the entry's width and height as given.
						final MediaFile file = new MediaFile(url, width, height);
						image.images.add(file);
						companion.stats.merge(entryStats, 0.0f);
						companion.trackingData = entry.trackingData;
					}
				}
				else
				{
					companion = null;
				}

				if(null == companion) continue;
				
				video.companion = companion;
				
				break;
			}
			
			return parentBanner;
		}
		
		// Non-VAST text goes through extractMraid with the waterfall arguments. A null result
		// reports INVALID_JSON and returns the parent unchanged.
		final JSONObject json = AdParserBase.extractMraid(source, sectionListener, list, values, notifier);
		
		if(null == json)
		{
			notifier.assignOnce(AdError.INVALID_JSON);
			return parentBanner;
		}
		
		final BannerSection bannerAds;
		
		if(null == parentBanner)
		{
			bannerAds = new BannerSection();
		}
		else
		{
			bannerAds = parentBanner;
		}
		
		// This overwrites the stored script on every call, including with an empty string when the
		// key is missing.
		mraidScript = json.optString("mraid.js");
		
		JSONObject section = null;
		
		final String adFormat = config.format;
		
		// Fullscreen and rewarded share one lookup that prefers the "fullscreen" key. For example,
		// a "rewarded" format takes the "fullscreen" object when both exist. Any other format
		// looks up the key equal to its own name.
		boolean fullscreen = "fullscreen".equals(adFormat);
		boolean rewarded = "rewarded".equals(adFormat);
		
		if(fullscreen || rewarded)
		{
			section = json.optJSONObject("fullscreen");
			
			if(null == section)
			{
				section = json.optJSONObject("rewarded");
			}
		}
		else
		{
			section = json.optJSONObject(adFormat);
		}

		if(null == section)
		{
			// Mediation is tried only when the config enables it. NO_SECTION is reported even when
			// a mediation ad was attached.
			if(config.mediationEnabled)
			{
				final JSONObject mediation = json.optJSONObject("mediation");
				
				if(null != mediation)
				{
					final MediationLoader loader = new MediationLoader(this, group, config, context);
					
					final MediationAd m = loader.parseMediation(mediation, notifier);
					
					if(null != m)
					{
						bannerAds.mediationAd = m;
					}
				}
			}
			
			notifier.assignOnce(AdError.NO_SECTION);
			
			return bannerAds;
		}
		
		JSONArray bannersList = section.optJSONArray("banners");
		// A missing or empty banners array reports INVALID_BANNER. When the array has entries,
		// only the first one is used.
		if(null == bannersList || bannersList.length() <= 0)
		{
			notifier.assignOnce(AdError.INVALID_BANNER);
			return bannerAds;
		}

		section = bannersList.optJSONObject(0);
		
		// A first element that is not an object returns the section without a banner and without
		// reporting an error.
		if(null == section) return bannerAds;
		
		final String type = section.optString("type", "");
		// Any type other than additionalData, including a missing one, builds the ad directly. A
		// null ad leaves the banner unset and reports nothing further here.
		if(!"additionalData".equals(type))
		{
			final JsonAdFactory factory = new JsonAdFactory(group, config, context, 1);
			final AdData ad = factory.createAd(section, mraidScript, notifier);
			
			if(null == ad)
			{
				return bannerAds;
			}
			else
			{
				bannerAds.banner = ad;
				return bannerAds;
			}
		}
		
		final AdditionalDataParser additionalDataParser = new AdditionalDataParser(group, config, context);
		
		AdSection child;

		// The same hop count and limit of 5 used for VAST wrappers apply here, kept in the group's
		// duration.
		final int maxRedirects = group.duration;
		if (maxRedirects >= 5)
		{
			notifier.assignOnce(AdError.REDIRECT_LIMIT);
			child = null;
			
			AppHelper.logDebugMessage(null, "AdditionalDataParser: Got additional data, but max redirects limit exceeded");
		}
		else
		{
			// The id falls back to the group's minWidth. It becomes the child's minWidth and later
			// its statistics label.
			int id = section.optInt("id", group.minWidth);
			String url = section.optString("url");
			
			if (TextUtils.isEmpty(url))
			{
				notifier.assignOnce(AdError.MISSING_URL);
				
				additionalDataParser.logError("Required field", "No url in additionalData Id = " + id);
				child = null;
			}
			else
			{
				// Creating a child section that inherits the parent's settings

				child = new AdSection(url, null);
				// For example, a group with duration 2 yields a child at 3.
				child.duration = maxRedirects + 1;
				child.minWidth = id;

				// These three values default to the child's freshly constructed values when the
				// keys are absent.
				child.isSkippable = section.optBoolean("doAfter", child.isSkippable);
				child.minHeight = section.optInt("doOnEmptyResponseFromId", child.minHeight);
				child.isMuted = section.optBoolean("isMidrollPoint", child.isMuted);

				// The same rule repeats for each inherited setting. A value set on the group wins,
				// meaning a non-null Boolean or a number of 0 or more; otherwise the JSON key is
				// used when present. For example, with group.hasAudio null and "allowClose": true
				// the child gets true, while group.hasAudio false gives false whatever the JSON
				// says.
				float allowCloseDelay = group.progress;

				if (allowCloseDelay < 0.0f)
				{
					allowCloseDelay = (float) section.optDouble("allowCloseDelay", child.progress);
				}

				child.progress = allowCloseDelay;

				Boolean hasAudio = group.hasAudio;

				// When the group value is null and the key is absent, the child receives null.
				if (null == hasAudio)
				{
					if (section.has("allowClose"))
					{
						hasAudio = section.optBoolean("allowClose");
					}
				}

				child.hasAudio = hasAudio;

				Boolean hasIcon = group.hasIcon;
				if (null == hasIcon)
				{
					if (section.has("hasPause"))
					{
						hasIcon = section.optBoolean("hasPause");
					}
				}

				child.hasIcon = hasIcon;

				Boolean isCloseable = group.isCloseable;
				if (null == isCloseable)
				{
					if (section.has("allowSeek"))
					{
						isCloseable = section.optBoolean("allowSeek");
					}
				}
				
				child.isCloseable = isCloseable;

				Boolean isInteractive = group.isInteractive;
				if (null == isInteractive)
				{
					if (section.has("allowSkip"))
					{
						isInteractive = section.optBoolean("allowSkip");
					}
				}
				
				child.isInteractive = isInteractive;

				Boolean isAutoplay = group.isAutoplay;
				if (null == isAutoplay)
				{
					if (section.has("allowTrackChange"))
					{
						isAutoplay = section.optBoolean("allowTrackChange");
					}
				}
				
				child.isAutoplay = isAutoplay;
				
				Boolean isFullscreen = group.isFullscreen;
				if (null == isFullscreen)
				{
					if (section.has("openInBrowser"))
					{
						isFullscreen = section.optBoolean("openInBrowser");
					}
				}
				
				child.isFullscreen = isFullscreen;

				Boolean isRepeatable = group.isRepeatable;
				if (null == isRepeatable)
				{
					if (section.has("directLink"))
					{
						isRepeatable = section.optBoolean("directLink");
					}
				}
				
				child.isRepeatable = isRepeatable;

				Boolean hasPlayable = group.hasPlayable;
				if (null == hasPlayable)
				{
					if (section.has("allowReplay"))
					{
						hasPlayable = section.optBoolean("allowReplay");
					}
				}
				
				child.hasPlayable = hasPlayable;

				Boolean hasEndCard = group.hasEndCard;
				if (null == hasEndCard)
				{
					if (section.has("allowBackButton"))
					{
						hasEndCard = section.optBoolean("allowBackButton");
					}
				}
				
				child.hasEndCard = hasEndCard;

				Boolean hasCtaVisible = group.hasCtaVisible;
				if (null == hasCtaVisible)
				{
					if (section.has("automute"))
					{
						hasCtaVisible = section.optBoolean("automute");
					}
				}
				
				child.hasCtaVisible = hasCtaVisible;

				Boolean hasSkip = group.hasSkip;
				if (null == hasSkip)
				{
					if (section.has("autoplay"))
					{
						hasSkip = section.optBoolean("autoplay");
					}
				}
				
				child.hasSkip = hasSkip;
				
				// For integer settings, a negative group value means unset, so "style" and
				// "clickArea" are used instead, defaulting to the child's own values.
				int maxWidth = group.maxWidth;
				if (maxWidth < 0)
				{
					maxWidth = section.optInt("style", child.maxWidth);
				}
				
				child.maxWidth = maxWidth;
				
				int maxHeight = group.maxHeight;
				if (maxHeight < 0)
				{
					maxHeight = section.optInt("clickArea", child.maxHeight);
				}
				
				child.maxHeight = maxHeight;
				
				Boolean hasVideo = group.hasVideo;
				if (null == hasVideo)
				{
					if (section.has("logErrors"))
					{
						hasVideo = section.optBoolean("logErrors");
					}
				}
				child.hasVideo = hasVideo;

				float aspectRatio = group.aspectRatio;
				
				// A negative "point" is logged and normalized to -1. For example, -3 becomes -1.
				if (aspectRatio < 0.0f && section.has("point"))
				{
					aspectRatio = (float) section.optDouble("point");
					if (aspectRatio < 0.0f)
					{
						additionalDataParser.logError("Bad value", "Wrong value -1.0 for point in additionalData object");
						aspectRatio = -1.0f;
					}
				}
				
				child.aspectRatio = aspectRatio;
				
				float scale = group.scale;
				if (scale < 0.0f && section.has("pointP"))
				{
					scale = (float) section.optDouble("pointP");

					// "pointP" must lie between 0 and 100 inclusive. For example, 150 is logged
					// and becomes -1.
					if (scale < 0.0f || scale > 100.0f)
					{
						additionalDataParser.logError("Bad value", "Wrong value -1.0 for pointP in additionalData object");
						scale = -1.0f;
					}
				}
				
				child.scale = scale;
				
				// A copy of the group's trackers is either appended to the child's existing list
				// or assigned when the child has none.
				ArrayList list_ = group.trackers == null ? null : new ArrayList<>(group.trackers);
				ArrayList trackers = child.trackers;
				
				if (trackers == null)
				{
					child.trackers = list_;
				}
				else
				if(null != list_)
				{
					trackers.addAll(list_);
				}
				
				// The group's OMID data is the starting point, and an "omdata" object is parsed on
				// top of it for the group's slot.
				OmidData omidData = group.videoConfig;

				JSONObject omData = section.optJSONObject("omdata");

				if (omData != null)
				{
					String placementId = group.slotId;
					OmDataParser omDataParser = new OmDataParser(config, placementId, true, context);
					
					omidData = omDataParser.parse(omidData, omData);
				}
				
				child.videoConfig = omidData;
				
				JSONArray statistics = section.optJSONArray("serviceStatistics");
				StatisticsParser statisticsParser = (StatisticsParser) additionalDataParser.statisticsParser;

				if(null != statistics)
				{
					// Each statistics entry is parsed with -1. Entries that are not objects, and
					// events that parse to null, are dropped.
					for(int i = 0; i < statistics.length(); i++)
					{
						JSONObject node = statistics.optJSONObject(i);
						
						if(null != node)
						{
							AnalyticsEvent event = statisticsParser.parseEvent(node, -1.0f);

							if(null != event)
							{
								child.serviceStats.add(event);
							}
						}
					}
				}

				// The child's id, as a string, labels the events parsed from the section into its
				// metadata.
				String label = String.valueOf(child.minWidth);
				
				statisticsParser.parseEvents(child.metadata, section, label, -1.0f);
				
				AdGroup adChoices = group.bannerConfig;
				
				if (adChoices == null)
				{
					JSONObject adChoicesData = section.optJSONObject("adChoices");

					if (adChoicesData != null)
					{
						// An unset hasVideo counts as true. For example, with null or true errors
						// are logged, and only false turns logging off.
						boolean logErrors = hasVideo == null || hasVideo;

						adChoices = AdChoicesParser.parse(adChoicesData, null, child.source, config.options, logErrors, context);
					}
				}
				
				child.bannerConfig = adChoices;
				
				String adLabel = group.description;
				
				if (adLabel == null && section.has("advertisingLabel"))
				{
					adLabel = section.optString("advertisingLabel");
				}
				
				child.description = adLabel;
			}
		}

		// In this branch the result never has a banner; a new child section is queued on the group
		// for loading.
		if (child != null)
		{
			group.children.add(child);
		}

		return bannerAds;
	}
}
