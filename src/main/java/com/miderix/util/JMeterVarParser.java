package com.miderix.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.jmeter.threads.JMeterVariables;

/**
 * Substitutes JMeter variable references in text.
 */
public class JMeterVarParser {

	/**
	 * [^}]+ ends a name at the first closing brace, so an empty ${} is left as it is.
	 */
	private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

	/**
	 * Replaces each reference ${name} in the text with the value of the variable name. A reference
	 * to a variable that is not defined stays as it is, as JMeter leaves it.
	 * @param text text with variable references
	 * @param vars JMeter variables
	 * @return text with the defined variables substituted
	 */
	public static String parse(String text, JMeterVariables vars) {
		Matcher matcher = VARIABLE.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			String value = vars.get(matcher.group(1));
			// Quoted because a value or the kept reference holds '$' or '\', which
			// appendReplacement would read as group references.
			matcher.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : matcher.group()));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}
