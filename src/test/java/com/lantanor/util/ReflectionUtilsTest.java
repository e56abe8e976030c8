/*
 * An annotated Base and a bare Child check that ReflectionUtils climbs to superclasses for
 * declared methods, annotated members and class annotations, and gives null or throws
 * NoSuchMethodException when nothing matches.
 */
package com.lantanor.util;

import static org.junit.Assert.*;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.junit.Test;

public class ReflectionUtilsTest {

	@Retention(RetentionPolicy.RUNTIME)
	@interface Mark {
		String value();
	}

	@Mark("base")
	static class Base {
		@Mark("field") private int marked;

		private String hidden(int n) { return "hidden" + n; }

		@Mark("method") void annotated() {}
	}

	static class Child extends Base {
		int plain;
	}

	@Test
	public void findsInheritedMembersAndAnnotations() throws Exception {
		assertEquals(Base.class, ReflectionUtils.getDeclaredMethod(Child.class, "hidden", int.class).getDeclaringClass());
		assertEquals("annotated", ReflectionUtils.getFirstMethodAnnotatedWith(Child.class, Mark.class).getName());
		assertEquals("marked", ReflectionUtils.getFirstFieldAnnotatedWith(Child.class, Mark.class).getName());
		assertEquals("base", ReflectionUtils.getClassAnnotation(Child.class, Mark.class).value());
	}

	@Test
	public void absentMembersGiveNullOrNoSuchMethod() {
		assertNull(ReflectionUtils.getFirstMethodAnnotatedWith(Object.class, Mark.class));
		assertNull(ReflectionUtils.getFirstFieldAnnotatedWith(Child.class, Inherited.class));
		assertNull(ReflectionUtils.getClassAnnotation(String.class, Mark.class));
		try {
			ReflectionUtils.getDeclaredMethod(Child.class, "hidden", String.class);
			fail();
		} catch (NoSuchMethodException e) {
			// The exception message is just the method name, without parameter types.
			assertEquals("hidden", e.getMessage());
		}
	}
}
