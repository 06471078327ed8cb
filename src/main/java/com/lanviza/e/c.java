/*
 * Turns an array of option strings into a new b, which is returned as type a. Each recognized
 * token calls one or two methods on that b. Tokens that carry a value, such as video-quality= or
 * session-length=, are first parsed by private helpers that clamp the value or fall back to a
 * default. Once all tokens are handled, applySettings overlays values read from the com.lanviza.b
 * held since construction. The helpers produce fixed units: milliseconds for the interval and the
 * session length, 0 to 100 for JPEG quality, and 0 to 1 for rescale.
 */
package com.lanviza.e;

import android.util.Log;

import com.lanviza.l.i0;

public class c {

	private static final long MILLIS_PER_SECOND = 1000;
	/**
	 * The result is 15 × 60 × 1000 = 900000 ms; it is returned whenever a session-length value
	 * cannot be parsed.
	 */
	private static final long DEFAULT_SESSION_LENGTH = 15 * 60 * MILLIS_PER_SECOND;

	/**
	 * These are the three levels that parseVideoQuality maps high, medium and low onto; HIGH is
	 * also the fallback for unknown words and for unparsable JPEG quality.
	 */
	private static final int VIDEO_LEVEL_HIGH = 72;
	private static final int VIDEO_LEVEL_MEDIUM = 48;
	private static final int VIDEO_LEVEL_LOW = 32;

	/**
	 * These bounds are in seconds and apply before conversion, so results always lie between 500
	 * and 10000 ms.
	 */
	private static final float MIN_SCREENSHOT_INTERVAL = 0.5f;
	private static final float MAX_SCREENSHOT_INTERVAL = 10.0f;
	
	/**
	 * Supplies per-key overrides; it is only read in applySettings, after all tokens are parsed.
	 */
	private final com.lanviza.b settings;

	public c(com.lanviza.b settings){
		this.settings = settings;
	}

	/**
	 * Returns a quality scale; anything other than "high" halves the quality
	 * @param qualityScale supports only "high", anything else gives the reduced scale
	 * @return the quality scale value
	 */
	private float parseQualityScale(String qualityScale){
		// The match is exact and case-sensitive, so "High" gives 0.5.
		if (qualityScale.equals("high")) return 1;
		return 0.5f;
	}

	/**
	 * Accepts seconds as a decimal string: "1.5" gives 1500 ms, "0.2" is raised to 0.5 and gives
	 * 500, "30" is lowered to 10 and gives 10000, and text that is not a number gives 1000.
	 */
	private long parseScreenshotInterval(String seconds){
		float screenshotInterval;
		try {
			final float interval = Float.valueOf(seconds);
			screenshotInterval = Math.min(MAX_SCREENSHOT_INTERVAL, Math.max(MIN_SCREENSHOT_INTERVAL, interval));
		} catch (NumberFormatException e){
			return MILLIS_PER_SECOND;
		}
		// The cast truncates, so 0.5004 s becomes 500.4 and then 500.
		return (long) (screenshotInterval * MILLIS_PER_SECOND);
	}

	/**
	 * Parse, validate and return maximum session length
	 * @return session length in milliseconds or -1 when
	 * no maximum length is set
	 */
	private long parseSessionLength(String maxSessionLength){

		long length;

		// The suffix picks the unit: "20m" gives 1200 seconds and so 1200000 ms, and "90s" gives
		// 90000 ms. A number that fails to parse before the suffix, such as "5ms", returns the
		// default.
		if (maxSessionLength.endsWith("m")) {

			String minutes = maxSessionLength.substring(0,maxSessionLength.length()-1);
			Log.v(com.lanviza.a.a, "Maximum session length is " + i0.a(minutes) + " minutes");
			// Minutes are turned into seconds here, so the shared return at the end only has to
			// multiply by 1000.
			try { length = 60 * Long.valueOf(minutes); } catch (NumberFormatException e) { return DEFAULT_SESSION_LENGTH; }

		} else if (maxSessionLength.endsWith("s")) {

			String seconds = maxSessionLength.substring(0,maxSessionLength.length()-1);
			Log.v(com.lanviza.a.a, "Maximum session length is " + i0.a(seconds) + " sec");
			try { length = Long.valueOf(seconds); } catch (NumberFormatException e) { return DEFAULT_SESSION_LENGTH; }

		} else if (maxSessionLength.equals("unlimited")) {

			// This is the only place -1 is returned; applySettings treats a negative length as
			// yielding to the other value.
			return -1;

		} else {

			// Values with no m or s suffix, such as "20" or "20h", end here.
			Log.v(com.lanviza.a.a, "Unparsable " + i0.a("session-length") + " value '" + i0.a(maxSessionLength) + "'");
			return DEFAULT_SESSION_LENGTH;

		}

		// At this point length is in seconds, for example 1200 × 1000 = 1200000.
		return (length*MILLIS_PER_SECOND);
	}

