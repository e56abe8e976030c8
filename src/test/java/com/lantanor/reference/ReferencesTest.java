/*
 * Checks that WeakObject and SoftObject, written with Java serialization, read back holding their
 * referent's value.
 */
package com.lantanor.reference;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ReferencesTest {

	@Test
	@SuppressWarnings("unchecked")
	public void weakAndSoftReferencesAreReadBackWithTheirReferent() throws Exception {
		// The local variable keeps the referent strongly reachable until both writes finish, so
		// the weak reference cannot be cleared first.
		String referent = new String("kept");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new WeakObject<String>(referent));
			out.writeObject(new SoftObject<String>(referent));
		}
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));

		assertEquals("kept", ((WeakObject<String>) in.readObject()).get());
		assertEquals("kept", ((SoftObject<String>) in.readObject()).get());
	}
}
