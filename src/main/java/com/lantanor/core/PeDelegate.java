/*
 * Turns a target object plus the name of a method taking a PeEventObject into an event listener.
 * The method is found by reflection on the target's class and then its superclasses, and each
 * event is passed to it with the return value stored under "result". The target is held weakly, so
 * the delegate does nothing once the target is gone. Externalization writes the target and method
 * name, and reading resolves the method again.
 */
package com.lantanor.core;

import com.lantanor.Performer;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class PeDelegate implements Externalizable, IPeEventListener {
	private static final long serialVersionUID = 1L;
	
	protected WeakReference<Object> weakTarget;
	protected Method handlerMethod;
	
	public PeDelegate() {
		//usefull for Externalization
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		
		out.writeObject(weakTarget.get());
		out.writeUTF(handlerMethod != null ? handlerMethod.getName() : "");
	}

	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		
		Object listener = in.readObject();
		weakTarget = new WeakReference<Object>(listener);
		// An empty name, written when there was no method, makes every lookup fail and leaves
		// handlerMethod null.
		String methodName = in.readUTF();
		
		if (listener != null) {
			handlerMethod = LoadMethod(listener.getClass(), methodName);
		}
	}
	

	public PeDelegate(Object target, String handlerMethodName) {
		
		weakTarget = new WeakReference<Object>(target);
		
		handlerMethod = LoadMethod(target.getClass(), handlerMethodName);
		
		if (handlerMethod == null) {
			throw new RuntimeException(Performer.Texts.ErrorMethodNotFound(target.getClass()
					.getName()
					+ "::"
					+ handlerMethodName
					+ "("
					+ PeEventObject.class.getName()
					+ ")"));
		}
	}
	
	
	
	private static Method LoadMethod(Class<?> targetClazz, String handlerMethodName) {
		if (targetClazz == null) {
			return null;
		}
		
		try {
			Method method = targetClazz.getDeclaredMethod(
					handlerMethodName, new Class[] { PeEventObject.class });
			// Makes private and protected handlers invocable.
			method.setAccessible(true);
			return method;
		} catch (Exception e) {
			// Any lookup failure moves on to the superclass; Object's null superclass ends the
			// search with null.
			return LoadMethod(targetClazz.getSuperclass(), handlerMethodName);			
		}
	}
	
	public void handleEvent(PeEventObject e) {
		Object ctrl = weakTarget.get();
		
		if ((ctrl != null) && (handlerMethod != null)) {
			try {
				Object result = handlerMethod.invoke(ctrl, new Object[] { e });
				// A void handler yields null, which setObject treats as removing "result".
				e.setObject("result", result);
			} catch (Throwable exn) {
				throw new RuntimeException(exn);
			}
		}
	}
	
	@Override
	public String toString() {
		Object listener = weakTarget.get();
		if (listener != null) {
			return listener.getClass().getName() + "." + handlerMethod.getName();
		}else {
			return super.toString();
		}
	}
	
}
