/*
 * Pins the day/month/year short date pattern and the exact English wording that Performer.Texts
 * builds from its arguments.
 */
package com.lantanor;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class PerformerTest {

	@Test
	public void shortDateIsFrench() {
		Date date = new GregorianCalendar(2026, Calendar.DECEMBER, 5).getTime();
		assertEquals("05/12/2026", Performer.Formats.getShortDateFormat().format(date));
	}

	@Test
	public void textsJoinTheirParts() {
		assertEquals("Constructor for class \"java.util.Date\"(long,int) was not found",
				Performer.Texts.ErrorConstructorNotFound(Date.class, new Class<?>[] {long.class, int.class}));
		assertEquals("Argument \"x\" must be serializable", Performer.Texts.ErrorArgumentSerializable("x"));
	}
}
