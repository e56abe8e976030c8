/*
 * Exercises the event system on a PeObject subclass whose handlers record their names. A
 * PeDelegate calls a named method by reflection, even a private one, and stores its return value
 * in the event. Several listeners on one selector form a PeEventListenerList that collapses as
 * they are removed, and recursion can be blocked. PeEventObject converts stored values, delegates
 * survive Java serialization with their target, and PeApplication is bound per thread.
 */
package com.lantanor.core;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EventsTest {

	public static class Target extends PeObject implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Records the order in which handlers run; it is serialized with the Target, so a
		 * read-back target has its own list.
		 */
		final List<String> calls = new ArrayList<>();

		private String onClick(PeEventObject event) {
			calls.add("click");
			// The returned text is what the test later finds under "result" in the event.
			return "clicked " + event.getString("who");
		}

		void onOther(PeEventObject event) {
			calls.add("other");
		}

		void onAgain(PeEventObject event) {
			calls.add("again");
			// Fires selector 1 again from inside its own handling, which the recursion test relies
			// on.
			fireEvent(1, event);
		}
	}

	@Test
	public void delegateCallsNamedMethodAndStoresResult() {
		Target target = new Target();
		target.addEventListener(1, new PeDelegate(target, "onClick"));
		PeEventObject event = new PeEventObject(target);
		event.setString("who", "ana");

		target.fireEvent(1, event);

		assertEquals("clicked ana", event.getString("result"));
		// toString writes the values in the codec's lenient form and lists result before who,
		// though who was set first.
		assertEquals("{result:'clicked ana', who:'ana'}", event.toString());
	}

	@Test
	public void listenersRunInOrderAndRemovalCollapsesTheList() {
		Target target = new Target();
		PeDelegate click = new PeDelegate(target, "onClick");
		PeDelegate other = new PeDelegate(target, "onOther");
		target.addEventListener(1, click);
		target.addEventListener(1, other);

		target.fireEvent(1);
		assertEquals(List.of("click", "other"), target.calls);
		// Two listeners on one selector are held as a list; removing one leaves the other stored
		// directly, and removing the last clears the selector.
		assertTrue(target.getEventListener(1) instanceof PeEventListenerList);

		assertTrue(target.removeEventListener(1, click));
		assertSame(other, target.getEventListener(1));
		assertTrue(target.removeEventListener(1, other));
		assertFalse(target.hasEventListener(1));
		// setEventListener returns the listener it replaces: null at first, then click when the
		// selector is cleared with null.
		assertNull(target.setEventListener(2, click));
		assertSame(click, target.setEventListener(2, null));
	}

	@Test
	public void preventingRecursionHidesTheSelectorDuringTheCall() {
		Target target = new Target();
		target.addEventListener(1, new PeDelegate(target, "onAgain"));

		// The selector is hidden during the call, so the nested fireEvent in onAgain finds no
		// listener and onAgain runs once; the listener is back afterwards.
		target.fireEventPreventingRecursion(1, new PeEventObject(target));

		assertEquals(List.of("again"), target.calls);
		assertTrue(target.hasEventListener(1));
	}

	@Test
	public void unknownMethodThrowsWithPerformerText() {
		try {
			// The method is looked up when the delegate is built, and the message names
			// class::method with its parameter type.
			new PeDelegate(new Target(), "missing");
			fail();
		} catch (RuntimeException e) {
			assertEquals("Method \"com.lantanor.core.EventsTest$Target::missing(com.lantanor.core.PeEventObject)\""
					+ " could not be found", e.getMessage());
		}
	}

	@Test
	public void typedGettersConvertStringsAndNumbers() {
		PeEventObject event = new PeEventObject(this);
		// An absent key gives null from getInteger, and asInt falls back to the given default.
		assertNull(event.getInteger("n"));
		assertEquals(5, event.asInt("n", 5));
		// The leading space in " 42" is accepted, and the float 2.5f reads back as the double 2.5.
		event.setString("n", " 42");
		event.setObject("d", 2.5f);
		event.setString("b", "TRUE");
		event.setObject("text", "abc");

		assertEquals(Integer.valueOf(42), event.getInteger("n"));
		assertEquals(2.5, event.asDouble("d"), 0);
		// "TRUE" is read as true despite its upper case.
		assertTrue(event.getBoolean("b"));
		// Text that is no number gives null, or the default 7 from asInt.
		assertNull(event.getInteger("text"));
		assertEquals(7, event.asInt("text", 7));
		event.setObject("n", null);
		// Storing null removes the key instead of keeping a null entry.
		assertFalse(event.contains("n"));
	}

	@Test
	public void delegateReadBackCallsTheReadBackTarget() throws Exception {
		Target target = new Target();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(target);
			// Both are written to one stream, so Java serialization restores the delegate's target
			// as the same object as readTarget.
			out.writeObject(new PeDelegate(target, "onClick"));
		}
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		Target readTarget = (Target) in.readObject();
		PeDelegate delegate = (PeDelegate) in.readObject();

		delegate.handleEvent(new PeEventObject(this));

		assertEquals(List.of("click"), readTarget.calls);
		assertTrue(target.calls.isEmpty());
	}

	@Test
	public void applicationIsAttachedPerThread() throws Exception {
		PeApplication app = new PeApplication() {
			public URL getResource(String what) { return null; }
			public String getName() { return "app"; }
		};
		CoreHelper.attachApplication(app);
		try {
			PeApplication[] seen = {app};
			// The other thread sees null, as the attached application is bound only to the thread
			// that attached it.
			Thread other = new Thread(() -> seen[0] = PeApplication.getInstance());
			other.start();
			other.join();

			assertSame(app, PeApplication.getInstance());
			assertNull(seen[0]);
		} finally {
			// Detaching in finally keeps a failed assertion from leaving the application attached
			// to this thread.
			CoreHelper.dettachApplication();
		}
		assertNull(PeApplication.getInstance());
	}

	@Test
	public void helperCopiesStringKeysAndSwapsListeners() {
		Map<Object, Object> values = new HashMap<>();
		values.put("a", 1);
		// The non-string key 2 is not copied into the event.
		values.put(2, "skipped");
		PeEventObject event = new PeEventObject(this);

		CoreHelper.putAllValuesInEvent(event, values);

		assertEquals(Map.of("a", 1), event.getValues());
		Target target = new Target();
		Map<Integer, IPeEventListener> listeners = new HashMap<>();
		listeners.put(3, new PeDelegate(target, "onOther"));
		// changeListeners installs the map's listener for selector 3 on the target.
		CoreHelper.changeListeners(target, listeners);
		target.fireEvent(3);
		assertEquals(List.of("other"), target.calls);
	}
}
