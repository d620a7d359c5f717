/*
 * Supplies a comparator that orders maps by the number found in one key's value, largest first,
 * with entries that hold no number placed last.
 */
package mx.org.solbevik.geo.widget.covid19.utils;

import java.util.Comparator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Comparators {
	public static class MapComparator {

		private static class FieldOrderComparator implements Comparator<Map<String, Object>> {

			private String field;

			public FieldOrderComparator(String field) {
				this.field = field;
			}

			@Override
			public int compare(Map<String, Object> o1, Map<String, Object> o2) {

				Float f1 = (Float) treatValue(o1.get(field));
				Float f2 = (Float) treatValue(o2.get(field));
				// A value with no number sorts last.
				if (f1 == null || f2 == null) return f1 == f2 ? 0 : f1 == null ? 1 : -1;
				// The comparison is reversed to give descending order, so 7 sorts before 3.
				return f1 < f2 ? 1 : f1 > f2 ? -1 : 0;

			}

			/**
			 * Takes the first run of text matching an optional minus, digits and an optional
			 * decimal part, so "abc 12.5 x 3" gives 12.5. A null value or text with no digits
			 * yields null.
			 */
			private static Object treatValue(Object value) {
				if (value == null)
					return value;
				String result = null;
				String regex = "-?\\d+\\.?\\d*";
				String str = value.toString();
				Pattern pattern = Pattern.compile(regex, Pattern.MULTILINE);
				Matcher matcher = pattern.matcher(str);
				while (matcher.find()) {
					if (result == null) {
						result = matcher.group(0);
					}

				}

				if (result == null)
					return null;

				return Float.parseFloat(result);

			}

		}

		public static Comparator<Map<String, Object>> getComparatorMap(String field) {
			return new FieldOrderComparator(field);
		}
	}
}
