/*
 * Formats floats with grouping separators and a fixed count of decimal places, built once into a
 * DecimalFormat pattern.
 */
package app.format;

import java.text.DecimalFormat;

public final class FixedDecimalFormatter extends NumberFormatter {
	
	public final DecimalFormat formatter;
	public final int decimalPlaces;

	public FixedDecimalFormatter(int decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < decimalPlaces; ++i) {
			if (i == 0) {
				buffer.append(".");
			}
			buffer.append("0");
		}

		// With 2 places the pattern is ###,###,###,##0.00; with 0 it has no decimal point at all.
		this.formatter = new DecimalFormat("###,###,###,##0" + buffer.toString());
	}

	@Override
	public String format(float value) {
		return this.formatter.format((double) value);
	}
}
