/*
 * Pairs a source MediaFile and a label with a list of Creative entries, which stays null until
 * assigned. Creative holds, in final fields, a creative's URL, type, MIME type, API framework,
 * click-through link and skippable flag; create just calls the constructor.
 */
package com.my.target;

import java.util.List;

public final class AdGroup
{
	public final media.MediaFile source;
	public final String label;

	public List<Creative> ads;

	public AdGroup(final media.MediaFile s, final String l)
	{
		source = s;
		label = l;
	}

	public static final class Creative
	{
		public final String url;
		public final String type;
		public final String mimeType;
		public final String apiFramework;
		public final String clickThrough;
		public final boolean skippable;
		public Creative(final String u, final String t, final String m, final String api, final String c, final boolean s)
		{
			url = u;
			type = t;
			mimeType = m;
			apiFramework = api;
			clickThrough = c;
			skippable = s;
		}

		public static Creative create(final String u, final String t, final String m, final String api, final String c, final boolean s)
		{
			return new Creative(u, t, m, api, c, s);
		}
	}
}