	private int parseJpegQuality(String jpegQuality){
		float quality;
		try {
			// The input is a fraction: "0.8" gives 80, "1.7" is clamped to 1 and gives 100, and
			// "-1" gives 0. Unparsable text returns VIDEO_LEVEL_HIGH.
			final float dirty = Float.valueOf(jpegQuality);
			quality = Math.min(1.0f, Math.max(0f, dirty));
		} catch (NumberFormatException e){
			return VIDEO_LEVEL_HIGH;
		}
		// The cast truncates, so a product of 55.5 becomes 55.
		return (int) (quality * 100);
	}

	private int parseVideoQuality(String videoQuality){
		if (videoQuality.equals("high")) return VIDEO_LEVEL_HIGH;
		if (videoQuality.equals("medium")) return VIDEO_LEVEL_MEDIUM;
		if (videoQuality.equals("low")) return VIDEO_LEVEL_LOW;
		// Unknown words, including ones that differ only in case, get the same level as "high".
		return VIDEO_LEVEL_HIGH;
	}

	private float parseRescale(String rescale) {
		float scale;
		try {
			final float dirty = Float.valueOf(rescale);			
			// Clamps to the range 0 to 1: "0.5" stays 0.5 and "2" becomes 1, and unparsable text
			// also returns the upper bound 1.
			scale = Math.min(1.0f, Math.max(0f, dirty));
		} catch (NumberFormatException e) {
			return 1;
		}
		return scale;
	}


	/**
	 * Each element is tested against the chain in order, and only the first matching branch runs.
	 * Unknown tokens are ignored, and a repeated token simply calls the same method again later.
	 */
	public a a(String[] options){
		final b optionsStorage = new b();

		for (String option : options){

			// The equals checks need the whole token to match, while the startsWith checks near
			// the end (viewtree, text-on-screen, disable-feedback-footer, blinking-dot,
			// x-enable-pixelcopy) also accept trailing text, such as "viewtree2".
			if (option.equals("logcat"))
				optionsStorage.p(true);
			else if (option.equals("cpu"))
				optionsStorage.e(true);
			else if (option.equals("gps"))
				optionsStorage.j(true);
			else if (option.equals("wifi"))
				optionsStorage.D(true);
			else if (option.equals("battery"))
				optionsStorage.c(true);
			else if (option.equals("network"))
				optionsStorage.s(true);
			else if (option.equals("memory"))
				optionsStorage.q(true);
			else if (option.equals("mic"))
				optionsStorage.r(true);
			else if (option.equals("record-audio"))
				optionsStorage.u(true);
			else if (option.equals("phone-signal"))
				optionsStorage.t(true);
			else if (option.equals("hide-user-input"))
				optionsStorage.k(true);
			else if (option.equals("video"))
				optionsStorage.B(true);
			else if (option.equals("video=wifi"))
				optionsStorage.B(true);
			else if (option.equals("video-only-wifi"))
				optionsStorage.C(true);
			else if (option.equals("data-only-wifi")) {
				// data-only-wifi makes the same C(true) call as video-only-wifi and also calls
				// f(true).
				optionsStorage.C(true);
				optionsStorage.f(true);
			} else if (option.equals("shake"))
				optionsStorage.y(true);
			else if (option.equals("video-front-camera"))
				optionsStorage.i(true);
			else if (option.equals("record-on-background"))
				optionsStorage.v(true);
			else if (option.equals("anonymous"))
				optionsStorage.a(true);
			else if (option.equals("verify-email"))
				optionsStorage.z(true);
			else if (option.equals("anr"))
				optionsStorage.b(true);
			else if (option.equals("user-interactions"))
				optionsStorage.A(true);
			else if (option.startsWith("video-quality=")) {
				// substring(14) removes the 14-character "video-quality=" prefix, so
				// "video-quality=medium" yields "medium".
				final String quality = option.substring(14);
				optionsStorage.a( parseVideoQuality(quality) );
				// One quality string sets two values: the level from parseVideoQuality() and the scale
				// from parseQualityScale().
				optionsStorage.a( parseQualityScale(quality) );
			} else if (option.startsWith("video-jpeg-quality=")) {
				// Removes the 19-character "video-jpeg-quality=" prefix; the int result selects
				// the a(int) overload, the same one parseVideoQuality's result reaches.
				final String quality = option.substring(19);
				optionsStorage.a( parseJpegQuality(quality) );
			} else if (option.startsWith("video-rescale=")) {
				// Removes the 14-character "video-rescale=" prefix; the float result goes to
				// a(float), which parseQualityScale's result also reaches.
				final String scale = option.substring(14);
				optionsStorage.a( parseRescale(scale) );
			} else if (option.startsWith("screenshot-interval=")) {
				// Removes the 20-character "screenshot-interval=" prefix; the long result in
				// milliseconds selects a(long).
				final String interval = option.substring(20);
				optionsStorage.a( parseScreenshotInterval(interval) );
			} else if (option.startsWith("session-length=")) {
				// Removes the 15-character "session-length=" prefix; the long result selects
				// b(long), separate from the b(int) overload that max-shakes-allowed calls.
				final String maxSessionLength = option.substring(15);
				optionsStorage.b( parseSessionLength(maxSessionLength) );
			} else if (option.equals("x-invalidate-view-on-screenshot"))
				optionsStorage.o(true);
			else if (option.equals("x-invalidate-nativescript"))
				optionsStorage.n(true);
			else if (option.equals("x-invalidate-appbar"))
				optionsStorage.m(true);
			else if (option.startsWith("max-shakes-allowed="))
				optionsStorage.b( Integer.valueOf( option.substring(19) ).intValue() );
			else if (option.startsWith("viewtree"))
				optionsStorage.x(true);
			else if (option.startsWith("text-on-screen"))
				optionsStorage.w(true);
			else if (option.startsWith("disable-feedback-footer"))
				optionsStorage.h(true);
			else if (option.startsWith("blinking-dot"))
				optionsStorage.d(true);
			else if (option.startsWith("x-enable-pixelcopy"))
				optionsStorage.g(true);
		}

		// Settings are applied only after every token is handled, so for the keys they cover they
		// take effect whatever the token order.
		applySettings(optionsStorage);

		// This returns the same b that applySettings modified, typed as a.
		return optionsStorage;
	}

