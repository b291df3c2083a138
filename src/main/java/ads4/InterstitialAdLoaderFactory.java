/*
 * Supplies a new InterstitialAdLoader on each invoke call; it serves as the initializer for
 * InterstitialAdLoader's lazy instance.
 */
package ads4;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class InterstitialAdLoaderFactory extends Lambda implements Function0 {
	public static final InterstitialAdLoaderFactory INSTANCE = new InterstitialAdLoaderFactory();

	@Override
	public final Object invoke() {
		return new InterstitialAdLoader();
	}

	public InterstitialAdLoaderFactory() {
		// The arity 0 passed to Lambda matches Function0's no-argument invoke.
		super(0);
	}
}