	// Overrides the parsed options with the values found in the settings
	private void applySettings(b optionsStorage) {

		// Each pair calls f first and e second with the same key. If both are true, the false from
		// e is what remains; if neither is, the value set from the tokens stays.
		if (settings.f("cpu")) optionsStorage.e(true);
		if (settings.e("cpu")) optionsStorage.e(false);

		if (settings.f("logcat")) optionsStorage.p(true);
		if (settings.e("logcat")) optionsStorage.p(false);

		if (settings.f("gps")) optionsStorage.j(true);
		if (settings.e("gps")) optionsStorage.j(false);

		if (settings.f("wifi")) optionsStorage.D(true);
		if (settings.e("wifi")) optionsStorage.D(false);

		if (settings.f("battery")) optionsStorage.c(true);
		if (settings.e("battery")) optionsStorage.c(false);

		if (settings.f("network")) optionsStorage.s(true);
		if (settings.e("network")) optionsStorage.s(false);

		if (settings.f("memory")) optionsStorage.q(true);
		if (settings.e("memory")) optionsStorage.q(false);

		if (settings.f("phone-signal")) optionsStorage.t(true);
		if (settings.e("phone-signal")) optionsStorage.t(false);

		if (settings.f("mic")) optionsStorage.r(true);
		if (settings.e("mic")) optionsStorage.r(false);

		// A null default separates a missing key from false, so only a present value changes
		// anything. Here it is inverted: true gives B(false).
		final Boolean disableVideoRecording = settings.a("disable-video-recording", (Boolean) null);
		if (null != disableVideoRecording) optionsStorage.B(!disableVideoRecording.booleanValue());

		final Boolean videoOnlyWifi = settings.a("video-only-wifi", (Boolean) null);
		// Unlike disable-video-recording, this value is passed through without inversion.
		if (null != videoOnlyWifi) optionsStorage.C(videoOnlyWifi.booleanValue());

		final String videoQuality = settings.d("video-quality");
		if (null != videoQuality) {
			// The stored string is cut with the same prefix lengths as the tokens (14 here, 20 and
			// 15 below), so it must still carry its prefix: "video-quality=low" yields "low".
			final String quality = videoQuality.substring(14);
			optionsStorage.a( parseVideoQuality(quality) );
			optionsStorage.a( parseQualityScale(quality) );
		}

		final String screenshotInterval = settings.d("screenshot-interval");
		if (null != screenshotInterval) optionsStorage.a( parseScreenshotInterval(screenshotInterval.substring(20)) );

		final String sessionLength = settings.d("session-length");
		if (null != sessionLength) {
			final long settingsLength = parseSessionLength(sessionLength.substring(15));
			final long storedLength = optionsStorage.q();
			// If the value from q() is negative, the settings length is used. Otherwise, if the
			// settings length is negative, the stored one stays; if neither is negative, the
			// smaller wins. For example, stored 900000 and settings 600000 give 600000, while
			// stored -1 and settings 600000 also give 600000.
			optionsStorage.b( storedLength < 0 ? settingsLength : settingsLength < 0 ? storedLength : Math.min(settingsLength, storedLength) );
		}

		final Boolean ignoreAutoUpdate = settings.a("ignore-auto-update", Boolean.valueOf(false));
		// Only a true value calls l, and it always passes true, so false or a missing key leaves
		// the b untouched.
		if (null != ignoreAutoUpdate && ignoreAutoUpdate.booleanValue())
			optionsStorage.l(ignoreAutoUpdate.booleanValue());
	}
}
